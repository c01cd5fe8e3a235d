/*
 * Shows one pet's details and lets the user edit each field, sending every change to the presenter
 * as its own updatePetInfo call keyed by the pet id. The pet arrives as a PetInfoBody extra read
 * in initData, and start depends on it: start asks the presenter for the full detail and the class
 * list, which come back through updatePetInfo and updatePetClass to refill the cells and the
 * credential list. Edits go either through wheel dialogs or through other activities whose results
 * return via the registered launchers. Credential changes arrive from the certificate launcher or
 * from EventBus subscriptions, and each path resets the credential box between its content and
 * empty states. Going back returns the current petInfo as the result.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.neo.superpet.R
import com.neo.superpet.adapter.CredentialAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.parsePetGender
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.glide.GlideEngine
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.glide.LubanCompressEngine
import com.neo.superpet.mvp.contact.PetInfoContact
import com.neo.superpet.mvp.model.bean.PetClassBody
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.PetDetailBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.PetSpecieBody
import com.neo.superpet.mvp.presenter.PetInfoPresenter
import com.neo.superpet.ui.dialog.BirthdayDialog
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.dialog.DoubleWheelWithUnitDialog
import com.neo.superpet.ui.dialog.MenuDialog
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.CellView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PetInfoActivity : BaseToolbarActivity<PetInfoContact.View, PetInfoContact.Presenter>(),
    PetInfoContact.View {

    /**
     * Full server detail, null until the presenter calls updatePetInfo. Its images size drives the
     * gallery count, and the certificate callback appends new credentials to its list.
     */
    private var petDetail: PetDetailBody? = null
    /**
     * Starts as the intent extra and is replaced by petDetail's petInfo on every load. Its petId,
     * or 0 when it is null, is the id sent with every update.
     */
    private var petInfo: PetInfoBody? = null
    private var credentialAdapter: CredentialAdapter? = null
    /**
     * These dialogs are built on first use and then reused, so their confirm listeners are set
     * only once. The gender dialog field is instead reassigned on every show.
     */
    private var petClassDialog: SingleWheelDialog? = null
    private var petGenderDialog: SingleWheelDialog? = null
    private var petWeightDialog: DoubleWheelWithUnitDialog? = null
    private var petLengthDialog: DoubleWheelWithUnitDialog? = null
    private var birthdayDialog: BirthdayDialog? = null

    /**
     * petClass and petClassString stay index-aligned, so a wheel position picks both the shown
     * name and the classId. updatePetClass refills them in place because they are vals.
     */
    private val petClass = mutableListOf<PetClassBody>()
    private val petClassString = mutableListOf<String>()
    /**
     * Whole-kilogram wheel 0..59. With weightRightValues, "12" plus ".5" gives "12.5", so weights
     * run from 0.0 to 59.9.
     */
    private val weightLeftValues = ArrayList<String>(60).apply {
        for (i in 0..59) {
            add(i.toString())
        }
    }
    /**
     * Decimal wheel ".0" to ".9", appended directly to the left value's text.
     */
    private val weightRightValues = ArrayList<String>(10).apply {
        for (i in 0..9) {
            add(String.format(".%d", i))
        }
    }
    /**
     * Whole-meter wheel 0..19, which gives lengths from 0.0 to 19.9 with lengthRightValues.
     */
    private val lengthLeftValues = ArrayList<String>(20).apply {
        for (i in 0..19) {
            add(i.toString())
        }
    }
    private val lengthRightValues = ArrayList<String>(10).apply {
        for (i in 0..9) {
            add(String.format(".%d", i))
        }
    }

    /**
     * Filled in initView from a string array. showGenderDialog shows these entries and maps their
     * positions to codes, so the array order matters.
     */
    private lateinit var petGenders: MutableList<String>
    /**
     * The order must match showAvatarMenu: position 0 opens the camera, 1 opens the gallery, and
     * the cancel entry falls to the empty else branch.
     */
    private var avatarMenu = arrayOf<String>()

    /**
     * On RESULT_OK, writes the returned name to the cell and into the local petInfo, then sends
     * only the name with every other field null. Any other result changes nothing.
     */
    private val editNicknameLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val nicknameText = it.data?.getStringExtra("input_return_key")
            val nickname = findViewById<CellView>(R.id.pet_info_nickname_cell)
            nickname.setSubTitle(nicknameText)
            petInfo?.petName = nicknameText
            mPresenter?.updatePetInfo(petInfo?.petId ?: 0, null, nicknameText, null, null, null, null, null, null)
        }
    }

    /**
     * Gets a credential back from CertificateActivity. If the adapter already has one with the
     * same id, it is replaced in place (the modify path); otherwise it is appended. The resultCode
     * check sits inside the non-null extra block, so a result without the extra is ignored
     * whatever its code.
     */
    private val certificateLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it.data?.getParcelableExtra<PetCredentialBody>("result_certificate_data_key")?.apply {
            if (it.resultCode == RESULT_OK) {
                // A null adapter counts as "not found" (-1), which sends the credential down the
                // append branch.
                val pos = credentialAdapter?.getItemById(credentialId) ?: -1
                if (pos >= 0) {
                    credentialAdapter?.setData(pos, this)
                } else {
                    // Also appends to petDetail's list so the held detail matches the adapter
                    // until the next load.
                    this@PetInfoActivity.petDetail?.credentials?.add(this)
                    credentialAdapter?.addData(this)
                    val count = credentialAdapter?.itemCount
                    // Content and the add link show while the list holds at least one item. Any
                    // other count falls to the empty state.
                    if (count != null && count > 0) {
                        findViewById<MultipleStatusView>(R.id.pet_info_credential_box).showContent()
                        findViewById<AppCompatTextView>(R.id.pet_certificate_add_continue).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<MultipleStatusView>(R.id.pet_info_credential_box).showEmpty()
                        findViewById<AppCompatTextView>(R.id.pet_certificate_add_continue).visibility =
                            View.GONE
                    }
                }
            }
        }

    }

    /**
     * On RESULT_OK, shows the chosen species name and sends speciesId together with that species'
     * classId, so class and species change in one update.
     */
    private val speciesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it.data?.getParcelableExtra<PetSpecieBody>("extra_choose_return_key")?.apply {
            if (it.resultCode == RESULT_OK) {
                findViewById<CellView>(R.id.pet_info_breed_cell).setSubTitle(speciesName)
                val classId = this.classId
                mPresenter?.updatePetInfo(petInfo?.petId ?: 0, null, null, null, null, null, null, speciesId, classId, null)
            }
        }

    }
    /**
     * One listener for every tappable cell, dispatched by view id; initData registers it. It reads
     * galleryLauncher only on a click, which happens after all fields are initialized.
     */
    private val mViewClickListener = View.OnClickListener {
        when (it.id) {
            R.id.pet_info_nickname_cell -> {
                EditActivity.start(
                    editNicknameLauncher,
                    this,
                    getString(R.string.text_enter_name),
                    petInfo?.petName,
                    getString(R.string.hint_enter_pet_name),
                    getString(R.string.text_edit_remind)
                )
            }
            R.id.pet_certificate_add_continue -> {
                // Add mode: no credential is passed, so the returned one normally has an id the
                // adapter lacks and gets appended.
                CertificateActivity.start(certificateLauncher, this, CertificateActivity.MODE_ADD, petInfo?.petId)
            }
            R.id.pet_info_class_cell -> {
                showPetClassDialog()
            }
            R.id.pet_info_avatar_box -> {
                //选择头像
                showAvatarMenu()
            }
            R.id.pet_info_birthday_cell -> {
                showBirthdayDialog()
            }
            R.id.pet_info_gender_cell -> {
                showGenderDialog()
            }
            R.id.pet_info_weight_cell -> {
                showWeightDialog()
            }
            R.id.pet_info_length_cell -> {
                showLengthDialog()
            }
            R.id.pet_info_breed_cell -> {
                SpeciesActivity.start(speciesLauncher, this, petInfo?.petClassId!!)
            }
            R.id.pet_info_gallery_cell -> {
                // The gallery screen gets only the pet id, and its result carries back the new
                // image count.
                PetGalleryActivity.start(galleryLauncher, this, petInfo?.petId ?: 0)
            }
        }

    }
    /**
     * When the result Intent is null, the count falls back to the image count from the last detail
     * load. When the Intent lacks the extra, getIntExtra yields -1.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val count = result.data?.getIntExtra("extra_gallery_count", -1) ?: petDetail?.images?.size
                findViewById<CellView>(R.id.pet_info_gallery_cell).setSubTitle("${count ?: 0}${getString(R.string.unit_zhang)}")
                // Compares against the image count from the last detail load, which this callback
                // does not update. For example, 5 returned against 3 loaded posts both events,
                // while equal counts post nothing.
                if (count != petDetail?.images?.size) {
                    EventBus.getDefault().post(EventConstant.UpdatePetInfoEvent())
                    EventBus.getDefault().post(EventConstant.RefreshPlanListEvent(0))
                }
            }
        }

    override fun createPresenter() = PetInfoPresenter()

    /**
     * Runs the view setup that initData and the dialogs rely on: gender labels, avatar menu labels
     * and the credential list with its tap handler.
     */
    override fun initView() {
        super.initView()
        setToolBarCenterTitle(getString(R.string.text_pet_detail))
        petGenders = mutableListOf()
        petGenders.addAll(resources.getStringArray(R.array.array_pet_gender))
        avatarMenu = arrayOf(
            getString(R.string.text_take_photo),
            getString(R.string.text_choose_gallery),
            getString(R.string.cancel)
        )
        credentialAdapter = CredentialAdapter()
        // The adapter is attached before any data exists; updatePetInfo fills it later with
        // setList.
        findViewById<RecyclerView>(R.id.pet_credential_recyclerview).adapter = credentialAdapter
        findViewById<RecyclerView>(R.id.pet_credential_recyclerview).layoutManager =
            LinearLayoutManager(this)
        // Tapping an item opens MODE_MODIFY with that credential, while the add paths pass MODE_ADD
        // without one.
        credentialAdapter?.setOnItemClickListener { adapter, view, position ->
            CertificateActivity.start(certificateLauncher, this, CertificateActivity.MODE_MODIFY, petInfo?.petId, credentialAdapter?.getItem(position))
        }
    }

    override fun initData() {
        // Later steps use the id from this extra; when it is missing, start shows an error and
        // loads nothing.
        petInfo = intent.getParcelableExtra(EXTRA_KEY_PET_INFO)
        findViewById<CellView>(R.id.pet_info_nickname_cell).setOnClickListener(mViewClickListener)
        findViewById<CellView>(R.id.pet_info_class_cell).setOnClickListener(mViewClickListener)
        findViewById<LinearLayoutCompat>(R.id.pet_info_avatar_box).setOnClickListener(
            mViewClickListener
        )
        findViewById<CellView>(R.id.pet_info_birthday_cell).setOnClickListener(mViewClickListener)
        findViewById<CellView>(R.id.pet_info_gender_cell).setOnClickListener(mViewClickListener)
        findViewById<CellView>(R.id.pet_info_weight_cell).setOnClickListener(mViewClickListener)
        findViewById<CellView>(R.id.pet_info_length_cell).setOnClickListener(mViewClickListener)
        findViewById<CellView>(R.id.pet_info_breed_cell).setOnClickListener(mViewClickListener)
        findViewById<CellView>(R.id.pet_info_gallery_cell).setOnClickListener(mViewClickListener)
        findViewById<AppCompatTextView>(R.id.pet_certificate_add_continue).setOnClickListener(
            mViewClickListener
        )
        // Renders from the basic record only, so the gallery shows 0 until the detail arrives and
        // updateView runs again.
        updateView()
        // The retry action of the empty credential layout acts as the "add certificate" entry,
        // opening add mode just like the add link.
        findViewById<MultipleStatusView>(R.id.pet_info_credential_box).setOnRetryClickListener {
            CertificateActivity.start(certificateLauncher, this, CertificateActivity.MODE_ADD, petInfo?.petId)
        }
        // Starts with the dedicated empty-credential layout; updatePetInfo switches the box once
        // the detail loads.
        findViewById<MultipleStatusView>(R.id.pet_info_credential_box).showEmpty(R.layout.empty_pet_credential_layout)
    }

    /**
     * Fills every cell from petInfo and petDetail using safe calls, so it can run before either is
     * loaded. Called both from initData and after each detail load.
     */
    private fun updateView() {
        findViewById<CellView>(R.id.pet_info_nickname_cell).setSubTitle(petInfo?.petName)
        findViewById<CellView>(R.id.pet_info_class_cell).setSubTitle(petInfo?.petClassName)
        findViewById<CellView>(R.id.pet_info_gender_cell).setSubTitle(petInfo?.petGender?.parsePetGender(this))
        findViewById<CellView>(R.id.pet_info_birthday_cell).setSubTitle(petInfo?.birthday)
        findViewById<CellView>(R.id.pet_info_weight_cell).setSubTitle(petInfo?.weight.toString() + "kg")
        findViewById<CellView>(R.id.pet_info_length_cell).setSubTitle(petInfo?.petLength.toString() + "m")
        // CommonUtil.inChina picks between the localized and English species names.
        findViewById<CellView>(R.id.pet_info_breed_cell).setSubTitle( if (CommonUtil.inChina()) petInfo?.petSpeciesName else petInfo?.petSpeciesNameEn)
        findViewById<CellView>(R.id.pet_info_gallery_cell).setSubTitle("${petDetail?.images?.size ?: 0}${getString(R.string.unit_zhang)}")
        // The paw icon serves as both the loading placeholder and the error image when the avatar
        // URL is null or fails.
        GlideUtils.loadImageView(
            petInfo?.petAvatar,
            R.mipmap.ic_pet_foot,
            R.mipmap.ic_pet_foot,
            findViewById<ShapeableImageView>(R.id.pet_info_avatar)
        )
    }

    /**
     * Kicks off the two independent loads. Their results arrive through updatePetInfo and
     * updatePetClass in whatever order the presenter delivers them.
     */
    override fun start() {
        if (petInfo == null) {
            showError(getString(R.string.error_data_retry))
            return
        }
        mPresenter?.loadPetDetail(petInfo?.petId ?: 0)
        mPresenter?.loadPetClass()
    }

    //头像选择菜单
    private fun showAvatarMenu() {
        MenuDialog(avatarMenu, object : MenuDialog.OnItemClickListener {
            override fun onItemClick(position: Int, item: String) {
                when (position) {
                    0 -> {
                        //拍照
                        takePhoto()
                    }
                    1 -> {
                        //相册选取
                        selectPicture()
                    }
                    else -> {

                    }
                }
            }
        }).show(supportFragmentManager, MenuDialog::class.java.name)
    }

    /**
     * Opens the camera with Luban compression and uploads the compressed file of the first result.
     * If there is no compressPath, nothing is sent. The avatar view changes only when the
     * presenter calls back updatePetAvatar.
     */
    private fun takePhoto() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(LubanCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (!result.isNullOrEmpty()) {
                        result[0]?.compressPath?.apply {
                            mPresenter?.updateAvatar(petInfo?.petId ?: 0, File(this))
                        }
                    }
                }
                override fun onCancel() {
                }
            })
    }


    /**
     * Same upload path as takePhoto, but picks from the gallery, limited to exactly one image with
     * no preview and no camera tile.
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
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (!result.isNullOrEmpty()) {
                        result[0]?.compressPath?.apply {
                            mPresenter?.updateAvatar(petInfo?.petId ?: 0, File(this))
                        }
                    }
                }
                override fun onCancel() {

                }
            })
    }

    private fun showPetClassDialog() {
        // isResumed is true while the dialog is showing, so repeated taps do not stack a second
        // copy.
        if (petClassDialog?.isResumed == true) {
            return
        }
        if (petClassDialog == null) {
            // The dialog gets petClassString as it stands when it is first built; updatePetClass
            // refills that same list in place.
            petClassDialog =
                SingleWheelDialog(getString(R.string.title_choose_pet_brand), petClassString)
            petClassDialog?.setOnValueChangeListener(object :
                SingleWheelDialog.OnValueChangeListener {
                override fun onConfirm(position: Int) {
                    // The position indexes both lists, so petClassString[2] is shown and
                    // petClass[2].classId is sent.
                    findViewById<CellView>(R.id.pet_info_class_cell).setSubTitle(petClassString[position])
                    mPresenter?.updatePetInfo(
                        petInfo?.petId ?: 0,
                        null, null, null, null,
                        null,
                        null,
                        null,
                        petClass[position].classId,
                        null
                    )
                }
            })
        }
        petClassDialog?.showNow(supportFragmentManager, "PetClassDialog")
    }

    private fun showLengthDialog() {
        if (petLengthDialog?.isResumed == true) {
            return
        }
        if (petLengthDialog == null) {
            petLengthDialog = DoubleWheelWithUnitDialog(
                getString(R.string.dialog_title_choose_length),
                lengthLeftValues,
                lengthRightValues,
                "m"
            )
            petLengthDialog?.setOnValueSelectedListener(object :
                DoubleWheelWithUnitDialog.OnValueSelectedListener {
                override fun onConfirm(leftPosition: Int, rightPosition: Int) {
                    // For example, left 3 and right 5 join as "3" + ".5" = "3.5", parse to 3.5f
                    // and show as "3.5m".
                    val lengthText =
                        String.format("%s%s", lengthLeftValues[leftPosition], lengthRightValues[rightPosition])
                    val length = lengthText.toFloatOrNull()
                    findViewById<CellView>(R.id.pet_info_length_cell).setSubTitle("${length}" + "m")
                    // Length goes in the argument slot right after weight's; every other field
                    // stays null, so only length changes.
                    mPresenter?.updatePetInfo(
                        petInfo?.petId ?: 0, null, null, null, null, null, length,
                        null, null, null
                    )
                }
            })
        }
        petLengthDialog?.showNow(supportFragmentManager, "PetInfoLengthDialog")
    }

    private fun showWeightDialog() {
        if (petWeightDialog?.isResumed == true) {
            return
        }
        if (petWeightDialog == null) {
            petWeightDialog = DoubleWheelWithUnitDialog(
                getString(R.string.dialog_title_choose_weigth),
                weightLeftValues,
                weightRightValues,
                "kg"
            )
            petWeightDialog?.setOnValueSelectedListener(object :
                DoubleWheelWithUnitDialog.OnValueSelectedListener {
                override fun onConfirm(leftPosition: Int, rightPosition: Int) {
                    // Left 12 and right 5 give "12.5", which parses to 12.5f and shows as
                    // "12.5kg".
                    val weightText =
                        String.format("%s%s", weightLeftValues[leftPosition], weightRightValues[rightPosition])
                    val weight = weightText.toFloatOrNull()
                    findViewById<CellView>(R.id.pet_info_weight_cell).setSubTitle("${weight}" + "kg")
                    // Weight goes in the slot right before length's, leaving the other fields
                    // null.
                    mPresenter?.updatePetInfo(
                        petInfo?.petId ?: 0, null, null, null, null, weight, null,
                        null, null, null
                    )
                }
            })
        }
        petWeightDialog?.showNow(supportFragmentManager, "PetInfoWeightDialog")
    }

    private fun showBirthdayDialog() {
        if (birthdayDialog?.isResumed == true) {
            return
        }
        if (birthdayDialog == null) {
            birthdayDialog = BirthdayDialog()
            birthdayDialog?.setOnValueChangeListener(object :
                BirthdayDialog.OnValueChangeListener {
                // Intermediate wheel movements are ignored; only onConfirm sends anything.
                override fun onValueChange(year: Int, month: Int, day: Int) {
                }

                override fun onConfirm(year: Int, month: Int, day: Int) {
                    // No zero padding: year 2020, month 3, day 7 gives "2020-3-7", which is both
                    // shown and sent.
                    val birthday = String.format("%d-%d-%d", year, month, day)
                    findViewById<CellView>(R.id.pet_info_birthday_cell).setSubTitle(birthday)
                    mPresenter?.updatePetInfo(
                        petInfo?.petId ?: 0, null, null, null, birthday,
                        null, null, null, null
                    )
                }
            })
        }
        birthdayDialog?.showNow(supportFragmentManager, "PetInfoBirthdayDialog")
    }

    private fun showGenderDialog() {
        if (petGenderDialog?.isResumed == true) {
            return
        }
        // Rebuilt with a new listener on every show, unlike the other dialogs, which are cached.
        petGenderDialog =
            SingleWheelDialog(getString(R.string.dialog_title_choose_gender), petGenders)
        petGenderDialog?.setOnValueChangeListener(object : SingleWheelDialog.OnValueChangeListener {
            override fun onConfirm(position: Int) {
                findViewById<CellView>(R.id.pet_info_gender_cell).setSubTitle(petGenders[position])
                // wheel position -> gender code sent to the server
                val gender = when (position) {
                    // For example, position 1 sends 10 and position 3 sends 20. Any position past
                    // 3 sends 0.
                    0 -> 1
                    1 -> 10
                    2 -> 2
                    3 -> 20
                    else -> 0
                }
                mPresenter?.updatePetInfo(
                    petInfo?.petId ?: 0, null, null,
                    gender, null, null, null, null, null, null
                )
            }

        })
        petGenderDialog?.showNow(supportFragmentManager, SingleWheelDialog::class.java.name)
    }

    override fun getContentView() = R.layout.activity_pet_info_layout

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The base toolbar menu supplies the delete item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.toolbar_base_menu, menu)
        return true
    }

    /**
     * Returns true for every item, including ones not matched here. With no pet loaded, delete is
     * consumed without showing a dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                if (petInfo == null) {
                    return true
                }
                showDeleteDialog()
            }
        }
        return true
    }

    /**
     * Deletion happens only from the confirm button. The presenter then calls showDeleteDone,
     * which closes the screen.
     */
    private fun showDeleteDialog() {
        val dialog = DefaultDialog(
            title = getString(R.string.title_delete_pet),
            info = getString(R.string.text_delete_pet_result),
            confirmString = getString(R.string.text_still_delete),
            cancelString = getString(R.string.text_holdon),
            onConfirmListener = {
                mPresenter?.deletePetInfo(petInfo?.petId)
            }
        )
        dialog.showNow(supportFragmentManager, "DeletePetDialog")
    }

    /**
     * An informational dialog with only a confirm text. It reuses the "DeletePetDialog" tag that
     * showDeleteDialog uses.
     */
    private fun showCantDeleteWithDeviceDialog() {
        showDefaultDialog(
            supportFragmentManager,
            title = getString(R.string.title_cant_delete),
            content = getString(R.string.text_cant_delete_pet_reason),
            confirmText = getString(R.string.text_i_know),
            tag = "DeletePetDialog",
        )
    }

    /**
     * Both starters put the pet under the same extra key. The launcher variant lets the caller
     * receive the pet that onBackPressed returns.
     */
    companion object {
        private const val EXTRA_KEY_PET_INFO = "extra_pet_detail_key"
        fun start(context: Context, petInfoBody: PetInfoBody) {
            val intent = Intent(context, PetInfoActivity::class.java)
            intent.putExtra(EXTRA_KEY_PET_INFO, petInfoBody)
            context.startActivity(intent)
        }

        fun start(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            petInfoBody: PetInfoBody
        ) {
            val intent = Intent(context, PetInfoActivity::class.java)
            intent.putExtra(EXTRA_KEY_PET_INFO, petInfoBody)
            launcher.launch(intent)
        }
    }

    /**
     * Finishes directly without passing through onBackPressed, so no pet extra is set as the
     * result.
     */
    override fun showDeleteDone() {
        finish()
    }

    /**
     * An empty list keeps the previous classes. Otherwise both lists are rebuilt in the same
     * order, so their indexes stay aligned.
     */
    override fun updatePetClass(list: List<PetClassBody>) {
        if (list.size > 0) {
            petClass.clear()
            petClass.addAll(list)
            petClassString.clear()
            petClass.forEach {
                petClassString.add(it.className)
            }
        }
    }

    /**
     * The parameter shadows the petInfo field, hence this. on both assignments. Every load
     * replaces the detail and the record, re-renders the cells, resets the credential list and
     * picks the box state from the credential count.
     */
    override fun updatePetInfo(petInfo: PetDetailBody) {
        this.petDetail = petInfo
        this.petInfo = petInfo.petInfo
        updateView()
        credentialAdapter?.setList(petInfo.credentials)
        if (petInfo.credentials.size > 0) {
            findViewById<MultipleStatusView>(R.id.pet_info_credential_box).showContent()
            findViewById<AppCompatTextView>(R.id.pet_certificate_add_continue).visibility =
                View.VISIBLE
        } else {
            findViewById<MultipleStatusView>(R.id.pet_info_credential_box).showEmpty()
            findViewById<AppCompatTextView>(R.id.pet_certificate_add_continue).visibility =
                View.GONE
        }
    }

    /**
     * Shows the local file that was just uploaded instead of reloading the detail, using the
     * one-placeholder overload.
     */
    override fun updatePetAvatar(avatar: File) {
        GlideUtils.loadImageView(
            avatar,
            R.mipmap.ic_pet_foot,
            findViewById<ShapeableImageView>(R.id.pet_info_avatar)
        )
    }

    /**
     * Any credential update elsewhere triggers a full reload of the detail rather than a local
     * patch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCredentialEvent(event: EventConstant.UpdatePetCredentialEvent) {
        mPresenter?.loadPetDetail(petInfo?.petId ?: 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDetailEvent(event: EventConstant.UpdatePetDetailEvent) {
        mPresenter?.loadPetDetail(petInfo?.petId ?: 0)
    }

    /**
     * A known credential is removed locally. An unknown id triggers a full reload instead, and
     * that reload's updatePetInfo resets the box again later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteCredentialEvent(event: EventConstant.DeleteCredentialEvent) {
        val index = credentialAdapter?.getItemById(event.credentialId) ?: -1
        if (index == -1) {
            mPresenter?.loadPetDetail(petInfo?.petId ?: 0)
        } else {
            credentialAdapter?.removeAt(index)
        }
        // Reads the adapter count after any local removal; a null adapter counts as 0 and shows
        // the empty state.
        if ((credentialAdapter?.itemCount?: 0) <= 0) {
            findViewById<MultipleStatusView>(R.id.pet_info_credential_box).showEmpty()
            findViewById<AppCompatTextView>(R.id.pet_certificate_add_continue).visibility =
                View.GONE
        } else {
            findViewById<MultipleStatusView>(R.id.pet_info_credential_box).showContent()
            findViewById<AppCompatTextView>(R.id.pet_certificate_add_continue).visibility =
                View.VISIBLE
        }
    }

    /**
     * Sets the result before super so the caller receives it. Of the field edits, only the
     * nickname callback writes into petInfo; the others update their cells and the server but not
     * this object until the next load.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(EXTRA_KEY_PET_INFO, petInfo)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }
}
