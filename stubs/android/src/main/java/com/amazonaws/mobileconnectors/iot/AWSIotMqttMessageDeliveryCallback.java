// Plain stand-in for the AWS Mobile SDK's AWSIotMqttMessageDeliveryCallback
// (com.amazonaws.mobileconnectors.iot), written from the app's callers (publishString's parameter).
package com.amazonaws.mobileconnectors.iot;

/**
 * Whether a published message reached the broker; called off the main thread.
 */
public interface AWSIotMqttMessageDeliveryCallback {

    enum MessageDeliveryStatus {
        Success,
        Fail
    }

    void statusChanged(MessageDeliveryStatus status, Object userData);
}
