/*
 * Shows a four-step indicator whose icons, dividers and titles all follow one current step. Init
 * inflates the step layout into this view and paints step one. setStep repaints every child for a
 * given step, and next and back use it to move one step within STEP_ONE..STEP_FOUR. currentStep
 * can only be written from inside, so the field and the shown state match as long as callers go
 * through these methods.
 */
package com.neo.superpet.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.neo.superpet.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class StepBoxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int? = 0,
) : ConstraintLayout(context, attributeSet, defStyle ?: 0) {

    /**
     * Step values are the zero-based positions 0..3, so next and back can move by adding or
     * subtracting 1.
     */
    companion object {
        const val STEP_ONE = 0
        const val STEP_TWO = 1
        const val STEP_THREE = 2
        const val STEP_FOUR = 3
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        STEP_ONE, STEP_TWO, STEP_THREE, STEP_FOUR
    )
    annotation class Step

    /**
     * Written only by this class; outside code reads it and moves it through setStep, next or
     * back.
     */
    @Step
    var currentStep: Int = STEP_ONE
        private set

    init {
        // Inflation must come before setStep, which looks up the inflated children by id.
        inflate(context, R.layout.step_title_layout, this)
        setStep(currentStep)
    }

    /**
     * Each branch rewrites all eleven children (four icons, three dividers, four titles), so the
     * result never depends on the previous step. Steps before the current one get the _2 icon, a
     * checked divider after them and a Grey700 title. The current step gets the _1 icon and a
     * text_black title. Later steps get the _0 icon, a plain divider and a text_disable title.
     */
    fun setStep(@Step step: Int) {
        currentStep = step
        // There is no else branch, so a value outside 0..3 is still stored in currentStep but
        // leaves every child as it was.
        when(step) {
            STEP_ONE -> {
                findViewById<AppCompatImageView>(R.id.step_one_icon).setImageResource(R.mipmap.ic_step_one_1)
                findViewById<AppCompatImageView>(R.id.step_two_icon).setImageResource(R.mipmap.ic_step_two_0)
                findViewById<AppCompatImageView>(R.id.step_three_icon).setImageResource(R.mipmap.ic_step_three_0)
                findViewById<AppCompatImageView>(R.id.step_four_icon).setImageResource(R.mipmap.ic_step_four_0)

                findViewById<AppCompatImageView>(R.id.step_one_diver).setImageResource(R.mipmap.ic_step_divider)
                findViewById<AppCompatImageView>(R.id.step_two_diver).setImageResource(R.mipmap.ic_step_divider)
                findViewById<AppCompatImageView>(R.id.step_three_diver).setImageResource(R.mipmap.ic_step_divider)

                findViewById<AppCompatTextView>(R.id.step_one_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_black))
                findViewById<AppCompatTextView>(R.id.step_two_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_disable))
                findViewById<AppCompatTextView>(R.id.step_three_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_disable))
                findViewById<AppCompatTextView>(R.id.step_four_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_disable))
            }
            // In STEP_TWO, step one is done (_2 icon, checked first divider, Grey700 title), step
            // two is current, and steps three and four keep _0 icons with plain dividers.
            STEP_TWO -> {
                findViewById<AppCompatImageView>(R.id.step_one_icon)
                    .setImageResource(R.mipmap.ic_step_one_2)
                findViewById<AppCompatImageView>(R.id.step_two_icon)
                    .setImageResource(R.mipmap.ic_step_two_1)
                findViewById<AppCompatImageView>(R.id.step_three_icon)
                    .setImageResource(R.mipmap.ic_step_three_0)
                findViewById<AppCompatImageView>(R.id.step_four_icon)
                    .setImageResource(R.mipmap.ic_step_four_0)

                findViewById<AppCompatImageView>(R.id.step_one_diver).setImageResource(R.mipmap.ic_step_divider_checked)
                findViewById<AppCompatImageView>(R.id.step_two_diver).setImageResource(R.mipmap.ic_step_divider)
                findViewById<AppCompatImageView>(R.id.step_three_diver).setImageResource(R.mipmap.ic_step_divider)

                findViewById<AppCompatTextView>(R.id.step_one_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.Grey700))
                findViewById<AppCompatTextView>(R.id.step_two_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_black))
                findViewById<AppCompatTextView>(R.id.step_three_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_disable))
                findViewById<AppCompatTextView>(R.id.step_four_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_disable))
            }
            // For STEP_THREE this gives icons _2, _2, _1, _0, dividers checked, checked, plain,
            // and titles Grey700, Grey700, text_black, text_disable.
            STEP_THREE -> {
                findViewById<AppCompatImageView>(R.id.step_one_icon).setImageResource(R.mipmap.ic_step_one_2)
                findViewById<AppCompatImageView>(R.id.step_two_icon).setImageResource(R.mipmap.ic_step_two_2)
                findViewById<AppCompatImageView>(R.id.step_three_icon).setImageResource(R.mipmap.ic_step_three_1)
                findViewById<AppCompatImageView>(R.id.step_four_icon).setImageResource(R.mipmap.ic_step_four_0)

                findViewById<AppCompatImageView>(R.id.step_one_diver).setImageResource(R.mipmap.ic_step_divider_checked)
                findViewById<AppCompatImageView>(R.id.step_two_diver).setImageResource(R.mipmap.ic_step_divider_checked)
                findViewById<AppCompatImageView>(R.id.step_three_diver).setImageResource(R.mipmap.ic_step_divider)

                findViewById<AppCompatTextView>(R.id.step_one_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.Grey700))
                findViewById<AppCompatTextView>(R.id.step_two_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.Grey700))
                findViewById<AppCompatTextView>(R.id.step_three_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_black))
                findViewById<AppCompatTextView>(R.id.step_four_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_disable))
            }
            STEP_FOUR -> {
                findViewById<AppCompatImageView>(R.id.step_one_icon).setImageResource(R.mipmap.ic_step_one_2)
                findViewById<AppCompatImageView>(R.id.step_two_icon).setImageResource(R.mipmap.ic_step_two_2)
                findViewById<AppCompatImageView>(R.id.step_three_icon).setImageResource(R.mipmap.ic_step_three_2)
                findViewById<AppCompatImageView>(R.id.step_four_icon).setImageResource(R.mipmap.ic_step_four_1)

                findViewById<AppCompatImageView>(R.id.step_one_diver).setImageResource(R.mipmap.ic_step_divider_checked)
                findViewById<AppCompatImageView>(R.id.step_two_diver).setImageResource(R.mipmap.ic_step_divider_checked)
                findViewById<AppCompatImageView>(R.id.step_three_diver).setImageResource(R.mipmap.ic_step_divider_checked)

                findViewById<AppCompatTextView>(R.id.step_one_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.Grey700))
                findViewById<AppCompatTextView>(R.id.step_two_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.Grey700))
                findViewById<AppCompatTextView>(R.id.step_three_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.Grey700))
                findViewById<AppCompatTextView>(R.id.step_four_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_black))
            }
        }
    }

    /**
     * Does nothing on the last step; otherwise it steps forward and repaints. setStep then assigns
     * currentStep again with the same value.
     */
    fun next() {
        if (currentStep >= STEP_FOUR) return
        currentStep += 1
        setStep(currentStep)
    }

    /**
     * Mirror of next: ignored on the first step, otherwise one step back and a repaint.
     */
    fun back() {

        if (currentStep <= STEP_ONE) return
        currentStep -= 1
        setStep(currentStep)
    }

    fun canBack(): Boolean {
        // True exactly when back would change the step.
        return   currentStep > STEP_ONE
    }
}
