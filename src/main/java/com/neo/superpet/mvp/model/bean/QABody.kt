/*
 * Represents a help category with an optional list of QAArticle entries, parcelled by hand. A flag
 * int marks whether the list is present. The articles are written inline through
 * QAArticle.writeToParcel and read back through QAArticle.CREATOR, so both classes' field orders
 * matter here.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 问答帮助栏目信息
 */
data class QABody(
    @SerializedName("class_id")
    val classId: Int,
    @SerializedName("class_name")
    val className: String,
    @SerializedName("article_list")
    val qaLists: ArrayList<QAArticle>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(classId)
        out.writeString(className)
        // The layout is the flag 1, then the count, then each article's int and two strings. For
        // two articles that is 1, 2, then two article records. A null list writes only 0.
        qaLists?.run {
            out.writeInt(1)
            out.writeInt(qaLists.size)
            for (qa in qaLists) {
                qa.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<QABody> {
        override fun createFromParcel(parcel: Parcel): QABody {
            val classId = parcel.readInt()
            val className = parcel.readString()!!
            val isQaListNull = parcel.readInt()
            val qaLists: ArrayList<QAArticle>?
            if (isQaListNull == 0) {
                qaLists = null
            } else {
                // The count is read only after a nonzero flag. It also sets the ArrayList's
                // initial capacity, and an empty list loops zero times.
                val qaListSize = parcel.readInt()
                qaLists = ArrayList(qaListSize)
                for (i in 0 until qaListSize) {
                    val qa = QAArticle.CREATOR.createFromParcel(parcel)
                    qaLists.add(qa)
                }
            }
            return QABody(classId, className, qaLists)
        }

        override fun newArray(size: Int): Array<QABody?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QABody> = Creator()
    }

}
