// Plain stand-in for the AWS Mobile SDK's Regions (com.amazonaws.regions), written from the app's
// callers: only the region the app names.
package com.amazonaws.regions;

public enum Regions {
    AP_NORTHEAST_1("ap-northeast-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
