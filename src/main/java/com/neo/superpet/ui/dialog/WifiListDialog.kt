/*
 * Shows a bottom dialog that asks the BLE service to scan for Wi-Fi networks and lists the SSIDs
 * it reports. onStart builds the list, starts BleWifiServer with the scan status and sizes the
 * window. Results arrive as EventBus events on the main thread, and each one appends a packet to
 * the adapter. A finish event switches the status view to either the list or the empty state.
 * Tapping a row hands its position and packet to the constructor callback and closes the dialog.
 */
package com.neo.superpet.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.ble.BleWifiServer
import com.neo.superpet.ble.NetstrapPacket
import com.neo.superpet.constant.EventConstant.BleScanWifiFinishEvent
import com.neo.superpet.constant.EventConstant.BleScanWifiResultEvent
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager
import com.neo.superpet.widget.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description wifi列表
 */
class WifiListDialog(private val onItemClickListener: ((Int, NetstrapPacket) -> Unit)? = null) :
    DialogFragment(R.layout.dialog_wifi_list_layout) {

    /**
     * initView creates this again on every onStart. It is null before that, which the event
     * handlers allow for with safe calls.
     */
    private var mWifiAdapter: WifiAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its click callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering here and unregistering in onDestroyView means the subscriber methods, which
        // call requireView, only run while a view exists.
        EventBus.getDefault().register(this)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The view comes from the layout passed to the DialogFragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        // initView runs before the scan starts, so the loading state and the adapter are ready
        // when the first result event arrives.
        initView()
        super.onStart()
        toScanWifi() //开启BLE的wifi扫描服务

        val w = DisplayManager.screenWidth ?: 1080
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The width is the screen width minus 18dp on each side, and the height is half the
        // screen. For example, a 1080px screen at 3x density gives 1080 - 54*2 = 972px. The values
        // 1080 and 1920 are used when DisplayManager reports no size.
        dialog?.window?.setLayout(w - CommonUtil.dp2px(requireContext(), 18f) * 2, (DisplayManager.screenHeight ?: 1920) / 2)
    }

    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.dialog_arrow_down).setOnClickListener {
            dismissAllowingStateLoss()
        }
        val boxView = requireView().findViewById<MultipleStatusView>(R.id.dialog_wifi_box)
        boxView.showLoading()

        mWifiAdapter = WifiAdapter()
        val mWifiList = requireView().findViewById<RecyclerView>(R.id.dialog_wifi_list)
        mWifiList.adapter = mWifiAdapter
        mWifiList.layoutManager = LinearLayoutManager(requireContext())
        mWifiList.addItemDecoration(SpaceItemDecoration(requireContext(), 0, 0, false))
    }

    private fun toScanWifi() {
        val bleWifiIntent = Intent(requireContext(), BleWifiServer::class.java)
        // The service reads extra_status to decide what to do, and here it is told to scan.
        bleWifiIntent.putExtra("extra_status", BleWifiServer.STATUS_TO_SCAN)
        requireActivity().startService(bleWifiIntent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanWiFiResultEvent(evt: BleScanWifiResultEvent) {
        requireView().findViewById<MultipleStatusView>(R.id.dialog_wifi_box).showContent()
        // Only the first packet of each event is added. The first result also replaces the loading
        // view with the list.
        mWifiAdapter?.add(evt.packet[0])
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanWiFiResultEvent(evt: BleScanWifiFinishEvent) {
        // When the scan ends with no rows, the empty state replaces the loading spinner.
        if ((mWifiAdapter?.itemCount ?: 0) > 0) requireView().findViewById<MultipleStatusView>(R.id.dialog_wifi_box).showContent()
        else {
            val boxView = requireView().findViewById<MultipleStatusView>(R.id.dialog_wifi_box)
            boxView.showEmpty()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    inner class WifiAdapter : RecyclerView.Adapter<WifiHolder>() {
        private val data = arrayListOf<NetstrapPacket>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiHolder {
            return WifiHolder(parent, R.layout.item_wifi_layout)
        }

        override fun onBindViewHolder(holder: WifiHolder, position: Int) {
            holder.bindData(data[position])
            holder.itemView.setOnClickListener {
                // The dialog closes after this whether or not a callback was supplied.
                onItemClickListener?.invoke(position, data[position])
                dismissAllowingStateLoss()
            }
        }

        override fun getItemCount() = data.size

        /**
         * update replaces every row, while the add methods append to the existing ones.
         */
        fun update(d: Collection<NetstrapPacket>) {
            data.clear()
            data.addAll(d)
            notifyItemRangeChanged(0, d.size)
        }

        fun add(d: Collection<NetstrapPacket>) {
            data.addAll(d)
            notifyItemRangeChanged(0, d.size)
        }

        fun add(d: NetstrapPacket) {
            data.add(d)
            notifyItemRangeChanged(0, data.size)
        }
    }

    inner class WifiHolder(val parent: ViewGroup, val layoutRes: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {
        /**
         * The view is looked up once per holder in init, so bindData only has to set the text.
         */
        private var mNameTextView: AppCompatTextView? = null

        init {
            mNameTextView = itemView.findViewById(R.id.item_wifi_name)
        }

        fun bindData(result: NetstrapPacket) {
            mNameTextView?.text = result.ssid
        }
    }
}
