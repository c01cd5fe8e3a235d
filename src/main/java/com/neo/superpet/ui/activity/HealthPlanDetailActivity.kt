/*
 * Shows the detail of one health plan, chosen by an int id passed in the launching intent, and
 * routes the user to related screens. initView sets up the toolbar, a two-column grid of weight
 * and food summary items, and a list of bound devices with click routing. initData reads the id,
 * closing the screen when it is 0, and then wires the remaining listeners. The presenter requests
 * ads in start() and reloads the detail on every onResume, pull-to-refresh and two EventBus
 * events; its updateHealthPlanView callback caches the body in healthDetail and rebuilds the
 * header, summary items and device list. Every click handler reads that cache, and homepage or
 * delete actions go through confirmation dialogs before reaching the presenter.
 */
package com.neo.superpet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.adapter.BannerAdapter
import com.neo.superpet.adapter.HealthDetailBindDeviceAdapter
import com.neo.superpet.adapter.HealthDetailPlanAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.parsePetGender
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.ext.showTokenInvalidDialog
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.contact.HealthPlanContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.HealthPlanBean
import com.neo.superpet.mvp.model.bean.HealthPlanDetailBody
import com.neo.superpet.mvp.model.bean.HealthPlanDeviceBody
import com.neo.superpet.mvp.presenter.HealthPlanPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DataManager
import com.neo.superpet.widget.GridItemDecoration
import com.neo.superpet.widget.SpaceItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 健康管理 - 词条详情页
 */
class HealthPlanDetailActivity :
    BaseToolbarActivity<HealthPlanContact.View, HealthPlanContact.Presenter>(),
    HealthPlanContact.View {
    /**
     * start only puts the id into the intent; a caller passing 0 gets a screen that initData
     * closes at once.
     */
    companion object {
        const val EXTRA_HEALTH_ID_KEY = "extra_health_id_key"
        fun start(context: Context, healthId: Int) {
            val intent = Intent(context, HealthPlanDetailActivity::class.java)
            intent.putExtra(EXTRA_HEALTH_ID_KEY, healthId)
            context.startActivity(intent)
        }
    }

    /**
     * Backing list for the summary grid; updateView clears it and buildDetailItem refills it, so
     * after each load it holds exactly the weight item followed by the food item.
     */
    private val mPlans = ArrayList<HealthPlanBean>()
    private var mPlanAdapter: HealthDetailPlanAdapter? = null
    private var mBindDevicesAdapter: HealthDetailBindDeviceAdapter? = null

    /**
     * 0 means no id was supplied, because getIntExtra falls back to it.
     */
    private var healthId: Int = 0
    /**
     * Stays null until the first detail response arrives, so the safe calls in the click handlers
     * make most taps do nothing before then.
     */
    private var healthDetail: HealthPlanDetailBody? = null

    override fun createPresenter(): HealthPlanContact.Presenter {
        return HealthPlanPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_health_plan_detail_layout
    }

    override fun initView() {
        super.initView()
        // The status bar and toolbar share bg_normal and the toolbar loses its elevation, so the
        // header blends into the page background.
        window?.statusBarColor = ContextCompat.getColor(this, R.color.bg_normal)
        findViewById<Toolbar>(R.id.public_toolbar).setBackgroundResource(R.color.bg_normal)
        findViewById<Toolbar>(R.id.public_toolbar).elevation = 0f
        setLightStatBar(true, false)
        supportActionBar?.title = ""
        // apply attaches the adapter to its RecyclerView while the field keeps a reference for
        // later setList calls.
        mPlanAdapter = HealthDetailPlanAdapter().apply {
            findViewById<RecyclerView>(R.id.health_detail_plan).adapter = this
        }
        // Two columns put the weight item and the food item side by side.
        findViewById<RecyclerView>(R.id.health_detail_plan).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.health_detail_plan).addItemDecoration(
            GridItemDecoration()
        )
        mBindDevicesAdapter = HealthDetailBindDeviceAdapter().apply {
            findViewById<RecyclerView>(R.id.health_detail_device).adapter = this
        }
        findViewById<RecyclerView>(R.id.health_detail_device).layoutManager =
            LinearLayoutManager(this)
        // Passes 6dp, converted to pixels by CommonUtil.dp2px, to the decoration of the device
        // list.
        findViewById<RecyclerView>(R.id.health_detail_device).addItemDecoration(
            SpaceItemDecoration(
                this,
                0,
                CommonUtil.dp2px(this, 6f),
                false
            )
        )
        // Child clicks are routed by view id: the three device card layouts open a device screen,
        // and the nutrition layout opens today's nutrition page or shows a no-data toast.
        mBindDevicesAdapter?.setOnItemChildClickListener { _, view, position ->
            mBindDevicesAdapter?.getItem(position)?.let {
                when (view.id) {
                    R.id.item_health_bind_device_layout,
                    R.id.item_health_feeder_device_layout,
                    R.id.item_health_spoon_device_layout -> {
                        // The screen is picked from the row's productCode; nothing opens if
                        // DataManager finds no device for the mac or the code matches none of the
                        // branches.
                        DataManager.getDeviceById(it.mac)?.let { d ->
                            if (it.productCode == EnumProductCode.BLE_SPOON.code) {
                                //勺子 点击进入设备详情
                                DeviceSpoonActivity.start(this, d)
                            } else if (it.productCode == EnumProductCode.WIFI_FEEDER.code || it.productCode == EnumProductCode.WIFI_FEEDER2.code) {
                                //喂食器 点击进入设备详情
                                DeviceFeedActivity.start(this, d)
                            } else if (it.productCode == EnumProductCode.WIFI_WATER.code || it.productCode == EnumProductCode.WIFI_WATER2.code) {
                                //智能饮水机 点击进入设备详情
                                DeviceSmartWaterDispenserActivity.start(
                                    this,
                                    d
                                )
                            } else if (it.productCode == EnumProductCode.BLE_BOWL.code) {
                                //测量猫碗 点击进入设备详情
                                DeviceBowlActivity.start(this, d)
                            }

                        }
                    }
                    R.id.item_health_bind_nutrition_layout -> { //点击进入饮食营养素页面
                        it.todayChart?.foodElement?.let { element ->
                            FeedNutritionActivity2.start(this, element)
                        } ?: run {
                            showToast(this, getString(R.string.no_data))
                        }
                    }
                }
            }
        }
        // Retry on the status view opens plan creation in update mode with an empty pet list,
        // using the loaded plan's healthId or 0 before the first load.
        findViewById<MultipleStatusView>(R.id.health_detail_status_view).setOnRetryClickListener {
            CreateHealthPlanActivity.start(
                this,
                ArrayList(),
                CreateHealthPlanActivity.FRAGMENT_SELECT_PLAN,
                null,
                null,
                healthDetail?.baseInfo?.healthId ?: 0,
                CreateHealthPlanActivity.MODE_UPDATE
            )
        }
    }

    override fun initData() {
        // A missing extra or null intent both yield 0, which is treated as invalid.
        healthId = intent?.getIntExtra(EXTRA_HEALTH_ID_KEY, 0) ?: 0
        if (healthId == 0) {
            finish()
            return
        }
        // Listeners that act on the plan are registered only after a valid id is confirmed.
        initEvent()
    }

    /**
     * Builds the two summary items, e.g. weight 4.5 becomes a type 0 "kg" item carrying
     * lastWeight, and a food count of 120 becomes a type 1 "g" item with no first value and the
     * recommended amount.
     */
    private fun buildDetailItem() {
        //体重
        val weight = healthDetail?.petInfo?.weight?.toFloat() ?: 0f
        val lastWeight = healthDetail?.petInfo?.referInfo?.lastWeight
        mPlans.add(HealthPlanBean(weight, "kg", lastWeight, itemType = 0))
        //饮食摄入量
        val foodCount = healthDetail?.petInfo?.feedInfo?.foodCount ?: 0
        val recommendCount = healthDetail?.petInfo?.feedInfo?.foodRecommend
        mPlans.add(HealthPlanBean(null, "g", null, foodCount, recommendCount, 1))
        mPlanAdapter?.setList(mPlans)
    }

    private fun initEvent() {
        // Pull-to-refresh reloads the detail; hideLoading turns the spinner off when the presenter
        // finishes.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            mPresenter?.getHealthPlanDetail(healthId)
        }
        findViewById<AppCompatTextView>(R.id.public_title_right_btn).setOnClickListener {
            // index == 1 marks the plan as the homepage one, so the dialog proposes the opposite
            // state.
            val flag = healthDetail?.baseInfo?.index == 1
            showSetIndexDialog(!flag)
        }
        // A type 0 item opens the weight history; any other item opens the feed history, but only
        // when pet info and at least one device exist.
        mPlanAdapter?.setOnItemClickListener { _, _, position ->
            val item = mPlanAdapter?.getItem(position)
            if (item != null && item.itemType == 0) {
                healthDetail?.petInfo?.apply {
                    //体重历史
                    PetWeighIndexActivity.start(this@HealthPlanDetailActivity, this)
                }
            } else {
                healthDetail?.let {
                    if (it.petInfo != null && !it.deviceLists.isNullOrEmpty()) {
                        //饮食摄入量历史
                        //筛选出接口用到的喂食相关设备
                        val deviceLists = ArrayList<HealthPlanDeviceBody>()
                        // Keeps only feeders, the spoon and the bowl; water dispensers are left
                        // out of the feed history.
                        it.deviceLists?.forEach { d ->
                            if (d.productCode == EnumProductCode.WIFI_FEEDER.code ||
                                d.productCode == EnumProductCode.WIFI_FEEDER2.code ||
                                d.productCode == EnumProductCode.BLE_SPOON.code ||
                                d.productCode == EnumProductCode.BLE_BOWL.code
                            ) {
                                deviceLists.add(d)
                            }
                        }
                        // When no feeding device remains after filtering, the click is ignored
                        // instead of opening an empty history.
                        if (deviceLists.isEmpty()) {
                            return@setOnItemClickListener
                        }
                        val recommendCount = it.petInfo?.feedInfo?.foodRecommend ?: 0
                        PetFeedIndexActivity.start(
                            this@HealthPlanDetailActivity,
                            healthId,
                            deviceLists,
                            recommendCount
                        )
                    }
                }
            }
        }
        // The add button passes the current pet as a one-element list, or an empty list while
        // petInfo is null.
        findViewById<LinearLayout>(R.id.health_detail_add).setOnClickListener {
            val petInfo = healthDetail?.petInfo
            CreateHealthPlanActivity.start(
                this,
                if (petInfo == null) ArrayList() else arrayListOf(petInfo),
                CreateHealthPlanActivity.FRAGMENT_SELECT_PLAN,
                null,
                petInfo,
                healthDetail?.baseInfo?.healthId ?: 0,
                CreateHealthPlanActivity.MODE_UPDATE
            )
        }
        findViewById<View>(R.id.health_detail_pet).setOnClickListener {
            healthDetail?.petInfo?.apply {
                //点击宠物信息
                PetInfoActivity.start(this@HealthPlanDetailActivity, this)
            }
        }
    }

    override fun start() {
        mPresenter?.getAds()
    }

    /**
     * Refetching on every resume reloads the page after returning from edit, device or plan
     * screens.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getHealthPlanDetail(healthId)
    }


    /**
     * Applies a confirmed homepage change: for true with healthId 7 the global index becomes 7 and
     * baseInfo.index becomes 1; for false both are cleared to -1 and 0, so the next header click
     * proposes the opposite state.
     */
    override fun showUpdateIndex(indexFlag: Boolean) {
        updateIndexBtn(indexFlag)
        App.setIndexHealth(if (indexFlag) (healthDetail?.baseInfo?.healthId ?: -1) else -1)
        healthDetail?.baseInfo?.index = if (indexFlag) 1 else 0
    }

    override fun showDelSuccess() {
        finish()
    }

    /**
     * An empty ad list hides the banner entirely.
     */
    override fun updateAds(list: List<AdBody>) {
        if (list.size == 0) {
            findViewById<BGABanner>(R.id.health_detail_banner).visibility = View.GONE
        } else {
            findViewById<BGABanner>(R.id.health_detail_banner).visibility = View.VISIBLE
            findViewById<BGABanner>(R.id.health_detail_banner).setData(
                R.layout.item_home_banner,
                list,
                null
            )
            // The adapter is set after the data so each ad page binds through BannerAdapter.
            findViewById<BGABanner>(R.id.health_detail_banner).setAdapter(BannerAdapter())
        }
    }

    override fun updateHealthPlanView(data: HealthPlanDetailBody) {
        healthDetail = data
        updateView()
    }

    private fun updateView() {
        // Clearing first matters because buildDetailItem appends; without it each reload would add
        // two more items to the grid.
        mPlans.clear()
        val flag = healthDetail?.baseInfo?.index == 1
        updateIndexBtn(flag)
        //更新但前健康宠物的基本信息
        updatePetInfo()
        //更新宠物的体重、饮食信息
        buildDetailItem()
        //更新健康绑定设备列表
        updateBindDevices()
    }

    /**
     * true means the plan is the homepage one, so the button shows a grey cancel label; false
     * shows an orange set label.
     */
    private fun updateIndexBtn(flag: Boolean) {
        if (flag) {
            //隐藏
            findViewById<AppCompatTextView>(R.id.public_title_right_btn).setBackgroundResource(R.drawable.bg_tag_grey)
            findViewById<AppCompatTextView>(R.id.public_title_right_btn).text =
                getString(R.string.text_cancel_homepage)
            findViewById<AppCompatTextView>(R.id.public_title_right_btn).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Grey700
                )
            )
        } else {
            //设置
            findViewById<AppCompatTextView>(R.id.public_title_right_btn).setBackgroundResource(R.drawable.bg_tag_orange)
            findViewById<AppCompatTextView>(R.id.public_title_right_btn).text =
                getString(R.string.text_set_homepage)
            findViewById<AppCompatTextView>(R.id.public_title_right_btn).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Orange
                )
            )
        }
        // The header button becomes visible only here, so it stays hidden until the first load or
        // update.
        findViewById<AppCompatTextView>(R.id.public_title_right_btn).visibility = View.VISIBLE
    }

    private fun updatePetInfo() {
        val petInfo = healthDetail?.petInfo
        findViewById<AppCompatTextView>(R.id.item_pet_name).text = petInfo?.petName
        findViewById<AppCompatTextView>(R.id.item_pet_birthday).text = petInfo?.birthday

        // The breed name uses the Chinese field when CommonUtil.inChina() is true and the English
        // field otherwise.
        findViewById<AppCompatTextView>(R.id.item_pet_breed).text = if (CommonUtil.inChina()) {
            petInfo?.petSpeciesName
        } else {
            petInfo?.petSpeciesNameEn
        }
        findViewById<AppCompatTextView>(R.id.item_pet_gender).text =
            petInfo?.petGender?.parsePetGender(this)
        findViewById<AppCompatTextView>(R.id.item_pet_weight).text = "${petInfo?.weight}kg"
        // With no pet or no images, the photo banner shows its placeholder instead of pages.
        if (petInfo == null || petInfo.images.isNullOrEmpty()) {
            findViewById<BGABanner>(R.id.item_pet_photo).showPlaceholder()
        } else {
            findViewById<BGABanner>(R.id.item_pet_photo).setData(
                R.layout.item_pet_gallery_banner,
                petInfo.images,
                null
            )
        }
        // Each banner page loads the image at its position through Glide, passing ic_pet_photo for
        // both drawable arguments.
        findViewById<BGABanner>(R.id.item_pet_photo).setAdapter { _, view: View, _, position: Int ->
            val body = petInfo?.images?.get(position)
            GlideUtils.loadImageView(
                body?.imageUrl,
                R.mipmap.ic_pet_photo,
                R.mipmap.ic_pet_photo,
                view.findViewById<ShapeableImageView>(R.id.item_pet_banner_image)
            )
        }
        // The pet photo delegate ignores taps, while the ad banner delegate opens a tapped ad's
        // link in WebActivity with the ad name; ads without a link do nothing.
        findViewById<BGABanner>(R.id.item_pet_photo).setDelegate { _, _, _, _ -> }
        findViewById<BGABanner>(R.id.health_detail_banner).setDelegate { _, _, model, _ ->
            if (model is AdBody) {
                //跳转link
                model.link?.let {
                    WebActivity.start(this, it, model.name)
                }
            }
        }
    }

    private fun updateBindDevices() {
        // The recommended food amount is handed to the adapter before the list, defaulting to 0.
        mBindDevicesAdapter?.setFeedRecommend(healthDetail?.petInfo?.feedInfo?.foodRecommend ?: 0)
        mBindDevicesAdapter?.setList(healthDetail?.deviceLists)
        val deviceCount = healthDetail?.deviceLists?.size ?: 0
        // With devices, the content and add button are shown; with none, the empty state appears,
        // whose retry opens plan creation, and the add button is hidden.
        if (deviceCount > 0) {
            findViewById<MultipleStatusView>(R.id.health_detail_status_view).showContent()
            findViewById<LinearLayout>(R.id.health_detail_add).visibility = View.VISIBLE
        } else {
            findViewById<MultipleStatusView>(R.id.health_detail_status_view).showEmpty()
            findViewById<LinearLayout>(R.id.health_detail_add).visibility = View.GONE
        }
    }

    override fun toCreateFoodPlan(mac: String, productCode: String) {

    }

    override fun showCreateHealthSuccess(healthId: Int) {

    }

    override fun updateBindSuccess() {

    }

    /**
     * Loading state is shown through the pull-to-refresh spinner rather than a separate progress
     * view.
     */
    override fun showLoading() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
    }

    override fun hideLoading() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    /**
     * On RESULT_OK with a non-null data intent, this redraws the header from the cached
     * healthDetail; it does not request new data.
     */
    private val petInfoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    updatePetInfo()
                }
            }
        }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The toolbar menu supplies the delete entry handled below.
        menuInflater.inflate(R.menu.toolbar_base_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                //删除
                showDeletePlan()
            }
        }
        // The call still goes to super, so entries other than delete keep the base class handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancel does nothing; confirming asks the presenter to delete, and showDelSuccess then closes
     * the screen.
     */
    private fun showDeletePlan() {
        showDefaultDialog(
            supportFragmentManager,
            getString(R.string.title_delete_health_plan),
            getString(R.string.text_delete_health_plan_result),
            getString(R.string.text_holdon),
            getString(R.string.text_still_delete),
            "DeleteHealthPlanDialog",
            false,
            { },
            {
                //执行删除
                mPresenter?.deleteHealth(healthId)
            }
        )
    }

    /**
     * The index argument selects set or remove texts, the confirm label and the dialog tag;
     * confirming sends the requested state, and showUpdateIndex applies it.
     */
    private fun showSetIndexDialog(index: Boolean) {
        showDefaultDialog(
            supportFragmentManager,
            getString(if (index) R.string.title_set_homepage else R.string.title_remove_homepage),
            getString(if (index) R.string.text_set_homepage_result else R.string.text_remove_homepage_result),
            getString(R.string.text_holdon),
            getString(if (index) R.string.text_confirm_setting else R.string.text_still_cancel),
            if (index) "SetIndexDialog" else "ResetIndexDialog",
            false,
            { },
            {
                //执行操作
                mPresenter?.updateHealthStatus(healthId, index)
            }
        )
    }

    override fun tokenInvalid() {
        // After the dialog, the user is logged out and sent to login.
        showTokenInvalidDialog(this) {
            DataManager.logout()
            val intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the existing back stack, so back cannot return to
            // screens of the logged-out session.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * A device bind event on the main thread reloads the plan so the device list reflects the new
     * binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindDeviceSuccessEvent(event: EventConstant.BindDevicePlanListEvent) {
        mPresenter?.getHealthPlanDetail(healthId)
    }

    /**
     * A pet info update event reloads the plan so the header and weight item show the edited
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePetInfoEvent(event: EventConstant.UpdatePetInfoEvent) {
        mPresenter?.getHealthPlanDetail(healthId)
    }
}
