/*
 * Lists the devices that DataManager reports as not yet bound for a given plan type and passes the
 * tapped device to the host CreateHealthPlanActivity. The plan type comes from the arguments under
 * EXTRA_PLAN_DEVICE_TYPE_KEY and drives both the device query and the click branch. An empty
 * result shows the empty-device layout with its retry view hidden. Clicks do nothing unless the
 * host is CreateHealthPlanActivity.
 */
package com.neo.superpet.ui.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.adapter.ChooseDeviceAdapter
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.ui.activity.CreateHealthPlanActivity
import com.neo.superpet.utils.DataManager
import com.neo.superpet.widget.SpaceItemDecoration

/**
 * @Description: 选择设备
 */
class ChooseDevice2BindFragment : BaseFragment() {

    /**
     * Local copy of the query result that feeds the adapter.
     */
    private val devices = mutableListOf<DeviceInfoBody>()

    private lateinit var deviceAdapter: ChooseDeviceAdapter

    /**
     * Stays 0 when there are no arguments or the key is missing, since Bundle.getInt defaults to
     * 0. With 0, no branch of the click when matches, so taps do nothing.
     */
    private var mPlanType = 0


    override fun attachLayoutRes(): Int {
        return R.layout.fragment_recycler_with_title_layout
    }

    override fun initView(view: View) {
        // showTitle is called only when the host is CreateHealthPlanActivity; any other host is
        // left alone.
        if (requireActivity() is CreateHealthPlanActivity)
            requireActivity().let { (it as CreateHealthPlanActivity).showTitle("") }

        requireView().findViewById<AppCompatTextView>(R.id.recyclerview_title).text = getString(R.string.text_choose_device)
        deviceAdapter = ChooseDeviceAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).let {
            it.adapter = deviceAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(SpaceItemDecoration(
                    requireContext(),
                    0,
                    20
            ))
        }

        // Without arguments, no query runs and neither the list nor the empty view is filled.
        arguments?.let {
            mPlanType = it.getInt(EXTRA_PLAN_DEVICE_TYPE_KEY)
            val deviceList = DataManager.getNoBindDevice(mPlanType)
            if (deviceList.isEmpty()) {
                val emptyView =
                        LayoutInflater.from(requireContext()).inflate(R.layout.empty_device_layout, null, false)
                // The retry control inside the inflated empty layout is hidden before it is shown.
                emptyView.findViewById<View>(R.id.empty_retry_view).visibility = View.GONE
                requireView().findViewById<MultipleStatusView>(R.id.recyclerview_status_view).showEmpty(emptyView, RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT))
            } else {
                // Clearing before addAll keeps a repeated initView from appending the same devices
                // twice.
                devices.clear()
                devices.addAll(deviceList)
                deviceAdapter.setList(devices)
            }
        }

        deviceAdapter.setOnItemClickListener { adapter, view, position ->
            if (requireActivity() is CreateHealthPlanActivity) {
                val device = deviceAdapter.getItem(position)
                when (mPlanType) {
                    // Plan types 1000, 1002 and 1003 create the plan straight from the device mac.
                    // For 1001, a WIFI_FEEDER or WIFI_FEEDER2 device goes through
                    // checkAndCreateFoodPlan with its product code, and any other product creates
                    // directly. For example, type 1001 with a WIFI_FEEDER2 device leads to
                    // checkAndCreateFoodPlan(mac, code).
                    1000, 1002, 1003 -> {
                        (requireActivity() as CreateHealthPlanActivity).doCreateHealthWithMac(
                                device.mac)
                    }
                    1001 -> {
                        // 喂食器需先检查是否已有喂食计划
                        if (TextUtils.equals(EnumProductCode.WIFI_FEEDER.code,
                                        device.productCode) || TextUtils.equals(
                                        EnumProductCode.WIFI_FEEDER2.code,
                                        device.productCode)
                        ) {
                            (requireActivity() as CreateHealthPlanActivity).checkAndCreateFoodPlan(
                                    device.mac,
                                    device.productCode ?: ""
                            )
                        } else {
                            //其余不需要验证是否绑定过喂食计划
                            (requireActivity() as CreateHealthPlanActivity)
                                    .doCreateHealthWithMac(device.mac)
                        }
                    }
                }
            }
        }
    }

    override fun lazyLoad() {
    }

    companion object {

        const val MODEL_CREATE = 0

        const val MODE_UPDATE = 1

        const val EXTRA_MODE_KEY = "extra_mode_key"

        /**
         * Callers must put the plan type under this key, because initView reads it from there for
         * both the device query and the click branch.
         */
        const val EXTRA_PLAN_DEVICE_TYPE_KEY = "extra_plan_device_type_key"
    }
}
