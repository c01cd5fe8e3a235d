/*
 * Shows a bottom-anchored dialog with three non-cyclic wheels: hour from 0 to 23, and minute and
 * second from 0 to 59. initView runs on every onStart, fills the three number lists and passes
 * them to fresh NumberWheelAdapter instances. The confirm button reads each wheel's current index
 * back through those lists and hands the values to onConfirm before closing. setHMS works the
 * other way, turning values into wheel positions with indexOf, so the lists must be filled and the
 * view created first. Both callbacks are cleared in onDestroy.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

/**
 * Three 0-based wheels for hour, minute and second; `onConfirm` receives them in that order.
 */
class TimeDialog(
    val title: String = "",
    var onValueChange: ((hour: Int, minute: Int, second: Int) -> Unit)? = null,
    var onConfirm: ((hour: Int, minute: Int, second: Int) -> Unit)? = null
) : DialogFragment(R.layout.dialog_time_layout) {

    /**
     * Filled in initView and read by the confirm handler and by setHMS. Because each range starts
     * at 0, an entry's index equals its value: index 7 of hours holds 7.
     */
    private val hours = mutableListOf<Number>()
    private val minutes = mutableListOf<Number>()
    private val seconds = mutableListOf<Number>()

    private lateinit var hourAdapter: NumberWheelAdapter
    private lateinit var minuteAdapter: NumberWheelAdapter
    private lateinit var secondAdapter: NumberWheelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its title and callbacks, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * initView runs before super.onStart, so the wheels are filled before the dialog shows. The
     * window spans the screen width minus 18dp per side, with 1080 used when DisplayManager
     * returns null.
     */
    override fun onStart() {
        initView()
        super.onStart()
        val screenWidth = DisplayManager.getScreenWidth() ?: 1080
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            screenWidth - CommonUtil.dp2px(
                requireContext(), 18f
            ) * 2, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.dialog_time_title).text = title
        hourAdapter = NumberWheelAdapter()
        minuteAdapter = NumberWheelAdapter()
        secondAdapter = NumberWheelAdapter()
        requireView().findViewById<WheelView>(R.id.dialog_picker_hour).isCyclic = false
        requireView().findViewById<WheelView>(R.id.dialog_picker_minute).isCyclic = false
        requireView().findViewById<WheelView>(R.id.dialog_picker_second).isCyclic = false
        requireView().findViewById<WheelView>(R.id.dialog_picker_hour).itemsVisibleCount = 3
        requireView().findViewById<WheelView>(R.id.dialog_picker_minute).itemsVisibleCount = 3
        requireView().findViewById<WheelView>(R.id.dialog_picker_second).itemsVisibleCount = 3
        requireView().findViewById<WheelView>(R.id.dialog_picker_hour).adapter = hourAdapter
        requireView().findViewById<WheelView>(R.id.dialog_picker_minute).adapter = minuteAdapter
        requireView().findViewById<WheelView>(R.id.dialog_picker_second).adapter = secondAdapter
        // The lists are cleared before each fill because onStart can run more than once, and
        // appending again would repeat the ranges.
        hours.clear()
        hours.addAll(0..23)
        hourAdapter.updateData(hours)
        minutes.clear()
        minutes.addAll(0..59)
        minuteAdapter.updateData(minutes)
        seconds.clear()
        seconds.addAll(0..59)
        secondAdapter.updateData(seconds)

        requireView().findViewById<AppCompatButton>(R.id.dialog_picker_confirm).setOnClickListener {
            // Each wheel's current index picks the value from its list, and that Number is turned
            // back into an Int for the callback.
            this@TimeDialog.onConfirm?.invoke(
                hours[requireView().findViewById<WheelView>(R.id.dialog_picker_hour).currentItem].toInt(),
                minutes[requireView().findViewById<WheelView>(R.id.dialog_picker_minute).currentItem].toInt(),
                seconds[requireView().findViewById<WheelView>(R.id.dialog_picker_second).currentItem].toInt()
            )
            dismissAllowingStateLoss()
        }

        requireView().findViewById<WheelView>(R.id.dialog_picker_hour)
            .setOnItemSelectedListener { }
        requireView().findViewById<WheelView>(R.id.dialog_picker_minute)
            .setOnItemSelectedListener { }
    }

    /**
     * Values are looked up in the lists by equality, so hour 7 moves the hour wheel to index 7.
     * Call this only after onStart: before then the view does not exist and the lists are empty.
     */
    fun setHMS(hour: Int, minute: Int, second: Int) {
        setHour(hours.indexOf(hour))
        setMinute(minutes.indexOf(minute))
        setSecond(seconds.indexOf(second))
    }

    private fun setHour(hour: Int) {
        requireView().findViewById<WheelView>(R.id.dialog_picker_hour).currentItem = hour
    }

    private fun setMinute(minute: Int) {
        requireView().findViewById<WheelView>(R.id.dialog_picker_minute).currentItem = minute
    }

    private fun setSecond(second: Int) {
        requireView().findViewById<WheelView>(R.id.dialog_picker_second).currentItem = second
    }

    /**
     * showNow commits the transaction at once instead of queueing it, under the fixed tag
     * TimeDialog.
     */
    fun show(fm: FragmentManager) {
        showNow(fm, "TimeDialog")
    }

    /**
     * Keeps its own copy of the numbers passed to updateData. indexOf returns the first equal
     * entry, or -1 for null or when nothing matches.
     */
    inner class NumberWheelAdapter : WheelAdapter<Number> {

        private val values: MutableList<Number> = mutableListOf()

        fun updateData(data: List<Number>) {
            values.clear()
            values.addAll(data)
        }

        override fun getItemsCount(): Int {
            return values.size
        }

        override fun getItem(index: Int): Number {
            return values[index]
        }

        override fun indexOf(o: Number?): Int {
            o?.let {
                values.forEachIndexed { index, number ->
                    if (o == number) {
                        return index
                    }
                }
            }
            return -1
        }
    }

    /**
     * Dropping the lambdas means the destroyed dialog no longer holds references to whatever they
     * capture.
     */
    override fun onDestroy() {
        super.onDestroy()
        onConfirm = null
        onValueChange = null
    }

}
