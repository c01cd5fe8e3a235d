// Plain stand-in for the AWS Mobile SDK's AWSIotMqttManager (com.amazonaws.mobileconnectors.iot),
// written from the app's callers. It talks to the in-process LocalMqttBroker instead of the IoT
// cloud; deviceBroker() is the test hook to act as the device.
package com.amazonaws.mobileconnectors.iot;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

/**
 * One MQTT client: connect reports Connecting then Connected through the status callback,
 * subscribe and publish go through the broker. Callbacks run on the broker thread.
 */
public class AWSIotMqttManager {

    private final String clientId;
    private final String endpoint;

    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
    }

    /**
     * Test hook: the broker every client of this process uses.
     */
    public static LocalMqttBroker deviceBroker() {
        return LocalMqttBroker.getInstance();
    }

    public String getClientId() {
        return clientId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * Needs the client keystore (as the SDK does for certificate login).
     */
    public void connect(KeyStore keyStore, AWSIotMqttClientStatusCallback statusCallback) {
        if (keyStore == null) throw new IllegalArgumentException("keyStore is null");
        LocalMqttBroker.getInstance().connect(clientId, statusCallback);
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        checkConnected();
        LocalMqttBroker.getInstance().subscribe(clientId, topic, callback);
    }

    public void publishString(String str, String topic, AWSIotMqttQos qos,
                              AWSIotMqttMessageDeliveryCallback callback, Object userData, boolean isRetained) {
        checkConnected();
        LocalMqttBroker.getInstance().publish(clientId, topic, str.getBytes(StandardCharsets.UTF_8),
                isRetained, callback, userData);
    }

    /**
     * Leaves the broker and drops this client's subscriptions; no status callback follows.
     */
    public boolean disconnect() {
        LocalMqttBroker.getInstance().disconnect(clientId);
        return true;
    }

    private void checkConnected() {
        if (!LocalMqttBroker.getInstance().isConnected(clientId)) {
            throw new IllegalStateException("MQTT client " + clientId + " is not connected");
        }
    }
}
