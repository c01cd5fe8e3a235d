/*
 * Shows stored devices and runs Bluetooth LE scans through the fastble BleManager, looking for
 * devices with a given name. Stored devices come from DeviceRepo as a stream collected in mScope.
 * Scan progress goes to the view as each device is seen, and the filtered list goes to the view
 * once the scan finishes. The last requested name is kept so rescan can repeat the same search.
 */
package com.neo.superpet.mvp.presenter

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.neo.superpet.App
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.dao.DeviceRepo
import com.neo.superpet.mvp.contact.ScanDeviceContact
import kotlinx.coroutines.launch

class ScanDevicePresenter : BasePresenter<ScanDeviceContact.Model, ScanDeviceContact.View>(),
    ScanDeviceContact.Presenter {

    /**
     * Stays null until scanBlueName first runs, so a rescan before that does nothing.
     */
    private var mBleName: String? = null

    override fun loadAllDevice() {
        mScope.launch {
            val allDevices = DeviceRepo.getInstance(App.context).allDevices
            // Each emission of the stored device collection is pushed to the view as it arrives.
            allDevices.collect {
                mView?.updateAllDevices(it)
            }
        }

    }

    override fun scanBlueName(bleName: String) {
        mBleName = bleName
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                mView?.showScan()
            }

            // Every device seen is reported here without the name filter, which applies only to
            // the final list.
            override fun onScanning(bleDevice: BleDevice?) {
                bleDevice?.let {
                    mView?.updateScanResult(it)
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                // Both names are trimmed before comparison, so a device named "Pet " matches
                // "Pet". A device with a null name never matches.
                val tmp = scanResultList?.filter {
                    it.name?.trim() == bleName.trim()
                }
                // A null result list and a list with no matches both end in showNotFound.
                if (tmp.isNullOrEmpty()) {
                    mView?.showNotFound()
                } else {
                    val list = ArrayList<BleDevice>()
                    list.addAll(tmp)
                    mView?.updateScanResults(list)
                }
            }
        })
    }

    override fun rescan() {
        mBleName?.let {
            scanBlueName(it)
        }
    }
}
