// Plain stand-in for FastBle's BleScanState (com.clj.fastble), written from the app's callers.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
