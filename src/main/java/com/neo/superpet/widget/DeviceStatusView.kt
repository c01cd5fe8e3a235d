/*
 * Shows a device's connection and battery state and, when connected, a plan line with a day count
 * or a plan message, using views from an inflated layout. An integer status chosen by setStatus,
 * setBatteryPercent or the XML attributes drives switchStatus, which toggles visibility, text and
 * the BatteryView state for that one value. setPlanStatus fills the plan views only while the
 * current status is above STATUS_CHARGING, so the status should be set before the plan. A looping
 * rotation animator spins the connecting icon in the connecting state; every other status stops
 * it, and detaching from the window releases it.
 */
package com.neo.superpet.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.neo.superpet.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class DeviceStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttrs: Int = 0
) : FrameLayout(context, attrs, styleAttrs) {

    /**
     * Last status chosen through setStatus, setBatteryPercent or XML; getStatus, isConnected and
     * setPlanStatus all read it.
     */
    @Status
    private var status: Int = STATUS_NO_CONNECT
    /**
     * Plan state that updatePlanStatus branches on; it keeps its old value when setPlanStatus
     * returns early.
     */
    @PlanStatus
    private var planStatus: Int = PLAN_NORMAL
    /**
     * Running icon animator, or null when none was started or releaseAnimator cleared it.
     */
    private var rotation: ObjectAnimator? = null
    /**
     * Called after a tap on the reconnect button, once the view has already switched to the
     * connecting state.
     */
    private var reconnectListener: OnClickListener? = null

    /**
     * The layout is inflated before anything else so that every later findViewById call finds its
     * child views.
     */
    init {
        inflate(context, R.layout.device_connect_status_layout, this)

        // Attributes are only read here; they are applied in onFinishInflate.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.DeviceStatusView, styleAttrs, 0)
        // hasValue keeps the field defaults (STATUS_NO_CONNECT, PLAN_NORMAL) when the attribute is
        // absent from XML.
        if (attr.hasValue(R.styleable.DeviceStatusView_deviceStatus)) {
            this.status = attr.getInt(R.styleable.DeviceStatusView_deviceStatus, STATUS_NO_CONNECT)
        }
        if (attr.hasValue(R.styleable.DeviceStatusView_planStatus)) {
            this.planStatus = attr.getInt(R.styleable.DeviceStatusView_planStatus, PLAN_NORMAL)
        }
        // TypedArray must be recycled after use; no read may follow this line.
        attr.recycle()
    }

    /**
     * onFinishInflate runs only after XML inflation, so a view built in code shows no status until
     * setStatus or setBatteryPercent is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Status is applied before the plan because setPlanStatus checks it; with the default
        // STATUS_NO_CONNECT the plan views stay hidden.
        switchStatus(status)
        setPlanStatus(planStatus)
    }


    @IntDef(value = [STATUS_NO_CONNECT, STATUS_CONNECTING, STATUS_RECONNECT, STATUS_CHARGING, STATUS_BATTERY_FULL,
        STATUS_BATTERY_LOW, STATUS_BATTERY_ONE, STATUS_BATTERY_TWO, STATUS_BATTERY_THREE, STATUS_BATTERY_FOUR,
        STATUS_BATTERY_DEFAULT, STATUS_BATTERY_PERCENT])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Status


    /**
     * Out-of-range values are stored but match no branch in switchStatus, so the views keep their
     * last state.
     */
    fun setStatus(@Status status: Int) {
        this.status = status
        switchStatus()
    }

    fun getStatus(): Int {
        return status
    }

    fun isConnected(): Boolean {
        // The range is closed, so this is true for 3 (CHARGING) through 12
        // (BATTERY_NONE), every status that displays connected.
        return this.status in STATUS_CHARGING..STATUS_BATTERY_NONE
    }

    /**
     * GONE also frees the space these views take in the layout, unlike the INVISIBLE used for the
     * unit in updatePlanStatus.
     */
    private fun hidePlanView() {
        findViewById<AppCompatTextView>(R.id.status_center_num).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.status_center_log).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.status_center_num_unit).visibility = View.GONE
    }

    /**@planDays 计划天数*/
    fun setPlanStatus(@PlanStatus planType: Int, planDays: Int = 0) {
        // Statuses 0 to 3 hide the plan and leave planStatus unchanged; for example, while
        // charging (3) the plan stays hidden, but at STATUS_BATTERY_FULL (4) PLAN_NORMAL with
        // planDays 5 shows "5" with its unit.
        if (status <= STATUS_CHARGING) {
            hidePlanView()
            return
        }
        planStatus = planType
        updatePlanStatus(planType, planDays)
    }

    /**
     * Defaults to the stored field, but callers may pass another value, which is then shown
     * without being stored.
     */
    private fun switchStatus(status: Int = this.status) {
        when (status) {
            // This branch and STATUS_CONNECTING hide the plan views; the battery and reconnect
            // branches leave them as they were.
            STATUS_NO_CONNECT -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.VISIBLE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_unconnect)
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).text =
                    context.getString(R.string.text_reconnect)
                hidePlanView()
                // The listener is set here and in the reconnect branch. A tap shows the connecting state
                // immediately, before the external reconnect listener runs.
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).setOnClickListener {
                    // Only the display changes here; the status field keeps its old value, so
                    // getStatus and isConnected report it until the owner calls setStatus.
                    switchStatus(STATUS_CONNECTING)
                    reconnectListener?.onClick(it)
                }
            }
            // The reconnect button is hidden here, so a second tap cannot start a second
            // connecting cycle.
            STATUS_CONNECTING -> {
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_center_num).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.status_center_num_unit).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.status_center_log).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connecting)

                findViewById<AppCompatImageView>(R.id.status_connecting_ic).setImageResource(R.drawable.anim_connecting)
                // Cancelling first ensures only one animator drives the icon if this state is
                // entered twice in a row.
                rotation?.cancel()
                rotation = rotation()
            }
            // The text matches STATUS_NO_CONNECT; the difference is that the plan views are not
            // hidden here.
            STATUS_RECONNECT -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.VISIBLE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_unconnect)
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).text =
                    context.getString(R.string.text_reconnect)
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).setOnClickListener {
                    switchStatus(STATUS_CONNECTING)
                    reconnectListener?.onClick(it)
                }
            }
            // Every status from here to STATUS_BATTERY_NONE shows the connected text and stops the
            // icon rotation.
            STATUS_CHARGING -> {
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                // The argument passed to BatteryView differs per branch. BATTERY_DEFAULT and
                // BATTERY_PERCENT both pass BatteryView.STATUS_DEFAULT.
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_CHARGING)
            }
            STATUS_BATTERY_FULL -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_FULL)
            }
            STATUS_BATTERY_LOW -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_LOW)
            }
            STATUS_BATTERY_ONE -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_ONE)
            }
            STATUS_BATTERY_TWO -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_TWO)
            }
            STATUS_BATTERY_THREE -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_THREE)
            }
            STATUS_BATTERY_FOUR -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_FOUR)
            }
            STATUS_BATTERY_DEFAULT -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_DEFAULT)
            }
            STATUS_BATTERY_PERCENT -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
                findViewById<BatteryView>(R.id.device_spoon_battery).setStatus(BatteryView.STATUS_DEFAULT)
            }
            // Only this connected status hides the battery view, so just the connected text
            // remains.
            STATUS_BATTERY_NONE -> {
                stopRotation()
                findViewById<AppCompatTextView>(R.id.device_spoon_online).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_reconnect_btn).visibility = View.GONE
                findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.status_connecting_ic).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.device_spoon_online).text =
                    context.getString(R.string.text_connected)
            }
        }
    }

    /**
     * The planStatus parameter is not read; the branch uses the field, which setPlanStatus assigns
     * just before calling, so both hold the same value.
     */
    private fun updatePlanStatus(@PlanStatus planStatus: Int, countDay: Int = 0) {
        findViewById<AppCompatTextView>(R.id.status_center_num).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.status_center_log).visibility = View.VISIBLE
        when (this.planStatus) {
            // The unit is shown only next to a number; for example, countDay 12 shows "12" in
            // black with its unit.
            PLAN_NORMAL -> {
                findViewById<AppCompatTextView>(R.id.status_center_num_unit).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.status_center_num).text = countDay.toString()
                findViewById<AppCompatTextView>(R.id.status_center_num)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_black))
            }
            // INVISIBLE hides the unit but keeps its space, so the text layout does not move
            // between plan states.
            PLAN_PAUSE -> {
                findViewById<AppCompatTextView>(R.id.status_center_num_unit).visibility = View.INVISIBLE
                findViewById<AppCompatTextView>(R.id.status_center_num).text = context.getString(R.string.text_paused)
                findViewById<AppCompatTextView>(R.id.status_center_num)
                    .setTextColor(ContextCompat.getColor(context, R.color.Deep_Orange))
            }
            PLAN_NO -> {
                findViewById<AppCompatTextView>(R.id.status_center_num_unit).visibility = View.INVISIBLE
                findViewById<AppCompatTextView>(R.id.status_center_num).text = context.getString(R.string.text_no_plan)
                findViewById<AppCompatTextView>(R.id.status_center_num)
                    .setTextColor(ContextCompat.getColor(context, R.color.Deep_Orange))
            }
        }
    }

    /**
     * Replaces any earlier listener; it takes effect on the next tap.
     */
    fun setOnReconnectListener(onClickListener: OnClickListener) {
        this.reconnectListener = onClickListener
    }


    /**
     * end() followed by cancel() stops the animator; clearAnimation clears any view Animation on
     * the icon.
     */
    private fun stopRotation() {
        rotation?.end()
        rotation?.cancel()
        findViewById<AppCompatImageView>(R.id.status_connecting_ic).clearAnimation()
    }

    /**
     * Status is stored and displayed together, so getStatus returns STATUS_BATTERY_PERCENT and
     * isConnected returns true.
     */
    fun setBatteryPercent(percent: Int) {
        status = STATUS_BATTERY_PERCENT
        switchStatus(STATUS_BATTERY_PERCENT)
        // Zero or a negative value hides the battery but keeps its space, and no percent reaches
        // BatteryView; for example, 0 hides the battery, while 57 calls setPercent(57).
        if (percent <= 0) {
            findViewById<BatteryView>(R.id.device_spoon_battery).visibility = View.INVISIBLE
            return
        }
        findViewById<BatteryView>(R.id.device_spoon_battery).setPercent(percent)
    }

    fun setBatteryLabel(label: String) {
        findViewById<BatteryView>(R.id.device_spoon_battery).setLabel(label)
    }

    /**
     * getString throws Resources.NotFoundException when resId does not name a string resource.
     */
    fun setBatteryLabel(resId: Int) {
        setBatteryLabel(resources.getString(resId))
    }

    /**
     * Releasing here keeps the animator from running, and from holding the icon as its target,
     * after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseAnimator()
    }

    /**
     * Builds and starts the animator at once; the caller stores the result in the field so
     * stopRotation and releaseAnimator can reach it.
     */
    private fun rotation(): ObjectAnimator {
        // Keyframes at each quarter with linear interpolation give a constant speed over 1000 ms,
        // so at 250 ms the icon is at 90 degrees and at 500 ms at 180.
        val keyframe1 = Keyframe.ofFloat(0f, 0f)
        val keyframe2 = Keyframe.ofFloat(.25f, 90f)
        val keyframe3 = Keyframe.ofFloat(.5f, 180f)
        val keyframe4 = Keyframe.ofFloat(.75f, 270f)
        val keyframe5 = Keyframe.ofFloat(1f, 360f)
        val rotation = PropertyValuesHolder.ofKeyframe(
            View.ROTATION, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5
        )
        val value = ObjectAnimator.ofPropertyValuesHolder(findViewById<AppCompatImageView>(R.id.status_connecting_ic), rotation)
            .setDuration(1000)
        // INFINITE repeat makes the spin run until stopRotation or releaseAnimator stops it.
        value.repeatCount = ValueAnimator.INFINITE
        value.interpolator = LinearInterpolator()
        value.start()
        return value
    }

    /**
     * Public and safe to call again: every step tolerates a null animator, and entering
     * STATUS_CONNECTING later builds a new one.
     */
    fun releaseAnimator() {
        clearAnimation()
        stopRotation()
        rotation?.removeAllListeners()
        rotation?.removeAllUpdateListeners()
        // Clearing the target stops the animator from referring to the icon view.
        rotation?.target = null
        rotation = null
    }

    /**
     * Lint checks planType arguments of setPlanStatus against these three values.
     */
    @IntDef(value = [PLAN_NORMAL, PLAN_PAUSE, PLAN_NO])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PlanStatus

    /**
     * Sets a new listener on each call, replacing the earlier one on the battery view.
     */
    fun setOnBatteryClick(event: (View) -> Unit) {
        findViewById<BatteryView>(R.id.device_spoon_battery).setOnClickListener { event(it) }
    }

    /**
     * Status values are ordered: isConnected relies on 3 to 12 being the connected states, and
     * setPlanStatus treats 0 to 3 as hiding the plan.
     */
    companion object {
        const val STATUS_NO_CONNECT: Int = 0
        const val STATUS_CONNECTING: Int = 1
        const val STATUS_RECONNECT: Int = 2
        const val STATUS_CHARGING: Int = 3
        const val STATUS_BATTERY_FULL: Int = 4
        const val STATUS_BATTERY_LOW: Int = 5
        const val STATUS_BATTERY_ONE: Int = 6
        const val STATUS_BATTERY_TWO: Int = 7
        const val STATUS_BATTERY_THREE: Int = 8
        const val STATUS_BATTERY_FOUR: Int = 9
        const val STATUS_BATTERY_DEFAULT: Int = 10
        const val STATUS_BATTERY_PERCENT: Int = 11
        const val STATUS_BATTERY_NONE: Int = 12
        /**
         * Plan values start at 100, so they cannot be confused with any status value.
         */
        const val PLAN_NORMAL: Int = 100
        const val PLAN_PAUSE: Int = 101
        const val PLAN_NO: Int = 102
    }

}
