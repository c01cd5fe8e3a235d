/*
 * Room data-access interface for device_info_table, offering three result styles: RxJava
 * Completable and Flowable for a single insert and lookup by id, a Kotlin Flow for the whole
 * table, and suspend functions for batch insert, delete, clear and lookups by id or MAC. Both
 * insert methods use REPLACE, so saving a device whose primary key already exists overwrites that
 * row instead of failing.
 */
package com.neo.superpet.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.neo.superpet.mvp.model.bean.DeviceInfoBody

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(info: DeviceInfoBody): Completable

    /**
     * Room re-runs this query and emits the whole list again whenever the table changes, so
     * collectors see updates without querying again.
     */
    @Query("select * from device_info_table")
    fun selectAll(): Flow<List<DeviceInfoBody>>

    @Query("select * from device_info_table where device_id = :deviceId")
    fun getDeviceInfoById(deviceId: Int): Flowable<DeviceInfoBody>

    /**
     * 查询指定设备的信息集合（通过设备id）
     */
    @Query("select * from device_info_table where device_id = :deviceId")
    suspend fun getDeviceById(deviceId: Int): List<DeviceInfoBody>

    /**
     * 查询指定设备的信息集合（通过设备mac地址）
     */
    @Query("select * from device_info_table where device_mac = :mac")
    suspend fun getDeviceByMac(mac: String): List<DeviceInfoBody>

    /**
     * 保存设备信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(devices: List<DeviceInfoBody>)

    /**
     * 删除指定设备的信息
     */
    @Delete
    suspend fun delete(device: DeviceInfoBody)

    /**
     * 清空设备信息数据库表
     */
    @Query("DELETE FROM device_info_table")
    suspend fun clear()
}
