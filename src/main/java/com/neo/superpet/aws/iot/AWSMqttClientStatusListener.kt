package com.neo.superpet.aws.iot

/**
 * Connection state of the MQTT link of one device, as AWSIotOperation reports it (on the main
 * looper). The names follow the MQTT client's own status values.
 */
interface AWSMqttClientStatusListener {
    fun Connecting(mac: String)

    fun Connected(mac: String)

    fun Reconnecting(mac: String)

    /**
     * error is the cause's message, null on a plain disconnect.
     */
    fun Disconnected(mac: String, error: String?)
}
