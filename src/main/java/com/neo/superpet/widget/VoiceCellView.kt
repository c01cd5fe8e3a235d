/*
 * Shows one voice entry as a card with a play animation, an on/off switch and delete and record
 * buttons, or as an "add" tile when there is no voice. The layout is inflated into the view
 * itself, click handlers are wired in onFinishInflate, and updateData fills the views from the
 * VoiceInfoBody held in voice. Taps on the switch, delete and record controls are passed on with
 * that same object through OnCellChildClickListener, and the add tile reports through
 * OnCreateClickListener. The switch also writes power back into the held object, so the caller's
 * instance reflects the new state.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.utils.VoiceManager
import kotlinx.android.synthetic.main.item_voice_cell_layout.view.*

class VoiceCellView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {

    // Last non-null voice given to updateData; every handler reads it, so it stays null until
    // updateData receives a value.
    private var voice: VoiceInfoBody? = null

    init {
        // Clears any children before inflating, so the cell holds only item_voice_cell_layout.
        removeAllViews()
        inflate(context, R.layout.item_voice_cell_layout, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Starts in the empty state, where only the add tile is visible.
        updateData(null)
        voice_cell_box.setOnClickListener {
            val drawable = voice_cell_play.drawable
            // Only an animation-list image can be toggled; with any other drawable the tap does
            // nothing.
            if (drawable is AnimationDrawable) {
                if (drawable.isRunning) {
                    drawable.stop()
                    VoiceManager.instant.stop()
                } else {
                    // Plays the held voice's defaultPath, and the lambda handed to VoiceManager
                    // stops the animation when it is called back.
                    VoiceManager.instant.playPath(voice?.defaultPath) {
                        drawable.stop()
                    }
                    drawable.start()
                }
            }
        }
        voice_cell_delete.setOnClickListener {
            mOnChildClickListener?.onDelClickListener(it, voice)
        }
        voice_cell_recording.setOnClickListener {
            mOnChildClickListener?.onRecordingListener(it, voice)
        }
        // This also fires when updateView changes isChecked from code, so loading a voice whose
        // power differs from the current switch state reports that change to the child listener.
        voice_cell_switch.setOnCheckedChangeListener { button, onOff ->
            voice_cell_box.isSelected = onOff
            voice_cell_play.setImageResource(
                if (onOff) {
                    R.drawable.anim_voice_play
                } else {
                    R.drawable.anim_grey_voice_play
                }
            )
            voice_cell_switch.text = if (onOff) {
                context.getString(R.string.radio_opened)
            } else {
                context.getString(R.string.radio_no_opened)
            }
            // Stores the switch state as 1 or 0 in the shared VoiceInfoBody, which matches the
            // power == 1 test in updateView.
            voice?.power = if (onOff) {
                1
            } else {
                0
            }
            mOnChildClickListener?.onSwitchListener(button, onOff, voice)
        }
        voice_cell_add_box.setOnClickListener { mCreateListener?.onClick(it) }
    }

    fun updateData(voice: VoiceInfoBody?) {
        if (voice == null) {
            voice_cell_box.visibility = View.GONE
            voice_cell_add_box.visibility = View.VISIBLE
            voice_cell_switch.visibility = View.GONE
        } else {
            this.voice = voice
            voice_cell_box.visibility = View.VISIBLE
            voice_cell_add_box.visibility = View.GONE
            voice_cell_switch.visibility = View.VISIBLE
            updateView()
        }
    }

    private fun updateView() {
        // A power of 1 selects the box, checks the switch and uses the coloured animation; any
        // other value, including null, gives the grey one.
        if (voice?.power == 1) {
            voice_cell_box.isSelected = true
            voice_cell_switch.isChecked = true
            voice_cell_play.setImageResource(R.drawable.anim_voice_play)
        } else {
            voice_cell_box.isSelected = false
            voice_cell_switch.isChecked = false
            voice_cell_play.setImageResource(R.drawable.anim_grey_voice_play)
        }
        voice_cell_name.text = voice?.name
        // An isDefault of 1 keeps the voice's own name and hides delete and record; otherwise the
        // name is replaced by the user-record string.
        if (voice?.isDefault == 1) {
            voice_cell_delete.visibility = View.GONE
            voice_cell_recording.visibility = View.GONE
        } else {
            voice_cell_name.text = context.getString(R.string.text_user_record)
            // A user slot with no voiceId has nothing to delete or toggle, so only the record
            // button stays visible.
            if (voice?.voiceId == null) {
                voice_cell_switch.visibility = View.GONE
                voice_cell_delete.visibility = View.GONE
                voice_cell_recording.visibility = View.VISIBLE
            } else {
                voice_cell_delete.visibility = View.VISIBLE
                voice_cell_recording.visibility = View.VISIBLE
            }
        }

    }

    private var mOnChildClickListener: OnCellChildClickListener? = null

    fun setOnChildClickListener(mListener: OnCellChildClickListener) {
        this.mOnChildClickListener = mListener
    }

    interface OnCellChildClickListener {
        fun onSwitchListener(view: View, isChecked: Boolean, voice: VoiceInfoBody?)
        fun onDelClickListener(view: View, voice: VoiceInfoBody?)
        fun onRecordingListener(view: View, voice: VoiceInfoBody?)
    }

    private var mCreateListener: OnCreateClickListener? = null

    fun setOnCreateClickListener(mListener: OnCreateClickListener) {
        this.mCreateListener = mListener
    }

    interface OnCreateClickListener {
        fun onClick(view: View)
    }
}
