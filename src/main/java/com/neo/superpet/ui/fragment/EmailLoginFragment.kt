/*
 * Login screen where the user enters an email address to get a verification code. initView wires
 * the input, the send button, the clear icon and the switch to phone login, then turns the
 * agreement text on the CheckBox into two tappable links. A tap on the button runs three checks in
 * order: agreement ticked, email format valid, then a code request through the presenter. When the
 * presenter reports the code was sent, showGetVerifyDone hands the typed email to LoginActivity to
 * open the code-entry step.
 */
package com.neo.superpet.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ext.shake
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.LoginContact
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.presenter.LoginPresenter
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.utils.CommonUtil

class EmailLoginFragment : BaseMvpFragment<LoginContact.View, LoginContact.Presenter>(), LoginContact.View {

    private val TAG = "EmailLoginPresenter"

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_email_login_layout
    }

    override fun createPresenter(): LoginContact.Presenter {
        return LoginPresenter()
    }

    /**
     * super.initView runs first, and only then are the listeners and the CheckBox text set up on
     * the inflated view.
     */
    override fun initView(view: View) {
        super.initView(view)
        initEvent()
        initCheckMsg()
    }

    // The first 《…》 pair links to the service agreement, the last pair to the privacy policy
    private fun initCheckMsg() {
        val text = getString(R.string.login_check_hint)
        val spannableBuilder = SpannableStringBuilder(text)
        // The first pass keeps only the earliest 《, because the start == -1 guard stops later
        // matches from replacing it.
        var start = -1
        text.forEachIndexed { index, char ->
            if (char == '《' && start == -1) {
                start = index
            }
        }
        var end = -1
        text.forEachIndexed { index, char ->
            if (char == '》' && end == -1) {
                end = index
            }
        }
        // setSpan takes an exclusive end, so end + 1 makes the brackets part of the link; for
        // "a《b》c", start = 1 and end = 3 give the span 1..4, which covers "《b》". The string must
        // contain both brackets, since an index of -1 is not a valid span bound.
        spannableBuilder.setSpan(agreementClickSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // These passes have no guard, so each keeps the last 《 and 》. If the text holds only one
        // pair, both spans cover the same range.
        start = -1
        text.forEachIndexed { index, char ->
            if (char == '《') {
                start = index
            }
        }
        end = -1
        text.forEachIndexed { index, char ->
            if (char == '》') {
                end = index
            }
        }
        spannableBuilder.setSpan(policyClick, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<CheckBox>(R.id.login_email_check).text = spannableBuilder
        // Without LinkMovementMethod the ClickableSpans are drawn but taps on them never reach
        // onClick.
        requireView().findViewById<CheckBox>(R.id.login_email_check).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * updateDrawState is not overridden here, so this link keeps ClickableSpan's default colour
     * and underline.
     */
    private val policyClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Dropping the pending input events stops the tap on a link from also toggling the
            // CheckBox.
            widget.cancelPendingInputEvents()
            widget.backgroundTintList = null
            WebActivity.start(requireContext(), "http://agreement.example/#/PrivacyAgreement", getString(R.string.text_policy))
        }
    }

    private val agreementClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            widget.backgroundTintList = null
            WebActivity.start(requireContext(), "http://agreement.example/#/ServiceAgreement", getString(R.string.text_agreement))
        }

        // The agreement link is drawn orange and underlined.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(requireContext(), R.color.Orange)
            ds.isUnderlineText = true
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextInputEditText>(R.id.login_email_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any edit hides the previous format error. The button is enabled only while the field
            // holds at least one character.
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<AppCompatTextView>(R.id.login_email_error_msg).visibility = View.GONE
                requireView().findViewById<AppCompatButton>(R.id.login_email_btn).isEnabled = !(s == null || s.isEmpty())
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.login_email_btn).setOnClickListener {
            // The agreement must be ticked before anything else is checked. If not, the box
            // shakes, a toast appears and no request is sent.
            if (!requireView().findViewById<CheckBox>(R.id.login_email_check).isChecked) {
                requireView().findViewById<CheckBox>(R.id.login_email_check).shake()
                showToast(getString(R.string.text_read_policy_agreement))
                return@setOnClickListener
            }
            val email = requireView().findViewById<TextInputEditText>(R.id.login_email_input).text?.toString() ?: ""
            if (!CommonUtil.isValidEmail(email)) {
                requireView().findViewById<AppCompatTextView>(R.id.login_email_error_msg).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.login_email_error_msg).text = getString(R.string.login_email_format_error)
                return@setOnClickListener
            }
            // The result comes back through showGetVerifyDone.
            mPresenter?.getVerifyCode(email = email)
        }

        requireView().findViewById<AppCompatImageView>(R.id.login_email_clear).setOnClickListener {
            // The field is cleared with a new empty Editable. This fires the TextWatcher, which
            // hides the error and disables the button.
            requireView().findViewById<TextInputEditText>(R.id.login_email_input).text = Editable.Factory.getInstance().newEditable("")
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.login_other_phone_container).setOnClickListener {
            // The switch to phone login happens only when the host is LoginActivity; other hosts
            // ignore the tap.
            if (activity is LoginActivity) {
                (requireActivity() as LoginActivity).showPhoneLogin()
            }
        }
    }

    override fun showLoginSuccess(info: UserInfoBody) {
    }

    /**
     * The phone and email arguments are not used. The bundle takes the email from the input field
     * as it reads now, with "type" set to 0.
     */
    override fun showGetVerifyDone(phone: String?, email: String?) {
        if (activity is LoginActivity) {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            bundle.putString("value", requireView().findViewById<TextInputEditText>(R.id.login_email_input).text.toString())
            (requireActivity() as LoginActivity).showVerifyCode(bundle)
        }
    }

    override fun lazyLoad() {
    }
}
