/*
 * Launches the system prompt asking the user to turn Bluetooth on, and hands back the result
 * Intent as is, whatever the result code.
 */
package com.neo.superpet.contracts

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class BluetoothContracts : ActivityResultContract<Void?, Intent?>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = intent
}
