/*
 * Shows the home screen's grid of devices, a row of pet avatars and an ad banner, loading them
 * through an MVP presenter and keeping the device tiles current from EventBus events. A lazy load
 * or a swipe calls loadDevice and loadAds, and the results come back through updateDevices and
 * updateAds. updateDevices replaces the shared devices list. Each event handler finds an entry in
 * that list by MAC, changes it in place and redraws that position in the adapter. When devices are
 * loaded, or a KeyStoreDoneEvent arrives, IoT feeders are sent a connect command through
 * AWSFeederService and IoT water dispensers connect through WaterAWSManager. initView must run
 * before any handler, because the handlers use the lateinit adapters.
 */
package com.neo.superpet.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.adapter.BannerAdapter
import com.neo.superpet.adapter.HomeDeviceAdapter
import com.neo.superpet.adapter.PetAvatarAdapter
import com.neo.superpet.aws.AWSEvent
import com.neo.superpet.aws.WaterAWSManager
import com.neo.superpet.aws.service.AWSFeederService
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.constant.Constant
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.format
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.mvp.contact.BottomDeviceContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.LogInfoBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.presenter.HomeDevicePresenter
import com.neo.superpet.ui.activity.DeviceBowlActivity
import com.neo.superpet.ui.activity.DeviceFeedActivity
import com.neo.superpet.ui.activity.DeviceSmartWaterDispenserActivity
import com.neo.superpet.ui.activity.DeviceSpoonActivity
import com.neo.superpet.ui.activity.HealthListActivity
import com.neo.superpet.ui.activity.HealthPlanDetailActivity
import com.neo.superpet.ui.activity.SelectedDeviceActivity
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DataManager
import com.neo.superpet.utils.Preference
import com.neo.superpet.widget.GridItemDecoration
import com.neo.superpet.widget.SpaceItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeDeviceFragment :
    BaseMvpFragment<BottomDeviceContact.View, BottomDeviceContact.Presenter>(),
    BottomDeviceContact.View {
    /**
     * Shows the device tiles and is given the devices list in updateDevices; the handlers below
     * redraw single positions of it with setData.
     */
    private lateinit var mDeviceAdapter: HomeDeviceAdapter
    private lateinit var mPetAdapter: PetAvatarAdapter
    /**
     * Created in initView and cancelled in onDestroyView, so each new view gets a fresh scope.
     */
    private var mScope: CoroutineScope? = null
    /**
     * The fragment's own copy of the last device load. The handlers pass an index in this list as
     * the adapter position, which assumes the adapter shows the devices in the same order.
     */
    private val devices = mutableListOf<DeviceInfoBody>()

    override fun createPresenter(): BottomDeviceContact.Presenter {
        return HomeDevicePresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        // 10dp converted to pixels and used for both the horizontal and vertical gaps of the
        // two-column grid.
        val spacing = CommonUtil.dp2px(requireContext(), 10f)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.home_device_list).layoutManager =
            gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.home_device_list).addItemDecoration(
            GridItemDecoration(
                spaceH = spacing,
                spaceV = spacing
            )
        )
        mDeviceAdapter = HomeDeviceAdapter()
        requireView().findViewById<RecyclerView>(R.id.home_device_list).adapter = mDeviceAdapter
        // With no item animator, the frequent single-item updates from the event handlers redraw
        // without the default change animation.
        requireView().findViewById<RecyclerView>(R.id.home_device_list).itemAnimator = null
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_device_refresh)
            .setOnRefreshListener {
                refresh()
            }
        mScope = MainScope()
        mPetAdapter = PetAvatarAdapter()
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.home_device_pet_box).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.home_device_pet_box).addItemDecoration(
            SpaceItemDecoration(requireContext(), right = 0)
        )
        requireView().findViewById<RecyclerView>(R.id.home_device_pet_box).adapter = mPetAdapter
        // The empty state stays up until updateDevices reports at least one device.
        showEmptyDevice()
        initEvent()
    }

    private fun showEmptyDevice() {
        requireView().findViewById<MultipleStatusView>(R.id.home_device_multiple_status_view)
            .setOnRetryClickListener {
                startActivity(Intent(requireContext(), SelectedDeviceActivity::class.java))
            }
        requireView().findViewById<MultipleStatusView>(R.id.home_device_multiple_status_view)
            .showEmpty(R.layout.empty_device_layout)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initEvent() {
        requireView().findViewById<ShapeableImageView>(R.id.home_device_add).setOnClickListener {
            startActivity(Intent(requireContext(), SelectedDeviceActivity::class.java))
        }
        mDeviceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mDeviceAdapter.getItem(position)
            // Both feeder codes open one screen and both water codes open another. A product code
            // that matches no branch does nothing on tap.
            when (item.productCode) {
                EnumProductCode.BLE_SPOON.code -> DeviceSpoonActivity.start(requireContext(), item)
                EnumProductCode.WIFI_FEEDER.code, EnumProductCode.WIFI_FEEDER2.code -> DeviceFeedActivity.start(
                    requireContext(), item
                )
                EnumProductCode.WIFI_WATER.code, EnumProductCode.WIFI_WATER2.code -> DeviceSmartWaterDispenserActivity.start(
                    requireContext(), item
                )
                EnumProductCode.BLE_BOWL.code -> DeviceBowlActivity.start(
                    requireContext(), item
                )

            }
        }
        mPetAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mPetAdapter.getItem(position)
            // A pet with a null petId is looked up as id 0. With no plan found, the user gets an
            // info dialog instead of the detail screen.
            val healthPlan = DataManager.getHealthPlanByPetId(item.petId ?: 0)
            if (healthPlan == null) {
                showNoHealthDialog()
            } else {
                HealthPlanDetailActivity.start(requireContext(), healthPlan.healthId)
            }
        }
        requireView().findViewById<ShapeableImageView>(R.id.home_device_pet_more)
            .setOnClickListener {
                // Copies the adapter's pets into an ArrayList, the type that
                // HealthListActivity.start takes.
                val list = arrayListOf<PetInfoBody>()
                mPetAdapter.data.forEach {
                    list.add(it)
                }
                HealthListActivity.start(requireContext(), list)
            }
        requireView().findViewById<BGABanner>(R.id.home_device_banner)
            .setDelegate { banner, itemView, model, position ->
                if (model is AdBody) {
                    model.link?.let {
                        WebActivity.start(requireContext(), it, model.name)
                    }
                }
            }
    }

    private fun showNoHealthDialog() {
        showDefaultDialog(
            childFragmentManager,
            getString(R.string.title_pet_no_health_plan),
            getString(R.string.text_pet_no_health_plan_remind),
            confirmText = getString(R.string.text_i_know)
        )
    }

    /**
     * The first lazy load does the same work as a pull-to-refresh.
     */
    override fun lazyLoad() {
        refresh()
    }

    /**
     * The refresh spinner is stopped only in updateDevices or showError, so the device request
     * decides when it ends.
     */
    private fun refresh() {
        mPresenter?.loadDevice()
        mPresenter?.loadAds()
    }

    /**
     * Only a MainActivity host reacts; under any other activity this does nothing.
     */
    override fun loginInvalid() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showTokenInvalid()
        }
    }

    override fun updateDevices(list: List<DeviceInfoBody>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_device_refresh).isRefreshing =
            false
        // The list is rebuilt in place rather than replaced, so the handlers always search the
        // latest load.
        devices.clear()
        devices.addAll(list)
        // AWS connections start only when the load returned devices.
        if (devices.isNotEmpty()) {
            requireView().findViewById<MultipleStatusView>(R.id.home_device_multiple_status_view)
                .showContent()
            startAWSWork()
        } else {
            requireView().findViewById<MultipleStatusView>(R.id.home_device_multiple_status_view)
                .showEmpty()
        }
        // The adapter is updated in both branches, so an empty result also clears old tiles.
        mDeviceAdapter.setList(devices)
    }

    /**
     * Skips any device whose isIOT is not 1. This runs after every non-empty load and on
     * KeyStoreDoneEvent, so the same MAC can get connect requests more than once.
     */
    private fun startAWSWork() {
        for (body in devices) {
            if (body.isIOT == 1 && (body.productCode == EnumProductCode.WIFI_FEEDER.code
                        || body.productCode == EnumProductCode.WIFI_FEEDER2.code)
            ) {
                startAwsFeederService(body.mac)
            } else if (body.isIOT == 1 && (body.productCode == EnumProductCode.WIFI_WATER.code
                        || body.productCode == EnumProductCode.WIFI_WATER2.code)
            ) {
                WaterAWSManager.connect(body.mac)
            }
        }
    }

    override fun updateAds(list: List<AdBody>) {
        // A new banner adapter is set on every call, then the ads are bound with the
        // item_home_banner layout.
        requireView().findViewById<BGABanner>(R.id.home_device_banner).setAdapter(BannerAdapter())
        requireView().findViewById<BGABanner>(R.id.home_device_banner).showPlaceholder()
        requireView().findViewById<BGABanner>(R.id.home_device_banner)
            .setData(R.layout.item_home_banner, list, null)
    }

    override fun showTokenInvalid() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showTokenInvalid()
        }
    }

    /**
     * Stops the spinner so that a failed load does not leave the refresh indicator running.
     */
    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_device_refresh).isRefreshing =
            false
    }

    private fun startAwsFeederService(mac: String) {
        val intent = Intent(requireContext(), AWSFeederService::class.java)
        // The service gets the feeder MAC and the connect command as intent extras.
        intent.putExtra("extra_mac_feeder", mac)
        intent.putExtra("extra_aws_cmd", AWSFeederService.CMD_TO_CONNECT)
        requireContext().startService(intent)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_home_device_layout
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDeviceList(event: EventConstant.RefreshDeviceListEvent) {
        // A device refresh event reloads only the device list, not the ads.
        mPresenter?.loadDevice()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteHealthPlanEvent(event: EventConstant.DeleteHealthPlanEvent) {
        // Deleting a health plan also reloads only the device list.
        mPresenter?.loadDevice()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPetList(event: EventConstant.UpdatePetListEvent) {
        // Replaces the whole avatar row with the list carried by the event.
        mPetAdapter.setList(event.mutableList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePetInfo(event: EventConstant.DeletePetEvent) {
        // Removes only the first avatar whose petId matches.
        val idx = mPetAdapter.indexOfPetId(event.petId)
        // indexOfPetId returns -1 when no pet with that id is shown.
        if (idx != -1) {
            mPetAdapter.removeAt(idx)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAWSUpFeederStatusEvent(event: AWSEvent.AWSUpFeederStatusEvent) {
        devices.forEachIndexed { index, deviceInfoBody ->
            if (deviceInfoBody.mac == event.mac) {
                return
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAWSUpFeederOnLineEvent(event: AWSEvent.AWSUpFeederOnLineEvent) {
        devices.forEachIndexed { index, deviceInfoBody ->
            if (deviceInfoBody.mac == event.mac) {
                // The tile is redrawn only when the online status really changes. The return
                // leaves the whole handler, because forEachIndexed is inline, so only the first
                // device with a matching MAC is updated.
                if (deviceInfoBody.online != event.bean.status) {
                    deviceInfoBody.online = event.bean.status
                    mDeviceAdapter.setData(index, deviceInfoBody)
                }
                return
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAWSUpFeederLogListEvent(event: AWSEvent.AWSUpFeederLogListEvent) {
        devices.forEachIndexed { index, deviceInfoBody ->
            if (!event.mac.isNullOrEmpty() && deviceInfoBody.mac == event.mac) {
                val logs = mutableListOf<DayFeedPerLogBody>()
                event.bean.record.forEach {
                    // Each record's time is shifted back by the fixed timezone offset, in seconds
                    // for time and in milliseconds for the HH:mm text. Status is 1 when all
                    // planned portions succeeded (3 of 3, and also 0 of 0), -2 when none did (0 of
                    // 3), -1 when only some did (1 of 3), and 0 when successNum is greater than
                    // planNum.
                    logs.add(
                        DayFeedPerLogBody(
                            it.planNum,
                            it.successNum,
                            lackNumber = it.lackNum,
                            jamNumber = it.stallNum,
                            feedType = it.feedtype,
                            time = it.timestamp.minus(Constant.TIME_ZONE_OFFSET_SECOND),
                            timeStr = it.timestamp.times(1000).minus(Constant.TIME_ZONE_OFFSET_MILL).format("HH:mm"),
                            status = if (it.successNum == it.planNum) 1 else if (it.successNum == 0) -2 else if (it.planNum > it.successNum) -1 else 0
                        )
                    )
                }
                // Redraws every device tile, not just the matching one.
                mDeviceAdapter.notifyItemRangeChanged(0, mDeviceAdapter.itemCount)
                // The converted logs are uploaded even when the record list is empty.
                mPresenter?.uploadFeederLogs(event.mac, logs)
                // 保存喂食器最后一条吃食记录
                if (logs.isNotEmpty()) {
                    // The last record in received order is the one that is stored, under the key
                    // "log" followed by the MAC.
                    val lastLogBody = logs[logs.size -1]
                    val gson = Gson()
                    val dosFood = lastLogBody.foodNumber
                    Preference.put(
                        String.format("log%s", event.mac),
                        gson.toJson(LogInfoBody(0, dosFood, getString(R.string.unit_fen), lastLogBody.time))
                    )
                }
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAwsUpWaterNetStatusEvent(event: AWSEvent.AWSUpWaterNetStatusEvent) {
        devices.forEachIndexed { index, deviceInfoBody ->
            if (deviceInfoBody.mac == event.mac) {
                // The same pattern as the feeder online handler: redraw only on a status change,
                // then stop at the first MAC match.
                if (deviceInfoBody.online != event.status) {
                    deviceInfoBody.online = event.status
                    mDeviceAdapter.setData(index, deviceInfoBody)
                }
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDeviceNicknameEvent(event: EventConstant.UpdateDeviceNameEvent) {
        devices.forEachIndexed { index, deviceInfoBody ->
            if (deviceInfoBody.mac == event.mac) {
                // The name is set without comparing it to the old one, and the tile is always
                // redrawn.
                deviceInfoBody.deviceName = event.name
                mDeviceAdapter.setData(index, deviceInfoBody)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyStoreDoneEvent(event: AWSEvent.KeyStoreDoneEvent) {
        // Runs the connect pass again over the current list; if no devices are loaded yet, it does
        // nothing.
        startAWSWork()
    }

    override fun onResume() {
        super.onResume()
        // The guard avoids touching the lateinit adapter before initView has created it. After
        // that, returning to the screen redraws every tile.
        if (this::mDeviceAdapter.isInitialized) {
            mDeviceAdapter.notifyItemRangeChanged(0, mDeviceAdapter.itemCount)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the scope with the view; initView creates a new one next time.
        mScope?.cancel()
    }
}
