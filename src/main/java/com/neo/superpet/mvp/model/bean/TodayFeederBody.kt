/*
 * Carries a day's feeding summary parsed from JSON by Gson and passes it between Android
 * components as a Parcelable. The Parcel constructor, reached through CREATOR, reads fields in
 * exactly the order writeToParcel writes them: list flag, list size and elements, the two Numbers
 * as Serializable objects, then lastTime.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TodayFeederBody(
        @SerializedName("food_elements")  val foodElement : ArrayList<FoodElementBody>?,//食品配料列表
        @SerializedName("today_plan_weight")  val countPlan : Number,//计划投喂量
        @SerializedName("today_count_weight")  val counted : Number,//已投喂量
        @SerializedName("last_food_time")  val lastTime : Int):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayFeederBody> = object : Parcelable.Creator<TodayFeederBody> {
            // Delegates to the secondary constructor, so any change to the field layout must be
            // made there and in writeToParcel together.
            override fun createFromParcel(source: Parcel): TodayFeederBody = TodayFeederBody(source)
            override fun newArray(size: Int): Array<TodayFeederBody?> = arrayOfNulls(size)
        }
    }

    // A leading 0 marks a null list; otherwise the size follows, then each element
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                ArrayList<FoodElementBody>(size).apply {
                    repeat(size) { add(FoodElementBody.CREATOR.createFromParcel(source)) }
                }
            },
            source.readSerializable() as Number,
            source.readSerializable() as Number,
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (foodElement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(foodElement.size)
            for (body in foodElement) {
                body.writeToParcel(dest, flags)
            }
        }
        // The cast holds for any Number because java.lang.Number implements Serializable.
        dest.writeSerializable(countPlan as Serializable)
        dest.writeSerializable(counted as Serializable)
        dest.writeInt(lastTime)
    }
}
