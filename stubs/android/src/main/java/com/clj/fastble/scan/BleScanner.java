// Plain stand-in for FastBle's BleScanner (com.clj.fastble), written from the app's callers.
package com.clj.fastble.scan;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs one scan at a time over the stand-in devices that are present (see BleManager.putDevice).
 * Each matching device is reported once; the scan ends after the rule's time-out, or at once on
 * stopLeScan, with the devices found so far. Callbacks run on the main looper.
 */
public class BleScanner {

    private static final BleScanner INSTANCE = new BleScanner();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleScanState state = BleScanState.STATE_IDLE;
    private BleScanRuleConfig rule;
    private BleScanCallback callback;
    private final List<BleDevice> found = new ArrayList<>();
    private int session;
    private final Runnable timeOut = this::stopLeScan;

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    public synchronized BleScanState getScanState() {
        return state;
    }

    /**
     * Starts a scan over the present devices; a second scan while one runs only gets
     * onScanStarted(false).
     */
    public synchronized void scan(BleScanRuleConfig rule, Collection<BleDevice> present, final BleScanCallback callback) {
        if (state == BleScanState.STATE_SCANNING) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        state = BleScanState.STATE_SCANNING;
        this.rule = rule != null ? rule : new BleScanRuleConfig.Builder().build();
        this.callback = callback;
        found.clear();
        session++;
        handler.post(() -> callback.onScanStarted(true));
        for (BleDevice device : present) {
            onDevicePresent(device);
        }
        handler.postDelayed(timeOut, this.rule.getScanTimeOut());
    }

    /**
     * Reports a device that came into range while a scan runs, if the rule matches it.
     */
    public synchronized void onDevicePresent(final BleDevice device) {
        if (state != BleScanState.STATE_SCANNING || !rule.matches(device)) return;
        for (BleDevice d : found) {
            if (d.getMac().equalsIgnoreCase(device.getMac())) return;
        }
        found.add(device);
        final int current = session;
        final BleScanCallback cb = callback;
        handler.post(() -> {
            // A cancelled or finished scan reports nothing more.
            if (isRunning(current)) cb.onScanning(device);
        });
    }

    /**
     * Ends the running scan and hands the devices found to onScanFinished. No-op when idle.
     */
    public synchronized void stopLeScan() {
        if (state != BleScanState.STATE_SCANNING) return;
        state = BleScanState.STATE_IDLE;
        handler.removeCallbacks(timeOut);
        final BleScanCallback cb = callback;
        final List<BleDevice> result = new ArrayList<>(found);
        callback = null;
        handler.post(() -> cb.onScanFinished(result));
    }

    private synchronized boolean isRunning(int current) {
        return state == BleScanState.STATE_SCANNING && session == current;
    }
}
