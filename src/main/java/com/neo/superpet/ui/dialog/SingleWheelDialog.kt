/*
 * Shows a bottom-anchored dialog with one non-cyclic wheel of string labels, an optional unit
 * label and an optional count text for each item. Each time the fragment starts, initView builds a
 * fresh ArrayWheelAdapter, loads the constructor values into it and wires the wheel and buttons.
 * Scrolling the wheel refreshes the count text through setUnitCount. Confirming reports the
 * selected position, its label and its count first to the confirm lambda and then to any
 * OnValueChangeListener, and then closes the dialog.
 */
package com.neo.superpet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

/**
 * counts is matched to values by position: entry i is the count text shown beside the unit while
 * values[i] is selected.
 */
class SingleWheelDialog(
    val title: String = "",
    val values: List<String> = listOf(),
    val unit: String = "",
    val counts: List<String> = mutableListOf(),
    val confirm: ((value: Int, rawValue: String, count: String) -> Unit)? = null
) : DialogFragment(R.layout.dialog_gender_layout) {

    private var mListener: OnValueChangeListener? = null
    /**
     * Replaced on every onStart, so the wheel gets a copy of the values list taken at that moment.
     */
    private var wheelAdapter: ArrayWheelAdapter? = null

    interface OnValueChangeListener {
        fun onConfirm(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its values and callbacks, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * initView runs before super.onStart, which shows the dialog, so the content is in place
     * first. The window spans the screen width minus 18dp on each side, with 1080 used when
     * DisplayManager returns null; if dp2px gives 54 for 18dp, a 1080 screen yields a 972-wide
     * window.
     */
    override fun onStart() {
        initView()
        super.onStart()
        val screenWidth = DisplayManager.getScreenWidth() ?: 1080
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(screenWidth - CommonUtil.dp2px(requireContext(), 18f) * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setValues(values: List<String>) {
        wheelAdapter?.updateData(values)
    }

    private fun setTitle(title: String) {
        requireView().findViewById<AppCompatTextView>(R.id.wheel_view_title).text = title
    }

    private fun initView() {
        wheelAdapter = ArrayWheelAdapter()
        requireView().findViewById<WheelView>(R.id.wheel_view).adapter = wheelAdapter
        requireView().findViewById<WheelView>(R.id.wheel_view).isCyclic = false
        requireView().findViewById<WheelView>(R.id.wheel_view).itemsVisibleCount = 3
        setTitle(title)
        setValues(values)
        setUnit(unit)
        // Shows the count for the item the wheel currently shows.
        setUnitCount(requireView().findViewById<WheelView>(R.id.wheel_view).currentItem)
        requireView().findViewById<AppCompatButton>(R.id.wheel_view_confirm).setOnClickListener {
            val position = requireView().findViewById<WheelView>(R.id.wheel_view).currentItem
            // A position with no count entry sends "1": with two counts and position 3 selected,
            // the lambda receives "1".
            confirm?.invoke(position, values[position], if (position in 0 until counts.size) counts[position] else "1")
            // The interface listener runs after the lambda and receives only the position.
            mListener?.onConfirm(position)
            dismissAllowingStateLoss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.wheel_view_down).setOnClickListener { dismissAllowingStateLoss() }
        requireView().findViewById<WheelView>(R.id.wheel_view).setOnItemSelectedListener { index ->
            setUnitCount(index)
        }
    }

    /**
     * Does nothing when counts is empty or has no entry for the index, so the previous count text
     * stays. The count view follows the unit's visibility, so it stays hidden whenever unit is
     * empty.
     */
    private fun setUnitCount(index: Int) {
        if (counts.isNotEmpty() && index in 0 until counts.size) {
            requireView().findViewById<AppCompatTextView>(R.id.wheel_view_unit_count).visibility = if (unit.isNotEmpty()) View.VISIBLE else View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.wheel_view_unit_count).text = counts[index]
        }
    }

    private fun setUnit(unit: String) {
        requireView().findViewById<AppCompatTextView>(R.id.wheel_view_unit).visibility = if (unit.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.wheel_view_unit).text = unit
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {
        this.mListener = listener
    }

    /**
     * Holds its own copy of the labels, so later changes to the source list reach the wheel only
     * when updateData runs again.
     */
    inner class ArrayWheelAdapter : WheelAdapter<String> {

        private val values: MutableList<String> = mutableListOf()

        fun updateData(data: List<String>) {
            values.clear()
            values.addAll(data)
        }

        override fun getItemsCount(): Int {
            return values.size
        }

        override fun getItem(index: Int): String {
            return values[index]
        }

        /**
         * Linear search by equality that returns the first match; a null or absent label gives -1.
         */
        override fun indexOf(o: String?): Int {
            o?.let {
                values.forEachIndexed { index, string ->
                    if (o == string) {
                        return index
                    }
                }
            }
            return -1
        }
    }
}
