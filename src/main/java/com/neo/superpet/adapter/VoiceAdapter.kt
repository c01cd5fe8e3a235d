/*
 * Lists voice prompts with a title, a default or custom label and an on/off switch. The switch and
 * resource views report taps to the adapter's child-click listener. switchById updates a single
 * entry's power state and redraws its row.
 */
package com.neo.superpet.adapter

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.VoiceInfoBody

class VoiceAdapter : BaseQuickAdapter<VoiceInfoBody, BaseViewHolder>(R.layout.item_voice_layout) {

    init {
        // Without this registration, taps on these views would not reach the child-click listener.
        addChildClickViewIds(R.id.voice_switch, R.id.voice_resource)
    }


    override fun convert(holder: BaseViewHolder, item: VoiceInfoBody) {
        holder.setText(R.id.voice_title, item.name)
            .setText(
                R.id.voice_info,
                if (item.isDefault == 1)
                    context.getString(R.string.text_default_voice)
                else
                    context.getString(R.string.text_custom_voice)
            )
        // The switch is on only when power equals 1.
        holder.getView<SwitchCompat>(R.id.voice_switch).isChecked = item.power == 1
    }

    /**
     * Does nothing when no entry has this voiceId. Only the first match is changed.
     */
    fun switchById(voiceId: Int, onOff: Boolean) {
        var instance: VoiceInfoBody? = null
        val pos = data.indexOfFirst {
            if (it.voiceId == voiceId) {
                // The match is captured inside the lambda, which is why the later access needs !!.
                instance = it
                return@indexOfFirst true
            }
            return@indexOfFirst false
        }
        if (pos != -1 && instance != null) {
            instance!!.power = if (onOff) 1 else 0
            // Replacing the item at its own position refreshes only that row.
            setData(pos, instance!!)
        }
    }
}
