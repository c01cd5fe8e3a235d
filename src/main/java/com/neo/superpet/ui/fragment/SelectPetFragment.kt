/*
 * Shows a list of pets passed in through the fragment arguments and forwards a tapped pet to the
 * host activity. The list is read once in initView, copied into petLists and handed to a
 * SimpleCellAdapter inside a vertical RecyclerView. A tap reaches the activity only when the host
 * is a CreateHealthPlanActivity; any other host ignores it. lazyLoad does nothing.
 */
package com.neo.superpet.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.neo.superpet.R
import com.neo.superpet.adapter.SimpleCellAdapter
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.ui.activity.CreateHealthPlanActivity
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.SpaceItemDecoration

class SelectPetFragment : BaseFragment() {

    private lateinit var petAdapter: SimpleCellAdapter

    private val petLists: MutableList<PetInfoBody> = mutableListOf()

    override fun lazyLoad() {
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_recycler_with_title_layout

    override fun initView(view: View) {
        // The list from the arguments may be null, so `this` inside apply is nullable; a null list
        // or missing arguments leaves petLists empty rather than failing.
        arguments?.getParcelableArrayList<PetInfoBody>(EXTRA_PET_LIST_KEY).apply {
            petLists.clear()
            petLists.addAll(this ?: listOf())
        }
        petAdapter = SimpleCellAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = petAdapter

        val hSpace = CommonUtil.dp2px(requireContext(), 6f)
        val vSpace = CommonUtil.dp2px(requireContext(), 6f)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(
            SpaceItemDecoration(requireContext(), hSpace, vSpace)
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(requireContext())
        petAdapter.setList(petLists)
        // The position comes from the adapter, so the item passed to showPetSelected is the pet
        // drawn in that row.
        petAdapter.setOnItemClickListener { _, _, position ->
            requireActivity().apply {
                if (this is CreateHealthPlanActivity) {
                    showPetSelected(petAdapter.getItem(position))
                }
            }
        }
    }

    companion object {
        const val EXTRA_PET_LIST_KEY = "extra_pet_list_key"
    }
}
