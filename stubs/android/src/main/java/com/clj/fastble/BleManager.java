// Plain stand-in for FastBle's BleManager (com.clj.fastble), written from the app's callers. No
// radio is used: scans report the stand-in devices put in place with putDevice (see
// com.clj.fastble.fake.FakeBleDevice), and connect/notify/write go to them. Callbacks are
// delivered on the main looper.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.fake.FakeBleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.BleScanner;
import com.clj.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-range devices and open links live in two maps keyed by upper-cased MAC and guarded by the
 * instance lock; callbacks are posted to the main looper after the lock is released, and nothing
 * here reaches a Bluetooth stack as FastBle does.
 */
public class BleManager {

    private static final String TAG = "BleManager";
    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Devices in range, by upper-case MAC. */
    private final Map<String, FakeBleDevice> present = new LinkedHashMap<>();
    /** Open links, by upper-case MAC. */
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Application context;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;

    /** One open link: the device, its connect callback and the notify callbacks by characteristic. */
    private static final class Connection {
        final BleDevice device;
        BleGattCallback gattCallback;
        final Map<String, BleNotifyCallback> notifyCallbacks = new LinkedHashMap<>();

        Connection(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public Application getContext() {
        return context;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /**
     * The count and interval are only stored and read back; this stub never retries a failed
     * connect, while FastBle retries connecting that many times.
     */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(count, 0);
        reConnectInterval = Math.max(interval, 0);
        return this;
    }

    public void setReConnectCount(int count) {
        setReConnectCount(count, reConnectInterval);
    }

    public int getReConnectCount() {
        return reConnectCount;
    }

    /**
     * Asks Android whether the Bluetooth adapter is on (false without an adapter).
     */
    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.enable();
    }

    // ---- test hooks: the devices in range ----

    /**
     * Puts a stand-in device in range; a running scan reports it if its rule matches.
     */
    public FakeBleDevice putDevice(FakeBleDevice device) {
        synchronized (this) {
            present.put(key(device.getMac()), device);
        }
        BleScanner.getInstance().onDevicePresent(device.getBleDevice());
        return device;
    }

    public FakeBleDevice putDevice(String name, String mac, FakeBleDevice.Responder responder) {
        return putDevice(new FakeBleDevice(name, mac, responder));
    }

    public synchronized FakeBleDevice getDevice(String mac) {
        return present.get(key(mac));
    }

    /**
     * Takes a device out of range; an open link to it drops.
     */
    public void removeDevice(String mac) {
        synchronized (this) {
            present.remove(key(mac));
        }
        dropConnection(mac);
    }

    /**
     * Takes every device out of range, dropping their links.
     */
    public void clearDevices() {
        List<String> macs;
        synchronized (this) {
            macs = new ArrayList<>(present.keySet());
        }
        for (String mac : macs) removeDevice(mac);
    }

    /**
     * Hands bytes from a device to the app's notify callbacks of that device: all of them when
     * characteristicUuid is null, else the one on that characteristic.
     */
    public void deliverNotification(String mac, String characteristicUuid, byte[] data) {
        final byte[] copy = data == null ? new byte[0] : data.clone();
        handler.post(() -> {
            List<BleNotifyCallback> targets = new ArrayList<>();
            synchronized (this) {
                Connection c = connections.get(key(mac));
                if (c == null) return;
                if (characteristicUuid == null) {
                    targets.addAll(c.notifyCallbacks.values());
                } else {
                    BleNotifyCallback cb = c.notifyCallbacks.get(key(characteristicUuid));
                    if (cb != null) targets.add(cb);
                }
            }
            log("notify " + mac + " " + HexUtil.encodeHexStr(copy));
            for (BleNotifyCallback cb : targets) cb.onCharacteristicChanged(copy.clone());
        });
    }

    /**
     * The device side closes the link: onDisConnected(false, ...).
     */
    public void dropConnection(String mac) {
        closeConnection(mac, false);
    }

    // ---- scan ----

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config != null ? config : new BleScanRuleConfig.Builder().build();
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return scanRule;
    }

    public void scan(BleScanCallback callback) {
        List<BleDevice> devices = new ArrayList<>();
        synchronized (this) {
            for (FakeBleDevice d : present.values()) devices.add(d.getBleDevice());
        }
        BleScanner.getInstance().scan(scanRule, devices, callback);
    }

    public void cancelScan() {
        BleScanner.getInstance().stopLeScan();
    }

    public BleScanState getScanSate() {
        return BleScanner.getInstance().getScanState();
    }

    // ---- connection ----

    /**
     * Connects to a device in range that is connectable; otherwise onConnectFail. The stand-in
     * has no GATT object, so null is returned and passed on.
     */
    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        handler.post(() -> {
            callback.onStartConnect();
            FakeBleDevice device = bleDevice == null ? null : getDevice(bleDevice.getMac());
            if (device == null || !device.isConnectable()) {
                log("connect failed " + bleDevice);
                callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_CONNECT,
                        "device not in range or not connectable"));
                return;
            }
            synchronized (this) {
                connections.put(key(bleDevice.getMac()), new Connection(bleDevice, callback));
            }
            log("connected " + bleDevice);
            callback.onConnectSuccess(bleDevice, null, 0);
        });
        return null;
    }

    public synchronized boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public synchronized boolean isConnected(String mac) {
        return mac != null && connections.containsKey(key(mac));
    }

    public void setMtu(BleDevice bleDevice, final int mtu, final BleMtuChangedCallback callback) {
        final boolean connected = isConnected(bleDevice);
        handler.post(() -> {
            if (!connected) {
                callback.onSetMTUFailure(notConnected());
            } else if (mtu < 23 || mtu > 512) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_CONNECT, "mtu out of 23..512"));
            } else {
                callback.onMtuChanged(mtu);
            }
        });
    }

    /**
     * Enables notifications on a characteristic of a connected device; the device's pushes on
     * it then reach the callback.
     */
    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        // serviceUuid is ignored: callbacks are keyed by the upper-cased characteristic UUID
        // alone, so the same characteristic under two services shares one slot, whereas FastBle
        // looks the characteristic up under the given service.
        final boolean ok;
        synchronized (this) {
            Connection c = bleDevice == null ? null : connections.get(key(bleDevice.getMac()));
            ok = c != null;
            if (ok) c.notifyCallbacks.put(key(notifyUuid), callback);
        }
        handler.post(() -> {
            if (ok) callback.onNotifySuccess();
            else callback.onNotifyFailure(notConnected());
        });
    }

    /**
     * As in notify, serviceUuid plays no part in finding the callback to remove.
     */
    public synchronized boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        Connection c = bleDevice == null ? null : connections.get(key(bleDevice.getMac()));
        return c != null && c.notifyCallbacks.remove(key(notifyUuid)) != null;
    }

    public synchronized void removeNotifyCallback(BleDevice bleDevice, String notifyUuid) {
        stopNotify(bleDevice, null, notifyUuid);
    }

    public synchronized void clearCharacterCallback(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(key(bleDevice.getMac()));
        if (c != null) c.notifyCallbacks.clear();
    }

    public synchronized void removeConnectGattCallback(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(key(bleDevice.getMac()));
        if (c != null) c.gattCallback = null;
    }

    /**
     * Writes to a connected device in one packet: onWriteSuccess(1, 1, data), then the device's
     * responder gets the bytes.
     */
    public void write(BleDevice bleDevice, final String serviceUuid, final String writeUuid, byte[] data,
                      final BleWriteCallback callback) {
        // A null payload is sent as zero bytes and still succeeds here, where FastBle reports
        // onWriteFailure instead.
        final byte[] copy = data == null ? new byte[0] : data.clone();
        final FakeBleDevice device = isConnected(bleDevice) ? getDevice(bleDevice.getMac()) : null;
        if (device == null) {
            handler.post(() -> callback.onWriteFailure(notConnected()));
            return;
        }
        // The write is recorded before onWriteSuccess is posted, so a caller reading getWrites()
        // right after write() already sees it.
        device.recordWrite(new FakeBleDevice.Write(serviceUuid, writeUuid, copy));
        log("write " + bleDevice.getMac() + " " + HexUtil.encodeHexStr(copy));
        handler.post(() -> {
            callback.onWriteSuccess(1, 1, copy);
            FakeBleDevice.Responder responder = device.getResponder();
            if (responder != null) responder.onWrite(device, serviceUuid, writeUuid, copy.clone());
        });
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice != null) closeConnection(bleDevice.getMac(), true);
    }

    public void disconnectAllDevice() {
        List<String> macs;
        synchronized (this) {
            macs = new ArrayList<>(connections.keySet());
        }
        for (String mac : macs) closeConnection(mac, true);
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    private void closeConnection(String mac, final boolean active) {
        final Connection c;
        synchronized (this) {
            c = mac == null ? null : connections.remove(key(mac));
        }
        if (c == null) return;
        log("disconnected " + c.device + (active ? " by app" : " by device"));
        final BleGattCallback cb = c.gattCallback;
        if (cb != null) handler.post(() -> cb.onDisConnected(active, c.device, null, 0));
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "device not connected");
    }

    private static String key(String s) {
        return s == null ? "" : s.toUpperCase(Locale.ROOT);
    }

    private void log(String msg) {
        if (log) Log.d(TAG, msg);
    }
}
