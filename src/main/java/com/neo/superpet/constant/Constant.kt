/*
 * Collects app-wide constants: the server base address, keys for stored values, product codes,
 * Bluetooth names, file names, pet input limits and key templates.
 */
package com.neo.superpet.constant

object Constant {

    const val BASE_URL = "https://api.petvendor.example/"

    const val HAS_NETWORK_KEY = "has_network"
    const val LOGIN_KEY = "login"
    const val TOKEN_KEY = "token"

    /**
     * 28_800 seconds is 8 hours, and the millisecond value is the same offset times 1000.
     */
    const val TIME_ZONE_OFFSET_SECOND = 28_800
    const val TIME_ZONE_OFFSET_MILL = 28_800_000

    const val PRODUCE_CODE_SPOON = "BLE_SPOON"
    const val PRODUCE_CODE_SMART_WATER = "WIFI_WATER"
    const val PRODUCE_CODE_FEEDER = "WIFI_FEEDER"
    const val PRODUCE_CODE_FEEDER2 = "WIFI_FEEDER2"
    const val PRODUCE_CODE_LIVE = "WIFI_LIFE"
    const val PRODUCE_CODE_SPORT = "WIFI_SPORT"

    const val BLE_SPOON = "superpet spoon"
    const val BLE_WIFI_WATER_NAME = "superpet water"
    /**
     * Same string as BleFeederConstant.BLE_NAME, so both must change together.
     */
    const val BLE_WIFI_FEEDER_NAME = "superpet feeder"

    const val FILE_PATH_DIR_AWS = ""
    const val FILE_PATH_DIR_RECORDER = "recorder"
    const val FILE_NAME_VOICE = "custom_voice.mp3"

    const val MAX_PET_LENGTH_INT = 20
    const val MAX_PET_LENGTH_DECIMAL = 10
    const val MAX_PET_WEIGHT_INT = 60
    const val MAX_PET_WEIGHT_DECIMAL = 10

    /**
     * The val holds a reference to a mutable four-entry list, so any caller can still change its
     * contents.
     */
    val PET_GENDER = mutableListOf("", "", "", "")

    const val RULE_DEFAULT_INPUT_NICKNAME = ""
    const val RULE_INPUT_DEVICE_NICKNAME = ""

    const val RULE_INPUT_VOICE_NAME = ""

    const val INDEX_HEALTH_KEY = "index_health_key"

    /**
     * Templates with one %s slot, e.g. "power%s".format("X") gives "powerX", one key per argument.
     */
    const val DEVICE_POWER_KEY = "power%s"
    const val DEVICE_LOG_KEY = "log%s"
}
