/*
 * Asks for a login verification code by phone number or by email, and hands the result to the
 * hosting login screen. Both modes share one input button and one error label. Two toggle
 * containers swap which input is visible and set mPhoneLogin. A button tap first requires the
 * consent checkbox, then validates the visible input, records the mode in mRequestPhoneLogin and
 * calls the presenter. The presenter answers through showGetVerifyDone. initCheckMsg turns the
 * bracketed titles in the consent text into links that open web pages. All the setup reads views
 * through requireView(), so it runs from initView, after the layout exists.
 */
package com.neo.superpet.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ext.isValidEmail
import com.neo.superpet.ext.isValidPhoneNumber
import com.neo.superpet.ext.shake
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.LoginContact
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.presenter.LoginPresenter
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.activity.WebActivity

/**
 * Of the LoginContact.View callbacks, only showGetVerifyDone does work here; showLoginSuccess and
 * lazyLoad are left empty.
 */
class PhoneLoginFragment : BaseMvpFragment<LoginContact.View, LoginContact.Presenter>(),
    LoginContact.View {
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_phone_login_layout
    }

    override fun createPresenter(): LoginContact.Presenter {
        return LoginPresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        initEvent()
        initCheckMsg()
    }

    /**
     * true means phone mode and false means email mode. This flag picks the input to validate and
     * is recorded when a code is requested.
     */
    private var mPhoneLogin = true

    /** The mode in effect when the last code request was sent. */
    private var mRequestPhoneLogin = true

    private fun initEvent() {
        // Any edit hides the shared error label and enables the button only when the field is
        // non-empty. For example, deleting the last digit disables the button again.
        requireView().findViewById<TextInputEditText>(R.id.login_phone_input)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatButton>(R.id.login_phone_btn).isEnabled =
                        !s.isNullOrEmpty()
                }
            })
        // This watcher mirrors the phone one and drives the same error label and button, since
        // only one of the two inputs is visible at a time.
        requireView().findViewById<TextInputEditText>(R.id.login_email_input)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatButton>(R.id.login_phone_btn).isEnabled =
                        !s.isNullOrEmpty()
                }
            })

        // Switching to email recomputes the button state from the email field's current text,
        // because the watcher fires only on edits. Email typed earlier and then hidden enables the
        // button at once.
        requireView().findViewById<LinearLayoutCompat>(R.id.login_other_email_container)
            .setOnClickListener {
                requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).visibility =
                    View.GONE
                requireView().findViewById<AppCompatButton>(R.id.login_phone_btn).isEnabled =
                    !requireView().findViewById<TextInputEditText>(R.id.login_email_input).text.isNullOrEmpty()
                mPhoneLogin = false
                it.visibility = View.GONE
                requireView().findViewById<TextInputEditText>(R.id.login_phone_input).visibility =
                    View.GONE
                requireView().findViewById<TextInputEditText>(R.id.login_email_input).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.login_other_phone_container).visibility =
                    View.VISIBLE
            }
        // This is the reverse switch, and the button state is taken from whatever is already in
        // the phone field.
        requireView().findViewById<LinearLayoutCompat>(R.id.login_other_phone_container)
            .setOnClickListener {
                requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).visibility =
                    View.GONE
                requireView().findViewById<AppCompatButton>(R.id.login_phone_btn).isEnabled =
                    !requireView().findViewById<TextInputEditText>(R.id.login_phone_input).text.isNullOrEmpty()
                mPhoneLogin = true
                it.visibility = View.GONE
                requireView().findViewById<TextInputEditText>(R.id.login_phone_input).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputEditText>(R.id.login_email_input).visibility =
                    View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.login_other_email_container).visibility =
                    View.VISIBLE
            }
        requireView().findViewById<AppCompatButton>(R.id.login_phone_btn).setOnClickListener {
            // Consent is checked before any validation. If it is unchecked, the tap only shakes
            // the checkbox and shows a toast, and no request is sent.
            if (!requireView().findViewById<MaterialCheckBox>(R.id.login_phone_check).isChecked) {
                shake(requireView().findViewById(R.id.login_phone_check))
                showToast(this, getString(R.string.text_read_policy_agreement))
                return@setOnClickListener
            }
            if (mPhoneLogin) {
                val phone =
                    requireView().findViewById<TextInputEditText>(R.id.login_phone_input).text.toString()
                if (!isValidPhoneNumber(phone)) {
                    requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).text =
                        getString(R.string.login_phone_format_error)
                    requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).visibility =
                        View.VISIBLE
                    return@setOnClickListener
                }
                // The mode is set only after validation passes, so a rejected input leaves the
                // previous request's mode untouched.
                mRequestPhoneLogin = true
                mPresenter?.getVerifyCode(phone)
            } else {
                val email =
                    requireView().findViewById<TextInputEditText>(R.id.login_email_input).text.toString()
                if (!isValidEmail(email)) {
                    requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).text =
                        getString(R.string.login_email_format_error)
                    requireView().findViewById<AppCompatTextView>(R.id.login_phone_error_msg).visibility =
                        View.VISIBLE
                    return@setOnClickListener
                }
                mRequestPhoneLogin = false
                // The email is passed by name so it binds to the email parameter instead of the
                // first positional one that the phone branch uses.
                mPresenter?.getVerifyCode(email = email)
            }
        }
    }

    /**
     * This span has no updateDrawState override, so it keeps ClickableSpan's default link style,
     * unlike the agreement span below.
     */
    private val policyClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // This cancels the checkbox's pending click, so tapping the link does not also toggle
            // the consent box.
            widget.cancelPendingInputEvents()
            widget.backgroundTintList = null
            WebActivity.start(
                requireContext(),
                "http://portal.example/#/PrivacyAgreement",
                getString(R.string.text_policy)
            )
        }
    }
    private val agreementClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            widget.backgroundTintList = null
            WebActivity.start(
                requireContext(),
                "http://portal.example/#/ServiceAgreement",
                getString(R.string.text_agreement)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // The agreement title is drawn in orange with an underline.
            ds.color = ContextCompat.getColor(requireContext(), R.color.Orange)
            ds.isUnderlineText = true
        }
    }

    private fun initCheckMsg() {
        val string = getString(R.string.login_check_hint)
        val spannableString = SpannableStringBuilder(string).apply {
            // The first 《…》 pair links to the agreement and the last pair links to the policy. The
            // end index is increased by 1 because span ends are exclusive. If 《 is at 5 and 》 at
            // 9, the span covers 5 to 9, with 10 as the end. With only one pair, both spans cover
            // the same text.
            setSpan(
                agreementClickSpan,
                string.indexOfFirst { it == '《' },
                string.indexOfFirst { it == '》' } + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                policyClick,
                string.indexOfLast { it == '《' },
                string.indexOfLast { it == '》' } + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        requireView().findViewById<MaterialCheckBox>(R.id.login_phone_check).text = spannableString
        // Without LinkMovementMethod, touches on the text never reach the ClickableSpan onClick
        // handlers.
        requireView().findViewById<MaterialCheckBox>(R.id.login_phone_check).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * This runs only when hosted by LoginActivity; any other host drops the callback. It uses
     * the mode recorded when the request was sent, not the current mPhoneLogin.
     */
    override fun showGetVerifyDone(phone: String?, email: String?) {
        //验证码发送成功，跳转到验证码页面
        if (requireActivity() is LoginActivity) {
            (requireActivity() as LoginActivity).showVerifyCode(Bundle().apply {
                // type 1 means phone and 0 means email. The value is the matching argument for
                // that mode.
                putInt("type", if (mRequestPhoneLogin) 1 else 0)
                putString("value", if (mRequestPhoneLogin) phone else email)
            })
        }
    }

    override fun showLoginSuccess(info: UserInfoBody) {
    }

    override fun lazyLoad() {
    }

}
