/*
 * Bundles a pet's health plan, the pet's details and its linked devices from one JSON response,
 * and writes its Parcelable support by hand so that each part can be null. Every part is preceded
 * by an int flag, 0 for null and 1 for present, and the device list adds its size after its flag.
 * createFromParcel reads flags and payloads in the same order that writeToParcel emits them.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class HealthPlanDetailBody(
        @SerializedName("health_info")
        val baseInfo: BaseHealthBody?,
        @SerializedName("pet_info")
        val petInfo: PetInfoBody?,
        @SerializedName("device_list")
        val deviceLists: ArrayList<HealthPlanDeviceBody>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, no plan, a pet and two devices are written as 0, 1, the pet fields, 1, 2,
        // and then both device payloads.
        if (baseInfo== null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            baseInfo.writeToParcel(dest,flags)
        }
        if (petInfo== null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            petInfo.writeToParcel(dest,flags)
        }
        if (deviceLists== null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(deviceLists.size)
            for (deviceBody in deviceLists) {
                deviceBody.writeToParcel(dest,flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthPlanDetailBody> = object : Parcelable.Creator<HealthPlanDetailBody> {
            override fun createFromParcel(source: Parcel): HealthPlanDetailBody {
                val isBaseInfo: Int = source.readInt()
                var baseInfo:BaseHealthBody ? =null
                // Any non-zero flag counts as present, so only 0 means null.
                if (isBaseInfo!=0){
                     // The plan's creator is looked up through kotlinx.parcelize's
                     // parcelableCreator rather than through a CREATOR field on the class.
                     baseInfo = parcelableCreator<BaseHealthBody>().createFromParcel(source)
                }
                val isPetInfo :Int = source.readInt()
                var petInfo:PetInfoBody ? = null
                if (isPetInfo!=0){
                    petInfo = PetInfoBody.CREATOR.createFromParcel(source)
                }
                var deviceLists:ArrayList<HealthPlanDeviceBody>? = null
                val isDeviceLists:Int = source.readInt()
                if (isDeviceLists!=0){
                    val size = source.readInt()
                    // A size of 0 gives an empty list rather than null, which keeps an empty list
                    // distinct from a missing one.
                    deviceLists = ArrayList(size)
                    for (i in  0 until size){
                        deviceLists.add(HealthPlanDeviceBody.CREATOR.createFromParcel(source))
                    }
                }
                return HealthPlanDetailBody(
                        baseInfo,
                        petInfo,
                        deviceLists)
            }

            override fun newArray(size: Int): Array<HealthPlanDetailBody?> = arrayOfNulls(size)
        }
    }
}
