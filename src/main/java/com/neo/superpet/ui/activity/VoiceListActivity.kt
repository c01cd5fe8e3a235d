/*
 * Hosts a device's voice list as two tabbed pages, each one VoiceListFragment told its type and
 * the device MAC through its arguments. The MAC arrives in the launch intent, is read in initView,
 * and is copied into both fragments and into the add-voice launch. initData ties the floating
 * button to the tab position, so it shows only on the second page. The presenter-driven view
 * callbacks are empty here because the list work happens in the fragments, and leaving the screen
 * releases the shared VoiceManager player.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.neo.superpet.R
import com.neo.superpet.adapter.VoiceFragmentAdapter
import com.neo.superpet.base.BaseTabToolbarActivity
import com.neo.superpet.mvp.contact.VoiceContact
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.mvp.presenter.VoicePresenter
import com.neo.superpet.ui.fragment.VoiceListFragment
import com.neo.superpet.utils.VoiceManager
import java.io.File

class VoiceListActivity : BaseTabToolbarActivity<VoiceContact.View, VoiceContact.Presenter>(),
    VoiceContact.View {

    companion object {
        private const val EXTRA_DEVICE_MAC_KEY = "extra_device_mac_key"

        /**
         * Launches the screen for one device; the mac is the only extra and becomes the key for
         * every voice request the pages make.
         */
        fun start(context: Context, mac: String) {
            val intent = Intent(context, VoiceListActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_MAC_KEY, mac)
            context.startActivity(intent)
        }
    }

    override fun start() {

    }

    override fun createPresenter(): VoiceContact.Presenter {
        return VoicePresenter()
    }

    override fun getTabTitle(): Array<String> {
        return arrayOf(
            resources.getString(R.string.text_voice_setting),
            resources.getString(R.string.text_custom_voice)
        )
    }

    /**
     * Null until initView runs, and stays null if the intent had no MAC extra, in which case null
     * is passed on to the fragments and to VoiceAddActivity.
     */
    private var mac: String? = null
    override fun initView() {
        // Read before super.initView() so that mac is already set when buildFragmentAdapter copies
        // it into the fragment arguments.
        mac = intent.getStringExtra(EXTRA_DEVICE_MAC_KEY)
        super.initView()

    }

    /**
     * Both pages come from the fragment manager's factory, so they are built the same way the
     * system rebuilds them after a restore, and their arguments carry all their state.
     */
    override fun buildFragmentAdapter() {

        // If the class loader were null the fragment would stay null and the non-null assertion
        // below would throw.
        val fragment1 = VoiceListFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory
                .instantiate(
                    it,
                    VoiceListFragment::class.java.name
                )
        }
        val bundle1 = Bundle()
        bundle1.putInt("type", 1)
        bundle1.putString("mac", mac)
        fragment1?.arguments = bundle1

        val bundle = Bundle()
        bundle.putInt("type", 2)
        bundle.putString("mac", mac)
        val fragment = VoiceListFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory
                .instantiate(
                    it,
                    VoiceListFragment::class.java.name
                )
        }
        fragment?.arguments = bundle
        val fragmentList = ArrayList<Fragment>()
        // Official (type 1) and custom (type 2) voices, one page per tab title; the add button
        // shows on the custom page.
        fragmentList.add(fragment1!!)
        fragmentList.add(fragment!!)
        // List order sets tab order, so index 1 here is the page that selectedTabPosition == 1
        // refers to in initData.
        mFragmentAdapter = VoiceFragmentAdapter(this, fragmentList)

    }

    override fun initData() {
        getTabLayout().addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Runs only when the selection changes, so the button's state on the first tab
                // comes from the layout until the user switches tabs.
                getFab().visibility = if (getTabLayout().selectedTabPosition == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        getFab().setOnClickListener {
            // -1 is passed as the first argument along with the device MAC when opening
            // VoiceAddActivity from the floating button.
            VoiceAddActivity.startToCreateAudio(this, -1, mac)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // VoiceManager.instant is a single shared instance, so closing this screen stops and frees
        // playback started from either page.
        VoiceManager.instant.release()
    }

    override fun updateVoiceLists(list: List<VoiceInfoBody>) {
    }

    override fun updateItem(
        voiceId: Int,
        onOff: Boolean?,
        customVoiceFile: File?,
        voiceName: String?,
        isDefault: Boolean?
    ) {
    }

    override fun addCustomVoiceSuccess(mac: String, file: File, dateJsonArray: String) {
    }

    override fun updateVoiceDetail(voiceDetail: VoiceDetailBody) {

    }

    override fun updateDelete(voiceId: Int) {
    }


}
