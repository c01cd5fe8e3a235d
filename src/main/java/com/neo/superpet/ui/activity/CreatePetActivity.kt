/*
 * Runs a four-step form that builds one PetInfoBody and submits it through the presenter. The step
 * indicator create_pet_step holds the current step, switchStepLayout shows the form for that step,
 * and checkNextEnable decides whether the next button can be tapped. Wheel dialogs and launched
 * activities write their results into newPetInfo. Gallery paths go to mGallery and credentials to
 * the adapter. On the last step, the next button checks the required fields and calls doCreatePet;
 * the presenter answers through updatePetClass, showLoading, hideLoading and showCreateDone.
 */
package com.neo.superpet.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.neo.superpet.R
import com.neo.superpet.adapter.CredentialAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.requestReadGallery
import com.neo.superpet.ext.selectPicture
import com.neo.superpet.ext.selectSinglePicture
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.takePhoto
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.contact.CreatePetContact
import com.neo.superpet.mvp.model.bean.PetClassBody
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.PetSpecieBody
import com.neo.superpet.mvp.presenter.CreatePetPresenter
import com.neo.superpet.ui.dialog.BirthdayDialog
import com.neo.superpet.ui.dialog.DoubleWheelWithUnitDialog
import com.neo.superpet.ui.dialog.MenuDialog
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.neo.superpet.ui.dialog.StatusDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.android.synthetic.main.activity_create_pet_layout.*

class CreatePetActivity : BaseToolbarActivity<CreatePetContact.View, CreatePetContact.Presenter>(),
    CreatePetContact.View {
    // Whole kilograms 0 to 59. The right wheel adds tenths ".0" to ".9", so left position 12 with
    // right position 5 joins to "12.5".
    private val weightLeftValues = List(60) { it.toString() }
    private val weightRightValues = List(10) { String.format(".%d", it) }
    // Whole metres 0 to 19 plus tenths, so the largest length the wheels can produce is 19.9 m.
    private val lengthLeftValues = List(20) { it.toString() }
    private val lengthRightValues = List(10) { String.format(".%d", it) }
    // Assigned in initData before initEvent registers the listeners that read it, so a click never
    // sees it uninitialized.
    lateinit var rxPermissions: RxPermissions
    // Kept so that each open reuses the same dialog and its listener instead of building a new
    // one.
    private var birthdayDialog: BirthdayDialog? = null
    private var lengthDialog: DoubleWheelWithUnitDialog? = null
    private var petWeightDialog: DoubleWheelWithUnitDialog? = null
    private var petGenderDialog: SingleWheelDialog? = null
    private var loadingDialog: StatusDialog? = null
    private var mCertificateAdapter: CredentialAdapter? = null
    // Index of the credential the user tapped to edit, or -1 when the next certificate result
    // should be appended. The item click sets it and certificateLauncher resets it.
    private var editingCredentialPosition = -1
    private lateinit var petGenders: MutableList<String>
    // petCategory holds the display names and petClass the matching beans. updatePetClass fills
    // both from the same list, so a wheel position indexes both at once.
    private val petCategory: MutableList<String> = mutableListOf()
    private val petClass = arrayListOf<PetClassBody>()
    // Collects every field the steps set and is passed to doCreatePet on the last step.
    val newPetInfo = PetInfoBody()
    // Each pick appends to this list and nothing here clears it, so repeated picks add up.
    val mGallery: MutableList<String> = mutableListOf()
    // showAvatarMenu relies on this order: index 0 takes a photo, 1 opens the gallery, and 2
    // (cancel) matches no branch, so it only closes the menu.
    private var avatarMenu: Array<String> = arrayOf()
    override fun createPresenter(): CreatePetContact.Presenter {
        return CreatePetPresenter()
    }

    override fun start() {

    }

    override fun initView() {
        super.initView()
        // The order of this resource array must match the position-to-code mapping in
        // showGenderDialog.
        petGenders = mutableListOf()
        petGenders.addAll(resources.getStringArray(R.array.array_pet_gender))
        mCertificateAdapter = CredentialAdapter()
        // Remembers the tapped row so the returned credential replaces that row instead of being
        // appended.
        mCertificateAdapter?.setOnItemClickListener { _, _, position ->
            editingCredentialPosition = position
            CertificateActivity.start(
                certificateLauncher, this, CertificateActivity.MODE_CREATE,
                credential = mCertificateAdapter?.getItem(position),
            )
        }
        create_pet_certificate_recyclerview.adapter = mCertificateAdapter
        create_pet_certificate_recyclerview.layoutManager = LinearLayoutManager(this)
        // The retry action of the empty state starts a new certificate without setting a position,
        // so its result is appended.
        create_pet_certificate_status.setOnRetryClickListener {
            CertificateActivity.start(certificateLauncher, this, CertificateActivity.MODE_CREATE)
        }
        // The list starts in its empty state. certificateLauncher switches it to content once an
        // entry arrives.
        create_pet_certificate_status.showEmpty(R.layout.empty_pet_credential_layout)
    }

    override fun initData() {
        setToolBarCenterTitle(getString(R.string.text_create_pet))
        findViewById<AppCompatImageView>(R.id.public_toolbar_x).visibility = View.VISIBLE
        // Closing asks for confirmation only when isNotNull finds a name, class or avatar.
        // Otherwise the activity finishes at once.
        findViewById<AppCompatImageView>(R.id.public_toolbar_x).setOnClickListener {
            if (isNotNull(newPetInfo)) {
                showDefaultDialog(
                    supportFragmentManager,
                    getString(R.string.title_exit_create_pet),
                    getString(R.string.text_exit_create_pet_result),
                    getString(R.string.text_holdon),
                    getString(R.string.text_still_exit), confirmAction = {
                        finish()
                    })
            } else {
                finish()
            }
        }
        avatarMenu = arrayOf(
            getString(R.string.text_take_photo),
            getString(R.string.text_choose_gallery),
            getString(R.string.cancel)
        )
        // On step 3 the tap submits. On any earlier step it advances.
        create_pet_step_next.setOnClickListener {
            if (create_pet_step.currentStep == 3) {
                //请求创建逻辑
                if (newPetInfo.petClassId == null || newPetInfo.petName.isNullOrEmpty() || newPetInfo.petGender == 0
                    || newPetInfo.weight?.toDouble() == 0.0
                ) {
                    showError("请检查宠物类别和昵称是否已经填写")
                    return@setOnClickListener
                }
                // The avatar is passed both inside newPetInfo and as its own argument. Credentials
                // come from the adapter's list, or an empty list when there is no adapter.
                mPresenter?.doCreatePet(
                    newPetInfo, newPetInfo.petAvatar, mCertificateAdapter?.data
                        ?: arrayListOf<PetCredentialBody>(), mGallery
                )
            } else {
                // next() must run first so currentStep already holds the new step when the layout
                // and button state are recomputed. For example, going from 0 to 1 enables the
                // button only once weight and gender are set.
                create_pet_step.next()
                switchStepLayout(create_pet_step.currentStep)
                checkNextEnable()
            }

        }
        rxPermissions = RxPermissions(this)
        initEvent()
        // The categories arrive asynchronously in updatePetClass. Until then the category wheel
        // has no entries.
        mPresenter?.loadPetClass()
    }

    // True as soon as any one of name, class id or avatar is set. Birthday, weight, length, breed
    // and gallery do not count.
    private fun isNotNull(newPetInfo: PetInfoBody): Boolean {
        return newPetInfo.petName != null || newPetInfo.petClassId != null
                || newPetInfo.petAvatar != null
    }

    private fun initEvent() {
        create_pet_gender.setOnClickListener {
            showGenderDialog()
        }
        avatar_box.setOnClickListener {
            // The avatar menu opens only through requestReadGallery, which receives the permission
            // helper and the fragment manager.
            requestReadGallery(this, supportFragmentManager, rxPermissions) {
                showAvatarMenu()
            }
        }
        create_pet_nickname.setOnClickListener {
            // Opens the editor with an empty initial value. The entered name comes back through
            // editNicknameLauncher.
            EditActivity.start(
                editNicknameLauncher, this, getString(R.string.text_enter_name), "",
                getString(R.string.hint_enter_pet_name),
                getString(R.string.text_edit_remind)
            )
        }
        create_pet_class.setOnClickListener {
            showPetCategoryDialog()
        }
        create_pet_birthday.setOnClickListener {
            showBirthdayDialog()
        }
        create_pet_weigh.setOnClickListener {
            showWeightDialog()
        }
        create_pet_length.setOnClickListener {
            showBodyLengthDialog()
        }
        // Breed selection passes the chosen class id, or 0 when no class has been picked yet.
        create_pet_breed.setOnClickListener {
            showBreedDialog()
        }
        create_pet_gallery.setOnClickListener {
            // If either storage permission is denied, an explanation dialog comes first and both
            // permissions are requested on confirm. Otherwise the picker opens directly. Both
            // paths allow up to 9 pictures per pick.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
            ) {
                showDefaultDialog(supportFragmentManager, getString(R.string.title_apply_permission),
                    getString(R.string.text_gallery_permission_info),
                    getString(R.string.text_holdon),
                    getString(R.string.confirm),
                    confirmAction = {
                        rxPermissions.request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe({
                            // The picker opens only when the request is granted. A denial does
                            // nothing further.
                            if (it) {
                                selectPicture(this, 9, { medias ->
                                    if (!medias.isNullOrEmpty()) {
                                        medias.forEach {
                                            if (it != null) {
                                                mGallery.add(it.compressPath)
                                            }
                                        }
                                        // The subtitle shows the size of this pick only, not the
                                        // total in mGallery. Picking 3 and then 2 leaves 5 paths
                                        // but shows 2.
                                        create_pet_gallery.setSubTitle("${medias.size}${getString(R.string.unit_zhang)}")
                                    }
                                }, {})
                            }
                        })
                    }
                )
            } else {
                selectPicture(this, 9, { medias ->
                    if (!medias.isNullOrEmpty()) {
                        medias.forEach {
                            if (it != null) {
                                mGallery.add(it.compressPath)
                            }
                        }
                        create_pet_gallery.setSubTitle("${medias.size}${getString(R.string.unit_zhang)}")
                    }
                }, {})
            }
        }
        // Leaves editingCredentialPosition at -1, so the result is appended as a new entry.
        create_pet_certificate_add_continue.setOnClickListener {
            CertificateActivity.start(certificateLauncher, this, CertificateActivity.MODE_CREATE)
        }
    }

    fun showAvatarMenu() {
        MenuDialog(avatarMenu, object : MenuDialog.OnItemClickListener {
            override fun onItemClick(index: Int, value: String) {
                when (index) {
                    0 -> {
                        // The photo's uri becomes the avatar and is shown at once. The failure
                        // callback is empty, so a failed capture keeps the previous avatar.
                        takePhoto(this@CreatePetActivity, { uri ->
                            newPetInfo.petAvatar = uri
                            GlideUtils.loadImageView(
                                uri,
                                R.mipmap.ic_pet_foot,
                                create_pet_avatar
                            )
                        }, {})
                    }
                    1 -> {
                        selectSinglePicture(this@CreatePetActivity, { path ->
                            if (path.isNullOrEmpty()) return@selectSinglePicture
                            newPetInfo.petAvatar = path
                            GlideUtils.loadImageView(
                                path,
                                R.mipmap.ic_pet_foot,
                                create_pet_avatar
                            )
                        }, {})
                    }
                }
            }
        }).show(supportFragmentManager, MenuDialog::class.java.name)
    }

    private fun showBirthdayDialog() {
        // Returns while the cached dialog is resumed, so a second tap cannot show it twice. The
        // dialog and its listener are created only on first use.
        if (birthdayDialog != null && birthdayDialog?.isResumed == true) return
        if (birthdayDialog == null) {
            birthdayDialog = BirthdayDialog()
            birthdayDialog?.setOnValueChangeListener(object :
                BirthdayDialog.OnValueChangeListener {
                // The subtitle and the stored birthday use the same unpadded year-month-day form,
                // so one-digit months and days stay one digit.
                override fun onConfirm(year: Int, month: Int, day: Int) {
                    create_pet_birthday.setSubTitle(
                        String.format(
                            "%d-%d-%d",
                            year, month, day
                        )
                    )
                    newPetInfo.birthday = "$year-$month-$day"
                }

                // Scrolling the wheels writes nothing. Only confirm updates the form.
                override fun onValueChange(year: Int, month: Int,
                                           day: Int) {

                }
            })
        }
        birthdayDialog?.showNow(supportFragmentManager, "CreatePetBirthday")
    }

    private fun showWeightDialog() {
        if (petWeightDialog != null && petWeightDialog?.isResumed == true) return
        if (petWeightDialog == null) {
            val title = getString(R.string.dialog_title_choose_weigth)
            petWeightDialog = DoubleWheelWithUnitDialog(
                title,
                weightLeftValues, weightRightValues, "kg"
            )
            petWeightDialog?.setOnValueSelectedListener(object :
                DoubleWheelWithUnitDialog.OnValueSelectedListener {
                override fun onConfirm(leftPosition: Int, rightPosition: Int) {
                    // Joins the two wheel strings and parses them, so positions 3 and 0 give "3.0"
                    // and the value 3.0. If parsing fails, the weight becomes null.
                    val weight =
                        String.format(
                            "%s%s",
                            weightLeftValues[leftPosition], weightRightValues[rightPosition]
                        ).toDoubleOrNull()
                    newPetInfo.weight = weight
                    create_pet_weigh.setSubTitle("${weight}kg")
                    // Weight is one of the conditions for leaving step 1, so the button is
                    // recomputed after every change.
                    checkNextEnable()
                }
            })
        }
        petWeightDialog?.showNow(supportFragmentManager, "PetInfoWeightDialog")
    }

    /**
     * 判断下一步是否可用
     */
    private fun checkNextEnable() {
        // Step 0 needs a class and a non-empty name, and step 1 needs weight and gender. Steps 2
        // and 3 are always enabled.
        create_pet_step_next.isEnabled = when (create_pet_step.currentStep) {
            0 -> {
                newPetInfo.petClassId != null && !newPetInfo.petName.isNullOrEmpty()
            }
            1 -> {
                newPetInfo.weight != 0.0 && newPetInfo.petGender != 0
            }
            else -> true
        }
    }

    private fun showBodyLengthDialog() {
        if (lengthDialog != null && lengthDialog?.isResumed!!) return
        if (lengthDialog == null) {
            val title = getString(R.string.dialog_title_choose_length)
            lengthDialog = DoubleWheelWithUnitDialog(
                title,
                lengthLeftValues, lengthRightValues, "m"
            )
            lengthDialog?.setOnValueSelectedListener(object :
                DoubleWheelWithUnitDialog.OnValueSelectedListener {
                override fun onConfirm(leftPosition: Int, rightPosition: Int) {
                    val length =
                        String.format(
                            "%s%s",
                            lengthLeftValues[leftPosition], lengthRightValues[rightPosition]
                        ).toDoubleOrNull()
                    // Length is optional and does not gate any step, so the button is not
                    // recomputed here.
                    newPetInfo.petLength = length
                    create_pet_length.setSubTitle("${length}m")
                }
            })
        }
        lengthDialog?.showNow(supportFragmentManager, "PetInfoLengthDialog")
    }

    private fun showBreedDialog() {
        val petClassId = newPetInfo.petClassId
        // The chosen species comes back through speciesLauncher.
        SpeciesActivity.start(
            speciesLauncher, this,
            petClassId ?: 0
        )
    }

    private fun showPetCategoryDialog() {
        val title = getString(R.string.title_choose_pet_brand)
        // A fresh dialog is built on every open over the current petCategory, so it always
        // reflects the latest updatePetClass.
        val singleWheelDialog =
            SingleWheelDialog(
                title,
                petCategory
            )
        singleWheelDialog.setOnValueChangeListener(object : SingleWheelDialog.OnValueChangeListener {
            override fun onConfirm(position: Int) {
                create_pet_class.setSubTitle(petCategory[position])
                // The same position reads petClass, which is valid because updatePetClass keeps
                // the two lists aligned.
                newPetInfo.petClassId = petClass[position].classId
                newPetInfo.petClassName = petClass[position].className
                newPetInfo.petClassNameEn = petClass[position].classNameEN
                checkNextEnable()
            }
        })
        singleWheelDialog.showNow(supportFragmentManager, "PetCategoryDialog")
    }

    private fun showGenderDialog() {
        // Unlike birthday and weight, a new gender dialog replaces the field on every open. The
        // isResumed check only blocks a second show while one is visible.
        if (petGenderDialog != null && petGenderDialog!!.isResumed) return
        val title = getString(R.string.dialog_title_choose_gender)
        petGenderDialog = SingleWheelDialog(
            title, petGenders
        )
        petGenderDialog?.setOnValueChangeListener(object :
            SingleWheelDialog.OnValueChangeListener {
            override fun onConfirm(position: Int) {
                create_pet_gender.setSubTitle(petGenders[position])
                // Maps the wheel position to the stored gender code: 0 to 1, 1 to 10, 2 to 2, and
                // 3 to 20. Any other position gives 0, which fails the step 1 check.
                newPetInfo.petGender = when (position) {
                    0 -> 1
                    1 -> 10
                    2 -> 2
                    3 -> 20
                    else -> 0
                }
                checkNextEnable()
            }
        })

        petGenderDialog?.showNow(supportFragmentManager, SingleWheelDialog::class.java.name)
    }

    private fun switchStepLayout(currentStep: Int) {
        // Exactly one of the four forms is visible for steps 0 to 3, and the button reads done
        // only on step 3.
        create_pet_step_one_form.visibility = if (currentStep == 0) View.VISIBLE else View.GONE
        create_pet_step_two_form.visibility = if (currentStep == 1) View.VISIBLE else View.GONE
        create_pet_step_three_form.visibility = if (currentStep == 2) View.VISIBLE else View.GONE
        create_pet_step_four_form.visibility = if (currentStep == 3) View.VISIBLE else View.GONE
        create_pet_step_next.text = if (currentStep == 3) {
            getString(R.string.text_done)
        } else {
            getString(R.string.text_next)
        }
    }

    override fun showCreateDone() {
        // Finishing right after starting the done screen removes this form from the back stack.
        startActivity(Intent(this, DoneActivity::class.java).putExtra("extra_info_key", getString(R.string.text_done)))
        finish()
    }

    override fun updatePetClass(array: List<PetClassBody>?) {
        // The lists are replaced only for a non-empty result. A null or empty result keeps the
        // previous lists and shows an error.
        if (array != null && array.size > 0) {
            petClass.clear()
            petClass.addAll(array)
            petCategory.clear()
            array.forEach {
                petCategory.add(it.className)
            }
        } else {
            showError(getString(R.string.error_data_retry))
            return
        }
    }

    override fun showLoading() {
        // Returns while the dialog is showing, so repeated calls do not stack dialogs. The
        // instance is created once and reused.
        if (loadingDialog != null && loadingDialog?.isResumed!!) return
        if (loadingDialog == null) {
            loadingDialog = StatusDialog()
        }
        loadingDialog?.showNow(supportFragmentManager, "CreatePetLoading")
    }

    override fun hideLoading() {
        // Allows state loss so the dialog can still be dismissed after the activity's state has
        // been saved.
        loadingDialog?.dismissAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back walks the form one step at a time and leaves the activity only from the first step.
        if (create_pet_step.canBack()) {
            create_pet_step.back()
            switchStepLayout(create_pet_step.currentStep)
        } else {
            super.onBackPressed()
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_create_pet_layout
    }

    /**
     *编辑昵称回调
     */
    private val editNicknameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // A missing extra gives null, which clears the name and keeps step 0 disabled.
            val nickName = data?.getStringExtra("input_return_key")
            create_pet_nickname.setSubTitle(nickName)
            newPetInfo.petName = nickName
            checkNextEnable()
        }
    }

    /**
     * 宠物证件返回结果
     */
    private val certificateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data: Intent? = result.data
        val credential: PetCredentialBody? =
            data?.getParcelableExtra("result_certificate_data_key")
        // The position is copied and reset before the result is checked, so a cancelled or empty
        // result also ends the edit.
        val editPosition = editingCredentialPosition
        editingCredentialPosition = -1
        if (result.resultCode == Activity.RESULT_OK && credential != null) {
            // An edited entry replaces the one that was tapped. Otherwise the safe call skips
            // newPetInfo when credentials is null, and the adapter still receives the entry.
            if (editPosition >= 0 && editPosition < (mCertificateAdapter?.itemCount ?: 0)) {
                mCertificateAdapter?.setData(editPosition, credential)
            } else {
                newPetInfo.credentials = newPetInfo.credentials?.plus(credential)
                mCertificateAdapter?.addData(credential)
            }
            // The count includes the entry just added or replaced.
            val size = mCertificateAdapter?.itemCount
            // The add button and the list are shown only while the adapter holds one to five
            // entries. More entries keep the list shown and hide the button.
            if (size in 1..5) {
                create_pet_certificate_status.showContent()
                create_pet_certificate_add_continue.visibility = View.VISIBLE
            } else {
                create_pet_certificate_status.showContent()
                create_pet_certificate_add_continue.visibility = View.GONE
            }
        }
    }

    /**
     * 品种
     */
    private val speciesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data: Intent? = result.data
        val specie: PetSpecieBody? = data?.getParcelableExtra("extra_choose_return_key")
        // Only an OK result with a species changes the form. The name is displayed and only the id
        // is stored in newPetInfo.
        if (result.resultCode == Activity.RESULT_OK && specie != null) {
            create_pet_breed.setSubTitle(specie.speciesName)
            newPetInfo.speciesId = specie.speciesId
        }
    }
}
