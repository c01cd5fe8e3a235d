/*
 * Shows a two-column grid of voice entries for one device, chosen by the "mac" and "type"
 * arguments, loaded through VoicePresenter and drawn by VoiceAdapter. initView reads the arguments
 * and wires the click listeners. lazyLoad and the refresh event call onRefreshList, whose results
 * come back through updateVoiceLists. Tapping an item's image plays its audio with a frame
 * animation, and tapping its switch both updates the voice through the presenter and starts
 * AWSFeederService with a command built from every item's power state.
 */
package com.neo.superpet.ui.fragment

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.adapter.VoiceAdapter
import com.neo.superpet.aws.service.AWSFeederService
import com.neo.superpet.base.BaseMvpListFragment
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.mvp.contact.VoiceContact
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.mvp.presenter.VoicePresenter
import com.neo.superpet.ui.activity.CustomVoiceDetailActivity
import com.neo.superpet.ui.activity.OfficialVoiceDetailActivity
import com.neo.superpet.utils.VoiceManager
import com.neo.superpet.widget.GridItemDecoration
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class VoiceListFragment :
    BaseMvpListFragment<VoiceContact.View, VoiceContact.Presenter>(),
    VoiceContact.View {

    private var mVoiceAdapter: VoiceAdapter? = null
    private var mac: String? = ""
    private var type: Int = 1
    private val list: MutableList<VoiceInfoBody> = mutableListOf()
    /**
     * Holds the last command string built by buildVoiceCmd, with the first item's state as the
     * last character.
     */
    private var mVoiceInside: String = "0000"

    override fun initView(view: View) {
        // Bundle.getInt gives 0 for a missing key, so -1 appears only when there are no arguments
        // at all.
        type = arguments?.getInt("type") ?: -1
        mac = arguments?.getString("mac")
        // Returning here skips super.initView and adapter creation, so mVoiceAdapter stays null
        // and the later adapter calls made through ?. do nothing.
        if (mac.isNullOrEmpty()) {
            return
        }
        super.initView(view)
        mVoiceAdapter = VoiceAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            adapter = mVoiceAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(GridItemDecoration(2, 0, 0))
        }
        mVoiceAdapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, childView: View, position: Int ->
            val bean = mVoiceAdapter?.getItem(position)
            when (childView.id) {
                R.id.voice_resource -> {
                    // Playback starts only when the image holds an AnimationDrawable; the
                    // animation starts right after playPath is called, and the completion callback
                    // stops it.
                    if (childView is ShapeableImageView &&
                        childView.drawable is AnimationDrawable
                    ) {
                        VoiceManager.instant.playPath(bean?.path) {
                            (childView.drawable as AnimationDrawable).stop()
                            childView.clearAnimation()
                        }
                        (childView.drawable as AnimationDrawable).start()
                    }
                }
                R.id.voice_switch -> {
                    if (childView is SwitchCompat && bean?.voiceId != null) {
                        mPresenter?.updateVoice(bean.voiceId, childView.isChecked)
                        // By the time the listener runs, isChecked already holds the new state, so
                        // that state becomes the tapped item's bit.
                        sendVoiceCmd(position, if (childView.isChecked) 1 else 0)
                    }
                }
            }
        }
        mVoiceAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mVoiceAdapter?.getItem(position)
            // Only an item flagged 1 with a non-null id opens the official screen; any other item
            // opens the custom screen with its id, or 0 if the id is missing.
            val isDefault = bean?.isDefault == 1
            val voiceId = bean?.voiceId
            if (isDefault && voiceId != null) {
                OfficialVoiceDetailActivity.start(requireContext(), voiceId)
            } else {
                CustomVoiceDetailActivity.startViewDetail(
                    requireContext(),
                    bean?.voiceId ?: 0
                )
            }
        }
    }

    /**
     * Sends the encoded on/off states together with the device mac and the inside-voice command
     * constant as extras to AWSFeederService.
     */
    private fun sendVoiceCmd(position: Int, power: Int) {
        val voiceCmd = buildVoiceCmd(position, power)
        val intent = Intent(requireContext(), AWSFeederService::class.java)
        intent.putExtra("extra_mac_feeder", mac)
        intent.putExtra("extra_aws_cmd", AWSFeederService.CMD_TO_TURN_INSIDE_VOICE)
        intent.putExtra("extra_feeder_voice", voiceCmd)
        requireContext().startService(intent)
    }

    override fun lazyLoad() {
        onRefreshList()
    }

    override fun createPresenter(): VoiceContact.Presenter {
        return VoicePresenter()
    }

    override fun onRefreshList() {
        mPresenter?.getVoiceList(mac!!, type)
    }

    override fun onLoadMoreList() {

    }

    /**
     * The incoming list is copied into the fragment's own list, which is then handed to the
     * adapter; an empty result for type 2 shows a custom empty layout.
     */
    override fun updateVoiceLists(list: List<VoiceInfoBody>) {
        this.list.clear()
        this.list.addAll(list)
        if (this.list.size > 0) {
            requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view).showContent()
        } else {
            if (type == 2) {
                requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view)
                    .showEmpty(R.layout.empty_custom_voice_layout)
            } else {
                requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view).showEmpty()
            }
        }
        mVoiceAdapter?.setList(this.list)
    }

    override fun updateVoiceDetail(voiceDetail: VoiceDetailBody) {
    }

    override fun addCustomVoiceSuccess(mac: String, file: File, dateJsonArray: String) {
    }

    override fun updateDelete(voiceId: Int) {
    }

    override fun updateItem(
        voiceId: Int,
        onOff: Boolean?,
        customVoiceFile: File?,
        voiceName: String?,
        isDefault: Boolean?
    ) {
        // Only the on/off value is applied here; the file, name and default flag are ignored.
        onOff?.let {
            mVoiceAdapter?.switchById(voiceId, it)
        }
    }

    /**
     * 构建发送指令
     */
    private fun buildVoiceCmd(position: Int, power: Int): Int {
        // Appends each item's power in base 2, using the new power at the tapped index. Example:
        // powers [1,1,0] with index 1 switched to 0 give "100", which is reversed to "001".
        val builder = StringBuilder()
        mVoiceAdapter!!.data.forEachIndexed { index, voiceInfoBean ->
            if (index == position) {
                builder.append(
                    power.toString(2)
                )
            } else {
                builder.append(
                    voiceInfoBean.power.toString(2)
                )
            }
        }
        mVoiceInside = builder.reverse().toString()
        Logger.e(mVoiceInside)
        // The digit string is parsed as decimal, so "001" becomes 1. A string that does not fit an
        // Int, or an empty one, yields 0.
        return mVoiceInside.toIntOrNull() ?: 0
    }

    /**
     * Reloads the list on the main thread whenever a RefreshVoiceListEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshVoiceList(event: EventConstant.RefreshVoiceListEvent) {
        onRefreshList()
    }
}
