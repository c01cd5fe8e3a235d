/*
 * Drives the screen where the user types a verification code sent to an email address or phone
 * number, for either login or account update. initView reads the target type, the address and the
 * action from the arguments, fills the titles, starts the resend countdown and wires the code
 * input and the resend button. A code of four or more characters goes either to the presenter's
 * doLogin or to the host UpdateAccountActivity. The presenter answers through the View callbacks:
 * a successful login stores the user in App and moves LoginActivity on, a health list picks the
 * next screen, and a new code restarts the countdown. Countdown subscriptions live in mDispose,
 * which is cleared with the view and disposed with the fragment.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.VerifyCodeContact
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.presenter.VerifyCodePresenter
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.activity.UpdateAccountActivity
import com.neo.superpet.ui.dialog.StatusDialog
import com.neo.superpet.utils.DataManager
import com.neo.superpet.widget.VerifyCodeView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VerifyCodeFragment : BaseMvpFragment<VerifyCodeContact.View, VerifyCodeContact.Presenter>(), VerifyCodeContact.View {

    private var mAction: Int = 0  //0 normal login 1:update account

    var statusDialog: StatusDialog? = null

    override fun attachLayoutRes(): Int = R.layout.fragment_enter_verify_cde

    override fun createPresenter(): VerifyCodeContact.Presenter = VerifyCodePresenter()

    /**
     * Type 0 means the code was sent to an email address and 1 to a phone number; currentValue
     * holds that address or number.
     */
    private var currentType: Int = 0

    private var currentValue: String = ""

    private val mDispose = CompositeDisposable()

    override fun initView(view: View) {
        super.initView(view)
        // requireArguments throws when the fragment was created without arguments; the user then
        // sees an error toast, the screen is popped and the return skips all wiring below.
        try {
            currentType = requireArguments().getInt("type")
            currentValue = requireArguments().getString("value", "")
            mAction = requireArguments().getInt("action", 0)
        } catch (ex: Exception) {
            showToast(this, getString(R.string.text_unknown_error))
            requireActivity().onBackPressed()
            return
        }
        requireView().findViewById<AppCompatTextView>(R.id.verify_code_title).text = if (currentType == 0) {
            getString(R.string.text_enter_email_code)
        } else {
            getString(R.string.text_enter_phone_code)
        }

        val desc = getString(R.string.text_code_send_to) + currentValue
        requireView().findViewById<AppCompatTextView>(R.id.verify_code_desc).text = desc

        startCountdown()

        requireView().findViewById<VerifyCodeView>(R.id.verify_code_input).setListener(object : VerifyCodeView.OnTextChangListener {
            override fun afterTextChanged(text: String) {
                // At four or more characters every change submits the code. Shorter input only
                // hides the error message.
                if (text.length >= 4) {
                    if (mAction == 1) {
                        requireActivity().apply {
                            if (this is UpdateAccountActivity) {
                                // Phone and email are chosen by type, so exactly one carries
                                // currentValue when the type is 0 or 1, and the full input text is
                                // sent as the code.
                                doUpdateAccount(if (currentType == 1) currentValue else null,
                                    if (currentType == 0) currentValue else null,
                                    requireView().findViewById<VerifyCodeView>(R.id.verify_code_input).getText())
                            }
                        }
                    } else {
                        mPresenter?.doLogin(if (currentType == 1) currentValue else null,
                            if (currentType == 0) currentValue else null,
                            requireView().findViewById<VerifyCodeView>(R.id.verify_code_input).getText())
                    }
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.verify_input_error_msg).visibility = View.INVISIBLE
                }
            }
        })
        requireView().findViewById<AppCompatTextView>(R.id.verify_input_retry).setOnClickListener {
            val phone = if (currentType == 1) currentValue else null
            // Any type other than 1 is treated as email here, so the resend request always carries
            // an address.
            val email = if (currentType != 1) currentValue else null
            mPresenter?.getVerifyCode(phone, email)
        }
    }

    /**
     * Disables the resend button and counts down on the main thread. intervalRange(0, 59, 1, 1)
     * emits 0 to 58, one per second after a one second delay, so the label runs from "60s" down to
     * "2s", and completion then re-enables the button. A disabled view does not fire its click
     * listener, so resend can't be tapped mid-countdown.
     */
    private fun startCountdown() {
        requireView().findViewById<AppCompatTextView>(R.id.verify_input_retry).isEnabled = false
        mDispose.add(
            Observable.intervalRange(0, 59, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requireView().findViewById<AppCompatTextView>(R.id.verify_input_retry).text = "${60 - it}s " + getString(R.string.text_resend_code)
                    requireView().findViewById<AppCompatTextView>(R.id.verify_input_retry).setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.Grey500)
                    )
                }, {}, {
                    // Completion restores the plain label and the blue colour that marks the
                    // button as active again.
                    requireView().findViewById<AppCompatTextView>(R.id.verify_input_retry).isEnabled = true
                    requireView().findViewById<AppCompatTextView>(R.id.verify_input_retry).text = getString(R.string.text_resend_code)
                    requireView().findViewById<AppCompatTextView>(R.id.verify_input_retry).setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.Blue_Retry)
                    )
                })
        )
    }

    /**
     * A resent code starts a fresh countdown on the same container.
     */
    override fun showGetVerifyDone(phone: String?, email: String?) {
        startCountdown()
    }

    /**
     * Session state is set globally in App before navigating, so the next screen can read the
     * token and user.
     */
    override fun showLoginSuccess(userInfoBody: UserInfoBody) {
        App.hasLogin = true
        App.userInfo = userInfoBody
        App.token = userInfoBody.token
        requireActivity().apply {
            if (this is LoginActivity) {
                this.toMain()
            }
        }
    }

    /**
     * With a non-empty list, the first entry whose index equals 1 becomes App.indexHealth and the
     * health screen opens; if none matches, or the list is empty, the main screen opens. Nothing
     * happens outside LoginActivity.
     */
    override fun showHealthList(list: List<HealthInfoBody>) {
        requireActivity().apply {
            if (this is LoginActivity) {
                if (list.isEmpty()) {
                    toMain()
                } else {
                    DataManager.updateHealthList(list)
                    var found = false
                    for (info in list) if (info.index == 1) {
                        App.indexHealth = info.healthId
                        found = true
                        break
                    }
                    if (found) {
                        jumpToHealth()
                    } else {
                        toMain()
                    }
                }
            }
        }
    }

    override fun showLoading() {
        // The dialog is created once and reused across loads.
        if (statusDialog == null) {
            statusDialog = StatusDialog()
        }
        statusDialog?.showNow(childFragmentManager, "VerifyCodeLoading")
    }

    override fun hideLoading() {
        // Dismissing while allowing state loss avoids an exception when the presenter finishes
        // after state was saved.
        statusDialog?.dismissAllowingStateLoss()
    }

    override fun lazyLoad() {
    }

    /**
     * Clearing rather than disposing stops countdown callbacks, which call requireView and would
     * throw without a view, while keeping mDispose usable if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDispose.clear()
    }

    /**
     * The container is disposed for good only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDispose.dispose()
    }
}
