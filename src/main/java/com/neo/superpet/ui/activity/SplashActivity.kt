/*
 * Shows the splash screen and decides where the app goes next. On launch it asks for acceptance of
 * the service agreement and privacy policy until the user agrees; the answer is persisted, so
 * later launches go straight to the countdown. The countdown is an Rx interval whose completion
 * routes to login, to main, or to main plus a health plan detail, depending on App's login state.
 * The observer is held in a CompositeDisposable that onDestroy disposes, so leaving the screen
 * early stops the pending navigation.
 */
package com.neo.superpet.ui.activity

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.neo.superpet.App
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.utils.Preference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.ResourceObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {
    override fun attachLayoutRes(): Int = R.layout.activity_splash_layout

    override fun enableNetworkTip(): Boolean = false

    override fun useEventBus(): Boolean = false

    private val countDown: Long = 3
    private var mDisposable: CompositeDisposable? = null
    /**
     * Persisted through the Preference delegate under "checked_policy", defaulting to false; the
     * dialog's cancel writes false and confirm writes true.
     */
    private var hasChecked by Preference("checked_policy", false)

    /**
     * cancelPendingInputEvents drops click events still queued on the text view before the policy
     * page opens in WebActivity.
     */
    private val policyClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            widget.backgroundTintList = null
            WebActivity.start(
                this@SplashActivity,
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
                this@SplashActivity,
                "http://portal.example/#/ServiceAgreement",
                getString(R.string.text_agreement)
            )
        }

        // Only the agreement span overrides drawing (orange, underlined); policyClick keeps
        // ClickableSpan's default look.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(this@SplashActivity, R.color.Orange)
            ds.isUnderlineText = true
        }
    }

    override fun initView() {
        if (!hasChecked) {
            showCheckDialog()
        } else {
            startCountDown()
        }
    }

    private fun startCountDown() {
        mDisposable = CompositeDisposable()
        // onNext updates the label, onComplete performs the navigation, and onError does nothing.
        val observer: ResourceObserver<Long> = object : ResourceObserver<Long>() {
            override fun onComplete() {
                // Login is required unless both hasLogin is set and the token is non-empty; a
                // positive indexHealth then opens that health plan on top of main.
                if (App.hasLogin && App.token.isNotEmpty()) {
                    if (App.indexHealth > 0) {
                        jumpToHealth()
                    } else {
                        jumpToMain()
                    }
                } else {
                    jumpToLogin()
                }
            }

            override fun onNext(t: Long) {
                findViewById<AppCompatTextView>(R.id.splash_countdown).text = (countDown - t).toString() + "s"
            }

            override fun onError(e: Throwable) {}

        }
        // Emits 0, 1, 2, the first at once and then one per second, so the label reads "3s", "2s",
        // "1s"; the stream completes right after the third value, about two seconds in.
        Observable.intervalRange(
            0,
            countDown,
            0,
            1,
            TimeUnit.SECONDS
        ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The ResourceObserver is itself a Disposable, so registering it here lets onDestroy
        // cancel the countdown before onComplete navigates.
        mDisposable?.add(observer)
    }

    private fun showCheckDialog() {
        val message = SpannableStringBuilder(getString(R.string.text_check_privacy_service_inner))
        // The first 《…》 pair in the text gets the agreement link; the end index adds 1 because the
        // span end is exclusive and the closing bracket should be included.
        message.setSpan(
            agreementClickSpan,
            message.indexOf('《'),
            message.indexOf('》') + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The last 《…》 pair gets the policy link.
        message.setSpan(
            policyClick,
            message.indexOfLast { it == '《' },
            message.indexOfLast { it == '》' } + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Cancelling records refusal and closes the app screen; confirming records acceptance and
        // starts the countdown.
        DefaultDialog(getString(R.string.title_policy_agreement),
            infoSpanned = message,
            cancelString = getString(R.string.text_just_not_accept),
            confirmString = getString(R.string.text_agree_accept),
            onCancelListener = {
                hasChecked = false
                finish()
            },
            onConfirmListener = {
                hasChecked = true
                startCountDown()
            }).showNow(supportFragmentManager, "PrivacyCheckDialog")
    }

    fun jumpToLogin() {
        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
        this@SplashActivity.finish()
        // The fade replaces the default transition and is called right after startActivity and
        // finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun jumpToMain() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        this@SplashActivity.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun jumpToHealth() {
        // Starting both intents together puts MainActivity beneath the health plan detail, so Back
        // from the detail returns to main.
        startActivities(
            arrayOf(
                Intent(this@SplashActivity, MainActivity::class.java),
                Intent(this@SplashActivity, HealthPlanDetailActivity::class.java).apply {
                    putExtra(
                        "extra_health_id_key", App.indexHealth
                    )
                }
            )
        )
        this@SplashActivity.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.clear()
        mDisposable?.dispose()
    }

    override fun initData() {}

    override fun start() {}
}
