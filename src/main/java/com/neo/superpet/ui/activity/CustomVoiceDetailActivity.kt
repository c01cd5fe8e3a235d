/*
 * Shows one custom voice or builds a new one from a recording, a name and up to five clock times.
 * Two companion starters pick the mode through intent extras. initData reads those extras, closes
 * the screen when the id, name or mode is absent, and wires the views; start then loads the detail
 * through VoicePresenter in detail mode. Each time picked in TimeDialog is appended to both
 * mClockTimes and ClockTimeAdapter, and a delete removes the same index from both, so the two
 * lists stay aligned; switchContinue and checkConfirm run again after every change. Confirm sends
 * the times as JSON, together with the mac and the recorded file, to the presenter, and its
 * success or delete callbacks close the screen.
 */
package com.neo.superpet.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.neo.superpet.R
import com.neo.superpet.adapter.ClockTimeAdapter
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showOpenPermission
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.VoiceContact
import com.neo.superpet.mvp.model.bean.ClockInfoBody
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.mvp.presenter.VoicePresenter
import com.neo.superpet.ui.dialog.RecordDialog
import com.neo.superpet.ui.dialog.TimeDialog
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.SpaceItemDecoration
import com.neo.superpet.widget.VoiceCellView
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

/**
 * 自定义声音详情。
 */
class CustomVoiceDetailActivity : BaseMvpActivity<VoiceContact.View, VoiceContact.Presenter>(), VoiceContact.View {
    companion object {
        private const val EXTRA_VOICE_ID_KEY = "extra_voice_id_key"
        private const val EXTRA_MAC_KEY = "extra_mac_key"
        private const val EXTRA_VOICE_MODE_KEY = "extra_voice_mode_key"
        private const val EXTRA_VOICE_CUSTOM_NAME_KEY = "extra_voice_custom_name_key"
        /**
         * The two mode values written by the starters below; initData treats -1 as the marker for
         * a missing extra.
         */
        private const val MODE_CUSTOM_DETAIL = 0
        private const val MODE_CUSTOM_CREATE = 1

        /**
         * Puts the id and the detail mode but no mac, so in this mode mac stays null and
         * onConfirmClick returns before calling the presenter.
         */
        fun startViewDetail(context: Context, voiceId: Int?) {
            val intent = Intent(context, CustomVoiceDetailActivity::class.java)
            intent.putExtra(EXTRA_VOICE_ID_KEY, voiceId)
            intent.putExtra(EXTRA_VOICE_MODE_KEY, MODE_CUSTOM_DETAIL)
            context.startActivity(intent)
        }

        /**
         * Creation mode needs a non-empty name (initData closes otherwise) and the device mac that
         * onConfirmClick sends along with the audio.
         */
        fun startToCreateAudio(context: Context, voiceName: String?, mac: String) {
            val intent = Intent(context, CustomVoiceDetailActivity::class.java)
            intent.putExtra(EXTRA_VOICE_CUSTOM_NAME_KEY, voiceName)
            intent.putExtra(EXTRA_VOICE_MODE_KEY, MODE_CUSTOM_CREATE)
            intent.putExtra(EXTRA_MAC_KEY, mac)
            context.startActivity(intent)
        }
    }

    /**
     * Stays -1 until initData reads the extra; -1 is also the default used when the extra is
     * absent.
     */
    private var mode = -1
    private var voiceId: Int? = -1
    private var voiceName: String? = null
    private var mac: String? = null
    /**
     * Set only by the RecordDialog callbacks; a non-null value is one of the three conditions
     * checkConfirm needs and makes onBackPressed ask before leaving.
     */
    private var mAudioFile: File? = null
    private var mVoiceDetail: VoiceDetailBody? = null

    private var mClockTimeAdapter: ClockTimeAdapter? = null
    /**
     * Limit on listed times, enforced only by switchContinue hiding the continue button at this
     * count.
     */
    private val maxClockCount = 5
    private val mClockTimes = mutableListOf<ClockInfoBody>()
    /**
     * Holds the same "HH:mm" strings as the times added in showTimes; cleared alongside
     * mClockTimes in updateVoiceDetail.
     */
    private val mTimeStrs = arrayListOf<String>()

    override fun initView() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.super_light_orange)
        super.initView()
        setLightStatBar(true, false)
        setSupportActionBar(findViewById(R.id.voice_custom_toolbar))
        supportActionBar?.title = ""
        findViewById<Toolbar>(R.id.voice_custom_toolbar).setNavigationOnClickListener {
            this.onBackPressed()
        }
        mClockTimeAdapter = ClockTimeAdapter()
        findViewById<RecyclerView>(R.id.voice_custom_times).adapter = mClockTimeAdapter
        findViewById<RecyclerView>(R.id.voice_custom_times).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.voice_custom_times).addItemDecoration(SpaceItemDecoration(this, 0, 10))
        // Delete clicks on a time row. With 3 rows, deleting index 1 removes it from the adapter
        // and from mClockTimes, leaving 2; with 1 row, or an index outside the adapter, nothing is
        // removed and the keep-one toast appears.
        mClockTimeAdapter?.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.clock_time_delete) {
                val itemCount = mClockTimeAdapter?.itemCount ?: 0
                if (itemCount <= 1 || i !in 0 until itemCount) {
                    showToast(this, getString(R.string.text_keep_one))
                } else {
                    mClockTimeAdapter?.removeAt(i)
                    // Bounds check so a mismatch between the adapter and mClockTimes cannot throw
                    // IndexOutOfBoundsException.
                    if (i in 0 until mClockTimes.size) {
                        mClockTimes.removeAt(i)
                    }
                }
                // Either branch re-evaluates the continue button and the confirm state from the
                // new count.
                switchContinue()
                checkConfirm()
            }
        }
    }

    override fun initData() {
        // A null intent and a missing extra both end as -1, which the when below turns into
        // finish.
        mode = intent?.getIntExtra(EXTRA_VOICE_MODE_KEY, -1) ?: -1
        mac = intent?.getStringExtra(EXTRA_MAC_KEY)
        when (mode) {
            MODE_CUSTOM_DETAIL -> {
                // 查看已有的自定义声音详情
                voiceId = intent?.getIntExtra(EXTRA_VOICE_ID_KEY, -1) ?: -1
                if (voiceId == -1) {
                    finish()
                    return
                }
                // In detail mode the retry action of the status view opens the time picker.
                findViewById<MultipleStatusView>(R.id.voice_clock_status_view).setOnRetryClickListener {
                    showTimes()
                }
            }
            MODE_CUSTOM_CREATE -> {
                voiceName = intent?.getStringExtra(EXTRA_VOICE_CUSTOM_NAME_KEY)
                if (voiceName.isNullOrEmpty()) {
                    finish()
                    return
                }
                // 显示添加时间
                findViewById<MultipleStatusView>(R.id.voice_clock_status_view).setOnRetryClickListener {
                    showTimes()
                }
                // Creation starts with no times, so the status view shows the add-time empty
                // layout at 33dp high until the first time is picked.
                findViewById<MultipleStatusView>(R.id.voice_clock_status_view).showEmpty(
                    R.layout.empty_clock_to_add_layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(this, 33f))
                )
                findViewById<AppCompatTextView>(R.id.voice_custom_name).text = voiceName
            }
            -1 -> {
                finish()
                return
            }
        }
        // Opens the name editor with the current voiceName; the result comes back through
        // editNameLauncher.
        findViewById<ShapeableImageView>(R.id.voice_custom_name_edit).setOnClickListener {
            VoiceAddActivity.start(editNameLauncher, this, voiceName)
        }
        findViewById<AppCompatButton>(R.id.voice_add_confirm).setOnClickListener {
            onConfirmClick()
        }
        findViewById<VoiceCellView>(R.id.voice_custom_default)?.setOnChildClickListener(object :
            VoiceCellView.OnCellChildClickListener {
            // In creation mode the recorded VoiceInfoBody carries a null voiceId, so this and the
            // delete handler below reach the presenter only for a voice that already has an id.
            override fun onSwitchListener(view: View, isChecked: Boolean, voice: VoiceInfoBody?) {
                voice?.voiceId?.let { voiceId ->
                    mPresenter?.updateVoice(voiceId, isChecked, isDefault = false)
                }
            }

            override fun onRecordingListener(view: View, voice: VoiceInfoBody?) {
                showRecordingDialog()
            }

            override fun onDelClickListener(view: View, voice: VoiceInfoBody?) {
                voice?.voiceId?.let { voiceId ->
                    mPresenter?.deleteVoice(voiceId)
                }
            }
        })
        findViewById<VoiceCellView>(R.id.voice_custom_default).setOnCreateClickListener(object :
            VoiceCellView.OnCreateClickListener {
            override fun onClick(view: View) {
                showRecordingDialog()
            }
        })
        findViewById<AppCompatTextView>(R.id.voice_add_continue).setOnClickListener {
            showTimes()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK with data replaces the name, which is read
     * from the "voice_name" extra; cancelling keeps the old name.
     */
    private val editNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data: Intent? = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            voiceName = data.getStringExtra("voice_name")
            findViewById<AppCompatTextView>(R.id.voice_custom_name).text = voiceName
            checkConfirm()
        }
    }

    private fun onConfirmClick() {
        // Copied into locals so the null checks smart-cast for the presenter call.
        val macAddress = mac
        val file = mAudioFile
        if (macAddress.isNullOrEmpty() || file == null) {
            return
        }
        // Gson turns the list into a JSON array string, one object per ClockInfoBody in list
        // order.
        val dateJsonArray = Gson().toJson(mClockTimes)
        mPresenter?.addCustomAudio(macAddress, voiceName, file, dateJsonArray)
    }

    private fun checkConfirm() {
        // Enabled only when a non-empty name, a recording and at least one time are all present;
        // for example, a name and two times without a recording keeps it disabled.
        findViewById<AppCompatButton>(R.id.voice_add_confirm).isEnabled =
            voiceName.isNullOrEmpty().not() && mAudioFile != null && mClockTimes.size > 0
    }

    private fun showTimes() {
        TimeDialog(getString(R.string.text_choose_time)) { hour, min, _ ->
            val clock = ClockInfoBody(null, String.format("%02d:%02d", hour, min), 2)
            mClockTimes.add(clock)
            mTimeStrs.add(String.format("%02d:%02d", hour, min))
            mClockTimeAdapter?.addData(clock)
            // Switches from the empty add-time view to the list once a time exists.
            findViewById<MultipleStatusView>(R.id.voice_clock_status_view).showContent()
            switchContinue()
            checkConfirm()
        }.show(supportFragmentManager, "TimeDialog")
    }

    private fun switchContinue() {
        val itemCount = mClockTimeAdapter?.itemCount ?: 0
        // The continue button shows while the list holds 1 to maxClockCount items: with 0 the
        // empty view handles adding, and reaching maxClockCount hides it.
        if (itemCount in 1 until maxClockCount) {
            findViewById<AppCompatTextView>(R.id.voice_add_continue).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.voice_add_continue).visibility = View.GONE
        }
    }

    private fun showRecordingDialog() {
        // Only the microphone is needed, as RecordDialog records into the app-specific folder. If
        // it is missing, an explanation dialog comes first and it is then requested.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.title_apply_permission),
                getString(R.string.text_mic_permission_info),
                getString(R.string.text_holdon),
                getString(R.string.confirm)
            ) {
                // RxPermissions emits one boolean for the requested permission: true opens the
                // recorder, false points the user to the permission settings.
                val rxPermissions = RxPermissions(this)
                rxPermissions
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe {
                        if (it) {
                            // showNow adds the dialog synchronously. On completion the file is
                            // kept for upload and shown in the voice cell, using its absolute path
                            // for both path fields and the current name, or an empty string when
                            // none is set.
                            RecordDialog { audioFile ->
                                mAudioFile = audioFile
                                findViewById<VoiceCellView>(R.id.voice_custom_default).updateData(
                                    VoiceInfoBody(
                                        null,
                                        voiceName ?: "",
                                        audioFile.absolutePath,
                                        1,
                                        "",
                                        "",
                                        audioFile.absolutePath,
                                        0
                                    )
                                )
                            }.showNow(supportFragmentManager, "CustomRecordingDialog")
                        } else {
                            showOpenPermission(this, getString(R.string.text_request_permission))
                        }
                    }
            }
        } else {
            // The same recorder flow as above, taken directly when the microphone permission is
            // already granted.
            RecordDialog { audioFile ->
                mAudioFile = audioFile
                findViewById<VoiceCellView>(R.id.voice_custom_default).updateData(
                    VoiceInfoBody(
                        null,
                        voiceName ?: "",
                        audioFile.absolutePath,
                        1,
                        "",
                        "",
                        audioFile.absolutePath,
                        0
                    )
                )
            }.showNow(supportFragmentManager, "CustomRecordingDialog")
        }
    }

    override fun start() {
        when (mode) {
            MODE_CUSTOM_CREATE -> {

            }
            MODE_CUSTOM_DETAIL -> {
                // voiceId is always set from the intent in detail mode, and initData finishes
                // first when it is -1.
                mPresenter?.getVoiceDetail(voiceId!!)
            }
            else -> {

            }
        }
    }

    /**
     * The delete action appears only in detail mode; in creation mode the default menu handling
     * applies.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (mode == MODE_CUSTOM_DETAIL) {
            menuInflater.inflate(R.menu.toolbar_delete_menu, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item id returns true here; only R.id.delete does anything, and only after the user
     * confirms in the dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                showDefaultDialog(
                    supportFragmentManager,
                    getString(R.string.title_delete_voice),
                    getString(R.string.hint_delete_voice_result),
                    getString(R.string.text_holdon),
                    getString(R.string.text_still_delete)
                ) {
                    // Falls back to id 0 when voiceId is null; success arrives in updateDelete,
                    // which closes the screen.
                    mPresenter?.deleteVoice(voiceId ?: 0)
                }
            }
            else -> {

            }
        }
        return true
    }

    override fun attachLayoutRes(): Int = R.layout.activity_custom_voice_detail_layout

    override fun createPresenter(): VoiceContact.Presenter = VoicePresenter()

    /**
     * 更新语音详情
     */
    override fun updateVoiceDetail(voiceDetail: VoiceDetailBody) {
        this.mVoiceDetail = voiceDetail
        updateVoiceView()
        mClockTimes.clear()
        mTimeStrs.clear()
        val clockList = voiceDetail.clockList
        if ((clockList?.size ?: 0) > 0) {
            // The same loaded list also feeds the adapter, so mClockTimes can compare equal to
            // mVoiceDetail.clockList in onBackPressed while nothing has been changed.
            mClockTimes.addAll(clockList ?: emptyList())
            mClockTimeAdapter?.setList(clockList)
            findViewById<MultipleStatusView>(R.id.voice_clock_status_view).showContent()
        } else {
            findViewById<MultipleStatusView>(R.id.voice_clock_status_view).showEmpty(
                R.layout.empty_clock_to_add_layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(this, 33f))
            )
        }
        switchContinue()
    }

    private fun updateVoiceView() {
        // A null detail or voiceInfo sets a null name and passes null to the cell.
        findViewById<AppCompatTextView>(R.id.voice_custom_name).text = mVoiceDetail?.voiceInfo?.name
        findViewById<VoiceCellView>(R.id.voice_custom_default).updateData(mVoiceDetail?.voiceInfo)
    }

    /**
     * Closes the screen once the presenter reports that the upload succeeded; the arguments are
     * not used.
     */
    override fun addCustomVoiceSuccess(mac: String, file: File, dateJsonArray: String) {
        finish()
    }

    /**
     * Called after either delete path succeeds, whether from the toolbar menu or from the voice
     * cell.
     */
    override fun updateDelete(voiceId: Int) {
        finish()
    }

    override fun onBackPressed() {
        // Leaves directly only when nothing has been entered; a recording, a name or any time
        // other than the loaded ones triggers the exit confirmation.
        if (mAudioFile == null && voiceName.isNullOrEmpty() &&
            (mClockTimes.size <= 0 || mClockTimes == mVoiceDetail?.clockList)
        ) {
            // Nothing entered, so the back press is handled directly with no dialog.
            super.onBackPressed()
        } else {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.title_exit_voice_setting),
                getString(R.string.hint_exit_voice_setting_result),
                getString(R.string.text_holdon),
                getString(R.string.text_still_exit)
            ) {
                // Runs only when the user confirms leaving, which discards the recording, the name
                // and the picked times.
                super.onBackPressed()
            }
        }
    }

    override fun updateVoiceLists(list: List<VoiceInfoBody>) {

    }

    override fun updateItem(voiceId: Int, onOff: Boolean?, customVoiceFile: File?, voiceName: String?, isDefault: Boolean?) {
    }
}
