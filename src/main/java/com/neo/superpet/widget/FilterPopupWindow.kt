/*
 * Shows a dimmed popup below an anchor view holding a four-column grid of KnowledgeClassBody items
 * with single selection. The constructor sizes the window from the screen and the anchor's
 * position, builds the grid, and installs a touch listener that dismisses on presses outside the
 * grid's visible area. Callers fill it with updateValue, may mark an item with checkPosition, then
 * call show; a tapped item also goes through checkPosition before onItemCLickListener runs, and
 * dismissal runs onDismiss.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.KnowledgeClassBody
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

class FilterPopupWindow(private val anchor: View, val context: Context, private val onDismiss: (() -> Unit)? = null,
                        private val onItemCLickListener: ((View, Int) -> Unit)? = null) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.popup_grid_layout, null)) {

    private val values = mutableListOf<KnowledgeClassBody>()

    /**
     * Reused for the grid's visible bounds on each touch; initRecyclerView creates it before the
     * touch listener is installed.
     */
    private var mRect: Rect? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var gridAdapter: GridAdapter

    /**
     * Index of the item currently marked checked, null before the first check; updateValue does
     * not reset it.
     */
    private var lastCheckIndex: Int? = null

    init {
        // Null screen sizes fall back to a MATCH_PARENT width and a height of 1920.
        val width = DisplayManager.getScreenWidth() ?: ViewGroup.LayoutParams.MATCH_PARENT
        val height = DisplayManager.getScreenHeight() ?: 1920

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val dp = CommonUtil.dp2px(context.applicationContext, 40f)

        this.width = width
        // Spans from the anchor's bottom edge on screen to the screen bottom, plus the dp extra.
        // Example: screen height 1920 and an anchor at y 300 that is 100 tall give 1520 + dp.
        this.height = height - location[1] - anchor.height + dp
        // Outside touches do not dismiss; the popup_box listener below does that instead.
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        // Alpha 80 out of 255 turns the black background into a translucent dim.
        this.background.alpha = 80

        initRecyclerView()

        // 按下位置在列表可见区域之外时关闭弹窗
        contentView.findViewById<View>(R.id.popup_box).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                recyclerView.getLocalVisibleRect(mRect)
                val x = event?.x?.toInt() ?: 0
                val y = event?.y?.toInt() ?: 0
                // Only a press outside the grid's rect dismisses and is consumed; every other
                // event is passed on.
                if (event?.action == MotionEvent.ACTION_DOWN && mRect?.contains(x, y) == false) {
                    this@FilterPopupWindow.dismiss()
                    return true
                }
                return false
            }
        })
        setOnDismissListener {
            onDismiss?.invoke()
        }
    }

    private fun initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.popup_grid)
        gridAdapter = GridAdapter()
        recyclerView.adapter = gridAdapter
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.addItemDecoration(GridItemDecoration(4, 20, 20))
        gridAdapter.setOnItemClickListener { _, view, position ->
            checkPosition(position)
            onItemCLickListener?.invoke(view, position)
        }
        mRect = Rect()
    }

    fun setCustomWidth(width: Int): FilterPopupWindow {
        this.width = width
        return this
    }

    fun setCustomHeight(height: Int): FilterPopupWindow {
        this.height = height
        return this
    }

    fun updateValue(values: Collection<KnowledgeClassBody>): FilterPopupWindow {
        this.values.clear()
        this.values.addAll(values)
        gridAdapter.setList(this.values)
        return this
    }

    fun checkPosition(position: Int): FilterPopupWindow {
        // Positions outside the current list are ignored, so checkPosition has effect only after
        // updateValue has loaded items.
        if (position < 0 || position >= values.size) return this
        gridAdapter.getItem(position).run {
            isChecked = true
            gridAdapter.setData(position, this)
        }
        // Example: checking 2 then 5 checks item 5, unchecks item 2 and stores 5; checking the
        // stored index again leaves it checked. The range test skips unchecking when the old index
        // lies beyond a shorter list loaded since.
        if (lastCheckIndex != null && lastCheckIndex != position) {
            val l = lastCheckIndex ?: return this
            (0 until values.size).takeIf { it.contains(l) }?.apply {
                gridAdapter.getItem(l).run {
                    isChecked = false
                    gridAdapter.setData(l, this)
                }
            }
        }
        lastCheckIndex = position
        return this
    }

    fun show() {
        // Drops below the anchor with a 10px vertical offset.
        PopupWindowCompat.showAsDropDown(this, anchor, 0, 10, Gravity.BOTTOM)
    }

    inner class GridAdapter : BaseQuickAdapter<KnowledgeClassBody, BaseViewHolder>(R.layout.item_single_text_layout) {
        /**
         * The checked state is rebound on every bind, so setData after changing isChecked
         * refreshes the cell.
         */
        override fun convert(holder: BaseViewHolder, item: KnowledgeClassBody) {
            holder.setText(R.id.single_text, item.name)
            holder.getView<AppCompatCheckedTextView>(R.id.single_text).apply {
                isChecked = item.isChecked
            }
        }
    }
}
