// Plain stand-in for the AWS Mobile SDK's AWSIotMqttNewMessageCallback
// (com.amazonaws.mobileconnectors.iot), written from the app's callers.
package com.amazonaws.mobileconnectors.iot;

/**
 * A message on a subscribed topic; called off the main thread.
 */
public interface AWSIotMqttNewMessageCallback {

    void onMessageArrived(String topic, byte[] data);
}
