// Plain stand-in for FastBle's BleScanRuleConfig (com.clj.fastble), written from the app's callers.
package com.clj.fastble.scan;

import com.clj.fastble.data.BleDevice;

/**
 * Which devices a scan reports (names, optionally as substrings, and a MAC) and how long it runs.
 * A null or empty filter matches every device.
 */
public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10_000;

    private String[] deviceNames;
    private boolean fuzzy;
    private String deviceMac;
    private boolean autoConnect;
    private long scanTimeOut = DEFAULT_SCAN_TIME;

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /**
     * True when the device passes the MAC filter and, if any names are set, has one of them
     * (fuzzy: contains one of them).
     */
    public boolean matches(BleDevice device) {
        if (deviceMac != null && !deviceMac.isEmpty()
                && !deviceMac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        boolean anyName = false;
        if (deviceNames != null) {
            for (String name : deviceNames) {
                if (name == null || name.isEmpty()) continue;
                anyName = true;
                String found = device.getName();
                if (found != null && (fuzzy ? found.contains(name) : found.equals(name))) {
                    return true;
                }
            }
        }
        return !anyName;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut > 0 ? timeOut : DEFAULT_SCAN_TIME;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
