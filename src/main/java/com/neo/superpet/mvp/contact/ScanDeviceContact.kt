/*
 * Contracts for scanning Bluetooth devices as FastBle BleDevice objects and for listing
 * DeviceInfoBody records. The Model adds nothing to IModel. The view can take a list of scan hits,
 * a single hit, a scanning or not-found state, or the device list.
 */
package com.neo.superpet.mvp.contact

import com.clj.fastble.data.BleDevice
import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.DeviceInfoBody

interface ScanDeviceContact {

    interface Model : IModel

    interface Presenter : IPresenter<View> {

        fun loadAllDevice()
        fun scanBlueName(bleName: String)
        fun rescan()

    }

    interface View : IView {

        fun updateScanResults(bles: List<BleDevice>)
        fun showScan()
        fun showNotFound()
        fun updateScanResult(ble: BleDevice)
        fun updateAllDevices(devices: List<DeviceInfoBody>)

    }


}
