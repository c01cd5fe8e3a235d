/*
 * Drives an AWS IoT feeder over MQTT through the AWSIotOperation singleton. At construction it
 * registers one connection-status listener and one message listener. Each outgoing command is a
 * JSON object whose "cmd" field holds a request code, and it is sent through publishToAWS, which
 * checks the MQTT connection first. Replies come back asynchronously through the message listener,
 * where the "type" field selects a response code. Callers register history or plan listeners to
 * hear about replies, and unInit detaches this manager from AWSIotOperation.
 */
package com.neo.superpet.aws

import android.annotation.SuppressLint
import android.os.Looper

import com.google.gson.Gson
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.aws.bean.AWSFeederPlanBean
import com.neo.superpet.aws.bean.AWSPlayAudioBean
import com.neo.superpet.aws.bean.FeederPlansBean
import com.neo.superpet.aws.iot.AWSIotOperation
import com.neo.superpet.aws.iot.AWSMqttClientStatusListener
import com.neo.superpet.aws.iot.AWSMqttNewMessageListener
import com.neo.superpet.aws.listener.OnFeederHistoryListener
import com.neo.superpet.aws.listener.OnFeederPlanListener
import com.neo.superpet.ext.showToast
import com.neo.superpet.utils.WeakHandlerUtils
import com.orhanobut.logger.Logger

import org.json.JSONObject

class FeederAWSManager private constructor() {

    /**
     * The add methods reject nulls and duplicates, so each listener appears once. The history list
     * is walked by index when a history reply arrives.
     */
    private val mHistoryListener: ArrayList<OnFeederHistoryListener> = arrayListOf()
    private val mPlanListener: ArrayList<OnFeederPlanListener> = arrayListOf()

    /**
     * On each Connected callback the manager at once publishes a status request (cmd 4) and a plan
     * request (cmd 8), so feeder state is fetched again after every connection. The other three
     * callbacks do nothing.
     */
    private val mqttClientStatusListener = object : AWSMqttClientStatusListener {
        override fun Connected(mac: String) {
            getFeederStatus(mac)
            getFeederPlan(mac)
        }

        override fun Connecting(mac: String) {

        }

        override fun Disconnected(mac: String, error: String?) {

        }

        override fun Reconnecting(mac: String) {

        }
    }

    private val newMessageListener = object : AWSMqttNewMessageListener {
        override fun onMessage(mac: String?, topic: String?, data: String?) {
            try {
                Logger.d("NewMessageListener mac:%s, topic: %s, data: %s", mac, topic, data)
                // Data that does not parse throws here, and the catch below only prints the stack
                // trace, so the message is dropped.
                val obj = JSONObject(data)
                // A message without "type" defaults to 0, which matches no response code, so it is
                // only logged.
                val type = obj.optInt("type", 0)
                // Only history replies (type 3) are dispatched, and each history listener receives
                // true. Other response types are logged and nothing more.
                if (type == FEEDER_HISTORY_RESPONSE) {
                    for (i in mHistoryListener.indices) {
                        mHistoryListener[i].onFeederHistory(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(mac: String?, error: String?) {
            Logger.e("NewMessageListener mac:%s, error: %s", mac, error)
        }
    }

    private var mHandler: WeakHandlerUtils
    private var mGson: Gson

    init {
        mHandler = WeakHandlerUtils(Looper.getMainLooper())
        mGson = Gson()
        // Both registrations use a safe call, so if getInstance() returns null the listeners are
        // never attached. The constructor runs only once, for the Holder value.
        AWSIotOperation.getInstance()?.addMqttStatusListeners(mqttClientStatusListener)
        AWSIotOperation.getInstance()?.addMqttNewMessageListener(newMessageListener)
    }

    /**
     * The nested object defers construction until instant is first read.
     */
    @SuppressLint("StaticFieldLeak")
    object Holder {
        val sInstant = FeederAWSManager()
    }

    companion object {
        val instant: FeederAWSManager
            get() = Holder.sInstant

        /**
         * Response codes are matched against an incoming "type", and request codes are sent as
         * "cmd". The two sets reuse numbers, so 0x01 means status in a reply but meal in a
         * request.
         */
        var FEEDER_STATUS_RESPONSE = 0x01
        var FEEDER_PLAN_RESPONSE = 0x02
        var FEEDER_HISTORY_RESPONSE = 0x03
        var FEEDER_ONLINE_RESPONSE = 0x04
        var FEEDER_OUT_RESPONSE = 0x05

        var FEEDER_MEAL_REQUEST = 0x01
        var FEEDER_SET_PLAN_REQUEST = 0x02
        var FEEDER_UPDATE_AUDIO_REQUEST = 0x03
        var FEEDER_STATUS_REQUEST = 0x04
        var FEEDER_START_OTA = 0x05
        var FEEDER_AUDIO_MUTE = 0x06
        var FEEDER_AUDIO_SWITCH_REQUEST = 0x07
        var FEEDER_GET_PLAN_REQUEST = 0x08
        var FEEDER_SET_PLANS_REQUEST = 0x09
        var FEEDER_GET_LOG_REQUEST = 10
        var FEEDER_UNBIND_REQUEST = 11
        var FEEDER_SWITCH_VOICE_REQUEST = 12
    }

    /**
     * A null or empty MAC shows a toast and returns without connecting. Otherwise the subscribe
     * topic is derived from the MAC and the feeder device kind.
     */
    fun connect(mac: String?) {
        if (mac.isNullOrEmpty()) {
            showToast(App.context, App.context.getString(R.string.text_connect_failed))
            return
        }
        val topic = AWSIotOperation.getInstance()!!.getSubscribeTopic(mac, AWSIotOperation.AWS_FEEDER)
        AWSIotOperation.getInstance()?.connectAWS(mac, AWSIotOperation.AWS_IOT_POLICY_NAME, topic)
    }

    private fun publishToAWS(mac: String, message: String): Boolean {
        // Only an explicit false from isMqttConnected blocks the publish and shows the
        // "unconnected" toast.
        if (AWSIotOperation.getInstance()?.isMqttConnected(mac) == false) {
            showToast(App.context, App.context.getString(R.string.text_unconnect))
            return false
        }
        val topic = AWSIotOperation.getInstance()!!.getPublishTopic(mac, AWSIotOperation.AWS_FEEDER)
        Logger.d("$topic->$message")
        // The return value tells whether the publish was accepted, not whether the feeder
        // answered. It is false when no instance is available.
        return AWSIotOperation.getInstance()?.publishToAWS(mac, topic, message) ?: false
    }

    fun addOnFeederHistoryListener(l: OnFeederHistoryListener?) {
        if (l != null && !mHistoryListener.contains(l)) {
            mHistoryListener.add(l)
        }
    }

    /**
     * Removal uses equality, and a listener that is not in the list is ignored.
     */
    fun removeOnFeederHistoryListener(l: OnFeederHistoryListener?) {
        if (mHistoryListener.contains(l)) {
            mHistoryListener.remove(l)
        }
    }

    fun addOnFeederPlanListener(l: OnFeederPlanListener?) {
        if (l != null && !mPlanListener.contains(l)) {
            mPlanListener.add(l)
        }
    }

    fun removeOnFeederPlanListener(l: OnFeederPlanListener?) {
        if (mPlanListener.contains(l)) {
            mPlanListener.remove(l)
        }
    }

    /**
     * Sends {"cmd":4}. The status itself arrives later through the message listener.
     */
    fun getFeederStatus(mac: String): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FEEDER_STATUS_REQUEST)
            val jsonStr = cmdObj.toString()
            publishToAWS(mac, jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A call with num 2 publishes {"cmd":1,"voice":1,"num":2}, and voice is always 1.
     */
    fun sendMealMsg(mac: String, num: Int): Boolean {
        return try {
            val map = JSONObject()
            map.put("cmd", FEEDER_MEAL_REQUEST)
            map.put("voice", 1)
            map.put("num", num)
            publishToAWS(mac, map.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sets one plan slot, picked by index. Nothing is returned, and failures are only printed.
     */
    fun setFeederPlan(mac: String, bean: AWSFeederPlanBean) {
        try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FEEDER_SET_PLAN_REQUEST)
            cmdObj.put("index", bean.index)
            cmdObj.put("hour", bean.hour)
            cmdObj.put("min", bean.min)
            cmdObj.put("num", bean.num)
            val jsonStr = cmdObj.toString()
            publishToAWS(mac, jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupFeederPlans(mac: String, bean: FeederPlansBean) {
        try {
            // This writes cmd 9 into the caller's bean, so the bean keeps it after the call. Gson
            // then serialises every field of the bean.
            bean.cmd = FEEDER_SET_PLANS_REQUEST
            val gson = Gson()
            val jsonStr = gson.toJson(bean)
            publishToAWS(mac, jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAudioPlay(mac: String, bean: AWSPlayAudioBean): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FEEDER_UPDATE_AUDIO_REQUEST)
            cmdObj.put("type", 1)
            cmdObj.put("path", bean.path)
            cmdObj.put("size", bean.size)
            cmdObj.put("crc32", bean.crc32)
            val jsonStr = cmdObj.toString()
            // JSONObject.toString escapes slashes, so a path "a/b" is written as "a\/b". Removing
            // every backslash turns it back into "a/b", but it also strips any other backslash in
            // the values.
            publishToAWS(mac, jsonStr.replace("\\", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sends {"cmd":5,"path":path} with the firmware location passed in.
     */
    private fun startOTA(mac: String, path: String): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FEEDER_START_OTA)
            cmdObj.put("path", path)
            val jsonStr = cmdObj.toString()
            publishToAWS(mac, jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * isOn is sent unchanged under "voiceonoff", with no range check.
     */
    fun setAudioSwitch(mac: String, isOn: Int): Boolean {
       return try {
            val json = JSONObject()
            json.put("cmd", FEEDER_AUDIO_SWITCH_REQUEST)
            json.put("voiceonoff", isOn)
            publishToAWS(mac, json.toString())
        }catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sends {"cmd":8}. The same request also goes out on every Connected callback.
     */
    fun getFeederPlan(mac: String): Boolean {
        return try {
            val json = JSONObject()
            json.put("cmd", FEEDER_GET_PLAN_REQUEST)
            publishToAWS(mac, json.toString())
        }catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * After this call the manager no longer hears connection changes or messages, and nothing in
     * this class registers the listeners again.
     */
    fun unInit() {
        AWSIotOperation.getInstance()?.removeMqttStatusListeners(mqttClientStatusListener)
        AWSIotOperation.getInstance()?.removeMqttNewMessageListener(newMessageListener)
    }

    /**
     * A null or empty MAC is ignored without a toast, unlike connect.
     */
    fun disconnect(mExtraMac: String?) {
        if (mExtraMac.isNullOrEmpty()) {
            return
        }
        AWSIotOperation.getInstance()?.disconnectFromAWS(mExtraMac)
    }
}
