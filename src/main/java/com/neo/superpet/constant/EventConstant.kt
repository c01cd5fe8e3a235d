/*
 * Declares event classes for the user, pet, health plan, device, voice and Bluetooth-WiFi flows.
 * Each class is only a payload type, and the ones without fields signal that something happened.
 * Events with fields carry the changed value, such as a nickname, a deleted id or a device
 * address, so receivers can act on it directly. The Bluetooth-WiFi events cover a connect
 * lifecycle, and the init and bind events carry a BleConnectStatus.
 */
package com.neo.superpet.constant

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.neo.superpet.ble.NetstrapPacket
import com.neo.superpet.mvp.model.bean.BleConnectStatus
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.PetFoodBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.UserInfoBody
import java.io.File

object EventConstant {

    class LogoutEvent

    class UpdateUserInfoEvent(val userInfo: UserInfoBody)

    class UpdateAvatarEvent(val avatar: File, val imageUrl: String)
    class UpdateNicknameEvent(val nickname: String)
    class UpdateGenderEvent(val gender: Int)
    class UpdateBirthdayEvent(val birthday: String)
    class UpdateAreaEvent(val area: String)

    class RefreshDeviceListEvent

    class UpdatePetListEvent(val mutableList: MutableList<PetInfoBody>)
    class CreatePetDone
    class UpdatePetInfoEvent
    class UpdatePetDetailEvent
    class UpdatePetWeighEvent

    class UpdatePetCredentialEvent(val refresh: Boolean, val credential: PetCredentialBody)
    class DeleteCredentialEvent(val credentialId: Int)

    class DeletePetEvent(val petId: Int)
    class DeleteHealthPlanEvent(val heathId: Int)
    class RefreshPlanListEvent(val heathId: Int)
    class BindDevicePlanListEvent(val heathId: Int)

    class UpdateDeviceNameEvent(val mac: String, val name: String)
    class RefreshVoiceListEvent

    /**
     * Ble and Wifi connect
     *
     * 分三个环节，启动连接，连接成功，连接失败
     */
    class BleWifiConnectStartEvent

    class BleWifiConnectFailEvent

    /**
     * Every field is nullable, so receivers must check device and gatt before use, and status is a
     * raw Int.
     */
    class BleWifiConnectedEvent(val bleDevice: BleDevice?, val gatt: BluetoothGatt?, val status: Int)

    class BleWriteDeviceIdDoneEvent(val deviceId: String?)

    class BleWifiDisConnectEvent

    class BleWifiInitEvent(val status: BleConnectStatus)

    /**
     * deviceKey defaults to null when a sender omits it.
     */
    class BleWifiBindWifiEvent(val status: BleConnectStatus, val deviceKey: String? = null)

    class BleScanWifiResultEvent(val packet: List<NetstrapPacket>)
    class BleScanWifiFinishEvent

    class ChoosePetFoodEvent(val petFoodBody: PetFoodBody?)

    /**
     * mac defaults to null, so the event can be posted without a device address.
     */
    class UpdateFeedPlanEvent(val mac: String? = null)

    /**
     * Pairs a download id with the local URI of the finished file.
     */
    class DownloadDoneEvent(val downloadId: Long, val localUri: String)
}
