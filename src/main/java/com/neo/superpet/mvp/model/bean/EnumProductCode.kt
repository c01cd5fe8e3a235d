/*
 * Lists the product types, each paired with a code string.
 */
package com.neo.superpet.mvp.model.bean

enum class EnumProductCode(var code: String) {
    BLE_SPOON("BLE_SPOON"),
    WIFI_FEEDER("WIFI_FEEDER"),

    WIFI_FEEDER2("WIFI_FEEDER2"),

    WIFI_WATER("WIFI_WATER"),
    WIFI_WATER2("WIFI_WATER2"),

    WIFI_LIFE("WIFI_LIFE"),
    WIFI_SPORT("WIFI_SPORT"),
    /**
     * This is the only constant whose code differs from its own name.
     */
    BLE_BOWL("PET_BOWL");
}
