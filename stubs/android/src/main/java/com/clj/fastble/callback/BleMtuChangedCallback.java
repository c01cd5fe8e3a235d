// Plain stand-in for FastBle's BleMtuChangedCallback (com.clj.fastble), written from the app's callers.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Result of an MTU request, delivered on the main looper.
 */
public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
