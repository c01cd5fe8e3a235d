/*
 * Shows a bottom-anchored date picker with three non-cyclic wheels for year, month and day, and
 * passes the chosen date to a listener when confirm is pressed. Each wheel reads from a
 * NumberWheelAdapter holding a copy of the years, months or days list. The months depend on the
 * selected year, and the days on both the year and the month, so buildMonths must run before
 * buildDays. The current year caps the months and the current month caps the days, so no date
 * after today can be picked.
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
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.neo.superpet.R
import com.neo.superpet.ext.isLeap
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager
import java.util.Calendar

class BirthdayDialog(val title: String? = null) : DialogFragment(R.layout.dialog_birthday_layout) {

    /**
     * A wheel's currentItem is an index into its matching list, which is how confirm and buildDays
     * turn a position back into a number.
     */
    private val years: MutableList<Number> = mutableListOf()
    private val months: MutableList<Number> = mutableListOf()
    private val days: MutableList<Number> = mutableListOf()

    /**
     * This is lateinit and read in the confirm handler, so setOnValueChangeListener must be called
     * before the user can press confirm.
     */
    private lateinit var mValueListener: OnValueChangeListener

    private lateinit var yearAdapter: NumberWheelAdapter
    private lateinit var monthAdapter: NumberWheelAdapter
    private lateinit var dayAdapter: NumberWheelAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * initView runs on every start, so the lists are rebuilt and the wheels reset to today each
     * time the dialog becomes visible. The width is the screen width minus 18dp per side, with
     * 1080 used when the screen width is unknown.
     */
    override fun onStart() {
        initView()
        super.onStart()
        val width = DisplayManager.getScreenWidth() ?: 1080
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(width - CommonUtil.dp2px(requireContext(), 18f) * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {


        // Calendar.MONTH is zero-based and DAY_OF_MONTH starts at 1, which is why cMonth is used
        // directly as an index below and cDay is reduced by one.
        val calendar: Calendar = Calendar.getInstance()
        val cYear: Int = calendar.get(Calendar.YEAR)
        val cMonth: Int = calendar.get(Calendar.MONTH)
        val cDay: Int = calendar.get(Calendar.DAY_OF_MONTH)

        yearAdapter = NumberWheelAdapter()
        monthAdapter = NumberWheelAdapter()
        dayAdapter = NumberWheelAdapter()

        //设置标题
        if (title.isNullOrEmpty().not()) {
            requireView().findViewById<AppCompatTextView>(R.id.dialog_birthday_title).text = title
        }

        //不循环滚动
        requireView().findViewById<WheelView>(R.id.dialog_picker_year).setCyclic(false)
        requireView().findViewById<WheelView>(R.id.dialog_picker_month).setCyclic(false)
        requireView().findViewById<WheelView>(R.id.dialog_picker_day).setCyclic(false)

        //可见条目数
        requireView().findViewById<WheelView>(R.id.dialog_picker_year).setItemsVisibleCount(3)
        requireView().findViewById<WheelView>(R.id.dialog_picker_month).setItemsVisibleCount(3)
        requireView().findViewById<WheelView>(R.id.dialog_picker_day).setItemsVisibleCount(3)

        //设置适配器
        requireView().findViewById<WheelView>(R.id.dialog_picker_year).adapter = yearAdapter
        requireView().findViewById<WheelView>(R.id.dialog_picker_month).adapter = monthAdapter
        requireView().findViewById<WheelView>(R.id.dialog_picker_day).adapter = dayAdapter

        //获取年份数据
        years.clear()
        // The range is inclusive, so the last entry is the current year and index years.size - 1
        // selects it.
        years.addAll((1970..cYear).toList())
        yearAdapter.updateData(years)

        requireView().findViewById<WheelView>(R.id.dialog_picker_year).currentItem = years.size - 1

        // With the current year selected, the month list ends at the current month, so cMonth is
        // its last index.
        buildMonths()

        //设置默认当前显示月份
        requireView().findViewById<WheelView>(R.id.dialog_picker_month).currentItem = cMonth

        // With today's year and month selected, the day list ends at cDay, so cDay - 1 is its last
        // index.
        buildDays()

        //设置默认当前显示日期
        requireView().findViewById<WheelView>(R.id.dialog_picker_day).currentItem = cDay - 1

        requireView().findViewById<AppCompatButton>(R.id.dialog_picker_confirm).setOnClickListener {
            mValueListener.onConfirm(
                years[requireView().findViewById<WheelView>(R.id.dialog_picker_year).currentItem].toInt(),
                months[requireView().findViewById<WheelView>(R.id.dialog_picker_month).currentItem].toInt(),
                days[requireView().findViewById<WheelView>(R.id.dialog_picker_day).currentItem].toInt()
            )
            dismissAllowingStateLoss()
        }


        // A new year can change the month count and the day limit, so both lists are rebuilt in
        // order.
        requireView().findViewById<WheelView>(R.id.dialog_picker_year).setOnItemSelectedListener {
            buildMonths()
            buildDays()
        }

        requireView().findViewById<WheelView>(R.id.dialog_picker_month).setOnItemSelectedListener {
            buildDays()
        }

    }

    //构建月份
    private fun buildMonths() {
        //设置月份数据
        months.clear()

        // For example, if Calendar.MONTH is 5 in the current year, maxMonth is 6 and the list is
        // 1..6; any other year gets all 12.
        val maxMonth = if (years[requireView().findViewById<WheelView>(R.id.dialog_picker_year).currentItem].toInt() ==
            Calendar.getInstance().get(Calendar.YEAR)) {
            Calendar.getInstance().get(Calendar.MONTH) + 1
        } else 12

        months.addAll((1..maxMonth).toList())
        monthAdapter.updateData(months)
    }

    private fun buildDays() {
        //设置日期数据
        days.clear()
        val calendar: Calendar = Calendar.getInstance()
        val cYear: Int = calendar.get(Calendar.YEAR)
        val cMonth: Int = calendar.get(Calendar.MONTH) + 1
        val cDay: Int = calendar.get(Calendar.DAY_OF_MONTH)

        val selectedYear = years[requireView().findViewById<WheelView>(R.id.dialog_picker_year).currentItem].toInt()
        val selectedMonth = months[requireView().findViewById<WheelView>(R.id.dialog_picker_month).currentItem].toInt()
        // For example, month 4 gives 30, and month 2 gives 29 only when isLeap holds for the
        // selected year.
        val maxDay = if (cYear == selectedYear && cMonth == selectedMonth) {
            cDay
        } else {
            when {
                listOf(1, 3, 5, 7, 8, 10, 12).contains(selectedMonth) -> {
                    //大月
                    31
                }
                selectedMonth == 2 -> {
                    //二月特殊处理
                    if (selectedYear.isLeap()) 29 else 28
                }
                else -> {
                    30
                }
            }
        }
        days.addAll((1..maxDay).toList())
        dayAdapter.updateData(days)
    }

    /**
     * Call this only after onStart has built the lists, and note that a later onStart resets the
     * wheels to today. The month and day are looked up in the lists built for the year and month
     * selected before this call. A value that is not in its list gives index -1.
     */
    fun setBirthday(year: Int, month: Int, day: Int) {
        this.setYear(years.indexOf(year))
        this.setMonth(months.indexOf(month))
        this.setDay(days.indexOf(day))
    }

    private fun setYear(year: Int) {
        requireView().findViewById<WheelView>(R.id.dialog_picker_year).currentItem = year
    }

    private fun setMonth(month: Int) {
        requireView().findViewById<WheelView>(R.id.dialog_picker_month).currentItem = month
    }

    private fun setDay(day: Int) {
        requireView().findViewById<WheelView>(R.id.dialog_picker_day).currentItem = day
    }


    interface OnValueChangeListener {
        fun onValueChange(year: Int, month: Int, day: Int)
        fun onConfirm(year: Int, month: Int, day: Int)
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {
        this.mValueListener = listener
    }

    /**
     * updateData replaces the held copy, and getItem throws for an index outside it. indexOf uses
     * ==, so an Int matches only an equal boxed Int.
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
            if (o == null) return -1
            for (i in 0 until values.size) {
                if (o == values[i]) return i
            }
            return -1
        }
    }
}
