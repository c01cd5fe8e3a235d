package com.neo.superpet.aws.iot

/**
 * Messages arriving on a device's subscribed topic, as AWSIotOperation reports them (on the main
 * looper). data is the UTF-8 payload, normally a JSON object with a "type".
 */
interface AWSMqttNewMessageListener {
    fun onMessage(mac: String?, topic: String?, data: String?)

    /**
     * A payload could not be read or the subscription failed.
     */
    fun onError(mac: String?, error: String?)
}
