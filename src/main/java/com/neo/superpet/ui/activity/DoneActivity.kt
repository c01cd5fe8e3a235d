/*
 * Shows DoneFragment with the toolbar hidden, passing this activity's intent extras through as the
 * fragment's arguments.
 */
package com.neo.superpet.ui.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity
import com.neo.superpet.ui.fragment.DoneFragment

class DoneActivity : BaseActivity() {

    override fun attachLayoutRes() = R.layout.base_toolbar_activity_layout

    override fun start() {
    }

    override fun initView() {
        findViewById<Toolbar>(R.id.public_toolbar).visibility = View.GONE
        setLightStatBar(true, false)
        // If the class loader is null, showFragment gets null and nothing is shown.
        showFragment(DoneFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory
                .instantiate(it,DoneFragment::class.java.name).apply { arguments = intent.extras }
        })
    }

    override fun initData() {

    }

    /**
     * The empty body swallows the back key, so this screen can only be left through the fragment.
     */
    override fun onBackPressed() {}

    private fun showFragment(f: Fragment?) {
        if (f == null) {
            return
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left,R.anim.slide_in_left,R.anim.slide_out_right)
            .replace(R.id.container, f)
            .commitAllowingStateLoss()
    }
}
