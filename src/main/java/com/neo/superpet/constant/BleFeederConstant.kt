/*
 * Holds the feeder's advertised Bluetooth name and its service, notify and write UUID strings.
 */
package com.neo.superpet.constant

object BleFeederConstant {

    const val BLE_NAME = "superpet feeder"

    const val UUID_SERVICE_FEEDER = ""
    const val UUID_SERVICE_FEEDER_NOTIFY = ""

    const val UUID_SERVICE_FEEDER_WRITE = ""
}
