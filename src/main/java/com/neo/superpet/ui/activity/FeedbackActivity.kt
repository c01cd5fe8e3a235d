/*
 * Collects a feedback report and sends it through FeedbackPresenter. The report holds a type from
 * the radio group, a required trimmed text, an optional phone number and up to four picture paths.
 * The picture grid and the plus button are kept in step by updateImagePlus, which runs after each
 * removal and after each picker result. commit checks the type first and then the text, and stops
 * at the first failure with a toast. The presenter answers through feedbackSuccess, which closes
 * the screen.
 */
package com.neo.superpet.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.adapter.DeleteAbleImageAdapter
import com.neo.superpet.base.BaseVBActivity
import com.neo.superpet.databinding.ActivityFeedbackLayoutBinding
import com.neo.superpet.ext.selectPicture
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.FeedbackContact
import com.neo.superpet.mvp.presenter.FeedbackPresenter
import java.io.File

/**
 * 意见反馈: the user picks a type, types the problem, may add a phone number and pictures, and
 * commits. The server's message is shown and the screen closes on success.
 */
class FeedbackActivity :
    BaseVBActivity<ActivityFeedbackLayoutBinding, FeedbackContact.View, FeedbackContact.Presenter>(),
    FeedbackContact.View {

    companion object {
        /**
         * feedback_type values sent for the three radio buttons.
         */
        const val TYPE_USE = 1
        const val TYPE_EXPERIENCE = 2
        const val TYPE_OTHER = 3

        /**
         * Serves as both the grid's column count and the picture limit, so four pictures fill
         * exactly one row.
         */
        const val MAX_IMAGES = 4
    }

    /**
     * Holds picture file paths as strings, and commit turns its data list into Files.
     */
    private val mImageAdapter = DeleteAbleImageAdapter()

    override fun initViewBinding(): ActivityFeedbackLayoutBinding {
        return ActivityFeedbackLayoutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FeedbackContact.Presenter = FeedbackPresenter()

    override fun initView() {
        super.initView()
        mBinding.feedbackImgBox.layoutManager = GridLayoutManager(this, MAX_IMAGES)
        mBinding.feedbackImgBox.adapter = mImageAdapter
        // Only the delete icon inside a cell removes that picture; clicks on other children of the
        // cell do nothing here.
        mImageAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.edit_del) {
                mImageAdapter.removeAt(position)
                updateImagePlus()
            }
        }
        mBinding.feedbackImgPlus.setOnClickListener {
            selectPicture(onResultCallback = { medias ->
                medias?.forEach { media ->
                    val path = media?.compressPath ?: media?.realPath
                    // Each picked media gives its compressed path if it has one, else its real
                    // path, and empty paths are skipped. The limit is checked for each item, so
                    // with 3 pictures held and 2 picked, only the first new one is added.
                    if (!path.isNullOrEmpty() && mImageAdapter.data.size < MAX_IMAGES) {
                        mImageAdapter.addData(path)
                    }
                }
                updateImagePlus()
            }) { }
        }
        mBinding.feedbackCommit.setOnClickListener { commit() }
    }

    override fun initData() {}

    override fun start() {}

    /**
     * The plus button hides once the picture limit is reached.
     */
    private fun updateImagePlus() {
        mBinding.feedbackImgPlus.visibility =
            if (mImageAdapter.data.size < MAX_IMAGES) View.VISIBLE else View.GONE
    }

    private fun commit() {
        // With no button checked, the id matches none of the three branches, so the else branch
        // warns and returns before any request is made.
        val type = when (mBinding.feedbackType.checkedRadioButtonId) {
            R.id.feedback_type_use -> TYPE_USE
            R.id.feedback_type_experience -> TYPE_EXPERIENCE
            R.id.feedback_type_other -> TYPE_OTHER
            else -> {
                showToast(this, getString(R.string.text_choose_feedback_type))
                return
            }
        }
        // A null or blank text becomes empty after trim, and that blocks the commit.
        val content = mBinding.feedbackQaInput.text?.toString()?.trim() ?: ""
        if (content.isEmpty()) {
            showToast(this, getString(R.string.text_feedback_hint))
            return
        }
        val mobile = mBinding.feedbackPhoneInput.text?.toString()?.trim()
        // Each stored path becomes a File in grid order.
        val images = mImageAdapter.data.map { File(it) }.toTypedArray()
        // Without a logged-in user the id sent is 0. A blank phone number is sent as null, and no
        // pictures are sent as null rather than an empty array.
        mPresenter?.feedback(
            App.userInfo?.userId ?: 0,
            type,
            if (mobile.isNullOrEmpty()) null else mobile,
            content = content,
            images = if (images.isEmpty()) null else images
        )
    }

    /**
     * The presenter calls this, and the screen only finishes.
     */
    override fun feedbackSuccess() {
        finish()
    }
}
