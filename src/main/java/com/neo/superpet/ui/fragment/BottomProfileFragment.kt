/*
 * Profile tab of an MVP screen that shows the current user's nickname and avatar and opens the
 * settings, feedback, personal centre and Q&A activities. The shown user data starts from
 * App.userInfo and is then replaced by presenter callbacks and by EventBus events, each handled on
 * the main thread. Several handlers also write the new data back to App.userInfo, and
 * onUpdateUserInfo writes it to DataManager as well. An invalid-token callback logs out and hands
 * over to LoginActivity.
 */
package com.neo.superpet.ui.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.contact.ProfileContact
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.presenter.ProfilePresenter
import com.neo.superpet.ui.activity.FeedbackActivity
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.activity.PersonalCenterActivity
import com.neo.superpet.ui.activity.QAActivity
import com.neo.superpet.ui.activity.SettingActivity
import com.neo.superpet.utils.DataManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BottomProfileFragment :
        BaseMvpFragment<ProfileContact.View, ProfileContact.ProfilePresenter>(),
        ProfileContact.View {

    /**
     * Starts as the same object reference as App.userInfo, so renaming through this field also
     * changes the object App holds until either side is reassigned.
     */
    private var userInfo: UserInfoBody? = null

    override fun attachLayoutRes(): Int = R.layout.fragment_profile_layout

    override fun initView(view: View) {
        super.initView(view)
        userInfo = App.userInfo
        // Only the nickname is set at startup; the avatar is drawn only when updateUserView or
        // onUpdateAvatar runs. A null userInfo sets the text to null, which a TextView shows as
        // empty.
        requireView().findViewById<AppCompatTextView>(R.id.profile_top_nickname).text = userInfo?.userName
        initEvents()
    }

    private fun updateUserView() {
        requireView().findViewById<AppCompatTextView>(R.id.profile_top_nickname).text = userInfo?.userName
        // The app logo is passed for both drawable arguments next to the avatar URL.
        GlideUtils.loadImageView(
                userInfo?.avatar,
                R.mipmap.ic_logo,
                R.mipmap.ic_logo,
                requireView().findViewById<ShapeableImageView>(R.id.profile_top_logo)
        )
    }

    private fun initEvents() {
        requireView().findViewById<LinearLayoutCompat>(R.id.profile_setting_box).setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.profile_feedback_box).setOnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }

        requireView().findViewById<ConstraintLayout>(R.id.profile_top_box).setOnClickListener {
            startActivity(Intent(requireActivity(), PersonalCenterActivity::class.java))
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.profile_qa_box).setOnClickListener {
            startActivity(Intent(requireActivity(), QAActivity::class.java))
        }
    }

    override fun lazyLoad() {
        // Only switches the status view to loading; no request is issued from here.
        mLayoutStatusView?.showLoading()
    }

    override fun createPresenter() = ProfilePresenter()

    /**
     * Order matters: stored login data is cleared first, then LoginActivity starts, and finishing
     * the host activity keeps back navigation from returning to the logged-out profile.
     */
    override fun showInvalidToken() {
        DataManager.logout()
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Updates this fragment and App.userInfo but, unlike onUpdateUserInfo, leaves
     * DataManager.userInfo unchanged.
     */
    override fun showUpdateUserInfo(userInfo: UserInfoBody) {
        this.userInfo = userInfo
        App.userInfo = this.userInfo
        updateUserView()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        mLayoutStatusView?.showError()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateNickname(event: EventConstant.UpdateNicknameEvent) {
        // When userInfo is null the new name is not stored anywhere, but the label still shows it.
        userInfo?.userName = event.nickname
        requireView().findViewById<AppCompatTextView>(R.id.profile_top_nickname).text = event.nickname
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfo(event: EventConstant.UpdateUserInfoEvent) {
        // Replaces the user in all three places so the fragment, App and DataManager agree before
        // the views are redrawn.
        userInfo = event.userInfo
        App.userInfo = userInfo
        DataManager.userInfo = userInfo
        updateUserView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventConstant.UpdateAvatarEvent) {
        // Asks the presenter for fresh user info and at the same time draws the event's avatar
        // directly, so the image changes without waiting for that reply.
        mPresenter?.loadUserInfo()
        Glide.with(requireContext())
                .load(event.avatar)
                .placeholder(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo)
                .into(requireView().findViewById<ShapeableImageView>(R.id.profile_top_logo))
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
