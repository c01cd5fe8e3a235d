// Plain stand-in for FastBle's BleException (com.clj.fastble), written from the app's callers.
package com.clj.fastble.exception;

/**
 * Why a BLE operation failed: a code and a readable description.
 */
public class BleException {

    public static final int ERROR_CODE_NOT_CONNECTED = 100;
    public static final int ERROR_CODE_CONNECT = 101;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "' }";
    }
}
