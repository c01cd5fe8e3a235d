/*
 * Shows the user's health plans in a list under an ad banner, and lets the user create, edit, open
 * or delete them. The pet list comes in through the launch intent and is kept current by event-bus
 * handlers, because every plan-creation launch passes it on. start() asks the presenter for plans
 * and ads, and the results come back through updateHealthLists and updateAds. A delete goes
 * through a confirmation dialog and then the presenter, and updateDeleteSuccess reloads the list
 * afterwards.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.adapter.BannerAdapter
import com.neo.superpet.adapter.HealthPlanAdapter
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.constant.EventConstant.BindDevicePlanListEvent
import com.neo.superpet.constant.EventConstant.DeleteHealthPlanEvent
import com.neo.superpet.constant.EventConstant.DeletePetEvent
import com.neo.superpet.constant.EventConstant.RefreshDeviceListEvent
import com.neo.superpet.constant.EventConstant.RefreshPlanListEvent
import com.neo.superpet.constant.EventConstant.UpdatePetListEvent
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.mvp.contact.BottomHealthContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.presenter.BottomHealthPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DataManager
import com.neo.superpet.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_home_health.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthListActivity: BaseMvpActivity<BottomHealthContact.View,BottomHealthContact.Presenter>(),BottomHealthContact.View {
    /**
     * Holds the pets handed to each CreateHealthPlanActivity launch. initData fills it from the
     * intent, and the pet events replace it or remove from it.
     */
    private val petList = ArrayList<PetInfoBody>()
    private var healthAdapter: HealthPlanAdapter? = null
    /**
     * Mirrors the adapter's data in the same order. The delete click reads healthList[position],
     * so this list must be handed to the adapter after every change.
     */
    private val healthList = mutableListOf<HealthInfoBody>()
    companion object{
        private const val EXTRA_PET_LIST_KEY = "extra_pet_list_key"
        // Packs the pets as a parcelable array list under EXTRA_PET_LIST_KEY, which initData reads
        // back.
        fun start(context: Context, pets: ArrayList<PetInfoBody>){
            val intent = Intent(context, HealthListActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_PET_LIST_KEY,pets)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        setLightStatBar(isLightMode = true, isClearAll = true)
    }

    override fun initData() {
        val pets = intent.getParcelableArrayListExtra<PetInfoBody>(EXTRA_PET_LIST_KEY)
        (pets ?: (ArrayList<PetInfoBody>())).let { petList.clear(); petList.addAll(it) }
        // The status view's retry button opens plan creation rather than repeating the request.
        health_status_view.setOnRetryClickListener(
            View.OnClickListener {
                CreateHealthPlanActivity.start(this@HealthListActivity,petList)
            }
        )
        // The empty state stays up until updateHealthLists decides between content and empty.
        health_status_view.showEmpty()
        health_list_back.visibility = View.VISIBLE
        // INVISIBLE hides the logo but keeps its space in the fragment_home_health layout.
        home_health_logo.visibility = View.INVISIBLE
        healthAdapter = HealthPlanAdapter()
        home_health_list.layoutManager = LinearLayoutManager(this@HealthListActivity,RecyclerView.VERTICAL, false)
        // Adds 6dp spacing between plan items, converted to pixels for this screen.
        home_health_list.addItemDecoration(SpaceItemDecoration(this@HealthListActivity,0,CommonUtil.dp2px(this@HealthListActivity,6f)))
        home_health_list.adapter = healthAdapter
        healthAdapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                // Opens the plan-selection step in update mode with the tapped plan. Its healthId
                // falls back to 0 when the item or id is null.
                R.id.item_health_empty_create -> CreateHealthPlanActivity.start(this@HealthListActivity,petList,CreateHealthPlanActivity.FRAGMENT_SELECT_PLAN,healthAdapter?.getItem(position),null,healthAdapter?.getItem(position)?.healthId?:0,CreateHealthPlanActivity.MODE_UPDATE)
                R.id.item_health_empty_x -> {
                    val countDevice = healthAdapter?.getItem(position)?.countDevice
                    // A plan with one or more devices cannot be deleted, and a null count is
                    // treated as 0. For example, countDevice 2 shows the refusal dialog, while
                    // null goes on to the delete dialog.
                    if(countDevice?:0>0){
                        showCantDeleteDialog()
                    }else{
                        showDeleteDialog(healthList[position].healthId)
                    }
                }
                else->{}
            }
        }
        healthAdapter?.setOnItemClickListener { _, _, position ->
            val healthId = healthAdapter?.getItem(position)?.healthId?:0
            HealthPlanDetailActivity.start(this@HealthListActivity,healthId)
        }
        home_health_add.setOnClickListener {
            CreateHealthPlanActivity.start(this@HealthListActivity,petList)
        }
        health_list_back.setOnClickListener {
            onBackPressed()
        }
        // Only AdBody items that have a link open a WebActivity. Other banner taps do nothing.
        home_health_banner.setDelegate { banner, itemView, model, position ->
            if(model is AdBody){
                model.link?.let {
                    WebActivity.start(this@HealthListActivity,it,model.name)
                }
            }
        }
    }

    /**
     * Sends both requests at once, and each result arrives on its own view callback.
     */
    override fun start() {
        mPresenter?.getHealthLists()
        mPresenter?.getAds()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_home_health
    }

    override fun createPresenter(): BottomHealthContact.Presenter {
        return BottomHealthPresenter()
    }

    private fun showCantDeleteDialog(){
        showDefaultDialog(supportFragmentManager,
                getString(R.string.title_cant_delete),content = getString(R.string.text_cant_delete_pet_reason),confirmText = getString(R.string.text_i_know),tag = "DeleteHealthDialog")
    }

    /**
     * The presenter deletes only after the user confirms. Success comes back through
     * updateDeleteSuccess.
     */
    private fun showDeleteDialog(heath_id: Int){
        showDefaultDialog(
                supportFragmentManager,
                getString(R.string.title_delete_health_plan),
                getString(R.string.text_delete_health_plan_result),
                getString(R.string.text_holdon),
                getString(R.string.text_still_delete),
                "DeleteHealthPlanDialog",
                confirmAction = { mPresenter?.deleteHealth(heath_id) }
        )
    }

    /**
     * Linear search that returns the position of the first plan with the id, or -1. With ids [7,
     * 9, 12], asking for 9 returns 1.
     */
    private fun indexHealth(healthId:Int):Int{
        var index = 0
        healthList.iterator().forEach {
            if(healthId==it.healthId) return index
            index ++
        }
        return -1
    }

    /**
     * Replaces the local list and the DataManager copy. Only the first plan whose index equals 1
     * is passed to App.setIndexHealth, and none is passed if no plan matches.
     */
    override fun updateHealthLists(lists: List<HealthInfoBody>) {
        healthList.clear()
        healthList.addAll(lists)
        DataManager.updateHealthList(lists)
        if(healthList.size!=0){
            health_status_view.showContent()
            for(healthInfoBody in lists){
                if(healthInfoBody.index==1){
                    App.setIndexHealth(healthInfoBody.healthId)
                    break
                }
            }
        }else{
            health_status_view.showEmpty()
        }
        healthAdapter?.setList(healthList)
    }

    override fun updateDeleteSuccess() {
        mPresenter?.getHealthLists()
    }

    override fun updateAds(list: List<AdBody>) {
        // An empty ad list hides the banner. Otherwise the banner is shown with a placeholder and
        // bound to the ads through item_home_banner and BannerAdapter.
        if(list.size==0) home_health_banner.visibility=View.GONE else{
            home_health_banner.apply {
                visibility=View.VISIBLE
                showPlaceholder()
                setData(R.layout.item_home_banner,list,null)
                setAdapter(BannerAdapter())
            }
        }
    }

    //1.删除某个宠物
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePetInfo(deletePetEvent: DeletePetEvent){
        // The range is fixed when the loop starts, so the break after removing one pet stops the
        // loop from reading past the end of the now shorter list.
        for(position in 0 until petList.size){
            if(petList[position].petId==deletePetEvent.petId) {
                petList.removeAt(position)
                break
            }
        }
    }

    //2.宠物列表更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePetListEvent(updatePetListEvent: UpdatePetListEvent){
        petList.clear()
        petList.addAll(updatePetListEvent.mutableList)
    }

    //3.删除方案
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteHealthPlanEvent(deleteHealthPlanEvent: DeleteHealthPlanEvent){
        // Removes the plan locally without a new request, then sets the empty or content state. An
        // id not in the list is ignored.
        val index = indexHealth(deleteHealthPlanEvent.heathId)
        if(index!=-1){
            healthList.removeAt(index)
            healthAdapter?.setList(healthList)
            if(healthList.size<=0){
                health_status_view.showEmpty()
            }else{
                health_status_view.showContent()
            }
        }
    }

    //4.更新方案
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPlanEvent(refreshPlanListEvent: RefreshPlanListEvent){
        // Like the device-refresh and bind handlers below, this reloads the whole plan list from
        // the presenter instead of patching it.
        mPresenter?.getHealthLists()
    }

    //刷新设备列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDeviceList(refreshDeviceListEvent: RefreshDeviceListEvent){
        mPresenter?.getHealthLists()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindDeviceSuccessEvent(bindDevicePlanListEvent: BindDevicePlanListEvent){
        mPresenter?.getHealthLists()
    }

}
