// Plain stand-in for FastBle's BleScanCallback (com.clj.fastble), written from the app's callers.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Scan events, delivered on the main looper: started, each matching device once, then the list
 * found when the scan times out or is cancelled.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
