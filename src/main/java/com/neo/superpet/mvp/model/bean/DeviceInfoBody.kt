package com.neo.superpet.mvp.model.bean

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 用户绑定的设备: the server's device (get_user_devices, feeder index), the Room row of
 * device_info_table (deviceId is the key, so saving a known device replaces it) and the Intent
 * parcel the device screens receive.
 */
@Parcelize
@Entity(tableName = "device_info_table")
data class DeviceInfoBody(
    /**
     * 设备id
     */
    @PrimaryKey
    @ColumnInfo(name = "device_id")
    @SerializedName("device_id")
    val deviceId: Int,

    /**
     * 设备物理地址
     */
    @ColumnInfo(name = "device_mac")
    @SerializedName("mac_code")
    val mac: String,

    /**
     * 产品编号, see EnumProductCode
     */
    @ColumnInfo(name = "product_code")
    @SerializedName("product_code")
    val productCode: String? = null,

    @ColumnInfo(name = "product_name")
    @SerializedName("product_name")
    val productName: String? = null,

    /**
     * 用户设置的设备名称; screens change it after a rename.
     */
    @ColumnInfo(name = "device_nickname")
    @SerializedName("device_nickname")
    var deviceName: String? = null,

    /**
     * 绑定时写入设备的密钥
     */
    @ColumnInfo(name = "device_key")
    @SerializedName("device_key")
    val deviceKey: String? = null,

    /**
     * 绑定的宠物id, 0 when the device serves no pet
     */
    @ColumnInfo(name = "pet_id")
    @SerializedName("pet_id")
    val petId: Int? = 0,

    /**
     * 1 for a cloud (IoT) device, which has an online state
     */
    @ColumnInfo(name = "is_iot")
    @SerializedName("is_iot")
    val isIOT: Int? = 0,

    /**
     * 1 online, 0 offline; the home list updates it from the cloud status events.
     */
    @ColumnInfo(name = "online")
    @SerializedName("online")
    var online: Int? = 0,

    @ColumnInfo(name = "icon_online")
    @SerializedName("icon_online")
    val onlineUrl: String? = null,

    /**
     * 剩余粮食份数 (feeders)
     */
    @ColumnInfo(name = "residue_food_number")
    @SerializedName("residue_food_number")
    val residueFood: Int? = 0
) : Parcelable
