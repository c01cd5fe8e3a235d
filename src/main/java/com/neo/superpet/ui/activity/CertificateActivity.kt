/*
 * Shows a form for one pet credential (name, number, date, issuing group and a picture) in one of
 * four modes read from the launching Intent. start() checks the mode's extras, fills the fields
 * from any passed PetCredentialBody, labels the submit button and wires the listeners. After that,
 * each text edit, date pick or picture pick re-runs checkInputValue or an equivalent rule to
 * decide whether submit is enabled. On submit, create mode hands the typed values back through the
 * activity result without the presenter, while add, modify and detail call the presenter, whose
 * callbacks showCreateView, showUpdateView and showDeleteView close the screen. credentialImage
 * and credentialFile carry the picked picture between the picker callbacks, the enable check and
 * the submit handler.
 */
package com.neo.superpet.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IntDef
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.selectSinglePicture
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.takePhoto
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.contact.CertificateContact
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.presenter.CertificatePresenter
import com.neo.superpet.ui.dialog.BirthdayDialog
import com.neo.superpet.ui.dialog.MenuDialog
import com.neo.superpet.utils.CommonUtil

import java.io.File

import kotlin.annotation.AnnotationRetention

/**
 * <p>描述：证书管理
 */

class CertificateActivity : BaseToolbarActivity<CertificateContact.View, CertificateContact.Presenter>(),
    CertificateContact.View {
    
    /**
     * start() writes the three extra keys, and initView() and start() read them back;
     * RESULT_DATA_KEY names the extra in the result that createForResult sets.
     */
    companion object {
        const val EXTRA_MODE_KEY = "extra_mode_key"
        const val EXTRA_PET_ID_KEY = "extra_pet_id_key"
        const val EXTRA_PET_CREDENTIAL_KEY = "extra_pet_credential_key"
        const val RESULT_DATA_KEY = "result_certificate_data_key"
        
        /**
         * Create mode returns the form locally, add mode needs a positive pet id, and modify and
         * detail work against a passed credential that the delete and change checks read.
         */
        const val MODE_CREATE = 0
        const val MODE_ADD = 1
        const val MODE_MODIFY = 2
        const val MODE_DETAIL = 3
        
        @IntDef(
            MODE_CREATE,
            MODE_ADD,
            MODE_MODIFY,
            MODE_DETAIL)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Mode
        
        /**
         * Launches through the caller's launcher so the result set in createForResult reaches that
         * launcher's callback; the credential goes in as the extra that start() reads back with
         * getParcelableExtra.
         */
        fun start(certificateLauncher: ActivityResultLauncher<Intent>,
                  ac: AppCompatActivity,
                  @Mode mode: Int,
                  petId: Int? = 0,
                  credential: PetCredentialBody? = null) {
            val intent = Intent(ac, CertificateActivity::class.java)
            intent.putExtra(EXTRA_MODE_KEY, mode)
            intent.putExtra(EXTRA_PET_ID_KEY, petId)
            intent.putExtra(EXTRA_PET_CREDENTIAL_KEY, credential)
            certificateLauncher.launch(intent)
        }
    }
    
    /**
     * The picture menu's click handler depends on this order: position 0 takes a photo, 1 opens
     * the gallery, and 2 (cancel) falls into the empty branch.
     */
    private lateinit var certificateMenu: Array<String>
    /**
     * Created on the first showDateDialog() call and reused afterwards, so its confirm listener is
     * attached only once.
     */
    private var dateDialog: BirthdayDialog? = null
    /**
     * Local path of the last picked picture; in create mode it becomes the returned credential's
     * image and must be non-empty for submit to enable.
     */
    var credentialImage: String? = null
    /**
     * File handed to the presenter; add mode needs it non-null, while modify and detail pass null
     * when no new picture was picked.
     */
    var credentialFile: File? = null
    @Mode
    private var currentMode: Int = MODE_CREATE
    private var mCredentialInfo: PetCredentialBody? = null
    /**
     * Stays -1 until start() reads the extra, and add mode rejects any value of 0 or below.
     */
    private var currentPetId: Int = -1
    override fun getContentView(): Int {
        return R.layout.activity_certificate_layout
    }
    
    override fun initData() {
    
    }
    
    override fun initView() {
        super.initView()
        // Read here rather than in start() because the toolbar title below depends on it; an
        // Intent without the extra falls back to create mode.
        currentMode = intent.getIntExtra(EXTRA_MODE_KEY, MODE_CREATE)
        // Colors only characters 0 to 1 of the label, the leading asterisk, in light orange at
        // 18sp.
        findViewById<AppCompatTextView>(R.id.certificate_form_image_label).setColorSpan(
            "*图片",
            0,
            1,
            ContextCompat.getColor(this, R.color.light_orange),
            CommonUtil.sp2px(this, 18f))
        // Only create mode gets the add title; add, modify and detail all show the detail title.
        setToolBarCenterTitle(if (currentMode == MODE_CREATE) {
            getString(R.string.text_add_certificate)
        } else {
            getString(R.string.text_certificate_detail)
        }
        )
    }
    
    override fun createPresenter(): CertificateContact.Presenter {
        return CertificatePresenter()
    }
    
    /**
     * Runs after initView(), so currentMode is already set; the checks come before updateView and
     * the listeners so a rejected launch finishes without binding the form.
     */
    override fun start() {
        currentPetId = intent.getIntExtra(EXTRA_PET_ID_KEY, -1)
        mCredentialInfo = intent.getParcelableExtra(EXTRA_PET_CREDENTIAL_KEY)
        when(currentMode){
            // Add mode creates the credential on the server for one pet, so a missing or
            // non-positive id shows an error and closes the screen.
            MODE_ADD -> {
                if(currentPetId <= 0){
                    showError(getString(R.string.data_error))
                    finish()
                    return
                }
            }
            // Detail mode needs a credential to show. Modify mode is not checked, so with a null
            // credential its form starts empty and later calls use id 0.
            MODE_DETAIL -> {
                if(mCredentialInfo == null){
                    showError(getString(R.string.error_data_retry))
                    finish()
                    return
                }
            }
        }
        // With a null credential (create and usually add) every field becomes "" and the
        // empty-picture box is shown.
        updateView(mCredentialInfo)
        certificateMenu = arrayOf(getString(R.string.text_take_photo),
            getString(R.string.text_choose_gallery),
            getString(R.string.cancel))
        initSubmitBtn()
        initEvent()
    }
    
    /**
     * Writes each field from the credential with "" for null values; the picture shown is the
     * credential's remote credentialImage, not the credentialImage field of this class.
     */
    private fun updateView(certificateInfo: PetCredentialBody?) {
        findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).setText(Editable.Factory.getInstance().newEditable(certificateInfo?.credentialName ?: ""))
        findViewById<AppCompatEditText>(R.id.certificate_form_number_input).setText(Editable.Factory.getInstance().newEditable(certificateInfo?.credentialCode ?: ""))
        findViewById<AppCompatEditText>(R.id.certificate_form_date_input).setText(Editable.Factory.getInstance().newEditable(certificateInfo?.credentialDate ?: ""))
        findViewById<AppCompatEditText>(R.id.certificate_form_group_input).setText(Editable.Factory.getInstance().newEditable(certificateInfo?.credentialOrg ?: ""))
        val imageUrl = certificateInfo?.credentialImage
        // A null or empty URL shows the placeholder box instead; the image view and the box are
        // always toggled as a pair.
        if(!imageUrl.isNullOrEmpty()){
            findViewById<ShapeableImageView>(R.id.certificate_form_image).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.certificate_form_image_empty_box).visibility = View.GONE
            GlideUtils.loadImageView(imageUrl ,findViewById<ShapeableImageView>(R.id.certificate_form_image))
        }else{
            findViewById<ShapeableImageView>(R.id.certificate_form_image).visibility = View.GONE
            findViewById<LinearLayout>(R.id.certificate_form_image_empty_box).visibility = View.VISIBLE
        }
    }
    
    /**
     * Create and add show the submit label, while modify and detail show the save label. Detail
     * starts disabled, but checkInputValue() recomputes the enabled state after later edits. The
     * else branch runs only for a value outside the four modes and hides the button.
     */
    private fun initSubmitBtn() {
        when(currentMode){
            MODE_CREATE -> findViewById<AppCompatButton>(R.id.certificate_form_submit).text = getString(R.string.text_submit)
            MODE_ADD -> findViewById<AppCompatButton>(R.id.certificate_form_submit).text = getString(R.string.text_submit)
            MODE_MODIFY -> findViewById<AppCompatButton>(R.id.certificate_form_submit).text = getString(R.string.text_save)
            MODE_DETAIL -> {
                findViewById<AppCompatButton>(R.id.certificate_form_submit).text = getString(R.string.text_save)
                findViewById<AppCompatButton>(R.id.certificate_form_submit).isEnabled = false
            }
            else -> findViewById<AppCompatButton>(R.id.certificate_form_submit).visibility = View.INVISIBLE
        }
    }
    
    private fun initEvent() {
        // Fields are read when the button is clicked, not cached, so the request carries whatever
        // text the form holds at that moment.
        findViewById<AppCompatButton>(R.id.certificate_form_submit).setOnClickListener {
            if(currentMode == MODE_CREATE){
                // Builds the body locally with id -1, and with "" as the image when none was
                // picked, then returns it to the caller instead of sending a request.
                val result = PetCredentialBody(
                    -1,
                    this@CertificateActivity.credentialImage ?: "",
                    findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text.toString(),
                    findViewById<AppCompatEditText>(R.id.certificate_form_number_input).text.toString(),
                    findViewById<AppCompatEditText>(R.id.certificate_form_date_input).text.toString(),
                    findViewById<AppCompatEditText>(R.id.certificate_form_group_input).text.toString()
                )
                createForResult(result)
            }else {
                when(currentMode){
                    MODE_ADD -> {
                        // Argument order here is name, file, date, number, group, unlike the body
                        // constructor above, which takes number before date. With no picture
                        // picked, the click returns without a request or a message.
                        mPresenter?.doCreateCertificate(
                            currentPetId,
                            findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text.toString(),
                            credentialFile ?: return@setOnClickListener,
                            findViewById<AppCompatEditText>(R.id.certificate_form_date_input).text.toString(),
                            findViewById<AppCompatEditText>(R.id.certificate_form_number_input).text.toString(),
                            findViewById<AppCompatEditText>(R.id.certificate_form_group_input).text.toString()
                        )
                    }
                    MODE_MODIFY -> {
                        // Passes credentialFile even when it is null, and falls back to id 0 when
                        // no credential was passed; detail mode below makes the identical call.
                        mPresenter?.doUpdateCertificate(
                            mCredentialInfo?.credentialId ?: 0,
                            findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text.toString(),
                            credentialFile,
                            findViewById<AppCompatEditText>(R.id.certificate_form_date_input).text.toString(),
                            findViewById<AppCompatEditText>(R.id.certificate_form_number_input).text.toString(),
                            findViewById<AppCompatEditText>(R.id.certificate_form_group_input).text.toString()
                        )
                    }
                    MODE_DETAIL -> {
                        mPresenter?.doUpdateCertificate(
                            mCredentialInfo?.credentialId ?: 0,
                            findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text.toString(),
                            credentialFile,
                            findViewById<AppCompatEditText>(R.id.certificate_form_date_input).text.toString(),
                            findViewById<AppCompatEditText>(R.id.certificate_form_number_input).text.toString(),
                            findViewById<AppCompatEditText>(R.id.certificate_form_group_input).text.toString()
                        )
                    }
                }
            }
       
            
        }
        // The name, group and number fields re-check after every edit; the date field is only set
        // by the dialog, which calls checkInputValue() itself.
        findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            
            }
        
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            
            }
        
            override fun afterTextChanged(s: Editable?) {
                checkInputValue()
            }
        })
        // Tapping the picture area opens the three-item menu built from certificateMenu.
        findViewById<LinearLayoutCompat>(R.id.certificate_form_image_input).setOnClickListener {
            val selectDialog = MenuDialog(certificateMenu, object :
                MenuDialog.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    value: String,
                ) {
                    when (position) {
                        0 -> {
                            // The camera result stores the path and a File for it, shows the
                            // picture, hides the placeholder, then recomputes whether submit is
                            // enabled.
                            takePhoto(
                                this@CertificateActivity,
                                resultAction = { realPath ->
                                    credentialImage = realPath
                                    credentialFile = File(realPath)
                                    GlideUtils.loadImageView(
                                        realPath,
                                        findViewById<ShapeableImageView>(R.id.certificate_form_image)
                                    )
                                    findViewById<ShapeableImageView>(R.id.certificate_form_image).visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.certificate_form_image_empty_box).visibility =
                                        View.GONE
                                    findViewById<AppCompatButton>(R.id.certificate_form_submit).isEnabled =
                                        findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text?.trim()?.length?.let {
                                            // Same rule as create mode in checkInputValue(), a
                                            // non-empty trimmed name plus a picture path, applied
                                            // here whatever the mode.
                                            it > 0 && !this@CertificateActivity.credentialImage.isNullOrEmpty()
                                        } ?: false
                                },
                                denyAction = {

                                })
                        }
                        // Works like the camera branch, except that an empty path leaves
                        // credentialFile null, so a later add-mode submit returns early.
                        1 -> selectSinglePicture(
                            this@CertificateActivity,
                            resultAction = { realPath ->
                                credentialImage = realPath
                                credentialFile = if (realPath.isNullOrEmpty()) null else File(realPath)
                                GlideUtils.loadImageView(
                                    realPath,
                                    findViewById<ShapeableImageView>(R.id.certificate_form_image)
                                )
                                findViewById<ShapeableImageView>(R.id.certificate_form_image).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.certificate_form_image_empty_box).visibility =
                                    View.GONE
                                findViewById<AppCompatButton>(R.id.certificate_form_submit).isEnabled =
                                    findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text?.trim()?.length?.let {
                                        it > 0 && !this@CertificateActivity.credentialImage.isNullOrEmpty()
                                    } ?: false
                            },
                            denyAction = {

                            })
                        else -> {

                        }
                    }
                }

            })
            selectDialog.show(
                supportFragmentManager,
                MenuDialog::class.java.name
            )
        }
        
        // The date is only picked through the dialog.
        findViewById<AppCompatEditText>(R.id.certificate_form_date_input).setOnClickListener {
            showDateDialog()
        }
        findViewById<AppCompatEditText>(R.id.certificate_form_group_input).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
        
            }
    
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
        
            }
    
            override fun afterTextChanged(s: Editable?) {
                checkInputValue()
            }
        })
        findViewById<AppCompatEditText>(R.id.certificate_form_number_input).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
        
            }
    
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
        
            }
    
            override fun afterTextChanged(s: Editable?) {
                checkInputValue()
            }
        })
    }
    
    
    /**
     * Puts the body under RESULT_DATA_KEY with RESULT_OK before finishing; used by create mode and
     * by successful updates.
     */
    private fun createForResult(result: PetCredentialBody?) {
        val finishIntent = Intent()
        finishIntent.putExtra(RESULT_DATA_KEY, result)
        setResult(RESULT_OK ,finishIntent)
        finish()
    }
    
    /**
     * Recomputes only the submit button's enabled state and never changes the fields.
     */
    private fun checkInputValue() {
        when(currentMode) {
            // Trims before measuring, so a name of only spaces leaves submit disabled even with a
            // picture picked.
            MODE_CREATE -> {
                findViewById<AppCompatButton>(R.id.certificate_form_submit).isEnabled = findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text?.trim()?.length?.let {
                    it > 0 && !this@CertificateActivity.credentialImage.isNullOrEmpty()
                } ?: false
            }
            else -> {
                // For the other modes the name is not trimmed, and a picture must exist either as
                // a new file or as the stored credential's image before any change test runs.
                findViewById<AppCompatButton>(R.id.certificate_form_submit).isEnabled = findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text?.let {
                    if(it.isEmpty() || (credentialFile == null && mCredentialInfo?.credentialImage.isNullOrEmpty())){
                        false
                    }else{
                        // Each field is compared with the stored value as text; a stored null
                        // never equals the field's text, not even "".
                        val isGroupChange = findViewById<AppCompatEditText>(R.id.certificate_form_group_input).text?.toString() != mCredentialInfo?.credentialOrg
                        val isNameChange = findViewById<AppCompatEditText>(R.id.certificate_form_nickname_input).text?.toString() != mCredentialInfo?.credentialName
                        val isDateChange = findViewById<AppCompatEditText>(R.id.certificate_form_date_input).text?.toString() != mCredentialInfo?.credentialDate
                        val isNumberChange = findViewById<AppCompatEditText>(R.id.certificate_form_number_input).text?.toString() != mCredentialInfo?.credentialCode
                        
                        // A new picture counts as a change only when its path is non-empty and
                        // differs from the stored URL. For example, with the name, number, group
                        // and picture untouched and only the date changed, isDateChange alone
                        // enables the button.
                        return@let (!this@CertificateActivity.credentialImage.isNullOrEmpty() && this@CertificateActivity.credentialImage != mCredentialInfo?.credentialImage) || isNameChange || isDateChange || isNumberChange || isGroupChange
                    }
                } ?: false
            }
        }

    }
    
    private fun showDateDialog() {
        // Returns while the dialog is resumed, so repeated taps on the date field do not show it a
        // second time.
        if (dateDialog?.isResumed == true) return
        if (dateDialog == null) {
            dateDialog = BirthdayDialog(getString(R.string.text_choose_date))
            dateDialog?.setOnValueChangeListener(object :
                BirthdayDialog.OnValueChangeListener {
                override fun onConfirm(
                    year: Int,
                    month: Int,
                    date: Int,
                ) {
                    // No zero padding: a one-digit month or day gives one digit, and since the
                    // change test compares text, a stored date padded differently counts as a
                    // change.
                    findViewById<AppCompatEditText>(R.id.certificate_form_date_input).setText(Editable.Factory.getInstance().newEditable(String.format("%d-%d-%d", year, month,date)))
                    checkInputValue()
                }

                override fun onValueChange(
                    year: Int,
                    month: Int,
                    date: Int,
                ) {

                }
            })
        }
        // showNow adds the dialog at once under a fixed tag.
        dateDialog?.showNow(
            supportFragmentManager,
            "CredentialDetailDateDialog"
        )
    }
    
    /**
     * Only modify and detail inflate the menu with the delete item; other modes add no items here.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if(currentMode == MODE_MODIFY || currentMode == MODE_DETAIL) {
            menuInflater.inflate(R.menu.toolbar_base_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }
    
    /**
     * The delete item opens the confirm dialog, and every item, delete included, is still passed
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.delete) {
            showDeleteCertificate()
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * Confirming sends the delete with the stored credential id, or 0 when none was passed;
     * cancelling does nothing here.
     */
    private fun showDeleteCertificate() {
        supportFragmentManager.showDefaultDialog(
            title = getString(R.string.text_delete_certificate_title),
            content = getString(R.string.text_delete_certificate_info),
            confirmText = getString(R.string.text_still_delete),
            cancelText = getString(R.string.text_holdon),
            confirmAction = {
                mPresenter?.doDeleteCredential(
                    credentialId = mCredentialInfo?.credentialId ?: 0
                )
            }
        )
    }
    
    /**
     * Add mode closes on success without calling setResult, so no credential data is returned; a
     * failure or null data leaves the screen open.
     */
    override fun showCreateView(isSuccess: Boolean, data: PetCredentialBody?) {
        if(isSuccess && data != null) {
            finish()
        }
    }
    
    /**
     * On success the server's body is returned to the caller; a failed update leaves the form
     * open.
     */
    override fun showUpdateView(isSuccess: Boolean, data: PetCredentialBody?) {
        if(isSuccess && data != null) {
            // 如果图片没有变，则使用原来的图片地址
           if(data.credentialImage.isNullOrEmpty() && !mCredentialInfo?.credentialImage.isNullOrEmpty()){
               // The !! is reached only after the line above has checked that the stored image is
               // non-empty.
               data.credentialImage = mCredentialInfo?.credentialImage!!
           }
            createForResult(data)
        }
    }
    
    /**
     * Closes on any outcome, success or failure, without setting a result.
     */
    override fun showDeleteView(isSuccess: Boolean, data: PetCredentialBody?) {
        finish()
    }
}
