/*
 * Manages water devices over AWS IoT MQTT, keyed by MAC address. connect adds the MAC to a
 * net-status map as offline and asks AWSIotOperation to connect with a water subscribe topic. When
 * the status listener reports Connected, a shared timer sends a status query to every MAC in the
 * map. Incoming messages for known MACs are dispatched on their "type" field, saved through
 * DataManager and posted on EventBus; net-status messages update the map that isOnline reads. The
 * init block registers both listeners on first use of the object, and unInit stops the timer and
 * disconnects every device.
 */
package com.neo.superpet.aws

import com.google.gson.Gson
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.aws.bean.AWSUpWaterNetStatusBean
import com.neo.superpet.aws.bean.AWSUpWaterStatusBean
import com.neo.superpet.aws.iot.AWSIotOperation
import com.neo.superpet.aws.iot.AWSMqttClientStatusListener
import com.neo.superpet.aws.iot.AWSMqttNewMessageListener
import com.neo.superpet.ext.loge
import com.neo.superpet.ext.showToast
import com.neo.superpet.utils.DataManager
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object WaterAWSManager {

    // 命令控制
    private const val CMD_WORK_STATUS_REQUEST = 1  // 工作状态
    private const val CMD_WORK_MODE_REQUEST = 2    // 工作模式
    private const val CMD_UPDATE_FILTER_TIME_REQUEST = 3
    private const val CMD_STATUS_REQUEST = 4  // 查询设备状态
    private const val CMD_UNBIND_REQUEST = 11    // 解绑设备
    // ==========================


    // 数据上报
    const val TYPE_STATUS_RESPONSE = 1
    /**
     * Matched against the "type" field of incoming messages, not the outgoing "cmd" field, so
     * sharing the value 4 with CMD_STATUS_REQUEST causes no clash.
     */
    const val TYPE_NET_STATUS_RESPONSE = 4
    // ==========================

    private val mDisposable = CompositeDisposable()

    // 设备 --- 网络状态
    private val mNetStatusMap = HashMap<String, Boolean>()

    private var mGson: Gson? = Gson()

    /**
     * A null or empty MAC shows a connect-failed toast and returns without touching the map.
     */
    fun connect(mac: String?) {
        if (mac.isNullOrEmpty()) {
            showToast(App.context, App.context.getString(R.string.text_connect_failed))
            return
        }
        // Also enrolls the MAC in the heartbeat loop; it stays offline until a message from the
        // device arrives.
        mNetStatusMap[mac] = false
        val subscribeTopic = AWSIotOperation.instance!!.getSubscribeTopic(mac, AWSIotOperation.AWS_WATER)
        AWSIotOperation.instance?.connectAWS(mac, AWSIotOperation.AWS_IOT_POLICY_NAME, subscribeTopic)
    }

    /**
     * Connected starts polling but posts no status event, so the online state only changes once a
     * device message comes in.
     */
    private val mqttClientStatusListener = object : AWSMqttClientStatusListener {
        override fun Connecting(mac: String) {
            loge(this, "water($mac) service connecting")
            EventBus.getDefault().post(AWSEvent.AWSConnectedStatus(mac, false))
        }

        override fun Connected(mac: String) {
            loge(this, "water($mac) service Connected")
            getWaterStatus(mac)
        }

        override fun Reconnecting(mac: String) {
            loge(this, "water($mac) service Reconnecting")
            EventBus.getDefault().post(AWSEvent.AWSConnectedStatus(mac, false))
        }

        override fun Disconnected(mac: String, error: String?) {
            loge(this, "water($mac) service Disconnected，error: $error")
            EventBus.getDefault().post(AWSEvent.AWSConnectedStatus(mac, false))
        }
    }


    /**
     * Returns whatever AWSIotOperation reports for the publish; messages are not retained unless
     * isRetain is true.
     */
    private fun publishToAWS(mac: String, @AWSIotOperation.Companion.AWSType type: Int, message: String, isRetain: Boolean = false): Boolean {
        return AWSIotOperation.instance!!.publishToAWS(mac, type, message, isRetain)
    }


    private fun getWaterStatus(mac: String) {
        // Cancels any earlier timer so one loop serves all devices; each new Connected restarts
        // it, and the loop reads every MAC in the map.
        mDisposable.clear()
        // First tick after 500 ms, then every 10,000 ms; ticks are observed on the main thread,
        // where the map is iterated.
        val disposable = Observable.interval(500, 10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // 定时发送心跳包
                    for (macKey in mNetStatusMap.keys) {
                        requestWaterStatus(macKey)
                    }
                }
        addDispose(disposable)
    }

    /**
     * Sends {"cmd":4}; returns false if building the JSON or publishing throws.
     */
    fun requestWaterStatus(mac: String): Boolean {
        return try {
            val root = JSONObject()
            root.put("cmd", CMD_STATUS_REQUEST)
            publishToAWS(mac, AWSIotOperation.AWS_WATER, root.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sends {"cmd":2,"mode":mode}, passing the mode value through unchecked.
     */
    fun requestWorkMode(mac: String, mode: Int): Boolean {
        return try {
            val root = JSONObject()
            root.put("cmd", CMD_WORK_MODE_REQUEST)
            root.put("mode", mode)
            publishToAWS(mac, AWSIotOperation.AWS_WATER, root.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun requestWorkStatus(mac: String, work: Int): Boolean {
        return try {
            val root = JSONObject()
            root.put("cmd", CMD_WORK_STATUS_REQUEST)
            root.put("work", work)
            /**
             * @param work 工作状态0/1（关闭：0 打开：1）
             */
            publishToAWS(mac, AWSIotOperation.AWS_WATER, root.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun requestFilterStatus(mac: String, filterTime: Int): Boolean {
        return try {
            val root = JSONObject()
            root.put("cmd", CMD_UPDATE_FILTER_TIME_REQUEST)
            root.put("filter_time", filterTime)
            /**
             * @param filter_time 滤芯寿命
             */
            publishToAWS(mac, AWSIotOperation.AWS_WATER, root.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The only request published with retain set, so the broker keeps the unbind message for
     * subscribers that arrive later.
     */
    fun requestUnbind(mac: String, deviceKey: String): Boolean {
        return try {
            val root = JSONObject()
            root.put("cmd", CMD_UNBIND_REQUEST)
            root.put("id", deviceKey)
            publishToAWS(mac, AWSIotOperation.AWS_WATER, root.toString(), true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun addDispose(dispose: Disposable) {
        mDisposable.add(dispose)
    }

    private val newMessageListener = object : AWSMqttNewMessageListener {
        override fun onMessage(mac: String?, topic: String?, data: String?) {
            // Drops messages for MACs never passed to connect or already removed by disconnect.
            if (mac !in mNetStatusMap.keys) {
                return
            }
            if (mac == null) {
                return
            }
            // Any message counts as proof the device is online, before its type is checked; a
            // net-status message can set it back to false.
            mNetStatusMap[mac] = true
            Logger.d("water(${mac}) newMessage mac:%s, topic: %s, data: %s", mac, topic, data)
            val json = JSONObject(data ?: "")
            // A missing "type" yields 0, which matches no branch, so only the online flag changes.
            when (json.optInt("type", 0)) {
                TYPE_STATUS_RESPONSE -> {
                    val bean = mGson!!.fromJson(data, AWSUpWaterStatusBean::class.java)
                    DataManager.saveAWSWaterStatus(mac, bean)
                    EventBus.getDefault().post(AWSEvent.AWSUpWaterStatueEvent(mac, bean))
                }
                TYPE_NET_STATUS_RESPONSE -> {
                    val netStatus = mGson!!.fromJson(data, AWSUpWaterNetStatusBean::class.java)
                    // Only status 1 counts as online; any other value marks the device offline.
                    mNetStatusMap[mac] = netStatus.status == 1
                    DataManager.saveAWSWaterNetStatus(mac, netStatus)
                    EventBus.getDefault().post(AWSEvent.AWSUpWaterNetStatusEvent(mac, netStatus.status))
                }
            }
        }

        override fun onError(mac: String?, error: String?) {
            Logger.e("water(${mac}) newMessage mac:%s, error: %s", mac, error)
        }

    }

    // Registered after the listeners above are initialized
    init {
        // Runs on first use of this object; makes the AWSIotOperation if none exists yet.
        AWSIotOperation.getInstance()!!.addMqttStatusListeners(mqttClientStatusListener)
        AWSIotOperation.getInstance()!!.addMqttNewMessageListener(newMessageListener)
    }

    /**
     * After dispose the CompositeDisposable stays disposed, so RxJava disposes any timer added
     * later at once and polling cannot resume in this object.
     */
    fun unInit() {
        mDisposable.clear()
        mDisposable.dispose()
        AWSIotOperation.instance?.disconnectAll()
    }

    fun resetFilter(mac: String?) {
        if (mac.isNullOrEmpty()) {
            return
        }
        // Resetting the filter means sending filter_time 0 with the update-filter command.
        requestFilterStatus(mac, 0)
    }

    /**
     * Removing the entry stops heartbeat queries for this MAC and makes its later messages
     * ignored.
     */
    fun disconnect(mac: String?) {
        if (mac != null) {
            mNetStatusMap.remove(mac)
            AWSIotOperation.instance?.disconnectFromAWS(mac)
        }
    }

    fun isOnline(mac: String?): Boolean {
        // Needs both a live MQTT connection and the last reported net status; a MAC with no map
        // entry reads as offline.
        if (!mac.isNullOrEmpty() && AWSIotOperation.instance!!.isMqttConnected(mac)) {
            return mNetStatusMap[mac] ?: false
        }
        return false
    }
}
