/*
 * Lets the user pick a weighing date and a weight for one pet, then submits them as a new weigh
 * log through the presenter. The pet ID arrives as an intent extra set by start(), and without it
 * the screen closes in initData. Two lazily created dialogs write into mDate and mWeigh, and each
 * confirm callback recomputes whether the submit button is enabled. When addWeighSuccess is
 * called, the screen opens PetWeighIndexActivity with a "refresh" flag and finishes itself, while
 * the detail and log-list View callbacks stay empty here.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent

import androidx.appcompat.widget.AppCompatButton

import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.PetWeighContact
import com.neo.superpet.mvp.model.bean.WeighDetailBody
import com.neo.superpet.mvp.model.bean.WeighHistoryBody
import com.neo.superpet.mvp.presenter.PetWeighPresenter
import com.neo.superpet.ui.dialog.BirthdayDialog
import com.neo.superpet.ui.dialog.DoubleWheelWithUnitDialog
import com.neo.superpet.widget.CellView

/**
 * @description 宠物称重记录添加界面
 */
class PetWeighAddActivity : BaseToolbarActivity<PetWeighContact.View, PetWeighContact.Presenter>(), PetWeighContact.View {

    companion object {
        private const val EXTRA_PET_ID_KEY = "extra_pet_id_key"

        fun start(context: Context, petId: Int) {
            val intent = Intent(context, PetWeighAddActivity::class.java)
            intent.putExtra(EXTRA_PET_ID_KEY, petId)
            context.startActivity(intent)
        }
    }

    /**
     * Whole-kilogram wheel entries "0" through "59"; combined with rightValues the selectable
     * range is 0.0 to 59.9 kg.
     */
    private val leftValues by lazy {
        List(60) { it.toString() }
    }
    /**
     * Decimal wheel entries ".0" through ".9"; each starts with the dot so appending it to a
     * leftValues entry yields a parseable number.
     */
    private val rightValues by lazy {
        List(10) {
            String.format(".%d", it)
        }
    }

    /**
     * 宠物数据ID
     */
    private var petId = -1

    /**
     * 日期选择弹窗
     */
    private var dateDialog : BirthdayDialog?= null

    /**
     * 体重选择弹窗
     */
    private var petWeightDialog : DoubleWheelWithUnitDialog?= null

    /**
     * 日期
     */
    private var mDate : String ?= null

    /**
     * 体重
     */
    private var mWeigh : Float ?= null

    override fun start() {
    }

    override fun createPresenter(): PetWeighContact.Presenter {
        return PetWeighPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_pet_weigh_add_layout
    }

    override fun initData() {
        setToolBarCenterTitle(getString(R.string.text_add_weigh))
        //根据获取的宠物ID定位添加体重记录
        petId = intent?.getIntExtra(EXTRA_PET_ID_KEY, -1) ?: -1
        // -1 is the default when the extra is missing, so a screen launched without start() closes
        // before any listeners are attached.
        if (petId == -1) {
            finish()
            return
        }
        findViewById<CellView>(R.id.add_weigh_date).setOnClickListener {
            showDateDialog()
        }
        findViewById<CellView>(R.id.add_weigh_value).setOnClickListener {
            showWeighDialog()
        }
        findViewById<AppCompatButton>(R.id.add_weigh_do).setOnClickListener {
            // Submits only once both a weight and a non-empty date have been chosen; the !! casts
            // below depend on this check.
            if (mWeigh != null && !mDate.isNullOrEmpty()) {
                mPresenter?.addWeighLog(petId, mWeigh!!, mDate!!)
            }
        }
    }

    private fun showWeighDialog() {
        // If the dialog is already resumed on screen, a repeated tap returns early instead of
        // calling showNow again on the same fragment.
        petWeightDialog?.let {
            if (it.isResumed) {
                return
            }
        }
        // The dialog is built on the first tap and reused on later taps.
        if (petWeightDialog == null) {
            //多选体重
            petWeightDialog = DoubleWheelWithUnitDialog(
                    getString(R.string.dialog_title_choose_weigth),
                    leftValues,
                    rightValues, "kg").apply {
                setOnValueSelectedListener(object: DoubleWheelWithUnitDialog.OnValueSelectedListener{
                    override fun onConfirm(leftPos: Int, rightPos: Int) {
                        // The two wheel entries are joined as text and parsed, e.g. leftPos 5 and
                        // rightPos 3 give "5" + ".3" = "5.3", which becomes 5.3f.
                        val value = "${leftValues[leftPos]}${rightValues[rightPos]}".toFloatOrNull()
                        val cellView = findViewById<CellView>(R.id.add_weigh_value)
                        cellView.setSubTitle("${value}kg")
                        mWeigh = value
                        // The button is enabled only for a weight above zero plus a chosen date,
                        // so picking "0" and ".0" leaves it disabled.
                        findViewById<AppCompatButton>(R.id.add_weigh_do).isEnabled = mWeigh != null && mWeigh!! > 0 && !mDate.isNullOrEmpty()
                    }
                })
            }
        }
        petWeightDialog?.showNow(supportFragmentManager, "AddWeighValueDialog")
    }

    private fun showDateDialog() {
        dateDialog?.let {
            if (it.isResumed) {
                return
            }
        }
        // Built once like the weight dialog; its value-change callback is left empty and only
        // confirm stores the date.
        if (dateDialog == null) {
            //单选日期
            dateDialog = BirthdayDialog().apply {
                setOnValueChangeListener(object : BirthdayDialog.OnValueChangeListener {
                    override fun onValueChange(selectYear: Int, selectMonth: Int, selectDay: Int) {
                    }

                    override fun onConfirm(selectYear: Int, selectMonth: Int, selectDay: Int) {
                        // Year, month and day are written without zero padding, so single-digit
                        // months and days appear as one digit.
                        val date = String.format("%d-%d-%d", selectYear, selectMonth, selectDay)
                        val cellView = findViewById<CellView>(R.id.add_weigh_date)
                        cellView.setSubTitle(date)
                        mDate = date
                        // Same enable rule as the weight dialog, so whichever of the two is
                        // confirmed last can turn the button on.
                        findViewById<AppCompatButton>(R.id.add_weigh_do).isEnabled = mWeigh != null && mWeigh!! > 0 && !mDate.isNullOrEmpty()
                    }
                })
            }
        }
        dateDialog?.showNow(supportFragmentManager, "AddWeighDateDialog")
    }

    override fun updatePetWeighDetail(weighDetail: WeighDetailBody) {
    }

    override fun updateWeightLogs(logs: ArrayList<WeighHistoryBody>, page: Int, more: Boolean) {
    }

    /**
     * The "refresh" extra is set to true on the index screen's intent before this screen finishes.
     */
    override fun addWeighSuccess() {
        val intent = Intent(this, PetWeighIndexActivity::class.java)
        intent.putExtra("refresh", true)
        startActivity(intent)
        finish()
    }
}
