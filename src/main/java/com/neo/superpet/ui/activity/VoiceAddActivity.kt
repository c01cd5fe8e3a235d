/*
 * Collects and checks a voice name in one of two modes chosen by the launcher. Mode 0, opened from
 * start, prefills an existing name and returns the new one as an activity result under
 * "voice_name". Mode 1, opened from startToCreateAudio, forwards the name and the device MAC to
 * CustomVoiceDetailActivity. Both modes share one text watcher, which enables the next button only
 * for non-empty text, and the same pattern check on click.
 */
package com.neo.superpet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.VoiceContact
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.mvp.presenter.VoicePresenter
import kotlinx.android.synthetic.main.activity_voice_add_layout.*
import java.io.File
import kotlin.text.Regex

class VoiceAddActivity : BaseToolbarActivity<VoiceContact.View, VoiceContact.Presenter>(), VoiceContact.View {

    companion object {

        private const val EXTRA_VOICE_NAME_KEY = "extra_voice_name_key"
        private const val EXTRA_VOICE_ID_KEY = "extra_voice_id_key"
        private const val EXTRA_AUDIO_MODE_KEY = "extra_audio_mode_key"
        private const val EXTRA_MAC_CODE_KEY = "extra_mac_code_key"

        fun start(editNameLauncher: ActivityResultLauncher<Intent>, context: Context, voiceName: String?) {
            val intent = Intent(context, VoiceAddActivity::class.java)
            intent.putExtra(EXTRA_VOICE_NAME_KEY, voiceName)
            intent.putExtra(EXTRA_AUDIO_MODE_KEY, 0)
            editNameLauncher.launch(intent)
        }

        fun startToCreateAudio(context: Context, voiceId: Int, mac: String?) {
            val intent = Intent(context, VoiceAddActivity::class.java)
            intent.putExtra(EXTRA_VOICE_ID_KEY, voiceId)
            intent.putExtra(EXTRA_MAC_CODE_KEY, mac)
            intent.putExtra(EXTRA_AUDIO_MODE_KEY, 1)
            context.startActivity(intent)
        }

    }

    /**
     * Set only by startToCreateAudio. When it is null or empty, the click takes the result path
     * even in mode 1.
     */
    private var mac: String? = null
    private var mode: Int = 0

    override fun getContentView(): Int {
        return R.layout.activity_voice_add_layout
    }

    override fun initData() {
        val voiceName = intent?.getStringExtra(EXTRA_VOICE_NAME_KEY)
        mac = intent?.getStringExtra(EXTRA_MAC_CODE_KEY)
        mode = intent?.getIntExtra(EXTRA_AUDIO_MODE_KEY, 0) ?: 0
        // Mode 1 gets the add-voice title; any other value, including the default 0, gets the
        // modify-voice title.
        setToolBarCenterTitle(
                if (mode == 1) {
                    getString(R.string.text_add_voice)
                } else {
                    getString(R.string.text_modify_voice)
                }
        )
        voice_add_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables the button, so a click only happens once at least
                // one character has been entered.
                voice_add_next.isEnabled = (s?.length ?: 0) > 0
            }

        })
        voice_add_next.setOnClickListener {
            val text = voice_add_input.text

            // matches requires the whole text to fit: 1 to 10 characters drawn from the escaped
            // Unicode range, underscore, ASCII letters and digits. For example, "Max_01" passes,
            // while "my pet" (it contains a space) or any 11-character name shows the limit
            // message.
            val reg = "[\u4e00-\u9fa5_a-zA-Z0-9]{1,10}"
            if (text != null && text.matches(Regex(reg))) {
                // The isNullOrEmpty check is what keeps the mac!! below from failing.
                if (mode == 1 && !mac.isNullOrEmpty()) {
                    val voiceName = voice_add_input.text.toString()
                    CustomVoiceDetailActivity.startToCreateAudio(this, voiceName, mac!!)
                } else {
                    // Result path: the caller receives RESULT_OK with the entered name under
                    // "voice_name".
                    val intent = Intent()
                    intent.putExtra("voice_name", voice_add_input.text.toString())
                    setResult(Activity.RESULT_OK, intent)
                }
                // Both valid branches close this screen; invalid input leaves it open with the
                // error shown.
                finish()
            } else {
                showError(getString(R.string.text_limit_voice_name))
            }
        }

        // The prefill happens after the watcher is added, so setText triggers afterTextChanged and
        // enables the next button for a non-empty name.
        if (voiceName != null) {
            voice_add_input.setText(Editable.Factory.getInstance().newEditable(voiceName))
        }
    }

    override fun start() {
    }

    override fun createPresenter(): VoiceContact.Presenter {
        return VoicePresenter()
    }

    override fun updateVoiceLists(list: List<VoiceInfoBody>) {
    }

    override fun updateVoiceDetail(voiceDetail: VoiceDetailBody) {
    }

    override fun updateDelete(voiceId: Int) {
    }

    override fun updateItem(voiceId: Int, onOff: Boolean?, customVoiceFile: File?, voiceName: String?, isDefault: Boolean?) {
    }

    override fun addCustomVoiceSuccess(mac: String, file: File, dateJsonArray: String) {
    }
}
