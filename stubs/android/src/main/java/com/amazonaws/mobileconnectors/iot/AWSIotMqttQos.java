// Plain stand-in for the AWS Mobile SDK's AWSIotMqttQos (com.amazonaws.mobileconnectors.iot),
// written from the app's callers. The in-process broker delivers every message once either way.
package com.amazonaws.mobileconnectors.iot;

public enum AWSIotMqttQos {
    QOS0,
    QOS1
}
