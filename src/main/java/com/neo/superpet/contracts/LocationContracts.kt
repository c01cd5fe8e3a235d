/*
 * Opens the system location-source settings screen and returns the Intent that comes back without
 * checking the result code, so the value does not show whether location was enabled.
 */
package com.neo.superpet.contracts

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContract

class LocationContracts : ActivityResultContract<Void?, Intent?>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = intent
}
