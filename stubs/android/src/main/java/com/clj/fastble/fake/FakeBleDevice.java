// Test hook of the plain FastBle stand-in (com.clj.fastble): a BLE device that a test or a run puts
// in place with BleManager.getInstance().putDevice(...). Not part of the real library.
package com.clj.fastble.fake;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stand-in device: scans report it while it is present, connect succeeds while it is
 * connectable, every write the app makes is recorded and handed to its responder, and it can
 * push notification bytes to the app's notify callbacks at any time.
 */
public class FakeBleDevice {

    /**
     * Answers the app's writes; runs on the main looper after the write's onWriteSuccess. It may
     * call device.notify(...) to reply.
     */
    public interface Responder {
        void onWrite(FakeBleDevice device, String serviceUuid, String characteristicUuid, byte[] data);
    }

    /**
     * One write the app made.
     */
    public static final class Write {
        public final String serviceUuid;
        public final String characteristicUuid;
        public final byte[] data;

        public Write(String serviceUuid, String characteristicUuid, byte[] data) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.data = data;
        }
    }

    private final BleDevice bleDevice;
    private volatile Responder responder;
    private volatile boolean connectable = true;
    private final List<Write> writes = Collections.synchronizedList(new ArrayList<>());

    public FakeBleDevice(String name, String mac, int rssi, Responder responder) {
        this.bleDevice = new BleDevice(name, mac, rssi);
        this.responder = responder;
    }

    public FakeBleDevice(String name, String mac, Responder responder) {
        this(name, mac, -50, responder);
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getMac() {
        return bleDevice.getMac();
    }

    public Responder getResponder() {
        return responder;
    }

    public void setResponder(Responder responder) {
        this.responder = responder;
    }

    public boolean isConnectable() {
        return connectable;
    }

    /**
     * False makes the next connects fail (onConnectFail).
     */
    public void setConnectable(boolean connectable) {
        this.connectable = connectable;
    }

    /**
     * Copy of the writes the app made to this device, oldest first.
     */
    public List<Write> getWrites() {
        synchronized (writes) {
            return new ArrayList<>(writes);
        }
    }

    public void clearWrites() {
        writes.clear();
    }

    /**
     * Records a write; called by BleManager.
     */
    public void recordWrite(Write write) {
        writes.add(write);
    }

    /**
     * Pushes bytes to every notify callback the app enabled on this device (main looper). Dropped
     * when the device is not connected.
     */
    public void notify(byte[] data) {
        BleManager.getInstance().deliverNotification(getMac(), null, data);
    }

    /**
     * Pushes bytes to the notify callback the app enabled on that characteristic only.
     */
    public void notify(String characteristicUuid, byte[] data) {
        BleManager.getInstance().deliverNotification(getMac(), characteristicUuid, data);
    }

    /**
     * The device drops the link: the app gets onDisConnected(false, ...).
     */
    public void dropLink() {
        BleManager.getInstance().dropConnection(getMac());
    }
}
