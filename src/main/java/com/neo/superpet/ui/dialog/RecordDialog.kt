/*
 * Shows a dialog anchored to the bottom of the screen that records up to ten seconds of microphone
 * audio into an app-specific file, plays it back, and then passes the file to a callback or
 * deletes it. A single status field (prepare, recording, done, playing, paused) decides which of
 * three panels switchStatus shows. Each click handler sets that status, redraws, and then starts
 * or stops the matching work. Two RxJava interval timers share one CompositeDisposable and tick
 * once a second on the main thread: one counts recording seconds and the other counts down
 * playback. The recorded length passes from the first timer to the second through
 * mCountDownDuration, and onDestroyView releases the recorder and the timers.
 */
package com.neo.superpet.ui.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.ext.parse2Time
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showOpenPermission
import com.neo.superpet.ext.showToast
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager
import com.neo.superpet.utils.VoiceManager
import com.neo.superpet.widget.RecordingProgressView
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * fileName is the name of the file inside the app's external "recorder" folder. An existing file
 * with that name is reused rather than recreated. onConfirm receives that file only when the
 * confirm button is tapped after a file has been set up.
 */
class RecordDialog(private val fileName: String = "custom_voice.mp3",val onConfirm: ((File)-> Unit)? = null) : DialogFragment(R.layout.dialog_record_layout) {

    /**
     * Holds both interval timers, so one clear() stops recording ticks and playback ticks
     * together. It is created in onCreateView and set to null in onDestroyView, so later ?.add
     * calls do nothing.
     */
    private var mDispose: CompositeDisposable? = null
    private var mRecordStartTime = 0L
    private var mAudioFile: File?  = null
    private var mAudioRecorder:MediaRecorder? = null
    /**
     * This is the count the next playback countdown starts from. A pause keeps the last emitted
     * value, so the countdown resumes there; completion and onDestroyView reset it to 1.
     */
    private var mStartCount = 1L
    /**
     * This is the recording limit in seconds: the recording timer emits 1 through 10 and then
     * completes.
     */
    private val mDuration = 10L
    /**
     * This holds the length of the last recording in whole seconds, taken from the latest
     * recording tick. Playback uses it as its countdown length and as the progress maximum.
     */
    private var mCountDownDuration = 10L

    /**
     * These values are what onSaveInstanceState stores, and switchStatus maps each one to a panel
     * layout.
     */
    companion object{
        const val STATUS_PREPARE = 0
        const val STATUS_RECORDING = 1
        const val STATUS_RECORDING_DONE = 2
        const val STATUS_PLAYING = 3
        const val STATUS_PLAYING_PAUSE = 4
    }

    private var currentStatus = STATUS_PREPARE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The disposable container is built here, before any listener that adds timers to it can
        // be bound in onStart.
        mDispose = CompositeDisposable()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        // Listeners are rebound on every start. setOnClickListener replaces the old one, so they
        // never stack. switchStatus redraws the panels for the current, possibly restored, status.
        initView()
        super.onStart()
        // Back presses and outside touches no longer close the dialog, so only the close arrow,
        // delete or confirm dismiss it.
        isCancelable = false
        // This is the screen width minus 18dp on each side, with 1080 px used when the width is
        // unknown. For example, at 1080 px and density 3 the result is 1080 − 108 = 972 px.
        val width = (DisplayManager.screenWidth ?: 1080) - 2 * CommonUtil.dp2px(requireContext(), 18f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView(){
        switchStatus(currentStatus)
        requireView().findViewById<ShapeableImageView>(R.id.recording_prepare_mic).setOnClickListener {
            // Only the microphone is needed: the recording goes to the app-specific folder, which
            // needs no storage permission on any supported version (minSdk 21). A denial goes
            // through the explanation dialog instead.
            if(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED){
                startRecording()
            }else{
                showDefaultDialog(
                    childFragmentManager,
                    getString(R.string.title_apply_permission),
                    getString(R.string.text_mic_permission_info),
                    getString(R.string.text_holdon),
                    getString(R.string.confirm)
                ) {
                    // The dialog's positive action runs the runtime request, and the subscriber
                    // gets true only when the permission is granted.
                    RxPermissions(this).request(Manifest.permission.RECORD_AUDIO).subscribe {
                        if(it){
                            startRecording()
                        }else{
                            requireActivity().showOpenPermission(getString(R.string.text_request_permission))
                        }
                    }
                }
            }
        }
        requireView().findViewById<ShapeableImageView>(R.id.recording_done_play).setOnClickListener {
            playRecordingVoice()
        }
        requireView().findViewById<AppCompatButton>(R.id.recording_done_delete).setOnClickListener {
            // The file is deleted before dismissing, so a cancelled take leaves no file behind. A
            // missing file is skipped.
            mAudioFile?.delete()
            showToast(getString(R.string.text_delete_successfully))
            dismissAllowingStateLoss()
        }
        requireView().findViewById<AppCompatButton>(R.id.recording_done_confirm).setOnClickListener {
            // Confirm with no file yet created just dismisses without calling onConfirm.
            mAudioFile?.let {
                onConfirm?.invoke(it)
            }
            dismissAllowingStateLoss()
        }

        // Tapping the playback ring while playing pauses playback.
        requireView().findViewById<RecordingProgressView>(R.id.recording_play_progress).setOnClickListener {
            stopPlay()
        }

        requireView().findViewById<AppCompatImageView>(R.id.recording_close_arrow).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The timers are cleared first so the recording timer's completion cannot call
        // stopRecording a second time after this manual stop.
        requireView().findViewById<RecordingProgressView>(R.id.recording_ing_progress).setOnClickListener {
            mDispose?.clear()
            stopRecording()
        }
    }

    /**
     * Clearing the disposables keeps mStartCount at the last tick, so the next play resumes the
     * countdown from there.
     */
    private fun stopPlay(){
        mDispose?.clear()
        currentStatus = STATUS_PLAYING_PAUSE
        switchStatus(currentStatus)
        VoiceManager.instant.stop()
    }

    private fun playRecordingVoice(){
        currentStatus = STATUS_PLAYING
        switchStatus(currentStatus)
        startCountDown()
        VoiceManager.instant.playFile(mAudioFile)
    }

    private fun startCountDown(){
        // The countdown emits from mStartCount up to mCountDownDuration − 1. For a 6 s recording
        // with mStartCount 1 it emits 1 to 5: progress moves 1→5 and the label shows 5→1. If
        // paused after tick 3, resuming emits 3, 4, 5.
        mDispose?.add(Flowable.intervalRange(mStartCount,mCountDownDuration - mStartCount,0,1,TimeUnit.SECONDS).subscribeOn(
            Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({ count ->
                mStartCount = count
                requireView().findViewById<RecordingProgressView>(R.id.recording_play_progress).setProgress(mStartCount.toInt())
                requireView().findViewById<AppCompatTextView>(R.id.recording_done_time).text = (mCountDownDuration - mStartCount).toInt().parse2Time()
        },{
        },{
            // Completion resets the start count to 1, shows 0, and returns to the done panel so
            // the recording can be played again from the top.
            mStartCount = 1
            requireView().findViewById<AppCompatTextView>(R.id.recording_done_time).text = 0.parse2Time()
            currentStatus = STATUS_RECORDING_DONE
            switchStatus(currentStatus)
        }))
    }

    private fun updateRecordingProgress(){

        // The timer emits 1 to 10 each second, starting at once. Each tick stores the elapsed
        // seconds in mCountDownDuration, so stopping after tick 4 leaves 4. Completion after tick
        // 10, or an error, stops the recorder.
        mDispose?.add(Flowable.intervalRange(1,mDuration,0,1,TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({ t ->
            //计时
            mCountDownDuration = t
            requireView().findViewById<RecordingProgressView>(R.id.recording_ing_progress).setProgress(t.toInt())
            requireView().findViewById<AppCompatTextView>(R.id.recording_ing_time).text = t.toInt().parse2Time()
        },{
            stopRecording()
        },{
            stopRecording()
        }))
    }

    private fun stopRecording(){
        // The playback ring's maximum is set to the recorded seconds, which matches the range the
        // playback countdown reports.
        requireView().findViewById<RecordingProgressView>(R.id.recording_play_progress).setMaxProgress(mCountDownDuration.toInt())
        requireView().findViewById<AppCompatTextView>(R.id.recording_ing_time).text = mCountDownDuration.toInt().parse2Time()
        try {
            mAudioRecorder?.stop()
        } catch (e: RuntimeException) {
            // stop throws when no audio data has been written yet.
        }
        // The done panel is shown even when stop threw, so the user can still play, delete or
        // confirm.
        currentStatus = STATUS_RECORDING_DONE
        switchStatus(currentStatus)
    }

    internal fun startRecording(){
        currentStatus = STATUS_RECORDING
        switchStatus(currentStatus)
        updateRecordingProgress()
        // The recorder is configured only on first use in this view's lifetime. Audio source comes
        // before output format, and format before encoder, as MediaRecorder requires.
        if(mAudioRecorder == null){
            mAudioRecorder = MediaRecorder()
            mAudioRecorder?.setOutputFile(ensureRecorderFile().absolutePath)
            mAudioRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mAudioRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mAudioRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mAudioRecorder?.setAudioSamplingRate(44100)
            mAudioRecorder?.setAudioEncodingBitRate(16000)
            mAudioRecorder?.setAudioChannels(2)
        }
        // prepare must come before start. The status and timer are switched first, so the
        // recording panel is already visible when capture begins.
        mAudioRecorder?.prepare()
        mRecordStartTime = SystemClock.elapsedRealtime()
        mAudioRecorder?.start()
    }

    private fun ensureRecorderFile():File{
        // The app's external files folder needs no storage permission and may be null when
        // external storage is unavailable. The folder is created only when it is present but
        // missing.
        val recorderFolder = requireContext().applicationContext.getExternalFilesDir("recorder")
        if(recorderFolder != null && !recorderFolder.exists()){
            recorderFolder.mkdirs()
        }
        // mAudioFile is assigned here, and that is what makes the delete, play and confirm
        // handlers act on this file.
        mAudioFile =  File(recorderFolder,fileName)
        if(!(mAudioFile?.exists() == true)){
            mAudioFile?.createNewFile()
        }
        return mAudioFile!!
    }

    /**
     * Every branch sets all three panels explicitly, so the screen never depends on which status
     * came before. Done, playing and paused share the done panel and toggle the play icon against
     * the progress ring inside it.
     */
    private fun switchStatus(status: Int){
        when(status){
            STATUS_PREPARE->{
                requireView().findViewById<ConstraintLayout>(R.id.recording_prepare_box).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_done_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_ing_box).visibility = View.INVISIBLE
            }
            STATUS_RECORDING->{
                requireView().findViewById<ConstraintLayout>(R.id.recording_prepare_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_done_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_ing_box).visibility = View.VISIBLE
            }
            STATUS_RECORDING_DONE->{
                requireView().findViewById<ConstraintLayout>(R.id.recording_prepare_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_ing_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_done_box).visibility = View.VISIBLE

                // The done panel shows the recorded length, for example 00:04 after a 4 s take, as
                // formatted by parse2Time.
                requireView().findViewById<AppCompatTextView>(R.id.recording_done_time).text = mCountDownDuration.toInt().parse2Time()

                requireView().findViewById<ShapeableImageView>(R.id.recording_done_play).visibility = View.VISIBLE
                requireView().findViewById<RecordingProgressView>(R.id.recording_play_progress).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.recording_done_title).text = getString(R.string.text_record_done_to_play)
            }
            STATUS_PLAYING->{
                requireView().findViewById<ConstraintLayout>(R.id.recording_prepare_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_ing_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_done_box).visibility = View.VISIBLE

                requireView().findViewById<ShapeableImageView>(R.id.recording_done_play).visibility = View.INVISIBLE
                requireView().findViewById<RecordingProgressView>(R.id.recording_play_progress).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.recording_done_title).text = getString(R.string.text_playing_to_pause)
            }
            STATUS_PLAYING_PAUSE->{
                requireView().findViewById<ConstraintLayout>(R.id.recording_prepare_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_ing_box).visibility = View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.recording_done_box).visibility = View.VISIBLE

                requireView().findViewById<ShapeableImageView>(R.id.recording_done_play).visibility = View.VISIBLE
                requireView().findViewById<RecordingProgressView>(R.id.recording_play_progress).visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the status survives recreation; the recorder, file, timers and callback do not, so a
        // recreated instance closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // With no saved state the dialog starts in the prepare panel.
        currentStatus = savedInstanceState?.getInt("current_status") ?: STATUS_PREPARE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the status is saved, as an int under "current_status", which onCreate reads back.
        outState.putInt("current_status",currentStatus)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mStartCount = 1
        // The recorder is reset, which stops any capture, and then released, freeing the
        // microphone when the view goes away.
        mAudioRecorder?.reset()
        mAudioRecorder?.release()
        // clear stops running timers, dispose blocks further adds, and setting the field to null
        // makes later ?. calls no-ops until onCreateView builds a new container.
        mDispose?.clear()
        mDispose?.dispose()
        mDispose = null
    }
}
