// Plain stand-in for the AWS Mobile SDK's AWSIotMqttClientStatusCallback
// (com.amazonaws.mobileconnectors.iot), written from the app's callers.
package com.amazonaws.mobileconnectors.iot;

/**
 * Connection status changes of one MQTT client; called off the main thread.
 */
public interface AWSIotMqttClientStatusCallback {

    enum AWSIotMqttClientStatus {
        Connecting,
        Connected,
        ConnectionLost,
        Reconnecting
    }

    void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable);
}
