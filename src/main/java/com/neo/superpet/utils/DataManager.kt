/*
 * Keeps the logged-in session's data in memory: the device list, the health plans, and the latest
 * AWS feeder and water-dispenser messages, each stored in a map keyed by device MAC. Network code
 * is expected to fill the lists through `setDevices`/`updateHealthList` and the maps through the
 * save methods, while screens read them back by MAC or pet. `logout` wipes all of it and resets
 * login fields on `App`, and `clearData` drops the AWS data for one device.
 */
package com.neo.superpet.utils

import com.neo.superpet.App
import com.neo.superpet.aws.WaterAWSManager
import com.neo.superpet.aws.bean.AWSFeederStatusBean
import com.neo.superpet.aws.bean.AWSUpFeederOnLineBean
import com.neo.superpet.aws.bean.AWSUpFeederPlanListBean
import com.neo.superpet.aws.bean.AWSUpWaterNetStatusBean
import com.neo.superpet.aws.bean.AWSUpWaterStatusBean
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.UserInfoBody

object DataManager {

    var userInfo: UserInfoBody? = null
    /**
     * Publicly mutable; callers can edit it directly besides going through `setDevices`.
     */
    val devices: MutableList<DeviceInfoBody> = mutableListOf()
    private val healths: MutableList<HealthInfoBody> = mutableListOf()

    /**
     * Each map keeps only the last message received per MAC; a later save replaces the earlier
     * one.
     */
    private val mAWSFeedStatusMap = hashMapOf<String, AWSFeederStatusBean>()
    private val mAWSFeedPlanListMap = hashMapOf<String, AWSUpFeederPlanListBean>()
    private val mAWSFeedOnLineMap = hashMapOf<String, AWSUpFeederOnLineBean>()
    private val mWaterNetStatusMap = hashMapOf<String, AWSUpWaterNetStatusBean>()
    private val mWaterDeviceStatusMap = hashMapOf<String, AWSUpWaterStatusBean>()

    /**
     * A null list leaves the current devices in place, while an empty list clears them.
     */
    fun setDevices(list: List<DeviceInfoBody>?) {
        list?.let {
            devices.clear()
            devices.addAll(list)
        }
    }

    /**
     * Returns the live backing list, so callers see later updates and clears.
     */
    fun getHealthPlans(): List<HealthInfoBody> {
        return healths
    }

    fun updateHealthList(list: List<HealthInfoBody>?) {
        if (list == null) {
            return
        }
        healths.clear()
        healths.addAll(list)
    }

    /**
     * Clears all in-memory state before calling `WaterAWSManager.unInit`.
     */
    fun logout() {
        App.token = ""
        App.userInfo = null
        App.hasLogin = false
        App.indexHealth = -1
        devices.clear()
        healths.clear()
        mAWSFeedStatusMap.clear()
        mAWSFeedPlanListMap.clear()
        mAWSFeedOnLineMap.clear()
        mWaterNetStatusMap.clear()
        mWaterDeviceStatusMap.clear()
        WaterAWSManager.unInit()
    }

    /**
     * Drops every stored AWS message for one device but keeps it in `devices`.
     */
    fun clearData(mac: String) {
        mAWSFeedStatusMap.remove(mac)
        mAWSFeedPlanListMap.remove(mac)
        mAWSFeedOnLineMap.remove(mac)
        mWaterNetStatusMap.remove(mac)
        mWaterDeviceStatusMap.remove(mac)
    }

    /**
     * Lists only devices with petId 0 whose product fits the plan type; petId null never
     * qualifies.
     */
    fun getNoBindDevice(healthPlanType: Int) = mutableListOf<DeviceInfoBody>().apply {
        devices.forEach {
            val petId = it.petId
            val showDevice = when (healthPlanType) {
                // Type 1001 takes feeders, spoons and bowls, 1000 takes the two water models, 1002
                // and 1003 match the literal codes shown, and any other type takes every device
                // with petId 0.
                1001 ->
                    petId != null && petId == 0 && (
                            it.productCode == EnumProductCode.BLE_SPOON.code
                                    || it.productCode == EnumProductCode.WIFI_FEEDER.code
                                    || it.productCode == EnumProductCode.WIFI_FEEDER2.code
                                    || it.productCode == EnumProductCode.BLE_BOWL.code)

                1000 -> petId != null && petId == 0 && (
                        it.productCode == EnumProductCode.WIFI_WATER.code
                                || it.productCode == EnumProductCode.WIFI_WATER2.code)

                1002 -> petId != null && petId == 0 && (
                        it.productCode == "WIFI_SPORT")

                1003 -> petId != null && petId == 0 && (
                        it.productCode == "WIFI_LIFE")

                else -> petId != null && petId == 0
            }
            if (showDevice) add(it)
        }
    }

    fun deviceBindPet(healthId: Int) {
        devices.forEach {
            val petId = it.petId
            if (petId != null && petId == 0) {
            }
        }
    }

    fun getHealthPlanByPetId(petId: Int): HealthInfoBody? {
        return healths.find { it.petId == petId }
    }

    fun deleteHealth(healthId: Int) {
        // Removes only the first plan with that id.
        healths.find { it.healthId == healthId }?.let { healths.remove(it) }
    }

    /**
     * A null mac matches a device whose mac is also null.
     */
    fun getDeviceById(mac: String?) = devices.find { it.mac == mac }

    fun saveAWSFeederStatus(mac: String?, bean: AWSFeederStatusBean) {
        // Null or empty MACs are ignored, so the feeder getters below return null for them.
        if (mac.isNullOrEmpty()) return
        mAWSFeedStatusMap[mac] = bean
    }

    fun saveAWSFeederPlanList(mac: String?, bean: AWSUpFeederPlanListBean) {
        if (mac.isNullOrEmpty()) return
        mAWSFeedPlanListMap[mac] = bean
    }

    fun saveAWSFeederOnLine(mac: String?, bean: AWSUpFeederOnLineBean) {
        if (mac.isNullOrEmpty()) return
        mAWSFeedOnLineMap[mac] = bean
    }

    fun getAWSFeederStatus(mac: String?): AWSFeederStatusBean? {
        return mAWSFeedStatusMap[mac]
    }

    fun getAWSFeederOnLine(mac: String?): AWSUpFeederOnLineBean? {
        return mAWSFeedOnLineMap[mac]
    }

    /**
     * Unlike the feeder saves, the water saves do not check for an empty MAC.
     */
    fun saveAWSWaterNetStatus(mac: String, bean: AWSUpWaterNetStatusBean) {
        mWaterNetStatusMap[mac] = bean
    }

    fun getAWSWaterNetStatus(mac: String?) = mWaterNetStatusMap[mac]

    fun saveAWSWaterStatus(mac: String, bean: AWSUpWaterStatusBean) {
        mWaterDeviceStatusMap[mac] = bean
    }

    fun getAWSWaterStatus(mac: String?) = mWaterDeviceStatusMap[mac]

    /**
     * Renames only the first device with the matching MAC.
     */
    fun updateDeviceName(mac: String, nickname: String?) {
        for (bean in devices) {
            if ((bean.mac == mac)) {
                bean.deviceName = nickname
                break
            }
        }
    }
}
