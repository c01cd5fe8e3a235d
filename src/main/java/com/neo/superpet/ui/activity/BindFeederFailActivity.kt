/*
 * Shows the feeder binding failure screen, opened through start with no extras; its retry button
 * only goes back, returning to whichever screen launched it.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatButton
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity

class BindFeederFailActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BindFeederFailActivity::class.java))
        }
    }

    override fun initView() {
        setLightStatBar(true, false)
    }

    override fun initData() {
        // Retry runs the normal back handling and does not restart anything itself.
        findViewById<AppCompatButton>(R.id.fail_retry).setOnClickListener {
            onBackPressed()
        }
    }

    override fun start() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_bind_feeder_fail_layout
    }
}
