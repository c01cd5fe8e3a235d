/*
 * Reuses EditDialog as a one-line entry for a food weight, with defaults for title, hint and
 * confirm text. Each time the dialog starts it allows closing by tapping outside and watches the
 * text field. Entries above 1000 are replaced by 1000 and negatives by 0. Otherwise it writes a
 * formatted hint into the label showing the entry divided by 7, colored orange at 12sp from the
 * second character on.
 */
package com.neo.superpet.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.neo.superpet.R
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.utils.CommonUtil

class AdjustFoodDialog(
    title: String = "输入宠粮克重",
    private var hint: String = "请输入宠粮克数",
    private var cancelString: String? = null,
    private var confirmString: String? = "立即校正",
    private var onCancel: (() -> Unit)? = null,
    onConfirm: ((content: String) -> Unit)? = null
) : EditDialog(
    title = title,
    hint = hint,
    cancelString = cancelString,
    confirmString = confirmString,
    onCancel = onCancel,
    onConfirm = onConfirm
) {
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true)
        }
        getEditView().setMaxLines(1)
        getEditView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Empty or non-numeric text parses to null and is treated as 0, so the label
                    // then shows 0.
                    val parsedText = s.toString().toIntOrNull()
                    val num = parsedText?:0
                    if (num > 1000){
                        // Setting the text fires this watcher again, and that pass takes the else
                        // branch with 1000, showing 142.
                        getEditView().setText(Editable.Factory.getInstance().newEditable("1000"))
                    }else if (num < 0){
                        getEditView().setText(Editable.Factory.getInstance().newEditable("0"))
                    }else{
                        // Integer division drops the remainder, for example 700 gives 100 and 20
                        // gives 2.
                        val str = String.format(
                            getString(R.string.text_input_weigh_Default),
                            (num / 7).toString()
                        )
                        // The span runs from index 1 to the end, so the first character of the
                        // formatted string keeps the default style.
                        getEditLabelView().setColorSpan(
                            str,
                            1,
                            str.length,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.Orange
                            ), CommonUtil.sp2px(requireContext(), 12f)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }
}
