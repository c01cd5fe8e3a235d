/*
 * Hosts a two-step flow for creating a feeding plan, shown as fragments in operation_container.
 * start packs the mac, product code, pet weight and pet id into the intent. initView reads them
 * back, closes at once when the mac is null or empty, and otherwise places FeedNumFragment as the
 * root step. showCreateFeedPlan takes a daily count, builds FeedPlanCreateFragment with a bundle
 * of those values, and pushes it through showFragment onto the back stack. Back therefore returns
 * to the count step. showCenterTitle switches which header text view is visible.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import com.neo.superpet.mvp.presenter.FeedPlanPresenter
import com.neo.superpet.ui.fragment.FeedNumFragment
import com.neo.superpet.ui.fragment.FeedPlanCreateFragment

/**
 * These keys are used only for the intent. The fragment bundle in showCreateFeedPlan uses its own
 * string literals, so renaming a constant here does not change the bundle keys.
 */
private const val EXTRA_PRODUCT_KEY = "extra_product_key"
private const val EXTRA_MAC_KEY = "extra_mac_code_key"
private const val EXTRA_PET_WEIGHT_KEY = "extra_pet_weight_key"
private const val EXTRA_PET_ID_KEY = "extra_pet_id_key"

class FeedPlanCreateActivity : BaseMvpActivity<FeedPlanContact.View, FeedPlanContact.Presenter>(),
    FeedPlanContact.View,
    FragmentManager.OnBackStackChangedListener {

    companion object {
        fun start(
            context: Context,
            mac: String,
            productCode: EnumProductCode = EnumProductCode.WIFI_FEEDER,
            petId: Int = 0,
            petWeight: Double? = null
        ) {
            val intent = Intent(context, FeedPlanCreateActivity::class.java)
            intent.putExtra(EXTRA_MAC_KEY, mac)
            // The enum and the nullable Double both go in as Serializable extras. That is why
            // initView reads them back with getSerializableExtra.
            intent.putExtra(EXTRA_PRODUCT_KEY, productCode)
            intent.putExtra(EXTRA_PET_WEIGHT_KEY, petWeight)
            intent.putExtra(EXTRA_PET_ID_KEY, petId)
            context.startActivity(intent)
        }
    }

    private var mac: String? = null
    private var petWeight: Double? = null
    private var mPetId: Int = 0
    private var mProductCode: EnumProductCode = EnumProductCode.WIFI_FEEDER

    override fun initData() {

    }

    override fun createPresenter(): FeedPlanContact.Presenter {
        return FeedPlanPresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_connect_wifi_layout
    }

    override fun initView() {
        super.initView()
        setLightStatBar(isLightMode = true, isClearAll = false)
        mac = intent?.getStringExtra(EXTRA_MAC_KEY)
        // A null weight stays null through the safe cast.
        petWeight = intent?.getSerializableExtra(EXTRA_PET_WEIGHT_KEY) as? Double
        // A missing pet id becomes 0, the same as start's default.
        mPetId = intent?.getIntExtra(EXTRA_PET_ID_KEY, 0) ?: 0
        mProductCode = intent?.getSerializableExtra(EXTRA_PRODUCT_KEY) as EnumProductCode
        // This returns before any listener or fragment is set up, so a finishing activity never
        // commits a transaction.
        if (mac.isNullOrEmpty()) {
            finish()
            return
        }
        findViewById<ShapeableImageView>(R.id.ic_back).setOnClickListener {
            onBackPressed()
        }
        supportFragmentManager.addOnBackStackChangedListener(this)
        // The transaction uses replace without addToBackStack, so this fragment is the bottom of
        // the flow and popping the stack cannot remove it.
        val feedNumFragment = supportFragmentManager.fragmentFactory.instantiate(
            FeedNumFragment::class.java.classLoader!!,
            FeedNumFragment::class.java.name
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.operation_container, feedNumFragment)
            .commitAllowingStateLoss()
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // The four animations are enter, exit, pop-enter and pop-exit. Forward navigation slides
        // right-to-left, and back reverses it.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        ).replace(
            R.id.operation_container, fragment
        ).addToBackStack(null).commitAllowingStateLoss()
    }

    fun showCreateFeedPlan(count: Int) {
        // If the class loader is null, fragment is null and nothing is shown.
        val fragment =
            FeedPlanCreateFragment::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(
                    it,
                    FeedPlanCreateFragment::class.java.name
                )
            }
        val bundle = Bundle()
        // The argument keys are plain literals. The product key differs from EXTRA_PRODUCT_KEY
        // ("extra_product_code_key" versus "extra_product_key").
        bundle.putInt("extra_daily_count_key", count)
        bundle.putString("extra_mac_code_key", mac)
        bundle.putSerializable("extra_product_code_key", mProductCode)
        bundle.putInt("extra_pet_id_key", mPetId)
        // The weight key is written only when a weight exists, so its absence in the arguments
        // means no weight was passed.
        petWeight?.let {
            bundle.putDouble("extra_pet_weight_key", it)
        }
        fragment?.also {
            it.arguments = bundle
            showFragment(it)
        }
    }

    fun showCenterTitle(title: String) {
        // Shows the centered title and hides the other title view, so only one header is visible.
        findViewById<AppCompatTextView>(R.id.connect_operation_center_title).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.connect_operation_title).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.connect_operation_center_title).text = title
    }


    /**
     * The activity registers as a back-stack listener in initView, but this handler does nothing
     * on changes.
     */
    override fun onBackStackChanged() {

    }

    override fun start() {

    }

    override fun updateFoodWeight(recommend: Int) {

    }

    override fun updatePlanSuccess() {

    }

    /**
     *更新喂猫日志
     */
    override fun updateFeedLog(list: List<MonthFeedLogBody>) {

    }

    override fun updateStopPlanSuccess() {

    }

    override fun updateHealthDataChart(dataChart: HealthDataChartBody) {

    }
}
