/*
 * Collects a pet's weight and length through two wheel-picker dialogs and hands both values to the
 * hosting CreateHealthPlanActivity when the next button is pressed. initView reads the PetInfoBody
 * argument, sets the first health-plan step title and wires the click listeners. Each dialog is
 * built once on first use and reused afterwards. A dialog's confirm callback stores its value in
 * currentWeigh or currentLength, updates the matching cell's subtitle, and enables the next button
 * only when the other value is already positive.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.neo.superpet.R
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.ui.activity.CreateHealthPlanActivity
import com.neo.superpet.ui.dialog.DoubleWheelWithUnitDialog
import com.neo.superpet.widget.CellView

class InputWeighLengthFragment : BaseFragment() {

    companion object {
        const val EXTRA_WEIGH_LENGTH_KEY = "extra_weigh_length_key"
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_weight_length_layout
    }

    private var weightDialog: DoubleWheelWithUnitDialog? = null
    /**
     * The left wheel offers whole kilograms 0 to 59 and the right wheel offers tenths ".0" to
     * ".9". Joining the two picks, such as "12" and ".3", gives "12.3".
     */
    private val weightLeftValues = ArrayList<String>(60).apply {
        for (i in 0 until 60) {
            add(i.toString())
        }
    }
    private val weightRightValues = ArrayList<String>(10).apply {
        for (i in 0 until 10) {
            add(String.format(".%d", i))
        }
    }

    private var lengthDialog: DoubleWheelWithUnitDialog? = null
    /**
     * Length uses whole meters 0 to 19 and the same tenths wheel, so the largest choice is 19.9.
     */
    private val lengthLeftValues = ArrayList<String>(20).apply {
        for (i in 0 until 20) {
            add(i.toString())
        }
    }
    private val lengthRightValues = ArrayList<String>(10).apply {
        for (i in 0 until 10) {
            add(String.format(".%d", i))
        }
    }

    private var petInfo: PetInfoBody? = null
    /**
     * -1 marks a value that has not been chosen yet. It stays non-positive, so the other picker's
     * confirm keeps the next button disabled until this one is confirmed.
     */
    private var currentWeigh = -1f
    private var currentLength = -1f

    override fun initView(view: View) {
        petInfo = arguments?.getParcelable(EXTRA_WEIGH_LENGTH_KEY)

        if (requireActivity() is CreateHealthPlanActivity) {
            val title = resources.getStringArray(R.array.title_health_plan_steps)[0]
            (requireActivity() as CreateHealthPlanActivity).showTitle(title)
        }

        initEvent()
    }

    override fun lazyLoad() {

    }

    private fun initEvent() {
        requireView().findViewById<CellView>(R.id.weight_length_select_weight).setOnClickListener {

            showWeightDialog()

        }
        requireView().findViewById<CellView>(R.id.weight_length_select_length).setOnClickListener {

            showLengthDialog()

        }
        requireView().findViewById<AppCompatButton>(R.id.weight_length_next).setOnClickListener {

            if (requireActivity() is CreateHealthPlanActivity) {
                (requireActivity() as CreateHealthPlanActivity).showHealthPlan(currentWeigh,
                        currentLength)
            }

        }
    }

    private fun showWeightDialog() {
        // While the dialog is already showing, a repeated tap on the cell returns here instead of
        // showing it again.
        if (weightDialog?.isResumed == true) {
            return
        }

        if (weightDialog == null) {
            weightDialog = DoubleWheelWithUnitDialog(
                    getString(R.string.dialog_title_choose_weigth),
                    weightLeftValues, weightRightValues, "kg").apply {
                setOnValueSelectedListener(object : DoubleWheelWithUnitDialog.OnValueSelectedListener {
                    override fun onConfirm(leftPosition: Int, rightPosition: Int) {
                        // Example: left position 5 and right position 7 give "5" + ".7" = "5.7",
                        // which parses to 5.7f. If parsing yields null, the stored weight becomes
                        // 0f.
                        val value = String.format("%s%s",
                                weightLeftValues[leftPosition],
                                weightRightValues[rightPosition]).toFloatOrNull()
                        currentWeigh = value ?: 0f

                        requireView().findViewById<CellView>(R.id.weight_length_select_weight).setSubTitle("${value}kg")

                        // Only the length is checked here, so a confirmed weight of 0.0 still
                        // enables the button once a length has been chosen.
                        requireView().findViewById<AppCompatButton>(R.id.weight_length_next).isEnabled = currentLength > 0
                    }
                })
            }
        }

        // showNow adds the dialog to the child fragment manager at once, under this tag.
        weightDialog?.showNow(childFragmentManager, "PetInfoWeightDialog")
    }

    private fun showLengthDialog() {
        if (lengthDialog?.isResumed == true) {
            return
        }

        if (lengthDialog == null) {
            lengthDialog = DoubleWheelWithUnitDialog(
                    getString(R.string.dialog_title_choose_length),
                    lengthLeftValues, lengthRightValues, "m").apply {
                setOnValueSelectedListener(object : DoubleWheelWithUnitDialog.OnValueSelectedListener {
                    override fun onConfirm(leftPosition: Int, rightPosition: Int) {
                        val value = String.format("%s%s",
                                lengthLeftValues[leftPosition],
                                lengthRightValues[rightPosition]).toFloatOrNull()
                        // Same parsing as the weight picker: left 1 and right 2 give "1.2", stored
                        // as 1.2f.
                        currentLength = value ?: 0f

                        requireView().findViewById<CellView>(R.id.weight_length_select_length).setSubTitle("${value}m")

                        // The button is enabled only if a positive weight was confirmed earlier.
                        requireView().findViewById<AppCompatButton>(R.id.weight_length_next).isEnabled = currentWeigh > 0
                    }
                })
            }
        }

        lengthDialog?.showNow(childFragmentManager, "PetInfoLengthDialog")
    }

}
