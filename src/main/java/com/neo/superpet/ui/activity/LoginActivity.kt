/*
 * Runs the login flow inside one container, starting with the phone login fragment. Every fragment
 * is built through the fragment manager's fragmentFactory. The verify-code step is added on top of
 * the current fragment, while switching between phone and email login replaces the current one;
 * both kinds of transaction go on the back stack. Pressing back with an empty stack closes the
 * screen. toMain and jumpToHealth leave the flow and finish this activity.
 */
package com.neo.superpet.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.neo.superpet.App
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity
import com.neo.superpet.ui.fragment.EmailLoginFragment
import com.neo.superpet.ui.fragment.PhoneLoginFragment
import com.neo.superpet.ui.fragment.VerifyCodeFragment

class LoginActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    override fun start() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_login_layout
    }

    override fun initData() {

    }

    override fun initView() {
        this.setLightStatBar(true, true)
        // The first fragment is placed with replace and is not added to the back stack, so it
        // stays the root and back from it reaches the finish branch in onBackPressed.
        val fragment = this.supportFragmentManager.fragmentFactory.instantiate(
            PhoneLoginFragment::class.java.classLoader!!,
            PhoneLoginFragment::class.java.name
        )
        // The registered listener is this activity, but its onBackStackChanged does nothing.
        this.supportFragmentManager.addOnBackStackChangedListener(this)
        this.supportFragmentManager.beginTransaction()
            .replace(R.id.login_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Uses add rather than replace, so the previous fragment stays underneath; a null fragment,
     * which occurs when no class loader is found, is ignored.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        this.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .add(R.id.login_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun replaceFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // The direction depends on the target: phone login enters from the left and pushes the old
        // fragment out to the right, other fragments use the mirror, and the pop animations
        // reverse each case.
        val isPhone = fragment is PhoneLoginFragment
        this.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                if (isPhone) R.anim.slide_in_left else R.anim.slide_in_right,
                if (isPhone) R.anim.slide_out_right else R.anim.slide_out_left,
                if (isPhone) R.anim.slide_in_right else R.anim.slide_in_left,
                if (isPhone) R.anim.slide_out_left else R.anim.slide_out_right
            )
            .replace(R.id.login_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }


    /**
     * The bundle becomes the new fragment's arguments before it is shown.
     */
    fun showVerifyCode(bundle: Bundle?) {
        val fragment = VerifyCodeFragment::class.java.classLoader?.let {
            this.supportFragmentManager.fragmentFactory.instantiate(
                it,
                VerifyCodeFragment::class.java.name
            )
        }
        fragment?.arguments = bundle
        showFragment(fragment)
    }

    fun showPhoneLogin() {
        val fragment = PhoneLoginFragment::class.java.classLoader?.let {
            this.supportFragmentManager.fragmentFactory.instantiate(
                it,
                PhoneLoginFragment::class.java.name
            )
        }
        replaceFragment(fragment)
    }


    fun showEmailLoginFragment() {
        val fragment = EmailLoginFragment::class.java.classLoader?.let {
            this.supportFragmentManager.fragmentFactory.instantiate(
                it,
                EmailLoginFragment::class.java.name
            )
        }
        replaceFragment(fragment)
    }

    fun toMain() {
        this.startActivity(Intent(this, MainActivity::class.java))
        this.finish()
    }

    /**
     * startActivities builds a two-entry stack with MainActivity under HealthPlanDetailActivity,
     * so back from the detail lands on main; the id comes from App.indexHealth.
     */
    fun jumpToHealth() {
        val intent = Intent(this, MainActivity::class.java)
        val targetIntent = Intent(this, HealthPlanDetailActivity::class.java)
        targetIntent.putExtra("extra_health_id_key", App.indexHealth)
        this.startActivities(arrayOf(intent, targetIntent))
        this.finish()
        // Replaces the default transition with a fade, called after finish.
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onBackPressed() {
        // When the back stack is empty, back closes the login screen instead of popping.
        if (this.supportFragmentManager.backStackEntryCount == 0) {
            this.finish()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Required by OnBackStackChangedListener; it takes no action.
     */
    override fun onBackStackChanged() {

    }
}
