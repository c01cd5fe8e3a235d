/*
 * Keeps one AWS IoT MQTT connection per device mac, authenticated by a client certificate stored
 * in a local keystore file. init() runs on an IO thread: it loads the certificate from the
 * keystore or, when none is stored, creates one with Cognito credentials, attaches the policy,
 * saves it and posts KeyStoreDoneEvent. connectAWS passes clientKeyStore, which stays null until
 * that background work has set it. Connection and message callbacks are posted to the main looper,
 * where they update mqttStatus, subscribe on Connected and fan out to the registered listener
 * lists. Publish, disconnect and status queries all look up the per-mac manager map.
 */
package com.neo.superpet.aws.iot

import android.os.Looper
import android.text.TextUtils
import androidx.annotation.IntDef
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.iot.AWSIotClient
import com.amazonaws.services.iot.model.AttachPolicyRequest
import com.amazonaws.services.iot.model.CreateKeysAndCertificateRequest
import com.amazonaws.services.iot.model.CreateKeysAndCertificateResult
import com.neo.superpet.App
import com.neo.superpet.aws.AWSEvent
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.WeakHandlerUtils
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.nio.charset.Charset
import java.security.KeyStore
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class AWSIotOperation {

    companion object {
        const val AWS_FEEDER = 1
        // 水槽
        const val AWS_WATER = 2

        /**
         * The same file name, password and alias are used by init() both to look up and to save
         * the certificate, so they must stay in step.
         */
        private const val KEYSTORE_NAME = "super_pet_aws.bks"
        private const val KEYSTORE_PASSWORD = "super_pet_aws"
        private const val certificateId = "super_pet_aws"

        /**
         * Volatile so the double-checked locking in getInstance sees a fully built instance across
         * threads.
         */
        @Volatile
        @JvmField
        var instance: AWSIotOperation? = null
        /**
         * Read only when connectAWS creates a new manager, so changing it affects only macs that
         * are not already in the map.
         */
        var ENDPOINT =  "<AWS_IOT_ENDPOINT>"
        var REGION = Regions.AP_NORTHEAST_1
        var COGNITO_POOL_ID = "<COGNITO_IDENTITY_POOL_ID>"
        var AWS_IOT_POLICY_NAME = "demo_policy"
        /**
         * Topics are built as prefix + getTopicMac(mac) + SUBSCRIBE or PUBLISH.
         */
        var TOPIC_FEEDER = "feeder/AWS/"
        var TOPIC_WATER = "water/AWS/"
        var PUBLISH = "/down"
        var SUBSCRIBE = "/up"

        /**
         * Double-checked locking: the lock is taken only while instance is still null. The
         * nullable return type is never actually null after this runs.
         */
        fun getInstance() : AWSIotOperation? {
            if (instance == null ) {
                synchronized(AWSIotOperation::class.java) {
                    if (instance == null) {
                        instance = AWSIotOperation()
                    }
                }
            }
            return instance
        }

        @IntDef(AWS_FEEDER, AWS_WATER)
        annotation class AWSType
    }

    private var clientKeyStore: KeyStore? = null

    /**
     * Keyed by the raw mac string given to connectAWS. Entries are removed only by
     * disconnectFromAWS.
     */
    private val mqttManagerHashMap = HashMap<String, AWSIotMqttManager>()
    /**
     * True only between a Connected callback and the next status change or disconnect; macs with
     * no entry read as not connected.
     */
    private val mqttStatus = HashMap<String, Boolean>()

    /**
     * Iterated by index on the main thread inside posted callbacks; the add and remove methods
     * change them without locking.
     */
    private val mqttStatusListeners: MutableList<AWSMqttClientStatusListener> = ArrayList()
    private val mqttMessageListeners: MutableList<AWSMqttNewMessageListener> = ArrayList()

    /**
     * Every MQTT callback is re-posted through this main-looper handler, so listeners always run
     * on the main thread.
     */
    private var mHandle: WeakHandlerUtils? = null
    private var mDisposable : CompositeDisposable? = null

    init {
        mHandle = WeakHandlerUtils(Looper.getMainLooper())
        mDisposable = CompositeDisposable()
    }

    fun init() {
        val file =  CommonUtil.getExternalFileDirectory("aws")
        val filePath = file?.absolutePath
        // Returns without posting KeyStoreDoneEvent when no directory is available.
        if (filePath.isNullOrEmpty()) return
        // observeOn moves the lambda onto the IO scheduler, because the keystore file access and
        // the AWS calls below block.
        val disposable = Observable.just(filePath)
            .observeOn(Schedulers.io())
            .subscribe({ t ->
                val keystorePresent = AWSIotKeystoreHelper.isKeystorePresent(t, KEYSTORE_NAME)
                // The stored certificate is used only if both the keystore file exists and it
                // holds the alias; otherwise clientKeyStore stays null and a new certificate is
                // made.
                if (keystorePresent) {
                    val b = AWSIotKeystoreHelper.keystoreContainsAlias(certificateId, t, KEYSTORE_NAME, KEYSTORE_PASSWORD)
                    if (b) {
                        clientKeyStore = AWSIotKeystoreHelper.getIotKeystore(certificateId, t, KEYSTORE_NAME, KEYSTORE_PASSWORD)
                    }
                }
                if (clientKeyStore == null) {
                    val credentialsProvider: AWSCredentialsProvider = CognitoCachingCredentialsProvider(
                        App.context,
                        COGNITO_POOL_ID,
                        REGION
                    )
                    val iotClient = AWSIotClient(credentialsProvider)
                    iotClient.setRegion(Region.getRegion(REGION))
                    val createKeysAndCertificateRequest = CreateKeysAndCertificateRequest()
                    // Marks the new certificate active at creation, so it can be used for MQTT
                    // right away.
                    createKeysAndCertificateRequest.setSetAsActive(true)
                    val createKeysAndCertificateResult: CreateKeysAndCertificateResult = iotClient.createKeysAndCertificate(createKeysAndCertificateRequest)
                    val policyResult = AttachPolicyRequest()
                    policyResult.setPolicyName(AWS_IOT_POLICY_NAME)
                    // The policy is attached to the new certificate's ARN, so connections made
                    // with this certificate are governed by AWS_IOT_POLICY_NAME.
                    policyResult.setTarget(createKeysAndCertificateResult.getCertificateArn())
                    iotClient.attachPolicy(policyResult)
                    // Saving under the alias lets the next init() take the load path instead of
                    // creating another certificate.
                    AWSIotKeystoreHelper.saveCertificateAndPrivateKey(certificateId, createKeysAndCertificateResult.certificatePem, createKeysAndCertificateResult.keyPair.privateKey, t, KEYSTORE_NAME, KEYSTORE_PASSWORD)
                    clientKeyStore = AWSIotKeystoreHelper.getIotKeystore(certificateId, t, KEYSTORE_NAME, KEYSTORE_PASSWORD)
                }
                // Posted on both paths, after clientKeyStore is set. When filePath is empty no event
                // is posted; when an exception is thrown it is posted with clientKeyStore still null.
                EventBus.getDefault().post(AWSEvent.KeyStoreDoneEvent())
            }, { e -> e.printStackTrace(); EventBus.getDefault().post(AWSEvent.KeyStoreDoneEvent()) })
        mDisposable?.add(disposable)
    }

    /**
     * Calling this again for the same mac reuses the stored manager and calls connect on it again.
     * subTopic is captured by this callback and subscribed on every Connected status.
     */
    fun connectAWS(mac: String, policy: String?, subTopic: String) {
        if (TextUtils.isEmpty(mac)) return
        var mqttManager: AWSIotMqttManager?
        if (mqttManagerHashMap.containsKey(mac)) {
            mqttManager = mqttManagerHashMap[mac]
        } else {
            // the device mac doubles as the MQTT client id
            mqttManager = AWSIotMqttManager(mac, ENDPOINT)
            mqttManagerHashMap[mac] = mqttManager
        }

        try {
            // The manager is non-null here because it was either found in the map or just put
            // there.
            mqttManager!!.connect(clientKeyStore) {
                    status, throwable ->
                Logger.e("aws mqtt connect status: $status, mac: $mac error: ${throwable?.message}")
                mHandle?.post {
                    when(status) {
                        AWSIotMqttClientStatus.Connecting -> {
                            updateMqttStatus(mac, false)
                            for (i in 0 until mqttStatusListeners.size) {
                                val l = mqttStatusListeners[i]
                                l.Connecting(mac)
                            }
                        }

                        // The subscription is requested before listeners hear Connected, and again
                        // on every later Connected, so a reconnect subscribes again.
                        AWSIotMqttClientStatus.Connected -> {
                            updateMqttStatus(mac, true)
                            subscribeToAWS(mac, subTopic)
                            for (i in 0 until mqttStatusListeners.size) {
                                val l = mqttStatusListeners[i]
                                l.Connected(mac)
                            }
                        }

                        AWSIotMqttClientStatus.Reconnecting -> {
                            updateMqttStatus(mac, false)
                            for (i in 0 until mqttStatusListeners.size) {
                                val l = mqttStatusListeners[i]
                                l.Reconnecting(mac)
                            }
                        }

                        // ConnectionLost and every other status are reported the same way; the
                        // message may be null when no throwable was given.
                        AWSIotMqttClientStatus.ConnectionLost -> {
                            updateMqttStatus(mac, false)
                            for (i in 0 until mqttStatusListeners.size) {
                                val l = mqttStatusListeners[i]
                                l.Disconnected(mac, throwable?.message)
                            }
                        }

                        else -> {
                            updateMqttStatus(mac, false)
                            for (i in 0 until mqttStatusListeners.size) {
                                val l = mqttStatusListeners[i]
                                l.Disconnected(mac, throwable?.message)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A synchronous failure in connect is reported on the caller's thread, and mqttStatus
            // is left unchanged.
            e.printStackTrace()
            for (i in 0 until mqttStatusListeners.size) {
                val l = mqttStatusListeners[i]
                l.Disconnected(mac, e.message)
            }
        }
    }

    /**
     * Strips colons and keeps characters 6 to 11, lowercased. For example, "AA:BB:CC:DD:EE:FF"
     * becomes "AABBCCDDEEFF", then "DDEEFF", then "ddeeff". A non-empty mac shorter than 12
     * characters after stripping throws StringIndexOutOfBoundsException.
     */
    fun getTopicMac(mac: String) : String {
        return if (TextUtils.isEmpty(mac)) "" else mac.replace(":", "").substring(6, 12).lowercase(
            Locale.getDefault())
    }

    fun getKeyStore() : KeyStore? {
        return clientKeyStore
    }

    /**
     * For example, AWS_FEEDER with the mac above gives "feeder/AWS/ddeeff/up". Any other type
     * gives "".
     */
    fun getSubscribeTopic(mac: String, @AWSType type: Int) : String {
        return when(type) {
            AWS_FEEDER -> TOPIC_FEEDER + getTopicMac(mac) + SUBSCRIBE
            // 水槽
            AWS_WATER -> TOPIC_WATER + getTopicMac(mac) + SUBSCRIBE
            else -> ""
        }
    }

    /**
     * Same layout as the subscribe topic but ends in PUBLISH, for example "water/AWS/ddeeff/down"
     * for AWS_WATER.
     */
    fun getPublishTopic(mac: String, @AWSType type: Int) : String {
        return when(type) {
            AWS_FEEDER -> TOPIC_FEEDER + getTopicMac(mac) + PUBLISH
            // 水槽
            AWS_WATER -> TOPIC_WATER + getTopicMac(mac) + PUBLISH
            else -> ""
        }
    }

    /**
     * Does nothing if the mac has no manager. A failure to subscribe, a null payload or an
     * exception thrown by a listener is reported through onError to every message listener.
     */
    private fun subscribeToAWS(macId: String, topic: String) {
        try {
            if (mqttManagerHashMap.containsKey(macId)) {
                val mqttManager = mqttManagerHashMap[macId]
                mqttManager!!.subscribeToTopic(topic, AWSIotMqttQos.QOS1) { messageTopic, data ->
                    mHandle?.post {
                        try {
                            // A null payload throws here and goes to the catch below, which calls
                            // onError instead of onMessage.
                            val message = String(data!!, Charset.forName("UTF-8"))
                            Logger.e("$topic->$message")
                            for (i in 0 until mqttMessageListeners.size) {
                                val l = mqttMessageListeners[i]
                                l.onMessage(macId, messageTopic, message)
                            }
                        } catch (e: Exception) {
                            for (i in 0 until mqttMessageListeners.size) {
                                val l = mqttMessageListeners[i]
                                l.onError(macId, e.message)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            for (i in 0 until mqttMessageListeners.size) {
                val l = mqttMessageListeners[i]
                l.onError(macId, e.message)
            }
        }
    }

    /**
     * An unknown type yields an empty topic string, which is still passed on to publishString.
     */
    fun publishToAWS(mac: String, @AWSType type: Int, message: String?, isRetain: Boolean = false): Boolean {
        return publishToAWS(mac, getPublishTopic(mac, type), message, isRetain)
    }

    /**
     * Returns true as soon as publishString returns without throwing, which says nothing about
     * delivery or the connection state. Returns false when the mac has no manager or the call
     * throws.
     */
    fun publishToAWS(mac: String, topic: String?, message: String?, isRetain: Boolean = false): Boolean {
        try {
            Logger.e("publishToAWS: mac($mac), topic($topic), message($message), isRetain($isRetain)")
            if (mqttManagerHashMap.containsKey(mac)) {
                val mqttManager = mqttManagerHashMap[mac]
                mqttManager!!.publishString(message, topic, AWSIotMqttQos.QOS1, null, null, isRetain)
                return true
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Removing the manager means the next connectAWS for this mac builds a new one. The status is
     * set to false even when no manager existed, but if disconnect throws, both the map entry and
     * the status are left unchanged.
     */
    fun disconnectFromAWS(mac: String) {
        try {
            if (mqttManagerHashMap.containsKey(mac)) {
                val mqttManager = mqttManagerHashMap[mac]
                mqttManager!!.disconnect()
                mqttManagerHashMap.remove(mac)
            }
            updateMqttStatus(mac, false)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    private fun updateMqttStatus(mac: String, isConnected: Boolean) {
        mqttStatus[mac] = isConnected
    }

    fun isMqttConnected(mac: String): Boolean {
        return if (mqttStatus.containsKey(mac)) mqttStatus[mac]!! else false
    }

    /**
     * Duplicate registrations are ignored, judged by the listener's equals; the same applies to
     * message listeners.
     */
    fun addMqttStatusListeners(listener: AWSMqttClientStatusListener) {
        if (!mqttStatusListeners.contains(listener)) mqttStatusListeners.add(listener)
    }

    fun removeMqttStatusListeners(listener: AWSMqttClientStatusListener) {
        if (mqttStatusListeners.contains(listener))  mqttStatusListeners.remove(listener)
    }

    fun addMqttNewMessageListener(listener: AWSMqttNewMessageListener) {
        if (!mqttMessageListeners.contains(listener)) mqttMessageListeners.add(listener)
    }

    fun removeMqttNewMessageListener(listener: AWSMqttNewMessageListener) {
        if (mqttMessageListeners.contains(listener)) mqttMessageListeners.remove(listener)
    }

    fun disconnectAll() {
        // copy the keys, disconnectFromAWS removes entries from the map
        val key = mqttManagerHashMap.keys.toList()
        for(k in key) {
            disconnectFromAWS(k)
        }
    }
}
