/*
 * Shows one pet food's brand, name and element limits in a centred dialog, and passes that same
 * food back to the caller when confirm is pressed. The food and the callback arrive through the
 * constructor and live only in this instance. Each onStart call rebuilds the grid, labels and
 * buttons from them, then sizes and places the window.
 */
package com.neo.superpet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.FoodElementBody
import com.neo.superpet.mvp.model.bean.PetFoodBody
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager
import com.neo.superpet.widget.GridItemDecoration

/**
 * When no food is given, the default has empty names and no elements, so the labels and the grid
 * show nothing. When onConfirm is null, the confirm button only closes the dialog.
 */
class FoodElementDialog(private val mFood: PetFoodBody = PetFoodBody(0, 0, "", "", "", "", "", "", 0, listOf()),val onConfirm:((PetFoodBody) -> Unit)? = null) : DialogFragment(R.layout.dialog_food_element_layout) {

    /**
     * This adapter is replaced with a new one on every onStart call, so it holds no state between
     * shows.
     */
    private var mAdapter: FoodElementAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its food and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window background is cleared before the layout is inflated, so only the layout's own
        // drawing frames the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        // initView runs on every onStart, before the window is sized, so everything it does must
        // be safe to repeat.
        initView()
        super.onStart()
        // The width is the screen width minus twice the dp2px result for 18f, with 1080 used when
        // no screen width is known. For example, a width of 1080 and a dp2px result of 54 give a
        // window 972 wide.
        val sWidth: Int = DisplayManager.getScreenWidth()?:1080
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(sWidth - CommonUtil.dp2px(requireContext(), 18f) * 2, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        mAdapter = FoodElementAdapter()
        requireView().findViewById<RecyclerView>(R.id.dialog_food_element_list).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.dialog_food_element_list).adapter = mAdapter
        // Without this count check, every repeated onStart would stack another decoration on the
        // same RecyclerView and widen the gaps each time.
        if (requireView().findViewById<RecyclerView>(R.id.dialog_food_element_list).itemDecorationCount == 0) requireView().findViewById<RecyclerView>(R.id.dialog_food_element_list).addItemDecoration(GridItemDecoration(2, 12, 12))
        mAdapter?.setList(mFood.foodElements)

        requireView().findViewById<AppCompatTextView>(R.id.dialog_food_brand_name).text = mFood.brandName
        requireView().findViewById<AppCompatTextView>(R.id.dialog_food_species_name).text = mFood.foodName

        requireView().findViewById<AppCompatButton>(R.id.dialog_food_btn_cancel)
            .setOnClickListener {
                dismissAllowingStateLoss()
            }

        requireView().findViewById<AppCompatButton>(R.id.dialog_food_btn_confirm)
            .setOnClickListener {
                // The callback gets the food this dialog was built with, and it runs before the
                // dialog closes.
                onConfirm?.invoke(mFood)
                dismissAllowingStateLoss()
            }
    }

    inner class FoodElementAdapter : BaseQuickAdapter<FoodElementBody, BaseViewHolder>(R.layout.item_food_element_layout){
        override fun convert(holder: BaseViewHolder, item: FoodElementBody) {
            holder.setText(R.id.item_element_name,item.elementName)
                .setText(R.id.item_element_count, when(item.scopeType){ 1 -> "≤${item.quantity}" else -> "≥${item.quantity}" })
        }

    }
}
