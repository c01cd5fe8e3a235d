/*
 * Runs a multi-step flow that creates a pet health plan or attaches a device to an existing plan,
 * with each step shown as a fragment in one container. start packs the pet list, starting step,
 * plan, pet, plan id and mode into the intent. operateIntent reads them back and installs the
 * first fragment. Fragments then push later steps by calling the public show methods, which record
 * the step and the pet's weight and length in shared fields. Those fields and the mode decide
 * whether the presenter creates a plan or binds a device mac. Either success callback opens the
 * success screen and closes this one.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.HealthPlanContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.HealthPlanDetailBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.presenter.HealthPlanPresenter
import com.neo.superpet.ui.fragment.ChooseDevice2BindFragment
import com.neo.superpet.ui.fragment.HealthPlanFragment
import com.neo.superpet.ui.fragment.InputWeighLengthFragment
import com.neo.superpet.ui.fragment.SelectPetFragment
import com.neo.superpet.utils.DataManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateHealthPlanActivity : BaseMvpActivity<HealthPlanContact.View, HealthPlanContact.Presenter>(),
    HealthPlanContact.View, FragmentManager.OnBackStackChangedListener {


    override fun createPresenter(): HealthPlanContact.Presenter = HealthPlanPresenter()

    /**
     * A lint-level constraint that limits marked ints to MODE_CREATE or MODE_UPDATE; nothing
     * checks this at run time, so any int passed to start reaches currentMode.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(MODE_CREATE, MODE_UPDATE)
    annotation class Mode

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(FRAGMENT_SELECT_PET, FRAGMENT_INPUT_LENGTH_WEIGHT, FRAGMENT_SELECT_PLAN, FRAGMENT_SELECT_DEVICE)
    annotation class Page

    /**
     * The step currently on screen; onUpdateFeedPlanEvent acts only when it is the plan step or
     * the device step.
     */
    private var currentPage: Int = 0
    private var petInfoBody: PetInfoBody? = null
    private var healthPlan: HealthInfoBody? = null
    private val petLists = arrayListOf<PetInfoBody>()
    private var healthId: Int = 0
    /**
     * Weight and length stay -1F until the plan-step branch of operateIntent or showHealthPlan
     * sets them, so a flow that starts at the device step sends -1F to createHealth.
     */
    private var currentWeigh: Float = -1F
    private var currentLength: Float = -1F

    private @Mode var currentMode = MODE_CREATE

    companion object {

        private const val EXTRA_PET_LIST_KEY = "extra_pet_list_key"
        private const val EXTRA_HEALTH_PLAN_STEP_KEY = "extra_health_plan_step_key"
        private const val EXTRA_HEALTH_PLAN_MODE_KEY = "extra_health_plan_mode_key"
        private const val EXTRA_HEALTH_PLAN_KEY = "extra_health_plan_key"
        private const val EXTRA_HEALTH_PLAN_ID_KEY = "extra_health_plan_id_key"

        private const val EXTRA_PET_INFO_KEY = "extra_pet_info_key"

        const val FRAGMENT_SELECT_PET = 0
        const val FRAGMENT_INPUT_LENGTH_WEIGHT = 1
        const val FRAGMENT_SELECT_PLAN = 2
        const val FRAGMENT_SELECT_DEVICE = 3

        const val MODE_CREATE = 1001
        const val MODE_UPDATE = 1002

        /**
         * Every argument except the list has a default, so the shortest call opens pet selection
         * in create mode; for example, start(ctx, pets, FRAGMENT_SELECT_PLAN, healthId = 5, mode =
         * MODE_UPDATE) opens the plan step for plan 5, because 5 is neither -1 nor 0.
         */
        fun start(context: Context, petList: ArrayList<PetInfoBody>, @Page page: Int = 0, plan: HealthInfoBody? = null, petInfoBody: PetInfoBody? = null, healthId: Int = 0, @Mode mode: Int = MODE_CREATE) {
            context.startActivity(Intent(context, CreateHealthPlanActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_PET_LIST_KEY, petList)
                putExtra(EXTRA_HEALTH_PLAN_STEP_KEY, page)
                putExtra(EXTRA_HEALTH_PLAN_KEY, plan)
                putExtra(EXTRA_PET_INFO_KEY, petInfoBody)
                putExtra(EXTRA_HEALTH_PLAN_ID_KEY, healthId)
                putExtra(EXTRA_HEALTH_PLAN_MODE_KEY, mode)
            })
        }
    }

    override fun start() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_connect_wifi_layout
    }

    override fun initView() {
        super.initView()

        setLightStatBar(true, false)
        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_normal)

        findViewById<ConstraintLayout>(R.id.operation_title_box)
            .setBackgroundResource(R.color.bg_normal)

        findViewById<ShapeableImageView>(R.id.ic_back).setOnClickListener {
            onBackPressed()
        }

        operateIntent()
    }

    private fun operateIntent() {
        supportFragmentManager.addOnBackStackChangedListener(this)

        currentPage = intent.getIntExtra(EXTRA_HEALTH_PLAN_STEP_KEY, FRAGMENT_SELECT_PET)
        currentMode = intent.getIntExtra(EXTRA_HEALTH_PLAN_MODE_KEY, MODE_CREATE)

        petLists.clear()
        // A missing list extra leaves petLists empty rather than null.
        petLists.addAll(intent.getParcelableArrayListExtra<PetInfoBody>(EXTRA_PET_LIST_KEY)
            ?: emptyList())

        when (currentPage) {
            FRAGMENT_SELECT_PET -> {
                val bundle = Bundle().apply {
                    putParcelableArrayList(EXTRA_PET_LIST_KEY, petLists)
                }
                initFragments(SelectPetFragment::class.java, bundle)
            }
            FRAGMENT_INPUT_LENGTH_WEIGHT -> {
                petInfoBody = intent.getParcelableExtra(EXTRA_PET_INFO_KEY)
                // also returns the pet itself, so finish runs only when the pet extra is missing,
                // and in that case no fragment is installed.
                petInfoBody?.also {
                    initFragments(InputWeighLengthFragment::class.java,
                        Bundle().apply { putParcelable(InputWeighLengthFragment.EXTRA_WEIGH_LENGTH_KEY, it) })
                } ?: finish()
            }
            FRAGMENT_SELECT_PLAN -> {
                healthPlan = intent?.getParcelableExtra(EXTRA_HEALTH_PLAN_KEY)
                // -1 marks a missing extra, and 0 is what start writes when no id is given. This
                // step opens when either a plan or an id is present; otherwise the screen closes.
                healthId = intent?.getIntExtra(EXTRA_HEALTH_PLAN_ID_KEY, -1) ?: -1

                petInfoBody = intent.getParcelableExtra(EXTRA_PET_INFO_KEY)
                // A null weight or length on the pet becomes 0F here, which replaces the -1F
                // defaults.
                currentWeigh = petInfoBody?.weight?.toFloat() ?: 0F
                currentLength = petInfoBody?.petLength?.toFloat() ?: 0F

                if (healthPlan != null || (healthId != -1 && healthId != 0)) {
                    val bundle = Bundle().apply {
                        putInt("extra_mode_key", 1)
                    }
                    initFragments(HealthPlanFragment::class.java, bundle)
                } else {
                    finish()
                }
            }
            FRAGMENT_SELECT_DEVICE -> {
                healthPlan = intent?.getParcelableExtra(EXTRA_HEALTH_PLAN_KEY)
                // Unlike the plan step, this step opens even without a plan and with an id of 0 or
                // -1.
                healthId = intent?.getIntExtra(EXTRA_HEALTH_PLAN_ID_KEY, -1) ?: -1

                val bundle = Bundle().apply {
                    putInt("extra_mode_key", 1)
                }
                initFragments(ChooseDevice2BindFragment::class.java, bundle)
            }
        }
    }

    override fun initData() {

    }

    /**
     * Replaces whatever the container holds and adds no back stack entry, so the first step is
     * never popped. commitAllowingStateLoss still commits after state is saved, at the cost of
     * losing the transaction if the activity is restored.
     */
    private fun initFragments(cls: Class<out Fragment>, bundle: Bundle? = null) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.operation_container, cls, bundle)
            .commitAllowingStateLoss()
    }

    fun showTitle(title: String? = null) {
        findViewById<AppCompatTextView>(R.id.connect_operation_title).visibility = View.GONE
    }

    /**
     * The pet-selection step value lasts only until showHealthPlan overwrites it with the plan
     * step. A pet with a null weight or length passes 0F.
     */
    fun showPetSelected(petInfoBody: PetInfoBody) {
        currentPage = FRAGMENT_SELECT_PET
        this.petInfoBody = petInfoBody
        showHealthPlan(
            petInfoBody.weight?.toFloat() ?: 0F,
            petInfoBody.petLength?.toFloat() ?: 0F
        )
    }

    /**
     * The weight and length stored here are the values that every later createHealth call sends.
     */
    fun showHealthPlan(currentWeigh: Float, currentLength: Float) {
        currentPage = FRAGMENT_SELECT_PLAN
        this.currentWeigh = currentWeigh
        this.currentLength = currentLength
        showFragment(HealthPlanFragment::class.java)
    }

    /**
     * healthType reaches the device fragment under its own bundle key.
     */
    fun showChooseDevice2Bind(healthType: Int) {
        currentPage = FRAGMENT_SELECT_DEVICE
        val bundle = Bundle().apply {
            putInt("extra_plan_device_type_key", healthType)
        }
        showFragment(ChooseDevice2BindFragment::class.java, bundle)
    }

    /**
     * A null class does nothing. Otherwise the fragment is added over the current one instead of
     * replacing it, and the back stack entry is named after the class, so back pops it with the
     * reverse slide pair.
     */
    private fun showFragment(cls: Class<out Fragment>?, bundle: Bundle? = null) {
        cls?.also {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.operation_container, it, bundle)
                .addToBackStack(it.name)
                .commitAllowingStateLoss()
        }
    }

    override fun onBackStackChanged() {
    }

    override fun showUpdateIndex(indexFlag: Boolean) {

    }

    override fun showDelSuccess() {

    }

    override fun tokenInvalid() {

    }

    override fun updateAds(list: List<AdBody>) {

    }

    override fun updateHealthPlanView(data: HealthPlanDetailBody) {

    }

    /**
     * The success screen receives the id that the presenter reports for the new plan.
     */
    override fun showCreateHealthSuccess(healthId: Int) {
        CreateHealthSuccessActivity.start(this, healthId)
        finish()
    }

    /**
     * This callback carries no id, so the success screen gets the healthId read from the intent.
     */
    override fun updateBindSuccess() {
        CreateHealthSuccessActivity.start(this, healthId)
        finish()
    }

    /**
     * In update mode the mac is bound to the plan in healthId. Otherwise a new plan is created for
     * the selected pet, with pet id 0 when none is set.
     */
    fun doCreateHealthWithMac(mac: String?) {
        if (currentMode == MODE_UPDATE) {
            mPresenter?.bindDeviceMac(mac, healthId)
        } else {
            mPresenter?.createHealth(petInfoBody?.petId ?: 0, currentLength, currentWeigh, mac)
        }
    }

    fun doCreateHealth() {
        mPresenter?.createHealth(petInfoBody?.petId ?: 0, currentLength, currentWeigh)
    }

    /**
     * A null mac makes this a no-op, and the presenter is not called.
     */
    fun checkAndCreateFoodPlan(mac: String?, productCode: String) {
        mac?.run {
            mPresenter?.checkPlan2Create(
                this,
                healthId,
                productCode,
                petInfoBody?.petId ?: 0,
                currentLength,
                currentWeigh
            )
        }
    }

    override fun toCreateFoodPlan(
        mac: String,
        productCode: String,
    ) {
        // The feed plan screen opens only when the feeder's online record exists and has status 1;
        // a missing record or any other status shows the offline toast. valueOf throws
        // IllegalArgumentException when productCode is not exactly an EnumProductCode constant
        // name.
        val data = DataManager.getAWSFeederOnLine(mac)
        if (data?.status == 1) {
            FeedPlanCreateActivity.start(
                this, mac,
                EnumProductCode.valueOf(productCode), petInfoBody?.petId ?: 0,
                petWeight = currentWeigh.toDouble()
            )
        } else {
            showToast(getString(R.string.text_device_offline))
        }
    }

    /**
     * Delivered on the main thread. The event is ignored outside the plan and device steps. Inside
     * them, create mode creates a plan with the event's mac, and update mode binds that mac to
     * healthId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFeedPlanEvent(event: EventConstant.UpdateFeedPlanEvent) {
            when (currentPage) {
            FRAGMENT_SELECT_PLAN, FRAGMENT_SELECT_DEVICE -> {
                if (currentMode == MODE_CREATE) {
                    mPresenter?.createHealth(
                        petInfoBody?.petId ?: 0,
                        currentLength,
                        currentWeigh,
                        event.mac
                    )
                } else {
                    mPresenter?.bindDeviceMac(event.mac, healthId)
                }
            }
        }
    }

}
