/*
 * Shows the user's pets in a list and keeps it in step with the presenter and with events from
 * other screens. A load is requested from the presenter on first lazy load, on pull-to-refresh,
 * and when a pet is created or updated. The presenter answers through updatePetLists, which
 * replaces every row and switches the status view between content and empty. A delete event
 * removes the matching row locally and falls back to a full reload when no row matches. petAdapter
 * is set in initView, so any callback that reaches it before then throws.
 */
package com.neo.superpet.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.adapter.PetListAdapter
import com.neo.superpet.base.BaseMvpListFragment
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.mvp.contact.PetListContact
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.presenter.PetListPresenter
import com.neo.superpet.ui.activity.CreatePetActivity
import com.neo.superpet.ui.activity.PetInfoActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PetListFragment : BaseMvpListFragment<PetListContact.View, PetListContact.Presenter>(),
    PetListContact.View {
    override fun createPresenter(): PetListContact.Presenter {
        return PetListPresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        // petAdapter is lateinit, so this assignment must happen before lazyLoad, updatePetLists
        // or any event handler touches it, or Kotlin throws UninitializedPropertyAccessException.
        petAdapter = PetListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = petAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(
                requireContext()
            )
        // The status view's retry tap serves as the "add a pet" action from the empty layout; the
        // launcher's result callback does nothing, so the list reloads only through the other
        // paths in this class, such as the CreatePetDone handler.
        requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view)
            .setOnRetryClickListener {
                addPetLauncher.launch(
                    Intent(
                        requireActivity(),
                        CreatePetActivity::class.java
                    )
                )
            }
        // The list starts in the empty state, with a full-size custom layout, until updatePetLists
        // receives a non-empty list.
        requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view)
            .showEmpty(
                R.layout.empty_pet_layout,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

        // Both ids are routed to the child-click listener, but only item_pet_more_info has a
        // branch there; a tap on the photo box matches no branch and does nothing.
        petAdapter.addChildClickViewIds(
            R.id.item_pet_more_info,
            R.id.item_pet_photo_box
        )
        // A tap on the row and a tap on the more-info view both open the same detail screen for
        // the item at that position.
        petAdapter.setOnItemClickListener { _, _, position ->
            PetInfoActivity.start(requireContext(), petAdapter.getItem(position))
        }
        petAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_pet_more_info -> {
                    PetInfoActivity.start(requireContext(), petAdapter.getItem(position))
                }
            }
        }
    }

    /**
     * Registration is done as a property initializer so it happens when the fragment is
     * constructed; the Activity Result API throws IllegalStateException if it is registered once
     * the fragment is already started.
     */
    private val addPetLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    lateinit var petAdapter: PetListAdapter

    override fun lazyLoad() {
        mPresenter?.getPetLists()
    }

    override fun onRefreshList() {
        mPresenter?.getPetLists()
    }

    /**
     * There is no paging: one getPetLists call supplies the whole list, so load-more has nothing
     * to add.
     */
    override fun onLoadMoreList() {}

    override fun updatePetLists(data: List<PetInfoBody>) {
        // setList replaces all rows. For example, 3 items show the content view and 0 items show
        // the empty view.
        petAdapter.setList(data)
        if (data.isNotEmpty()) {
            requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view)?.showContent()
        } else {
            requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view)?.showEmpty()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because the handler ends up changing the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePetList(event: EventConstant.CreatePetDone) {
        mPresenter?.getPetLists()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePetInfo(event: EventConstant.UpdatePetInfoEvent) {
        mPresenter?.getPetLists()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePetInfo(event: EventConstant.DeletePetEvent) {
        //说明本地数据出现了不同步，全部刷新以下
        val removeIndex = petAdapter.getItemById(event.petId)
        if (removeIndex == -1) {
            mPresenter?.getPetLists()
            return
        }
        // Only that row is removed and updatePetLists does not run on this path, so the empty
        // state has to be set here when the last pet goes.
        petAdapter.removeAt(removeIndex)
        if (petAdapter.data.isEmpty()) {
            requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view)?.showEmpty()
        }
    }
}
