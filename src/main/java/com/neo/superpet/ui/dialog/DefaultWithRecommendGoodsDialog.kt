/*
 * Shows a centred dialog with a title, an info text, up to two buttons and an optional list of
 * recommended goods, all taken from constructor arguments. On each onStart, initView fills the
 * inflated layout: it sets the texts, shows or hides each button and then calls updateGoodsLists
 * to build the RecyclerView. The window gets a transparent background in onCreateView and is sized
 * in onStart to the screen width less a margin on each side. A button click runs its callback and
 * then dismisses the dialog; show(fm) and setCantCancel are what callers use.
 */
package com.neo.superpet.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.R
import com.neo.superpet.adapter.RecommendGoodsAdapter
import com.neo.superpet.mvp.model.bean.GoodsInfoBody
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager
import com.neo.superpet.widget.SpaceItemDecoration

class DefaultWithRecommendGoodsDialog(
    val title: String = "",
    val info: String = "",
    private val cancelText: String? = null,
    private val confirmText: String? = null,
    private val goodsLists: List<GoodsInfoBody>? = null,
    val onCancel: (() -> Unit)? = null,
    val onConfirm: (() -> Unit)? = null
) : DialogFragment(R.layout.dialog_recommend_goods_layout) {

    /**
     * Set by updateGoodsLists only when goods exist, so it stays null for an empty list; every
     * onStart with goods replaces it with a new adapter.
     */
    private var mGoodsAdapter:RecommendGoodsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its texts, goods and callbacks, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background means the window draws no backdrop of its own around
        // the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        // initView runs on every start, not only the first, so texts, visibility and listeners are
        // applied again whenever the dialog comes back to the foreground.
        initView()
        super.onStart()

        // Falls back to 1080 when the screen width is unknown. The window is this width minus the
        // dp2px value of 18F on each side, e.g. 1080 - 2 * 54 = 972 when dp2px returns 54.
        val width = DisplayManager.getScreenWidth() ?: 1080
        val widthReduce = CommonUtil.dp2px(requireContext(), 18F) * 2
        val newWidth = width - widthReduce
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(newWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.dialog_recommend_title).text = title
        requireView().findViewById<AppCompatTextView>(R.id.dialog_recommend_info).text = info

        // A null or empty text makes the cancel button INVISIBLE, so it keeps its space, whereas
        // an empty confirm text below uses GONE. With a text but no onCancel, no click listener is
        // attached here, so a tap does not dismiss the dialog.
        if (cancelText.isNullOrEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_cancel).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_cancel).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_cancel).text =
                cancelText
            onCancel?.let {
                requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_cancel)
                    .setOnClickListener {
                        onCancel.invoke()
                        this.dismissAllowingStateLoss()
                    }
            }
        }

        if (confirmText.isNullOrEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_confirm).visibility =
                View.GONE
        } else {
            requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_confirm).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_confirm).text =
                confirmText
            // Each click runs the callback first and then dismisses with state loss allowed, so
            // dismissing also works after onSaveInstanceState.
            onConfirm?.let {
                requireView().findViewById<AppCompatButton>(R.id.dialog_recommend_btn_confirm)
                    .setOnClickListener {
                        onConfirm.invoke()
                        this.dismissAllowingStateLoss()
                    }
            }
        }

        updateGoodsLists()
    }

    private fun updateGoodsLists() {
        // A null or empty list hides the whole goods box, and no adapter is created.
        if (goodsLists.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.dialog_recommend_box).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.dialog_recommend_box).visibility =
                View.VISIBLE
            mGoodsAdapter = RecommendGoodsAdapter()
            requireView().findViewById<RecyclerView>(R.id.dialog_recommend_recycler_view).adapter =
                mGoodsAdapter

            requireView().findViewById<RecyclerView>(R.id.dialog_recommend_recycler_view)
                .layoutManager = LinearLayoutManager(requireContext())
            val spaceItemDecoration = SpaceItemDecoration(
                requireContext(), 0,
                CommonUtil.dp2px(requireContext(), 6F)
            )
            spaceItemDecoration.setDrawOver(true)
            val recommendRecyclerView =
                requireView().findViewById<RecyclerView>(R.id.dialog_recommend_recycler_view)
            // updateGoodsLists runs on every onStart, so without this check each restart would add
            // one more spacing decoration to the same RecyclerView.
            if (recommendRecyclerView.itemDecorationCount == 0) {
                recommendRecyclerView.addItemDecoration(spaceItemDecoration)
            }

            // Gets the constructor list, which the branch above guarantees is non-null and has at
            // least one item.
            mGoodsAdapter?.setList(goodsLists)
        }
    }

    fun show(fm: FragmentManager) {
        // The fragment tag is the runtime class name.
        this.show(fm, this.javaClass.name)
    }

    /**
     * 设置弹窗是否可取消
     */
    fun setCantCancel(able: Boolean): DefaultWithRecommendGoodsDialog {
        // Sets DialogFragment.isCancelable to the argument: true lets the user cancel the dialog,
        // false blocks back press and outside touches. Returns this so the call can be chained
        // before show.
        this.isCancelable = able
        return this
    }
}
