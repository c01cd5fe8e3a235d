// Plain stand-in for FastBle's BleWriteCallback (com.clj.fastble), written from the app's callers.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Result of one write, delivered on the main looper. The stand-in writes in one packet, so
 * current and total are both 1.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
