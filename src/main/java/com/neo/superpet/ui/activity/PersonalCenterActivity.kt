/*
 * Shows the current user's profile (nickname, gender, birthday, area, avatar) and lets each row be
 * edited. Every row tap goes through one shared click listener, which opens an editor: another
 * activity through a result launcher, a dialog, or the picture selector. The chosen value is put
 * on screen at once and handed to the presenter. EventBus subscribers then copy the updated values
 * into both userInfo and App.userInfo and redraw the matching field. initEvent must run before any
 * tap, because it fills the lateinit menus and creates rxPermissions.
 */
package com.neo.superpet.ui.activity

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.contracts.PickerPhotoContracts
import com.neo.superpet.ext.parseGender
import com.neo.superpet.ext.requestReadGallery
import com.neo.superpet.ext.uri2File
import com.neo.superpet.glide.GlideEngine
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.glide.LubanCompressEngine
import com.neo.superpet.mvp.contact.PersonalContact
import com.neo.superpet.mvp.model.bean.CityEntry
import com.neo.superpet.mvp.presenter.PersonalPresenter
import com.neo.superpet.ui.dialog.BirthdayDialog
import com.neo.superpet.ui.dialog.MenuDialog
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalCenterActivity : BaseToolbarActivity<PersonalContact.View, PersonalContact.Presenter>(),
    PersonalContact.View {
    /**
     * Captured once when the activity is constructed; if it is null, every text field is set to
     * null and all later writes through it are skipped.
     */
    private var userInfo = App.userInfo
    /**
     * Created at the end of initEvent; the avatar row dereferences it with !!, so a tap before
     * initEvent runs would throw.
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * The order matters: showAvatarMenu maps index 0 to the camera and index 1 to the gallery.
     * Index 2 (cancel) matches no branch.
     */
    private lateinit var avatarMenu: Array<String>
    /**
     * Position 0 is male and 1 is female; showGender sends position + 1 to the presenter.
     */
    private lateinit var genders: List<String>
    /**
     * Kept between taps so that a second tap while the dialog is resumed does not stack another
     * copy.
     */
    private var genderDialog: SingleWheelDialog? = null

    override fun getContentView(): Int = R.layout.activity_personal_center_layout

    override fun createPresenter(): PersonalContact.Presenter? =
        PersonalPresenter()

    override fun initData() {
        setToolBarCenterTitle(getString(R.string.text_personal_info))
        initEvent()
    }

    private fun initEvent() {
        avatarMenu = arrayOf(
            getString(R.string.text_take_photo),
            getString(R.string.text_choose_gallery),
            getString(R.string.cancel)
        )
        genders = mutableListOf(
            getString(R.string.text_human_male),
            getString(R.string.text_human_female)
        )
        // All five rows share onPersonalItemClick, which chooses what to do from the clicked
        // view's id.
        findViewById<LinearLayoutCompat>(R.id.personal_avatar_box).setOnClickListener(
            onPersonalItemClick
        )
        findViewById<LinearLayoutCompat>(R.id.personal_nickname_box).setOnClickListener(
            onPersonalItemClick
        )
        findViewById<LinearLayoutCompat>(R.id.personal_gender_box).setOnClickListener(
            onPersonalItemClick
        )
        findViewById<LinearLayoutCompat>(R.id.personal_birthday_box).setOnClickListener(
            onPersonalItemClick
        )
        findViewById<LinearLayoutCompat>(R.id.personal_area_box).setOnClickListener(
            onPersonalItemClick
        )
        updateUserInfoView()
        rxPermissions = RxPermissions(this)
    }

    private fun updateUserInfoView() {
        findViewById<AppCompatTextView>(R.id.personal_nickname_value).text =
            userInfo?.userName
        findViewById<AppCompatTextView>(R.id.personal_gender).text =
            userInfo?.gender?.parseGender(this)
        findViewById<AppCompatTextView>(R.id.personal_birthday_label).text =
            userInfo?.birthday
        findViewById<AppCompatTextView>(R.id.personal_area_value).text = userInfo?.area
        GlideUtils.loadImageView(userInfo?.avatar, findViewById<ShapeableImageView>(R.id.personal_avatar_iv))
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val editNicknameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val result = it.data?.getStringExtra("input_return_key")
            // A missing or empty string is ignored even with RESULT_OK, so this path can never
            // clear the nickname.
            if (it.resultCode == RESULT_OK && !result.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.personal_nickname_value).text = result
                mPresenter?.updateNickname(result)
            }
        }

    private val registerChooseCityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val result = it.data?.getParcelableExtra<CityEntry>("extra_choose_return_key")
            // The chosen city's name is shown and sent as the area; any other CityEntry fields are
            // not used here.
            if (it.resultCode == RESULT_OK && result != null) {
                findViewById<AppCompatTextView>(R.id.personal_area_value).text = result.name
                mPresenter?.updateArea(result.name)
            }
        }

    private val avatarLauncher = registerForActivityResult(PickerPhotoContracts()) { result ->
        if (result.isNotEmpty()) {
            val uri = result[0]
            Glide.with(this).load(uri)
                .into(findViewById<ShapeableImageView>(R.id.personal_avatar_iv))
            mPresenter?.uploadAvatar(uri.uri2File())
        }
    }

    private val onPersonalItemClick = View.OnClickListener {
        when (it.id) {
            R.id.personal_avatar_box -> {
                // The avatar menu opens only from this callback, after the gallery-read permission
                // request goes through.
                requestReadGallery(this, supportFragmentManager, rxPermissions!!) {
                    showAvatarMenu()
                }
            }
            R.id.personal_nickname_box -> {
                EditActivity.start(
                    editNicknameLauncher,
                    this,
                    getString(R.string.text_input_nickname),
                    userInfo?.userName,
                    getString(R.string.text_input_nickname_pls),
                    getString(R.string.text_edit_remind)
                )
            }
            R.id.personal_gender_box -> {
                showGender()
            }
            R.id.personal_birthday_box -> {
                // A fresh dialog is built on each tap. Only onConfirm acts; intermediate wheel
                // changes are ignored.
                val birthdayDialog = BirthdayDialog()
                birthdayDialog.setOnValueChangeListener(object : BirthdayDialog.OnValueChangeListener {
                    override fun onValueChange(year: Int, month: Int, day: Int) {
                    }

                    override fun onConfirm(year: Int, month: Int, day: Int) {
                        Logger.d("$year-$month-$day")
                        // The parts are not zero-padded: 2020, 3 and 5 become "2020-3-5". The
                        // string sent on the next line has the same shape.
                        findViewById<AppCompatTextView>(R.id.personal_birthday_label).text = String.format("%d-%d-%d", year, month, day)
                        mPresenter?.updateBirthday("$year-$month-$day")
                    }
                })
                birthdayDialog.show(
                    supportFragmentManager,
                    BirthdayDialog::class.java.name
                )
            }
            R.id.personal_area_box -> {
                ChooseCityActivity.start(registerChooseCityResult, this)
            }
        }
    }

    internal fun showAvatarMenu() {
        MenuDialog(avatarMenu, object : MenuDialog.OnItemClickListener {
            override fun onItemClick(index: Int, value: String) {
                // The menu passes its position, so any index other than 0 or 1, such as the cancel
                // entry, does nothing here.
                when (index) {
                    0 -> {
                        takePhoto()
                    }
                    1 -> {
                        selectPicture()
                    }
                }
            }
        }).show(
            supportFragmentManager,
            MenuDialog::class.java.name
        )
    }

    private fun showGender() {
        // The early return makes repeated taps reuse the showing dialog. Once it is no longer
        // resumed, a new one replaces the reference.
        if (genderDialog != null && genderDialog!!.isResumed)
            return
        genderDialog = SingleWheelDialog(getString(R.string.dialog_title_choose_gender), genders)
        genderDialog?.setOnValueChangeListener(object : SingleWheelDialog.OnValueChangeListener {
            override fun onConfirm(position: Int) {
                val gender = genders[position]
                findViewById<AppCompatTextView>(R.id.personal_gender).text = gender
                // The check compares display strings. Picking the label of the current gender
                // skips the update. If userInfo is null, the right side is null, so any choice is
                // sent.
                if (gender != userInfo?.gender?.parseGender(this@PersonalCenterActivity)) {
                    // gender codes start at 1, list positions at 0
                    mPresenter?.updateGender(position + 1)
                }
            }
        })
        // showNow commits the fragment transaction immediately instead of queueing it.
        genderDialog?.showNow(
            supportFragmentManager,
            SingleWheelDialog::class.java.name
        )
    }

    /**
     * MAIN delivery puts each handler on the UI thread, so the findViewById calls here are
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateNickname(event: EventConstant.UpdateNicknameEvent) {
        // Both the screen's captured reference and the app-wide one are written, so other readers
        // of App.userInfo see the new value.
        userInfo?.userName = event.nickname
        App.userInfo?.userName = event.nickname
        findViewById<AppCompatTextView>(R.id.personal_nickname_value).text = event.nickname
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGender(event: EventConstant.UpdateGenderEvent) {
        userInfo?.gender = event.gender
        App.userInfo?.gender = event.gender
        findViewById<AppCompatTextView>(R.id.personal_gender).text =
            event.gender.parseGender(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBirthday(event: EventConstant.UpdateBirthdayEvent) {
        userInfo?.birthday = event.birthday
        App.userInfo?.birthday = event.birthday
        findViewById<AppCompatTextView>(R.id.personal_birthday_label).text = event.birthday
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateArea(event: EventConstant.UpdateAreaEvent) {
        userInfo?.area = event.area
        App.userInfo?.area = event.area
        findViewById<AppCompatTextView>(R.id.personal_area_value).text = event.area
    }

    /**
     * Unlike the other handlers, this one redraws only the image and stores the new avatar in
     * neither userInfo nor App.userInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventConstant.UpdateAvatarEvent) {
        GlideUtils.loadImageView(
            event.avatar,
            R.mipmap.ic_avatar,
            findViewById<ShapeableImageView>(R.id.personal_avatar_iv)
        )
    }

    /**
     * Takes a camera shot compressed through LubanCompressEngine. The compressed path is both
     * previewed and uploaded.
     */
    private fun takePhoto() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(LubanCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (!result.isNullOrEmpty()) {
                        // Only the first captured item is used.
                        val media: LocalMedia? = result.get(0)
                        val path: String? = media?.compressPath
                        // The preview is drawn even if path is null. The upload below runs only
                        // when a compressed path exists.
                        GlideUtils.loadImageView(
                            path,
                            R.mipmap.ic_avatar,
                            findViewById<ShapeableImageView>(R.id.personal_avatar_iv)
                        )
                        path?.let {
                            mPresenter?.uploadAvatar(File(it))
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Min and max select counts of 1 force exactly one image, and the in-grid camera and preview
     * are turned off. Unlike takePhoto, this path draws no local preview, so the avatar changes on
     * screen only when UpdateAvatarEvent arrives.
     */
    private fun selectPicture() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(LubanCompressEngine())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .isPreviewImage(false)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (!result.isNullOrEmpty()) {
                        val media: LocalMedia? = result.get(0)
                        // Without a compressed path nothing is uploaded, and the result is
                        // silently dropped.
                        media?.compressPath?.let {
                            mPresenter?.uploadAvatar(File(it))
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    override fun start() {
    }

    override fun useEventBus(): Boolean = true

}
