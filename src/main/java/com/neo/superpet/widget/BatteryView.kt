/*
 * A vertical battery indicator built from three child views stacked top to bottom: a percentage
 * text, a battery icon or charging animation, and a status label. It can be driven in two ways.
 * setPercent shows the number and hides the icon. setStatus picks the icon and the label's text
 * and colour through updateStatus. The XML attributes read in init feed the same two paths, so a
 * layout can preset either one. Status and percent are kept apart, and neither call resets the
 * view the other one changed.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.neo.superpet.R
import com.neo.superpet.ext.setSizeSpan
import com.neo.superpet.utils.CommonUtil

class BatteryView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {

    /**
     * updateStatus matches the integer read from the batteryStatus attribute against these values.
     */
    companion object {
        const val STATUS_LOW = 0
        const val STATUS_ONE = 1
        const val STATUS_TWO = 2
        const val STATUS_THREE = 3
        const val STATUS_FOUR = 4
        const val STATUS_CHARGING = 5
        const val STATUS_FULL = 6
        const val STATUS_DEFAULT = 10
    }

    @IntDef(
        flag = true,
        value = [STATUS_LOW, STATUS_ONE, STATUS_TWO, STATUS_THREE, STATUS_FOUR, STATUS_CHARGING, STATUS_FULL, STATUS_DEFAULT]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    /**
     * Current status code. updateStatus reads it, so assigning it has no visible effect until that
     * method runs.
     */
    @Status
    private var status = 0

    /**
     * Percent read from XML, where -1 means none was given. Init uses it to decide whether the
     * percentage text stays visible. setPercent does not update it.
     */
    private var mPercent = -1

    private var imageView: AppCompatImageView? = null       //显示电池图标或充电动画
    private var percentView: AppCompatTextView? = null      //显示电量
    private var labelView: AppCompatTextView? = null        //颜色标签


    /**
     * Percent values below this threshold switch the percentage text to the warning colour: 9 gets
     * the warning colour and 10 does not.
     */
    private val lowWarnValue = 10

    init {
        orientation = VERTICAL
        imageView = AppCompatImageView(context, attributeSet, defStyle)
        percentView = AppCompatTextView(context, attributeSet, defStyle)
        labelView = AppCompatTextView(context, attributeSet, defStyle)
        percentView?.textSize = 10F
        // Every attribute here is optional. Each is applied only when hasValue reports it, so
        // unset attributes leave the child views at their defaults.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.BatteryView, defStyle, 0)
        if (array.hasValue(R.styleable.BatteryView_label)) labelView?.text = array.getString(R.styleable.BatteryView_label)
        if (array.hasValue(R.styleable.BatteryView_labelSize)) labelView?.textSize = array.getDimensionPixelSize(
            R.styleable.BatteryView_labelSize, 4
        ).toFloat()
        if (array.hasValue(R.styleable.BatteryView_percent)) {
            mPercent = array.getInteger(R.styleable.BatteryView_percent, -1)
            // This runs before the children are added to the layout, which works because they
            // already exist. It also hides the icon.
            setPercent(mPercent)
        }

        if (array.hasValue(R.styleable.BatteryView_labelColor)) labelView?.setTextColor(
            array.getColor(
                R.styleable.BatteryView_labelColor,
                ContextCompat.getColor(context, R.color.text_black)
            )
        )
        if (array.hasValue(R.styleable.BatteryView_batteryStatus)) {
            // If percent was also set, the icon stays hidden, because updateStatus changes the
            // image but not its visibility except in the default case.
            status = array.getInt(R.styleable.BatteryView_batteryStatus, 0)
            updateStatus()
        }
        // The typed array is recycled only after its last read, and nothing below touches it.
        array.recycle()
        val percentParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These params are passed with the label view below, so the 10px top margin separates the
        // label from the icon above it.
        percentParams.topMargin = 10
        // The adding order fixes the vertical stacking: percentage on top, icon in the middle,
        // label at the bottom.
        addView(percentView)
        addView(imageView)
        addView(labelView, percentParams)
        // The percentage stays hidden unless the percent attribute showed it above.
        if (mPercent == -1) percentView?.visibility = View.GONE
    }

    /**
     * Stores the code and refreshes the icon and label at once. A code with no branch in
     * updateStatus leaves them unchanged.
     */
    fun setStatus(@Status status: Int) {
        this.status = status
        updateStatus()
    }

    /**
     * Shows the value as text such as "85%" and hides the icon, switching the view to number mode.
     * The value is not clamped or stored.
     */
    fun setPercent(percent: Int) {
        if (percent < lowWarnValue) {
            percentView?.setTextColor(Color.parseColor("#FC3B14"))
        } else {
            percentView?.setTextColor(Color.parseColor("#333333"))
        }
        // Start 0 and end equal to the digit count pick out just the number. For 85 that is 0 to 2
        // of "85%", which leaves the percent sign out of the range.
        percentView?.setSizeSpan(
            String.format("%d%s", percent, "%"),
            0,
            percent.toString().length,
            CommonUtil.dp2px(context, 20f)
        )
        imageView?.visibility = View.GONE
        percentView?.visibility = View.VISIBLE
    }

    fun setLabel(label: String) {
        labelView?.text = label
    }

    /**
     * Maps the status code to label text, label colour and icon. STATUS_LOW uses a warning label
     * colour. ONE through FOUR share one label and differ only in icon. DEFAULT hides the icon.
     */
    private fun updateStatus() {
        when (status) {
            STATUS_LOW -> {
                labelView?.text = context.getString(R.string.text_low_battery)
                labelView?.setTextColor(ContextCompat.getColor(context, R.color.Deep_Orange))
                imageView?.setImageResource(R.mipmap.ic_batter_low)
            }
            STATUS_ONE -> {
                labelView?.text = context.getString(R.string.text_sufficient_battery)
                labelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
                imageView?.setImageResource(R.drawable.ic_battery_one)
            }
            STATUS_TWO -> {
                labelView?.text = context.getString(R.string.text_sufficient_battery)
                labelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
                imageView?.setImageResource(R.drawable.ic_battery_two)
            }
            STATUS_THREE -> {
                labelView?.text = context.getString(R.string.text_sufficient_battery)
                labelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
                imageView?.setImageResource(R.drawable.ic_battery_three)
            }
            STATUS_FOUR -> {
                labelView?.text = context.getString(R.string.text_sufficient_battery)
                labelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
                imageView?.setImageResource(R.drawable.ic_battery_four)
            }
            STATUS_CHARGING -> {
                labelView?.text = context.getString(R.string.text_charging)
                labelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
                imageView?.setImageResource(R.drawable.anim_battery_charge)
                // An AnimationDrawable must be started explicitly before it animates. The type
                // check skips the start if the resource does not inflate to one.
                if (imageView?.drawable is AnimationDrawable) {
                    (imageView?.drawable as AnimationDrawable).start()
                }
            }
            STATUS_DEFAULT -> {
                labelView?.text = context.getString(R.string.text_sufficient_battery)
                labelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
                imageView?.visibility = View.GONE
            }
        }
    }


}
