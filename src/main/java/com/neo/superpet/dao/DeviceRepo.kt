/*
 * Process-wide singleton repository for device records that forwards each call to DeviceInfoDao.
 * The database is opened lazily on first use through PetDatabase.getInstance, with the application
 * context, so keeping the repository does not hold on to an Activity.
 */
package com.neo.superpet.dao

import android.content.Context

import com.neo.superpet.mvp.model.bean.DeviceInfoBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 数据仓库
 */
class DeviceRepo(context: Context) {

    /**
     * 数据库
     */
    private val mPetDB: PetDatabase by lazy { PetDatabase.getInstance(context.applicationContext) }

    /**
     * 保存所有拥有的设备数据
     */
    suspend fun saveDevices(devices: List<DeviceInfoBody?>?) {
        // A null list and null elements are both dropped, so null or all-null input becomes an
        // empty batch.
        mPetDB.deviceInfoDao().insert(devices.orEmpty().filterNotNull())
    }

    /**
     * 查询指定设备的信息
     */
    fun loadDeviceByMac(mac: String): Flow<List<DeviceInfoBody>> {
        return flow {
            // One-shot: the query runs once per collection and then the flow completes, unlike
            // allDevices.
            emit(mPetDB.deviceInfoDao().getDeviceByMac(mac))
        }
    }

    /**
     * 查询所有设备数据
     */
    val allDevices: Flow<List<DeviceInfoBody>>
        get() = mPetDB.deviceInfoDao().selectAll()

    /**
     * 删除设备信息
     */
    suspend fun deleteDevice(deviceInfoBody: DeviceInfoBody) {
        mPetDB.deviceInfoDao().delete(deviceInfoBody)
    }

    /**
     * 清空所有设备数据
     */
    suspend fun deleteAllDevice() {
        mPetDB.deviceInfoDao().clear()
    }

    companion object {
        @Volatile
        private var instance: DeviceRepo? = null

        /**
         * 获取单例的仓储实例
         */
        fun getInstance(context: Context): DeviceRepo {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: DeviceRepo(context).also { instance = it }
            }
        }
    }
}
