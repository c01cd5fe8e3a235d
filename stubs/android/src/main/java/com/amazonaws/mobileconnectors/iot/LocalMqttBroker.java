// Test hook of the plain AWS IoT stand-in (com.amazonaws.mobileconnectors.iot): the in-process MQTT
// broker that AWSIotMqttManager talks to instead of the IoT cloud. Not part of the real SDK.
package com.amazonaws.mobileconnectors.iot;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Delivers each published message to the subscribers of matching topics (MQTT filters with + and
 * #), on one broker thread, as a cloud broker's client thread would. A test or run acts as the
 * device: publish(topic, payload) reaches the app's subscriptions, subscribe(filter, callback)
 * hears what the app publishes, and published() lists what the app sent.
 */
public final class LocalMqttBroker {

    /** Client id used for what the device side publishes. */
    public static final String DEVICE_CLIENT = "device";

    private static final LocalMqttBroker INSTANCE = new LocalMqttBroker();

    /** One published message. */
    public static final class Message {
        public final String clientId;
        public final String topic;
        public final byte[] payload;
        public final boolean retained;

        Message(String clientId, String topic, byte[] payload, boolean retained) {
            this.clientId = clientId;
            this.topic = topic;
            this.payload = payload;
            this.retained = retained;
        }

        public String text() {
            return new String(payload, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return clientId + " -> " + topic + ": " + text();
        }
    }

    private static final class Subscription {
        final String clientId;
        final String filter;
        final AWSIotMqttNewMessageCallback callback;

        Subscription(String clientId, String filter, AWSIotMqttNewMessageCallback callback) {
            this.clientId = clientId;
            this.filter = filter;
            this.callback = callback;
        }
    }

    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "local-mqtt-broker");
        t.setDaemon(true);
        return t;
    });
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Map<String, Message> retained = new ConcurrentHashMap<>();
    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    private final List<Message> fromApp = Collections.synchronizedList(new ArrayList<>());

    public static LocalMqttBroker getInstance() {
        return INSTANCE;
    }

    // ---- device side (tests and runs) ----

    /**
     * Publishes as the device would; reaches the app's subscriptions on matching topics.
     */
    public void publish(String topic, byte[] payload) {
        publish(DEVICE_CLIENT, topic, payload, false, null, null);
    }

    public void publish(String topic, String payload) {
        publish(topic, payload.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Hears every message published on topics matching filter, the app's included.
     */
    public void subscribe(String filter, AWSIotMqttNewMessageCallback callback) {
        subscribe(DEVICE_CLIENT, filter, callback);
    }

    public void unsubscribe(AWSIotMqttNewMessageCallback callback) {
        for (Subscription s : subscriptions) {
            if (s.callback == callback) subscriptions.remove(s);
        }
    }

    /**
     * What the app's clients published, oldest first.
     */
    public List<Message> published() {
        synchronized (fromApp) {
            return new ArrayList<>(fromApp);
        }
    }

    /**
     * What the app's clients published on topic, oldest first.
     */
    public List<Message> published(String topic) {
        List<Message> out = new ArrayList<>();
        for (Message m : published()) {
            if (m.topic.equals(topic)) out.add(m);
        }
        return out;
    }

    public boolean isConnected(String clientId) {
        return connected.contains(clientId);
    }

    /**
     * Waits until every message and status change queued so far has been handed out.
     */
    public void awaitIdle() {
        try {
            thread.submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forgets subscriptions of the device side, retained messages and the record of what the app
     * sent; app clients stay connected and subscribed.
     */
    public void reset() {
        for (Subscription s : subscriptions) {
            if (DEVICE_CLIENT.equals(s.clientId)) subscriptions.remove(s);
        }
        retained.clear();
        fromApp.clear();
    }

    // ---- used by AWSIotMqttManager ----

    void connect(String clientId, AWSIotMqttClientStatusCallback callback) {
        thread.execute(() -> {
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting, null);
            connected.add(clientId);
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
        });
    }

    void disconnect(String clientId) {
        connected.remove(clientId);
        for (Subscription s : subscriptions) {
            if (s.clientId.equals(clientId)) subscriptions.remove(s);
        }
    }

    void subscribe(String clientId, String filter, AWSIotMqttNewMessageCallback callback) {
        subscriptions.add(new Subscription(clientId, filter, callback));
        // A new subscriber gets the retained messages of matching topics.
        thread.execute(() -> {
            for (Message m : retained.values()) {
                if (matches(filter, m.topic)) callback.onMessageArrived(m.topic, m.payload.clone());
            }
        });
    }

    void publish(String clientId, String topic, byte[] payload, boolean retain,
                 AWSIotMqttMessageDeliveryCallback deliveryCallback, Object userData) {
        Message message = new Message(clientId, topic, payload.clone(), retain);
        if (!DEVICE_CLIENT.equals(clientId)) fromApp.add(message);
        if (retain) retained.put(topic, message);
        thread.execute(() -> {
            for (Subscription s : subscriptions) {
                if (matches(s.filter, topic)) s.callback.onMessageArrived(topic, message.payload.clone());
            }
            if (deliveryCallback != null) {
                deliveryCallback.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success, userData);
            }
        });
    }

    /**
     * MQTT topic filter match: '+' is one level, a trailing '#' is any number of levels.
     */
    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) return true;
            if (i >= t.length) return false;
            if (!f[i].equals("+") && !f[i].equals(t[i])) return false;
        }
        return f.length == t.length;
    }
}
