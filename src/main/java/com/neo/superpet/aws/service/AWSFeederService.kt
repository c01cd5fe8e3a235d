/*
 * Android started service that turns intent commands into JSON messages published over MQTT to a
 * feeder identified by its MAC, and turns incoming MQTT messages back into EventBus events.
 * onCreate registers a connection-status listener and a message listener with the shared
 * AWSIotOperation instance, and onDestroy removes them again, so callbacks arrive only while the
 * service exists. Callers start the service with a MAC extra and a command code, and
 * onStartCommand dispatches to connect, disconnect or one of the request builders, which all
 * publish through publishToAWS. A reported connection triggers plan, status and log requests, and
 * their replies reach onMessage, where they are parsed with Gson by their "type" field, posted on
 * EventBus and, for some types, saved in DataManager.
 */
package com.neo.superpet.aws.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.google.gson.Gson
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.aws.AWSEvent
import com.neo.superpet.aws.FeederAWSManager
import com.neo.superpet.aws.bean.AWSFeederPlanBean
import com.neo.superpet.aws.bean.AWSFeederStatusBean
import com.neo.superpet.aws.bean.AWSPlayAudioBean
import com.neo.superpet.aws.bean.AWSStatus
import com.neo.superpet.aws.bean.AWSUpFeederLogListBean
import com.neo.superpet.aws.bean.AWSUpFeederOnLineBean
import com.neo.superpet.aws.bean.AWSUpFeederPlanListBean
import com.neo.superpet.aws.bean.FeederPlansBean
import com.neo.superpet.aws.iot.AWSIotOperation
import com.neo.superpet.aws.iot.AWSMqttClientStatusListener
import com.neo.superpet.aws.iot.AWSMqttNewMessageListener
import com.neo.superpet.ext.showToast
import com.neo.superpet.utils.DataManager
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AWSFeederService : Service() {
    /**
     * onCreate creates this Gson instance, and ensureGson recreates it if it is null before each
     * parse in the message listener.
     */
    private var mGson: Gson? = null

    override fun onCreate() {
        super.onCreate()
        mGson = Gson()
        // Both listeners are registered here and removed in unInit, which onDestroy calls; if the
        // shared instance is null, nothing is registered and no callbacks arrive.
        AWSIotOperation.instance?.addMqttStatusListeners(mqttClientStatusListener)
        AWSIotOperation.instance?.addMqttNewMessageListener(newMessageListener)
    }

    /**
     * Binding is not supported, so all work must be requested through startService intents handled
     * by onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Nothing happens when the MAC extra is missing or empty, whatever the command code.
        intent?.getStringExtra(EXTRA_FEEDER_MAC)?.let {
            if (it.isNotEmpty()) {
                // A missing command extra yields -1, which matches no case and falls to the empty
                // else branch.
                val cmd = intent?.getIntExtra(EXTRA_AWS_CMD, -1) ?: -1
                when (cmd) {
                    CMD_TO_MEAL -> {
                        // If the meal extra is absent, the request is still sent with num 0.
                        sendMealMsg(
                            it,
                            intent?.getIntExtra(EXTRA_ADD_MEAL, 0) ?: 0
                        )
                    }
                    CMD_TO_SET_PLANS -> {
                        // The plan list is sent only when the parcelable extra is present;
                        // otherwise the command is silently dropped.
                        intent?.getParcelableExtra<FeederPlansBean>(EXTRA_SETUP_PLANS)?.let { plans ->
                            setupFeederPlans(it, plans)
                        }
                    }
                    CMD_TO_TURN_INSIDE_VOICE -> {
                        switchInsideVoice(
                            it, intent?.getIntExtra(EXTRA_FEEDER_VOICE, 0) ?: 0
                        )
                    }
                    CMD_TO_FEED_LOG -> {
                        getFeederLog(it)
                    }
                    CMD_TO_CONNECT -> {
                        connect(it, AWSIotOperation.AWS_FEEDER)
                    }
                    CMD_TO_DISCONNECT -> {
                        disconnect(it)
                    }
                    CMD_TO_UNBIND -> {
                        requestUnbind(it)
                    }
                    else -> {
                    }
                }
            }
        }
        // Returns the framework's default restart mode; the boolean results of the dispatched
        // commands are discarded.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Resolves the subscribe topic for this MAC and type, then asks AWSIotOperation to connect
     * using the shared IoT policy name; progress is reported later through
     * mqttClientStatusListener.
     */
    fun connect(mac: String?, @AWSIotOperation.Companion.AWSType type: Int) {
        // A null or empty MAC only shows a connect-failed toast and starts no connection.
        if (mac.isNullOrEmpty()) {
            showToast(App.context, getString(R.string.text_connect_failed))
            return
        }
        val awsFeederTopic =
            AWSIotOperation.instance!!.getSubscribeTopic(
                mac,
                type
            )
        AWSIotOperation.instance?.connectAWS(
            mac,
            AWSIotOperation.AWS_IOT_POLICY_NAME, awsFeederTopic
        )
    }

    /**
     * Every outgoing command passes through here. Publishing is attempted unless the MAC is null
     * or empty or the connection check returns false. The publish topic is looked up only for the
     * debug log. Returns the result of AWSIotOperation.publishToAWS, or false when publishing is
     * skipped.
     */
    private fun publishToAWS(mac: String?, msg: String, @AWSIotOperation.Companion.AWSType type: Int): Boolean {
        return if (!mac.isNullOrEmpty() && AWSIotOperation.instance?.isMqttConnected(mac) != false) {
            val awsFeederTopic =
                AWSIotOperation.instance!!.getPublishTopic(
                    mac,
                    type
                )
            Logger.d("$awsFeederTopic->$msg")
            AWSIotOperation.instance?.publishToAWS(mac, type, msg) ?: false
        } else false
    }

    /**
     * Sends a JSON object holding only the status request code, such as {"cmd":<code>}, and
     * returns whether publishing succeeded; a JSON error is caught and returns false.
     */
    fun getFeederStatus(mac: String): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_STATUS_REQUEST)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Always sets voice to 1 and sets num to the meal value taken from the intent. Exceptions are
     * caught and give false.
     */
    private fun sendMealMsg(mac: String, meal: Int): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_MEAL_REQUEST)
            cmdObj.put("voice", 1)
            cmdObj.put("num", meal)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 设置计划
     * @param awsFeederPlanBean
     */
    fun setFeederPlan(mac: String, awsFeederPlanBean: AWSFeederPlanBean) {
        // Unlike most builders here, this one ignores the publish result and returns nothing.
        try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_SET_PLAN_REQUEST)
            cmdObj.put("index", awsFeederPlanBean.index)
            cmdObj.put("hour", awsFeederPlanBean.hour)
            cmdObj.put("min", awsFeederPlanBean.min)
            cmdObj.put("num", awsFeederPlanBean.num)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置计划列表
     * @param plans 计划列表
     */
    private fun setupFeederPlans(mac: String, plans: FeederPlansBean) {
        try {
            // The cmd field is written into the caller's bean before serialization, so the JSON
            // carries the plans request code and the passed object keeps that change.
            plans.cmd = FeederAWSManager.FEEDER_SET_PLANS_REQUEST
            val msg = Gson().toJson(plans)
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新声音
     * @param audioPlay 声音文件信息
     */
    fun updateAudioPlay(mac: String, audioPlay: AWSPlayAudioBean): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_UPDATE_AUDIO_REQUEST)
            cmdObj.put("type", 1)
            cmdObj.put("path", audioPlay.path)
            cmdObj.put("size", audioPlay.size)
            cmdObj.put("crc32", audioPlay.crc32)
            val msg = cmdObj.toString()
            // org.json escapes forward slashes, so a path of a/b appears as a\/b in toString.
            // Removing every backslash turns it back into a/b, but it also strips any other
            // backslash in the message, including escapes inside string values.
            publishToAWS(mac, msg.replace("\\", ""), AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取出食记录
     */
    fun getFeederLog(mac: String?): Boolean {
        // A null MAC is accepted here because publishToAWS rejects it and returns false.
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_GET_LOG_REQUEST)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 更新固件
     * @param ota 固件下载地址
     */
    private fun startOTA(mac: String, ota: String): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_START_OTA)
            cmdObj.put("path", ota)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 设置声音开关
     */
    private fun setAudioSwitch(mac: String, voiceOnOff: Int): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_AUDIO_SWITCH_REQUEST)
            cmdObj.put("voiceonoff", voiceOnOff)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 请求解除绑定
     */
    private fun requestUnbind(mac: String): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_UNBIND_REQUEST)
            // The id comes from AWSIotOperation.getTopicMac. If the instance is null, the value is
            // null and org.json's put removes the key, so the message then carries only cmd.
            cmdObj.put("id", AWSIotOperation.instance?.getTopicMac(mac))
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取猫粮机定时计划列表
     */
    fun getFeederPlan(mac: String): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_GET_PLAN_REQUEST)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 打开关闭语音提示
     */
    private fun switchInsideVoice(mac: String, voice: Int): Boolean {
        return try {
            val cmdObj = JSONObject()
            cmdObj.put("cmd", FeederAWSManager.FEEDER_SWITCH_VOICE_REQUEST)
            cmdObj.put("inside_voice", voice)
            val msg = cmdObj.toString()
            publishToAWS(mac, msg, AWSIotOperation.AWS_FEEDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Turns each connection callback into an AWSFeederConnectStatusEvent on the default EventBus,
     * tagged with the MAC and the matching AWSStatus.
     */
    private val mqttClientStatusListener = object : AWSMqttClientStatusListener {
        override fun Connecting(mac: String) {
            EventBus.getDefault().post(
                AWSEvent.AWSFeederConnectStatusEvent(
                    mac,
                    AWSStatus.STATUS_CONNECTING
                )
            )
        }

        override fun Connected(mac: String) {
            EventBus.getDefault()
                .post(
                AWSEvent.AWSFeederConnectStatusEvent(
                    mac,
                    AWSStatus.STATUS_CONNECTED
                )
            )
            // Once connected, plan, status and log are requested in that order; their replies are
            // handled asynchronously in newMessageListener, not here.
            getFeederPlan(mac)
            getFeederStatus(mac)
            getFeederLog(mac)
        }

        override fun Reconnecting(mac: String) {
            EventBus.getDefault().post(
                AWSEvent.AWSFeederConnectStatusEvent(
                    mac,
                    AWSStatus.STATUS_RECONNECTING
                )
            )
        }

        override fun Disconnected(mac: String, error: String?) {
            EventBus.getDefault().post(
                AWSEvent.AWSFeederConnectStatusEvent(
                    mac,
                    AWSStatus.STATUS_DISCONNECTED, error
                )
            )
        }
    }

    /**
     * Receives every MQTT message delivered to the registered client and routes it by the integer
     * "type" field of its JSON payload.
     */
    private val newMessageListener = object : AWSMqttNewMessageListener {
        override fun onMessage(mac: String?, topic: String?, data: String?) {
            try {
                Logger.d("NewMessageListener mac:%s, topic: %s, data: %s", mac, topic, data)
                // Null data is parsed as an empty object, so a missing type reads as 0, and a type
                // that matches no branch is ignored without an event.
                val type = JSONObject(data ?: "{}").optInt(
                    "type"
                    ,0
                )
                // For status and plan replies, the event is posted before the data is saved
                // through DataManager.
                if (type == FeederAWSManager.FEEDER_STATUS_RESPONSE) {
                    // ensureGson makes mGson non-null before the !! dereference below.
                    ensureGson()
                    val awsFeederStatusBean =
                        mGson!!.fromJson(
                            data,
                            AWSFeederStatusBean::class.java
                        )
                    EventBus.getDefault().post(AWSEvent.AWSUpFeederStatusEvent(mac,
                        awsFeederStatusBean
                    ))
                    DataManager.saveAWSFeederStatus(mac, awsFeederStatusBean)
                } else if (type == FeederAWSManager.FEEDER_HISTORY_RESPONSE || type == FeederAWSManager.FEEDER_OUT_RESPONSE) {
                    ensureGson()
                    val mFeederHistoryListBean =
                        mGson!!.fromJson(data, AWSUpFeederLogListBean::class.java)
                    EventBus.getDefault().post(
                        AWSEvent.AWSUpFeederLogListEvent(
                            mac,
                            mFeederHistoryListBean
                        )
                    )
                    // Each history or out reply triggers a new log request, so the log is fetched
                    // again after every such reply.
                    getFeederLog(mac)
                } else if (type == FeederAWSManager.FEEDER_PLAN_RESPONSE) {
                    ensureGson()
                    val mFeederPlanListBean =
                        mGson!!.fromJson(data, AWSUpFeederPlanListBean::class.java)
                    EventBus.getDefault().post(
                        AWSEvent.AWSUpFeederPlanListEvent(
                            mac,
                            mFeederPlanListBean
                        )
                    )
                    DataManager.saveAWSFeederPlanList(mac, mFeederPlanListBean)
                } else if (type == FeederAWSManager.FEEDER_ONLINE_RESPONSE) {
                    ensureGson()
                    val awsFeederOnLineBean = mGson!!.fromJson(
                        data,
                        AWSUpFeederOnLineBean::class.java
                    )
                    // Saved first: the feeder screen reads the online state back from DataManager.
                    DataManager.saveAWSFeederOnLine(mac, awsFeederOnLineBean)
                    EventBus.getDefault().post(
                        AWSEvent.AWSUpFeederOnLineEvent(
                            mac,
                            awsFeederOnLineBean
                        )
                    )
                }
            } catch (e: Exception) {
                // Malformed JSON or Gson failures are printed and dropped, and no event is posted
                // for that message.
                e.printStackTrace()
            }
        }

        // Errors are only logged, and no event or state change follows.
        override fun onError(mac: String?, error: String?) {
            Logger.e("NewMessageListener mac:%s, error: %s", mac, error)
        }
    }

    /**
     * A null or empty MAC is ignored; otherwise disconnection is handed to AWSIotOperation.
     */
    fun disconnect(mac: String?) {
        if (mac.isNullOrEmpty()) return
        AWSIotOperation.instance?.disconnectFromAWS(mac)
    }

    private fun ensureGson() {
        if (mGson == null) {
            mGson = Gson()
        }
    }

    /**
     * Removes the same listener objects added in onCreate, so this service stops receiving MQTT
     * callbacks after it is destroyed.
     */
    private fun unInit() {
        AWSIotOperation.instance?.removeMqttStatusListeners(mqttClientStatusListener)
        AWSIotOperation.instance?.removeMqttNewMessageListener(newMessageListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        unInit()
    }

    companion object {
        /**
         * These are the intent extra keys read by onStartCommand, and callers must use these exact
         * strings.
         */
        const val EXTRA_FEEDER_MAC = "extra_mac_feeder"
        const val EXTRA_AWS_CMD = "extra_aws_cmd"
        const val EXTRA_ADD_MEAL = "extra_add_meal"
        const val EXTRA_SETUP_PLANS = "extra_setup_plans"
        const val EXTRA_FEEDER_VOICE = "extra_feeder_voice"

        /**
         * These are the command codes for EXTRA_AWS_CMD. onStartCommand dispatches 1, 2, 4, 11,
         * 12, 4096 and 4097, and any other code falls to its empty else branch.
         */
        const val CMD_TO_MEAL = 1
        const val CMD_TO_FEED_LOG = 2
        const val CMD_TO_SET_PLAN = 3
        const val CMD_TO_SET_PLANS = 4
        const val CMD_TO_TURN_VOICE = 7
        const val CMD_TO_UNBIND = 11
        /**
         * Evaluates to 11 + 1 = 12.
         */
        const val CMD_TO_TURN_INSIDE_VOICE = CMD_TO_UNBIND+1

        /**
         * 0x1000 is 4096, so CMD_TO_DISCONNECT is 4097.
         */
        const val CMD_TO_CONNECT = 0x1000
        const val CMD_TO_DISCONNECT = CMD_TO_CONNECT + 1
    }
}
