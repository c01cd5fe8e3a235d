/*
 * Shows one pet's photos in a two-column staggered grid and keeps mGalleryLists and the adapter in
 * step as photos are loaded, picked, uploaded and deleted. The presenter does the remote work and
 * calls back into addGallery, updateGallery and updateDeleteSuccess. Each of those rebuilds or
 * trims the list and switches the status view between empty and content. Tapping a photo offers a
 * delete menu, while tapping the add box or the retry view opens the picture picker. Pressing back
 * returns the number of real photos to the caller.
 */
package com.neo.superpet.ui.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cxz.multipleview.MultipleStatusView
import com.luck.picture.lib.entity.LocalMedia
import com.neo.superpet.R
import com.neo.superpet.adapter.PetGalleryAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.selectPicture
import com.neo.superpet.mvp.contact.PetGalleryContact
import com.neo.superpet.mvp.model.bean.PetPhotoBody
import com.neo.superpet.mvp.presenter.PetGalleryPresenter
import com.neo.superpet.ui.dialog.MenuDialog
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.StaggeredItemDecoration
import java.io.File

class PetGalleryActivity : BaseToolbarActivity<PetGalleryContact.View, PetGalleryContact.Presenter>(),
    PetGalleryContact.View {
    companion object {
        const val EXTRA_GALLERY_COUNT = "extra_gallery_count"
        private const val EXTRA_PET_ID_KEY = "extra_pet_id_key"
        private const val EXTRA_PET_GALLERY_KEY = "extra_pet_gallery_key"
        /**
         * Only the pet id is put in the intent, so EXTRA_PET_GALLERY_KEY stays unset on this path.
         * Launching through the launcher lets the caller read EXTRA_GALLERY_COUNT from the result.
         */
        fun start(launcher: ActivityResultLauncher<Intent>, context: Context, petId: Int) {
            val intent = Intent(context, PetGalleryActivity::class.java)
            intent.putExtra(EXTRA_PET_ID_KEY, petId)
            launcher.launch(intent)
        }
    }

    override fun createPresenter(): PetGalleryContact.Presenter {
        return PetGalleryPresenter()
    }

    override fun initData() {

    }

    override fun getContentView(): Int {
        return R.layout.fragment_pet_gallery_layout
    }

    /**
     * Stays -1 when no id was passed, and is then still sent to the presenter as is.
     */
    private var petId: Int = -1

    /**
     * When non-empty, index 0 holds an entry with imageId 0 and an empty path, followed by the
     * real photos.
     */
    private val mGalleryLists: ArrayList<PetPhotoBody> = ArrayList()

    override fun initView() {
        super.initView()
        setToolBarCenterTitle( getString(R.string.text_pet_gallery))
        petId = intent?.getIntExtra(EXTRA_PET_ID_KEY, -1) ?: -1
        val list = intent?.getParcelableArrayListExtra<PetPhotoBody>(EXTRA_PET_GALLERY_KEY) ?: ArrayList()
        // The leading entry is added only when preloaded photos exist, so with no extra the list
        // stays empty and the empty status is shown below.
        if (!list.isNullOrEmpty()){
            mGalleryLists.clear()
            // First entry is the placeholder for the add box
            mGalleryLists.add(PetPhotoBody(0,0,"",0,0,0))
            mGalleryLists.addAll(list)
        }
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE, items are not shifted between columns to fill gaps after
        // changes.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        findViewById<RecyclerView>(R.id.gallery_recyclerView).layoutManager = staggeredGridLayoutManager
        findViewById<RecyclerView>(R.id.gallery_recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.gallery_recyclerView).addItemDecoration(
            StaggeredItemDecoration(
                this,
                CommonUtil.dp2px(this, 12f),
                CommonUtil.dp2px(this,12f)
            )
        )
        galleryAdapter = PetGalleryAdapter()
        findViewById<RecyclerView>(R.id.gallery_recyclerView).adapter = galleryAdapter
        galleryAdapter.addData(mGalleryLists)
        galleryAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rounded_image -> {
                    // The leading entry and freshly picked local items have imageId 0, which
                    // showMenuDialog ignores.
                    showMenuDialog(galleryAdapter.getItem(position).imageId)
                }
                R.id.gallery_add_box -> {
                    selectGallery()
                }
                else -> {

                }
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.gallery_refresh).isEnabled = false
        // On the empty view, retry opens the picker, so the first photo can be added from there.
        findViewById<MultipleStatusView>(R.id.gallery_status_view).setOnRetryClickListener {
            selectGallery()
        }
        if (mGalleryLists.isEmpty()){
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showEmpty()
        }else{
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showContent()
        }
    }

    private fun selectGallery() {
        // A null or empty selection uploads nothing.
        selectPicture(onResultCallback = {
            if (it!= null && it.isNotEmpty()){
                mPresenter?.uploadGallery(petId,it)

            }
        }) { }
    }

    private fun showMenuDialog(imageId: Int) {
        // Ids of zero or below have no server photo to delete.
        if (imageId<=0){
            return
        }
        val menus = arrayOf(
            getString(R.string.text_delete),
            getString(R.string.cancel)
        )
        val menuDialog = MenuDialog(menus, object : MenuDialog.OnItemClickListener {
            override fun onItemClick(position: Int, label: String) {
                // Position 0 is the delete label; any other position, such as cancel, does nothing
                // here.
                if (position == 0) {
                    mPresenter?.deleteGallery(imageId)
                }
            }
        })
        menuDialog.show(supportFragmentManager, MenuDialog::class.java.name)
    }

    override fun start() {
        // Requests the gallery for petId; -1 is passed when no id arrived.
        mPresenter?.loadPetGallery(petId)
    }


    lateinit var galleryAdapter: PetGalleryAdapter
    /**
     * On Android Q and later, this inserts a new MediaStore row named image.jpg under Pictures on
     * every call and returns its URI, which is null if the insert fails. Older versions wrap a
     * file in the external cache through the package's FileProvider authority, and
     * externalCacheDir!! throws when that directory is unavailable.
     */
    fun buildTakePhotoUri(): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "image.jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                File(externalCacheDir!!.absolutePath, "image.jpg")
            )
        }
    }


    /**
     * Picked images are appended as local entries built from compressPath, with imageId 0 and a
     * last field of 1. The leading entry is added first if the list was empty, so the content view
     * ends up shown.
     */
    override fun addGallery(list: List<LocalMedia>) {
        if (mGalleryLists.isEmpty()){
            mGalleryLists.add(PetPhotoBody(0,0,"",0,0,0))
        }
        for (item in list){
            val pet = PetPhotoBody(0,0,item.compressPath,0,0,1)
            mGalleryLists.add(pet)
        }
        if (mGalleryLists.isEmpty()){
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showEmpty()
        }else{
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showContent()
        }
        galleryAdapter.setList(mGalleryLists)
    }

    /**
     * Replaces the whole list. The leading entry is added only for a non-empty result, so an empty
     * server list leaves nothing and shows the empty view.
     */
    override fun updateGallery(list: List<PetPhotoBody>) {
        mGalleryLists.clear()
        if (list.isNotEmpty()){
            mGalleryLists.add(PetPhotoBody(0,0,"",0,0,0))
        }
        mGalleryLists.addAll(list)
        if (mGalleryLists.isEmpty()){
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showEmpty()
        }else{
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showContent()
        }
        galleryAdapter.setList(mGalleryLists)
    }

    /**
     * Removes the photo from both the adapter and the backing list so the next setList does not
     * bring it back. For example, with the leading entry plus one photo, a delete leaves itemCount
     * 1, and the empty view appears.
     */
    override fun updateDeleteSuccess(imageId: Int) {
        galleryAdapter.removeById(imageId)
        mGalleryLists.removeAll { it.imageId == imageId }
        if (galleryAdapter.itemCount <= 1){
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showEmpty()
        }else{
            findViewById<MultipleStatusView>(R.id.gallery_status_view).showContent()
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Subtracts the leading entry: 4 items returns 3, and 0 items returns 0 rather than -1.
        // setResult must run before super.onBackPressed finishes the activity.
        intent.putExtra(EXTRA_GALLERY_COUNT,if (galleryAdapter.itemCount>0) galleryAdapter.itemCount -1 else 0)
        setResult(RESULT_OK,intent)
        super.onBackPressed()
    }

}
