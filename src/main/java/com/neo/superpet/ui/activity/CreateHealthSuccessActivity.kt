/*
 * Shows the end screen after a plan is created or a device is bound, offering a return to the main
 * screen or the detail view of the plan whose id came through start. Either button finishes this
 * screen, and back does nothing.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatButton
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity

class CreateHealthSuccessActivity : BaseActivity() {


    private var currentHealthId: Int = 0

    companion object {
        private const val EXTRA_HEALTH_ID_KEY = "extra_health_id_key"

        fun start(context: Context, healthId: Int) {
            context.startActivity(Intent(context, CreateHealthSuccessActivity::class.java).apply {
                putExtra(EXTRA_HEALTH_ID_KEY, healthId)
            })
        }
    }

    override fun start() {

    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_create_health_plan_success
    }

    override fun initData() {
        // A missing extra gives id 0, which is passed unchanged to the detail screen.
        currentHealthId = intent?.getIntExtra(EXTRA_HEALTH_ID_KEY, 0) ?: 0

    }

    override fun initView() {

        findViewById<AppCompatButton>(R.id.success_back_home).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        findViewById<AppCompatButton>(R.id.success_manger_plan).setOnClickListener {
            HealthPlanDetailActivity.start(this, currentHealthId)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
