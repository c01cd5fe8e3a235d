/*
 * Represents one question-and-answer article entry (id, title, link) from the JSON, which can be
 * passed through a Parcel. The id is written first and then the two strings. The creator reads
 * them back in that order and throws on a null string.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 问答列表返回结果
 */
data class QAArticle(
    @SerializedName("article_id")
    val articleId: Int,
    @SerializedName("article_title")
    val articleTitle: String,
    @SerializedName("link")
    val link: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(articleId)
        out.writeString(articleTitle)
        out.writeString(link)
    }

    class Creator : Parcelable.Creator<QAArticle> {
        override fun createFromParcel(parcel: Parcel): QAArticle {
            return QAArticle(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QAArticle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QAArticle> = Creator()
    }
}
