/*
 * Holds one device entry of the health plan check-point response. Gson fills it from JSON by the
 * SerializedName keys, and itemType lets it sit in a multi-type list adapter. As a Parcelable it
 * can pass between Android components. writeToParcel and the CREATOR's createFromParcel must stay
 * in step: both handle the same fields in the same order, with an int flag before every nullable
 * Int or nested body.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * 健康规划 检测点 页面返回的 数据
 */
data class HealthPlanDeviceBody(

    /**
     * 设备唯一标识,设备id
     */
    @SerializedName("device_id")
    val deviceId: String? = "",


    /**
     * 外设物理地址
     */
    @SerializedName("mac_code")
    val mac: String? = "",

    /**
     * 宠物id
     */
    @SerializedName("pet_id")
    val petId: Int? = 0,

    /**
     * 外设名称 设置的外设名称
     */
    @SerializedName("device_nickname")
    val deviceName: String? = "",

    /**
     * 排序
     */
    @SerializedName("orders")
    val order: Int? = 0,

    /**
     * 产品名称
     */
    @SerializedName("product_name")
    val productName: String? = "",

    /**
     * 产品编号
     */
    @SerializedName("product_code")
    val productCode: String? = "",

    /**
     * 产品图片
     */
    @SerializedName("product_image")
    val productImage: String? = "",

    /**
     * 在线 展示图标
     */
    @SerializedName("icon_online")
    val onlineUrl: String? = "",

    /**
     * 离线 展示图标
     */
    @SerializedName("icon_offline")
    val offlineUrl: String? = "",

    /**
     * 今日检测点和最新的那条数据
     */
    @SerializedName("data_log")
    val dataLogInfoBody: LogInfoBody?,

    /**
     * 今日图表
     */
    @SerializedName("today_chart")
    val todayChart: TodayChartBody?,

    override val itemType: Int


) : Parcelable, MultiItemEntity {
    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them, so any
     * reordered or added field must change both methods together.
     */
    companion object CREATOR : Parcelable.Creator<HealthPlanDeviceBody> {
        override fun createFromParcel(parcel: Parcel): HealthPlanDeviceBody {
            return HealthPlanDeviceBody(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LogInfoBody.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TodayChartBody.CREATOR.createFromParcel(parcel),
                parcel.readInt())
        }

        /**
         * Supplies an empty array of the requested size, used when a Parcel holds an array of
         * these bodies.
         */
        override fun newArray(size: Int): Array<HealthPlanDeviceBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(deviceId)
            writeString(mac)
            // A nullable Int is written as a presence flag plus its value: petId 5 writes 1 then
            // 5, while null writes only 0, so the reader does not read a value.
            if (petId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(petId)
            }
            writeString(deviceName)
            if (order == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(order)
            }
            writeString(productName)
            writeString(productCode)
            writeString(productImage)
            writeString(onlineUrl)
            writeString(offlineUrl)
            // The nested body is written inline right after its flag, so createFromParcel hands
            // the same parcel to LogInfoBody.CREATOR at this position.
            if (dataLogInfoBody == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dataLogInfoBody.writeToParcel(this, flags)
            }

            if (todayChart == null) {
                writeInt(0)
            } else {
                writeInt(1)
                todayChart.writeToParcel(this, flags)
            }
            // itemType is non-null, so it is written last with no presence flag.
            writeInt(itemType)

        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

}
