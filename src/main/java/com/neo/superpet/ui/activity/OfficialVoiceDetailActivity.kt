/*
 * Shows one voice, identified by an Int id from the intent, and handles its two VoiceCellViews.
 * start asks the presenter for the detail, and updateVoiceDetail stores it and fills the name and
 * the default cell. The default cell's switch sends an update through the presenter. The custom
 * cell's delete sends a delete for the loaded voice, and the presenter's updateDelete then clears
 * that cell. onDestroy releases the shared VoiceManager.instant.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.mvp.contact.VoiceContact
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.mvp.presenter.VoicePresenter
import com.neo.superpet.utils.VoiceManager
import com.neo.superpet.widget.VoiceCellView
import java.io.File

class OfficialVoiceDetailActivity : BaseMvpActivity<VoiceContact.View, VoiceContact.Presenter>(), VoiceContact.View {

    companion object {
        private const val EXTRA_VOICE_ID_KEY = "extra_voice_id_key"

        /**
         * The id travels as an Int extra under the private key, and initView reads it back with a
         * default of -1.
         */
        fun start(context: Context, voiceId: Int) {
            val intent = Intent(context, OfficialVoiceDetailActivity::class.java)
            intent.putExtra(EXTRA_VOICE_ID_KEY, voiceId)
            context.startActivity(intent)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_voice_detail_layout
    }

    override fun initData() {
        this.findViewById<VoiceCellView>(R.id.voice_detail_custom)
            .setOnCreateClickListener(object : VoiceCellView.OnCreateClickListener {
                override fun onClick(view: View) {
                    //noop
                }
            })

        this.findViewById<VoiceCellView>(R.id.voice_detail_custom)
            .setOnChildClickListener(object : VoiceCellView.OnCellChildClickListener {
                override fun onSwitchListener(view: View, isChecked: Boolean, voice: VoiceInfoBody?) {

                }

                override fun onDelClickListener(view: View, voice: VoiceInfoBody?) {
                    // Deletes only after a detail with a voiceId has loaded, and it uses that id
                    // rather than the cell's voice argument.
                    if (mVoiceDetail?.voiceInfo?.voiceId != null) {
                        this@OfficialVoiceDetailActivity.mPresenter?.deleteVoice(mVoiceDetail?.voiceInfo?.voiceId!!)
                    }
                }

                override fun onRecordingListener(view: View, voice: VoiceInfoBody?) {
                    this@OfficialVoiceDetailActivity.showMsg("")
                }
            })

        this.findViewById<VoiceCellView>(R.id.voice_detail_default).setOnChildClickListener(object :
            VoiceCellView.OnCellChildClickListener {
            override fun onSwitchListener(view: View, isChecked: Boolean, voice: VoiceInfoBody?) {
                // Sends the activity's voiceId with the new checked state; the two null arguments
                // and the trailing true are the same on every toggle.
                this@OfficialVoiceDetailActivity.mPresenter?.updateVoice(
                    this@OfficialVoiceDetailActivity.voiceId!!,
                    isChecked,
                    null,
                    null,
                    true
                )
            }

            override fun onDelClickListener(view: View, voice: VoiceInfoBody?) {
                //noop
            }

            override fun onRecordingListener(view: View, voice: VoiceInfoBody?) {
                //noop
            }
        })
    }

    override fun initView() {
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.super_light_orange)
        super.initView()
        this.setLightStatBar(true, false)
        this.setSupportActionBar(this.findViewById(R.id.voice_detail_toolbar))
        this.supportActionBar?.title = ""
        this.findViewById<Toolbar>(R.id.voice_detail_toolbar).setNavigationOnClickListener {
            this.onBackPressed()
        }
        // A missing extra or intent gives the -1 sentinel, which finishes the screen.
        this.voiceId = this.intent?.getIntExtra(EXTRA_VOICE_ID_KEY, -1) ?: -1
        if (this.voiceId == -1) {
            this.finish()
        }
    }

    override fun createPresenter(): VoiceContact.Presenter {
        return VoicePresenter()
    }

    override fun start() {
        // voiceId is always assigned a non-null Int in initView, so the !! does not throw here.
        mPresenter?.getVoiceDetail(this.voiceId!!)
    }

    private var mVoiceDetail: VoiceDetailBody? = null
    /**
     * Starts at the same -1 sentinel that initView checks.
     */
    private var voiceId: Int? = -1
    /**
     * Keeps the detail for the delete handler and then redraws.
     */
    override fun updateVoiceDetail(voiceDetail: VoiceDetailBody) {
        mVoiceDetail = voiceDetail
        updateVoiceView()
    }

    override fun updateVoiceLists(list: List<VoiceInfoBody>) {
        //noop
    }

    override fun updateItem(voiceId: Int, onOff: Boolean?, customVoiceFile: File?, voiceName: String?, isDefault: Boolean?) {
        //noop
    }

    override fun addCustomVoiceSuccess(mac: String, file: File, dateJsonArray: String) {
        //noop
    }

    /**
     * Clears the custom cell whatever id was deleted.
     */
    override fun updateDelete(voiceId: Int) {
        this.findViewById<VoiceCellView>(R.id.voice_detail_custom).updateData(null)
    }

    private fun updateVoiceView() {
        // A missing detail or voiceInfo sets null text, which leaves the name empty.
        this.findViewById<AppCompatTextView>(R.id.voice_detail_name).text = mVoiceDetail?.voiceInfo?.name

        this.findViewById<VoiceCellView>(R.id.voice_detail_default).updateData(mVoiceDetail?.voiceInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the shared VoiceManager.instant after the base class has finished its teardown.
        VoiceManager.instant.release()
    }

}
