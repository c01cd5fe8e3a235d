/*
 * Asks the user for a new email address or phone number and passes it to the hosting
 * account-update activity to request a verification code. The "mode" argument picks the variant: 1
 * means email, and any other value, including a missing argument, means phone. lazyLoad reads the
 * arguments, sets the title and the masked current address, and shows only the matching input
 * field. It also wires the listeners. Typing in either field clears the error line. The button
 * checks the format of the active field before calling the activity.
 */
package com.neo.superpet.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.textfield.TextInputEditText
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ext.isValidEmail
import com.neo.superpet.ext.isValidPhoneNumber
import com.neo.superpet.ext.toSafeEmail
import com.neo.superpet.ext.toSafePhone
import com.neo.superpet.mvp.contact.EmptyContact
import com.neo.superpet.mvp.presenter.EmptyPresenter
import com.neo.superpet.ui.activity.UpdateAccountActivity

class InputNewPhoneEmailFragment :
    BaseMvpFragment<EmptyContact.View, EmptyContact.Presenter>(),
    EmptyContact.View {
    /**
     * Null when the fragment has no arguments bundle. With a bundle but no "mode" key, getInt
     * yields 0. Either way the phone branch is taken.
     */
    private var mode: Int? = null
    /**
     * The currently bound address, shown masked in the description text; it may be null, in which
     * case the format argument is null.
     */
    private var address: String? = null
    override fun createPresenter(): EmptyContact.Presenter {
        return EmptyPresenter()
    }


    /**
     * All view setup happens here rather than at creation, so the listeners exist only after
     * lazyLoad has run.
     */
    override fun lazyLoad() {
        mode = arguments?.getInt("mode")
        address = arguments?.getString("value")
        if (mode == 1) {
            requireView().findViewById<AppCompatTextView>(R.id.input_phone_email_title)
                .setText(getString(R.string.text_input_new_email))

            requireView().findViewById<AppCompatTextView>(R.id.input_phone_email_desc)
                .setText(
                    String.format(
                        getString(R.string.remind_bound_email),
                        address?.toSafeEmail()
                    )
                )
            requireView().findViewById<TextInputEditText>(R.id.input_email).visibility =
                View.VISIBLE
            requireView().findViewById<TextInputEditText>(R.id.input_phone).visibility =
                View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.input_phone_email_title)
                .setText(getString(R.string.text_input_new_phone))
            requireView().findViewById<AppCompatTextView>(R.id.input_phone_email_desc)
                .setText(
                    String.format(
                        getString(R.string.remind_bound_mobile),
                        address?.toSafePhone()
                    )
                )
            requireView().findViewById<TextInputEditText>(R.id.input_email).visibility =
                View.GONE
            requireView().findViewById<TextInputEditText>(R.id.input_phone).visibility =
                View.VISIBLE
        }
        // Both watchers only clear the error line, so a format error stays visible until the user
        // edits a field.
        requireView().findViewById<TextInputEditText>(R.id.input_email).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<AppCompatTextView>(R.id.input_error_msg).setText("")

                }
            }
        )
        requireView().findViewById<TextInputEditText>(R.id.input_phone).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<AppCompatTextView>(R.id.input_error_msg).setText("")
                }

            }
        )
        requireView().findViewById<AppCompatButton>(R.id.input_get_verify_code)
            .setOnClickListener {
                // Both fields are read whichever one is visible. The hidden field's text is still
                // passed on to getVerifyCode.
                val email =
                    requireView().findViewById<TextInputEditText?>(R.id.input_email).text?.toString()
                val phone =
                    requireView().findViewById<TextInputEditText?>(R.id.input_phone).text?.toString()
                // Only the field for the current mode is validated. A null text skips the check
                // and goes straight to the activity call.
                if (mode == 1) {
                    if (email != null && !email.isValidEmail()) {
                        requireView().findViewById<AppCompatTextView?>(R.id.input_error_msg)
                            .setText(getString(R.string.login_email_format_error))
                        return@setOnClickListener
                    }
                } else {
                    if (phone != null && !phone.isValidPhoneNumber()) {
                        requireView().findViewById<AppCompatTextView>(R.id.input_error_msg)
                            .setText(getString(R.string.login_phone_format_error))
                        return@setOnClickListener
                    }
                }
                // Nothing happens if the host is some other activity; the error line is left
                // unchanged as well.
                if (requireActivity() is UpdateAccountActivity) {
                    (requireActivity() as UpdateAccountActivity).getVerifyCode(phone, email)
                }
            }
    }

    /**
     * Supplies the layout that holds the title, description, both inputs, the error line and the
     * button.
     */
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_input_new_phone_email
    }

}
