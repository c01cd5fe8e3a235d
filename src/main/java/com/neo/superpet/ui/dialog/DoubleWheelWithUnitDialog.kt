/*
 * Shows a dialog anchored at the bottom with two side-by-side wheel pickers, a title, an optional
 * unit label and a confirm button. On each onStart, initView creates a new ArrayWheelAdapter for
 * each wheel, loads the constructor lists into them and wires the confirm button. On confirm, the
 * listener set through setOnValueSelectedListener receives the selected positions of both wheels,
 * not their strings, and then the dialog dismisses itself. The listener is read at click time, so
 * it only has to be set before the user confirms.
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
import androidx.fragment.app.DialogFragment
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

class DoubleWheelWithUnitDialog(
    private val title: String = "",
    private val leftValues: List<String> = listOf(),
    private val rightValues: List<String> = listOf(),
    private val unit: String? = null
) :
    DialogFragment(R.layout.dialog_double_wheel_layout) {

    /**
     * Stays null until setOnValueSelectedListener is called; while it is null, confirm only
     * dismisses.
     */
    private var mListener: OnValueSelectedListener? = null

    /**
     * Assigned in initView before setLeftValues and setRightValues use them; any access before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var mLeftWheel: ArrayWheelAdapter
    private lateinit var mRightWheel: ArrayWheelAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its values and listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        initView()
        super.onStart()

        val width = DisplayManager.getScreenWidth() ?: 1080
        // Slides in with the BottomDialogAnim style at the bottom edge. The width is the screen
        // width (1080 if unknown) less the dp2px value of 18F on each side.
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(width - CommonUtil.dp2px(requireContext(), 18F) * 2, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 初始化view
     */
    private fun initView() {
        mLeftWheel = ArrayWheelAdapter()
        mRightWheel = ArrayWheelAdapter()
        requireView().findViewById<WheelView>(R.id.wheel_view_left).adapter = mLeftWheel
        requireView().findViewById<WheelView>(R.id.wheel_view_Right).adapter = mRightWheel

        // Both wheels stop at their ends instead of wrapping around, and each shows three rows at
        // a time.
        requireView().findViewById<WheelView>(R.id.wheel_view_left).setCyclic(false)
        requireView().findViewById<WheelView>(R.id.wheel_view_left).setItemsVisibleCount(3)

        requireView().findViewById<WheelView>(R.id.wheel_view_Right).setCyclic(false)
        requireView().findViewById<WheelView>(R.id.wheel_view_Right).setItemsVisibleCount(3)

        setTitle(title)

        setLeftValues(leftValues)
        setRightValues(rightValues)
        setUnit(unit)

        requireView().findViewById<AppCompatButton>(R.id.double_wheel_view_confirm)
            .setOnClickListener {
                // Sends indices, which the caller maps back into its own lists: (0, 2) means
                // leftValues[0] and rightValues[2].
                mListener?.onConfirm(
                    requireView().findViewById<WheelView>(R.id.wheel_view_left).currentItem,
                    requireView().findViewById<WheelView>(R.id.wheel_view_Right).currentItem
                )
                this.dismissAllowingStateLoss()
            }

        // With more than two right values, the right wheel starts at index 2, the third entry; for
        // example, five values preselect the third. With two or fewer, the wheel's position is
        // left as it is. Because initView runs on every onStart, this preselection is applied
        // again each time the dialog starts.
        if (rightValues.size > 2) {
            requireView().findViewById<WheelView>(R.id.wheel_view_Right).currentItem = 2
        }

    }


    /**
     * 设置更新右侧值
     */
    private fun setRightValues(values: List<String>) {
        mRightWheel.updateData(values)
    }

    /**
     * 设置更新左侧值
     */
    private fun setLeftValues(values: List<String>) {
        mLeftWheel.updateData(values)
    }

    /**
     * 设置标题
     */
    private fun setTitle(title: String) {
        requireView().findViewById<AppCompatTextView>(R.id.wheel_view_title).text = title
    }

    /**
     * 设置单位
     */
    private fun setUnit(unit: String?) {
        // A null or empty unit hides the label with GONE, so it takes no space next to the wheels.
        requireView().findViewById<AppCompatTextView>(R.id.wheel_view_unit).visibility =
            if (unit.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.wheel_view_unit).text = unit
    }

    /**
     * 设置选择回调监听
     */
    fun setOnValueSelectedListener(listener: OnValueSelectedListener) {
        this.mListener = listener
    }

    /**
     * 选择值的监听回调
     */
    interface OnValueSelectedListener {
        fun onConfirm(leftPosition: Int, rightPosition: Int)
    }

    /**
     * 自定义WheelAdapter
     */
    inner class ArrayWheelAdapter : WheelAdapter<String> {

        /**
         * The adapter owns this list: updateData clears it and copies the given strings in, so
         * later changes to the caller's list do not reach the wheel.
         */
        private val values = mutableListOf<String>()

        fun updateData(data: List<String>) {
            values.clear()
            values.addAll(data)
        }

        override fun getItemsCount(): Int {
            return values.size
        }

        /**
         * Reads the list directly, so an index outside 0 until getItemsCount() throws
         * IndexOutOfBoundsException.
         */
        override fun getItem(index: Int): String {
            return values[index]
        }

        /**
         * A linear search that returns the first matching position, so a duplicate string resolves
         * to its earliest entry; null or a missing string gives -1.
         */
        override fun indexOf(o: String?): Int {
            if (o == null) {
                return -1;
            }
            for (i in 0 until values.size) {
                if (o == values[i]) {
                    return i
                }
            }
            return -1
        }
    }
}
