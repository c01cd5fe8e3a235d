/*
 * Names four BLE connection states: default, loading, success and fail.
 */
package com.neo.superpet.mvp.model.bean

enum class BleConnectStatus {
    STATUS_DEFAULT,
    STATUS_LOADING,
    STATUS_SUCCESS,
    STATUS_FAIL
}
