/*
 * Shows the user's health plans in a list and an ad banner above it. lazyLoad asks the presenter
 * for both, and the presenter answers through updateHealthLists, updateAds and
 * updateDeleteSuccess. healthList holds the last plan list and is replaced on every load. petList
 * changes only through EventBus pet events and is handed to CreateHealthPlanActivity. Deleting a
 * plan goes through a confirm dialog to the presenter, then the list is fetched again; plan,
 * device and binding events also trigger a refetch, while a deleted-plan event removes the row
 * locally.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.adapter.BannerAdapter
import com.neo.superpet.adapter.HealthPlanAdapter
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.mvp.contact.BottomHealthContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.presenter.BottomHealthPresenter
import com.neo.superpet.ui.activity.CreateHealthPlanActivity
import com.neo.superpet.ui.activity.HealthPlanDetailActivity
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DataManager
import com.neo.superpet.widget.SpaceItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description : 健康栏
 */
class BottomHealthFragment :
    BaseMvpFragment<BottomHealthContact.View, BottomHealthContact.Presenter>(),
    BottomHealthContact.View {

    /**
     * Created in initView; earlier calls through ?. do nothing.
     */
    private var healthAdapter: HealthPlanAdapter? = null

    /**
     * Starts empty, so the create screen gets an empty pet list until an UpdatePetListEvent has
     * arrived.
     */
    private val petList = ArrayList<PetInfoBody>()

    /**
     * Mirrors the adapter's rows; the delete path reads it by adapter position, so both must keep
     * the same order.
     */
    private val healthList = mutableListOf<HealthInfoBody>()

    override fun createPresenter(): BottomHealthContact.Presenter {
        return BottomHealthPresenter()
    }

    override fun initView(view: View) {
        super.initView(view)

        // The status view starts in its empty state, so its retry button is used as the entry
        // point for creating the first plan.
        requireView().findViewById<MultipleStatusView>(R.id.health_status_view)
            .setOnRetryClickListener {
                CreateHealthPlanActivity.start(requireContext(), petList)
            }

        // Stays empty until updateHealthLists receives at least one plan.
        requireView().findViewById<MultipleStatusView>(R.id.health_status_view).showEmpty()

        healthAdapter = HealthPlanAdapter()
        requireView().findViewById<RecyclerView>(R.id.home_health_list).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Adds 6dp, converted to pixels, as spacing between plan rows.
        requireView().findViewById<RecyclerView>(R.id.home_health_list).addItemDecoration(
            SpaceItemDecoration(
                requireContext(),
                0,
                CommonUtil.dp2px(requireContext(), 6F)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.home_health_list).adapter = healthAdapter

        healthAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Opens the creation screen in update mode on the select-plan step, passing the
                // tapped plan and its healthId, or 0 when the item is missing.
                R.id.item_health_empty_create -> {
                    //创建计划
                    CreateHealthPlanActivity.start(
                        requireContext(),
                        petList,
                        CreateHealthPlanActivity.FRAGMENT_SELECT_PLAN,
                        healthAdapter?.getItem(position),
                        null,
                        healthAdapter?.getItem(position)?.healthId ?: 0,
                        CreateHealthPlanActivity.MODE_UPDATE
                    )
                }

                R.id.item_health_empty_x -> {
                    // A plan with one or more devices (countDevice > 0, with null counted as 0)
                    // only shows an info dialog. A plan with none goes to the delete confirmation.
                    if ((healthAdapter?.getItem(position)?.countDevice ?: 0) > 0) {
                        showCantDeleteDialog()
                    } else {
                        //删除计划
                        showDeleteDialog(healthList[position].healthId)
                    }
                }
            }
        }
        // Tapping the whole row opens the plan detail, using healthId or 0 if the item is missing.
        healthAdapter?.setOnItemClickListener { adapter, view, position ->
            HealthPlanDetailActivity.start(
                requireContext(),
                healthAdapter?.getItem(position)?.healthId ?: 0
            )
        }
        requireView().findViewById<ShapeableImageView>(R.id.home_health_add).setOnClickListener {
            CreateHealthPlanActivity.start(requireContext(), petList)
        }

        // Only AdBody models with a non-null link open a web page; any other model, or a null
        // link, is ignored.
        requireView().findViewById<BGABanner>(R.id.home_health_banner)
            .setDelegate(BGABanner.Delegate<View, Any> { banner, itemView, model, position ->
                if (model is AdBody) {
                    val link = model.link
                    if (link != null) {
                        WebActivity.start(requireContext(), link, model.name)
                    }
                }
            })
    }

    /**
     * Shows an info dialog with no negative button, so it has no action beyond closing.
     */
    private fun showCantDeleteDialog() {
        showDefaultDialog(
            childFragmentManager,
            getString(R.string.title_cant_delete),
            getString(R.string.text_cant_delete_pet_reason),
            null,
            getString(R.string.text_i_know), "DeleteHealthDialog"
        )
    }

    /**
     * Only the confirm button calls deleteHealth; the result comes back through
     * updateDeleteSuccess.
     */
    private fun showDeleteDialog(healthId: Int) {
        showDefaultDialog(
            childFragmentManager,
            getString(R.string.title_delete_health_plan),
            getString(R.string.text_delete_health_plan_result),
            getString(R.string.text_holdon),
            getString(R.string.text_still_delete), "DeleteHealthPlanDialog",
            confirmAction = {
                mPresenter?.deleteHealth(healthId)
            }
        )
    }

    /**
     * The two requests run independently, so the list and the banner can update in either order.
     */
    override fun lazyLoad() {
        //加载计划列表
        mPresenter?.getHealthLists()
        //加载广告
        mPresenter?.getAds()
    }

    /**
     * Returns the first index whose healthId matches, or -1 if none does. forEachIndexed is
     * inline, so the inner return leaves indexHealth directly.
     */
    private fun indexHealth(healthId: Int): Int {
        healthList.forEachIndexed { index, healthInfoBody ->
            if (healthId == healthInfoBody.healthId) {
                return index
            }
        }
        return -1
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_home_health
    }

    /**
     * Replaces the local list and pushes the same data to DataManager. For a non-empty list, the
     * first plan with index == 1 becomes App's index health. For example, with [A(index 0),
     * B(index 1), C(index 1)], B is chosen. If no plan matches, App is left unchanged.
     */
    override fun updateHealthLists(lists: List<HealthInfoBody>) {
        healthList.clear()
        healthList.addAll(lists)
        DataManager.updateHealthList(lists)
        if (healthList.size != 0) {
            requireView().findViewById<MultipleStatusView>(R.id.health_status_view).showContent()
            for (item in lists) {
                if (item.index == 1) {
                    App.setIndexHealth(item.healthId)
                    break
                }
            }
        } else {
            requireView().findViewById<MultipleStatusView>(R.id.health_status_view).showEmpty()
        }
        // The adapter is refreshed in both branches, so an empty result also clears old rows.
        healthAdapter?.setList(healthList)
    }

    /**
     * Refetches the whole list instead of removing the row locally.
     */
    override fun updateDeleteSuccess() {
        //重新拉取计划列表
        mPresenter?.getHealthLists()
    }

    /**
     * An empty list hides the banner. Otherwise the banner is shown, filled with the item layout
     * and data, and given its adapter.
     */
    override fun updateAds(list: List<AdBody>) {
        if (list.size == 0) {
            requireView().findViewById<BGABanner>(R.id.home_health_banner).visibility = View.GONE
        } else {
            requireView().findViewById<BGABanner>(R.id.home_health_banner).visibility = View.VISIBLE
            requireView().findViewById<BGABanner>(R.id.home_health_banner).showPlaceholder()
            requireView().findViewById<BGABanner>(R.id.home_health_banner)
                .setData(R.layout.item_home_banner, list, null)
            requireView().findViewById<BGABanner>(R.id.home_health_banner)
                .setAdapter(BannerAdapter())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePetInfo(event: EventConstant.DeletePetEvent) {
        // Stops at the first matching petId, so each event removes at most one pet.
        for (i in 0 until petList.size) {
            if (petList[i].petId == event.petId) {
                petList.removeAt(i)
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePetListEvent(event: EventConstant.UpdatePetListEvent) {
        // Replaces the pet list with the event's list.
        petList.clear()
        petList.addAll(event.mutableList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteHealthPlanEvent(event: EventConstant.DeleteHealthPlanEvent) {
        // Removes the row locally without a network call; an unknown healthId is ignored. Removing
        // the last plan switches the status view back to empty.
        val index = indexHealth(event.heathId)
        if (index != -1) {
            healthList.removeAt(index)
            healthAdapter?.setList(healthList)
            if (healthList.size <= 0) {
                requireView().findViewById<MultipleStatusView>(R.id.health_status_view).showEmpty()
            } else {
                requireView().findViewById<MultipleStatusView>(R.id.health_status_view)
                    .showContent()
            }
        }
    }

    /**
     * This event and the two below all trigger the same full reload of the plan list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPlanEvent(event: EventConstant.RefreshPlanListEvent) {
        mPresenter?.getHealthLists()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDeviceList(event: EventConstant.RefreshDeviceListEvent) {
        mPresenter?.getHealthLists()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindDeviceSuccessEvent(event: EventConstant.BindDevicePlanListEvent) {
        mPresenter?.getHealthLists()
    }
}
