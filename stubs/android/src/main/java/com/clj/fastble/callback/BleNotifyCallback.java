// Plain stand-in for FastBle's BleNotifyCallback (com.clj.fastble), written from the app's callers.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Notification events of one characteristic, delivered on the main looper.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
