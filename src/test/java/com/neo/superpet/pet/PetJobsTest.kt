/*
 * Covers the pet tab's list, the four-step create-pet form and the pet profile with its
 * certificates and gallery, under Robolectric. Each outcome is checked on screen and through
 * RetrofitHelper.service. Screens that a tap opens are driven through PetScreens.child with the
 * expected activity class and a block of actions on that screen. openPicker wraps the tap that
 * opens an image picker, and pick answers it. Every test logs in first. The two photo-heavy tests
 * also grant media permissions, and pets are made either with PetScreens.createPet or through the
 * form itself.
 */
package com.neo.superpet.pet

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.neo.superpet.App
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.pet.PetScreens.child
import com.neo.superpet.pet.PetScreens.menu
import com.neo.superpet.pet.PetScreens.openPicker
import com.neo.superpet.pet.PetScreens.pick
import com.neo.superpet.pet.PetScreens.wheels
import com.neo.superpet.ui.activity.CertificateActivity
import com.neo.superpet.ui.activity.CreatePetActivity
import com.neo.superpet.ui.activity.DoneActivity
import com.neo.superpet.ui.activity.EditActivity
import com.neo.superpet.ui.activity.PetGalleryActivity
import com.neo.superpet.ui.activity.PetInfoActivity
import com.neo.superpet.ui.activity.SpeciesActivity
import com.neo.superpet.ui.dialog.StatusDialog
import com.neo.superpet.ui.fragment.PetListFragment
import com.neo.superpet.widget.CellView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pet tab's list, creating a pet, its profile, certificates and gallery. */
@RunWith(RobolectricTestRunner::class)
class PetJobsTest {
    /**
     * Read on each use, after TestSession.login has run.
     */
    private val service get() = RetrofitHelper.service
    /**
     * The application context as App, used for intents and for granting permissions through its
     * shadow.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Grants both the media-images permission and the older storage read and write pair through
     * Robolectric's application shadow.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Depth-first over every nested manager: returns the first fragment that is a PetListFragment,
     * or null while the pet tab has not built one.
     */
    private fun petList(fm: FragmentManager): PetListFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PetListFragment ?: petList(it.childFragmentManager)
    }

    /**
     * Types the text into the EditActivity that the form opened, then confirms it.
     */
    private fun edit(parent: CreatePetActivity, text: String) = child(parent, EditActivity::class.java) {
        it.findViewById<TextInputEditText>(R.id.edit_input).setText(text)
        it.findViewById<View>(R.id.edit_confirm).performClick()
    }

    /**
     * Reads the cell_sub_title text inside the CellView with the given id.
     */
    private fun sub(a: android.app.Activity, cell: Int) =
        a.findViewById<CellView>(cell).findViewById<TextView>(R.id.cell_sub_title).text.toString()

    /** Taps a control of the step that shows, laid out on screen: the create-pet form shows one step at a time. */
    private fun tap(a: CreatePetActivity, id: Int) = a.findViewById<View>(id).also {
        // Idling the main looper lets layout run, so width and height are real when checked. A
        // control of a step not on screen fails the assert instead of being clicked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(it.isShown && it.width > 0 && it.height > 0)
    }.performClick()

    /**
     * One button moves through the steps; its enabled state is what tells whether the current
     * step's fields are filled.
     */
    private fun next(a: CreatePetActivity) = a.findViewById<AppCompatButton>(R.id.create_pet_step_next)

    /**
     * With no pets, the status view's last child shows and retry starts CreatePetActivity. A pet
     * made through the service then fills the list, reading "Female, spayed", and deleting it from
     * its info screen hides the list again.
     */
    @Test
    fun petTabListsMyPetsAndOffersCreateWhenEmpty() {
        TestSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_bottom_pet
        TestSession.waitUntil { petList(main.supportFragmentManager)?.view != null }
        val list = petList(main.supportFragmentManager)!!
        val status = list.requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view)
        // The last child of the MultipleStatusView is the view expected to show here; the wait
        // needs it visible and the adapter empty at once.
        TestSession.waitUntil { status.getChildAt(status.childCount - 1).visibility == View.VISIBLE && list.petAdapter.data.isEmpty() }
        PetScreens.retry(status)
        assertTrue(PetScreens.started(CreatePetActivity::class.java) != null)

        // gender = 20 is what the row below shows as "Female, spayed".
        PetScreens.createPet("Mimi", gender = 20)
        // The pet is made through the service, not the form, so the CreatePetDone event is posted
        // by hand before waiting on the list.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.neo.superpet.constant.EventConstant.CreatePetDone())
        TestSession.waitUntil { list.petAdapter.data.size == 1 }
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.VISIBLE, rv.visibility)
        // The adapter can hold the pet before its row view exists, so the row is polled on its
        // own.
        TestSession.waitUntil { PetScreens.row(rv, 0) != null }
        val item = PetScreens.row(rv, 0)!!
        assertEquals("Mimi", item.findViewById<TextView>(R.id.item_pet_name).text.toString())
        assertEquals("Female, spayed", item.findViewById<TextView>(R.id.item_pet_gender).text.toString())
        item.performClick()
        // Built from the intent the row tap recorded, so the info screen gets the same pet extras
        // the list sent.
        val info = Robolectric.buildActivity(PetInfoActivity::class.java, PetScreens.started(PetInfoActivity::class.java)!!).setup().get()
        // Deleting the only pet brings back the empty view with its create action.
        shadowOf(info).clickMenuItem(R.id.delete)
        PetScreens.dialog(info, "DeletePetDialog").findViewById<TextView>(R.id.default_dialog_btn_confirm).performClick()
        TestSession.waitUntil { list.petAdapter.data.isEmpty() }
        assertFalse(rv.isShown)
    }

    /**
     * Walks every step: nickname and class, then gender, birthday, weight and breed, then two
     * gallery images, then certificates. The stored pet must read back Bobo, gender 10, weight
     * 12.3, a non-empty avatar, one certificate named Rabies and two images.
     */
    @Test
    fun createPetThroughItsFourStepsThenDone() {
        TestSession.login()
        grant()
        val a = Robolectric.buildActivity(CreatePetActivity::class.java, Intent(app, CreatePetActivity::class.java)).setup().get()
        // menu(a, 1) takes index 1 of the menu the avatar box opens.
        openPicker { tap(a, R.id.avatar_box); menu(a, 1) }
        pick("avatar")
        tap(a, R.id.create_pet_nickname)
        edit(a, "Bobo")
        // Next becomes enabled only once nickname and class are both set.
        classDialog(a, 1)
        assertTrue(next(a).isEnabled)
        next(a).performClick()

        tap(a, R.id.create_pet_gender)
        // Wheel position 1 is read back below as petGender 10.
        wheels(a, "com.neo.superpet.ui.dialog.SingleWheelDialog", R.id.wheel_view_confirm, R.id.wheel_view to 1)
        tap(a, R.id.create_pet_birthday)
        // No wheel is moved, so the birthday confirms whatever the picker starts on.
        wheels(a, "CreatePetBirthday", R.id.dialog_picker_confirm)
        tap(a, R.id.create_pet_weigh)
        // Left wheel 12 and right wheel 3 are read back as a weight of 12.3.
        wheels(a, "PetInfoWeightDialog", R.id.double_wheel_view_confirm, R.id.wheel_view_left to 12, R.id.wheel_view_Right to 3)
        tap(a, R.id.create_pet_breed)
        child(a, SpeciesActivity::class.java) { s ->
            val rv = s.findViewById<RecyclerView>(R.id.recyclerView)
            // Breeds load after the screen opens, so both the count and the first row view are
            // polled.
            TestSession.waitUntil { (rv.adapter?.itemCount ?: 0) > 0 && PetScreens.row(rv, 0) != null }
            PetScreens.row(rv, 0)!!.performClick()
        }
        assertTrue(next(a).isEnabled)
        next(a).performClick()

        // Two picked images, which the pet's detail later shows as its two images.
        openPicker { tap(a, R.id.create_pet_gallery) }
        pick("g1", "g2")
        next(a).performClick()

        // Opens the certificate form, sets its name and image, and submits. Used once to add
        // Vaccine, then after tapping the listed row to edit it into Rabies.
        val certificate = { name: String ->
            child(a, CertificateActivity::class.java) { c ->
                c.findViewById<TextView>(R.id.certificate_form_nickname_input).text = name
                openPicker { c.findViewById<View>(R.id.certificate_form_image_input).performClick(); menu(c, 1) }
                pick(name)
                c.findViewById<View>(R.id.certificate_form_submit).performClick()
            }
        }
        // The certificate step's status view must be shown; its retry action opens the first
        // certificate form.
        PetScreens.retry(a.findViewById<MultipleStatusView>(R.id.create_pet_certificate_status).also { assertTrue(it.isShown) })
        certificate("Vaccine")
        // Tapping the listed certificate edits it in place.
        PetScreens.row(a.findViewById(R.id.create_pet_certificate_recyclerview), 0)!!.performClick()
        certificate("Rabies")
        // The last next submits the whole pet; the form finishing is the signal to read the
        // result.
        next(a).performClick()
        TestSession.waitUntil { a.isFinishing }
        val done = PetScreens.started(DoneActivity::class.java)!!
        val d = Robolectric.buildActivity(DoneActivity::class.java, done).setup().get()
        assertEquals(a.getString(R.string.text_done), d.findViewById<TextView>(R.id.done_info).text.toString())

        // single() also proves only one pet was stored.
        val pet = service.getPetList().blockingFirst().data.list.single()
        assertEquals("Bobo", pet.petName)
        assertEquals(10, pet.petGender)
        assertEquals(12.3, pet.weight!!.toDouble(), 0.001)
        assertTrue(pet.petAvatar!!.isNotEmpty())
        val detail = service.getPetDetail(pet.petId!!).blockingFirst().data
        // The edit replaced Vaccine in place, so one credential remains and it is named Rabies.
        assertEquals("Rabies", detail.credentials.single().credentialName)
        assertEquals(2, detail.images.size)
    }

    /**
     * The class list loads later, so the dialog is opened again on each poll. While its wheel has
     * no item at position, it is dismissed and the poll returns false. Once enough items exist,
     * the dialog stays open for wheels to pick and confirm.
     */
    private fun classDialog(a: CreatePetActivity, position: Int) {
        TestSession.waitUntil {
            a.findViewById<View>(R.id.create_pet_class).performClick()
            val d = a.supportFragmentManager.findFragmentByTag("PetCategoryDialog") as androidx.fragment.app.DialogFragment
            val ok = d.requireView().findViewById<com.contrarywind.view.WheelView>(R.id.wheel_view).adapter.itemsCount > position
            if (!ok) d.dismissAllowingStateLoss()
            ok
        }
        wheels(a, "PetCategoryDialog", R.id.wheel_view_confirm, R.id.wheel_view to position)
    }

    /**
     * Step one needs both nickname and class. Step two stays disabled with weight 0 and 0 even
     * after gender is picked. It becomes enabled at weight 3 and 0, with wheel position 2 stored
     * as petGender 2.
     */
    @Test
    fun eachStepRefusesItsEmptyFields() {
        TestSession.login()
        val a = Robolectric.buildActivity(CreatePetActivity::class.java, Intent(app, CreatePetActivity::class.java)).setup().get()
        a.findViewById<View>(R.id.create_pet_nickname).performClick()
        edit(a, "Tom")
        assertFalse(next(a).isEnabled)
        classDialog(a, 0)
        assertTrue(next(a).isEnabled)
        next(a).performClick()
        // The fresh second step starts disabled.
        assertFalse(next(a).isEnabled)
        a.findViewById<View>(R.id.create_pet_weigh).performClick()
        wheels(a, "PetInfoWeightDialog", R.id.double_wheel_view_confirm, R.id.wheel_view_left to 0, R.id.wheel_view_Right to 0)
        a.findViewById<View>(R.id.create_pet_gender).performClick()
        wheels(a, "com.neo.superpet.ui.dialog.SingleWheelDialog", R.id.wheel_view_confirm, R.id.wheel_view to 2)
        // A gender alone, with weight still 0 and 0, keeps next disabled.
        assertFalse(next(a).isEnabled)
        a.findViewById<View>(R.id.create_pet_weigh).performClick()
        wheels(a, "PetInfoWeightDialog", R.id.double_wheel_view_confirm, R.id.wheel_view_left to 3, R.id.wheel_view_Right to 0)
        assertTrue(next(a).isEnabled)
        // Read straight from the activity's newPetInfo rather than from the server, since the pet
        // is not submitted.
        assertEquals(2, a.newPetInfo.petGender)
    }

    /**
     * Fetches the pet from the service list and hands it under extra_pet_detail_key; first throws
     * if no pet has that id. The wait lets any resumed DialogFragment close before callers tap.
     */
    private fun openInfo(petId: Int): PetInfoActivity {
        val pet = service.getPetList().blockingFirst().data.list.first { it.petId == petId }
        val a = Robolectric.buildActivity(PetInfoActivity::class.java,
            Intent(app, PetInfoActivity::class.java).putExtra("extra_pet_detail_key", pet)).setup().get()
        TestSession.waitUntil { a.supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment && it.isResumed } }
        return a
    }

    /**
     * Changes gender, weight and nickname from the profile, checks them on the server, then
     * deletes the pet through its confirm dialog.
     */
    @Test
    fun editEachFieldThenDeleteThePet() {
        TestSession.login()
        val petId = PetScreens.createPet("Kiki", gender = 20)
        val a = openInfo(petId)
        assertEquals("Female, spayed", sub(a, R.id.pet_info_gender_cell))
        a.findViewById<View>(R.id.pet_info_gender_cell).performClick()
        wheels(a, "com.neo.superpet.ui.dialog.SingleWheelDialog", R.id.wheel_view_confirm, R.id.wheel_view to 1)
        a.findViewById<View>(R.id.pet_info_weight_cell).performClick()
        wheels(a, "PetInfoWeightDialog", R.id.double_wheel_view_confirm, R.id.wheel_view_left to 7, R.id.wheel_view_Right to 5)
        a.findViewById<View>(R.id.pet_info_nickname_cell).performClick()
        child(a, EditActivity::class.java) {
            it.findViewById<TextInputEditText>(R.id.edit_input).setText("Koko")
            it.findViewById<View>(R.id.edit_confirm).performClick()
        }
        // The wait is on the nickname, the last change; gender and weight are then checked from
        // the same detail.
        TestSession.waitUntil { service.getPetDetail(petId).blockingFirst().data.petInfo.petName == "Koko" }
        val info = service.getPetDetail(petId).blockingFirst().data.petInfo
        assertEquals(10, info.petGender)
        // Wheels 7 and 5 give a weight of 7.5.
        assertEquals(7.5, info.weight!!.toDouble(), 0.001)

        shadowOf(a).clickMenuItem(R.id.delete)
        PetScreens.dialog(a, "DeletePetDialog").findViewById<TextView>(R.id.default_dialog_btn_confirm).let {
            // The confirm button's label is checked before it is tapped.
            assertEquals(a.getString(R.string.text_still_delete), it.text.toString())
            it.performClick()
        }
        TestSession.waitUntil { a.isFinishing }
        assertTrue(service.getPetList().blockingFirst().data.list.isEmpty())
    }

    /**
     * Adds a certificate with a name and image, then edits its number to N-42, then deletes it
     * from the form's menu. Each step is checked on the server.
     */
    @Test
    fun addEditAndDeleteACertificate() {
        TestSession.login()
        val petId = PetScreens.createPet("Lulu")
        val a = openInfo(petId)
        // The credential box's retry action is how the first certificate form is opened.
        PetScreens.retry(a.findViewById(R.id.pet_info_credential_box))
        child(a, CertificateActivity::class.java) { c ->
            c.findViewById<TextView>(R.id.certificate_form_nickname_input).text = "Rabies"
            openPicker { c.findViewById<View>(R.id.certificate_form_image_input).performClick(); menu(c, 1) }
            pick("rabies")
            c.findViewById<View>(R.id.certificate_form_submit).performClick()
        }
        val rv = a.findViewById<RecyclerView>(R.id.pet_credential_recyclerview)
        TestSession.waitUntil { rv.adapter!!.itemCount == 1 && PetScreens.row(rv, 0) != null }
        val created = service.getPetDetail(petId).blockingFirst().data.credentials.single()
        // The stored certificate has a non-empty image.
        assertTrue(created.credentialImage.isNotEmpty())

        PetScreens.row(rv, 0)!!.performClick()
        child(a, CertificateActivity::class.java) { c ->
            c.findViewById<TextView>(R.id.certificate_form_number_input).text = "N-42"
            c.findViewById<View>(R.id.certificate_form_submit).performClick()
        }
        assertEquals("N-42", service.getPetDetail(petId).blockingFirst().data.credentials.single().credentialCode)

        PetScreens.row(rv, 0)!!.performClick()
        child(a, CertificateActivity::class.java) { c ->
            shadowOf(c).clickMenuItem(R.id.delete)
            // This dialog's tag is the DefaultDialog class name.
            PetScreens.dialog(c, "com.neo.superpet.ui.dialog.DefaultDialog").findViewById<View>(R.id.default_dialog_btn_confirm).performClick()
        }
        TestSession.waitUntil { rv.adapter!!.itemCount == 0 }
        assertTrue(service.getPetDetail(petId).blockingFirst().data.credentials.isEmpty())
    }

    /**
     * Adds two photos, deletes one and adds another, expecting two on the server. The adapter
     * shows one row more than the photo count, with the add box in row 0: 2 photos give 3 rows.
     */
    @Test
    fun addAndDeleteGalleryPhotos() {
        TestSession.login()
        grant()
        val petId = PetScreens.createPet("Nana")
        val a = openInfo(petId)
        a.findViewById<View>(R.id.pet_info_gallery_cell).performClick()
        child(a, PetGalleryActivity::class.java) { g ->
            TestSession.waitUntil { g.galleryAdapter.itemCount == 0 }
            openPicker { PetScreens.retry(g.findViewById(R.id.gallery_status_view)) }
            pick("p1", "p2")
            // The upload's loading dialog closes once the photos are attached.
            TestSession.waitUntil { g.galleryAdapter.itemCount == 3 && g.supportFragmentManager.findFragmentByTag(StatusDialog::class.java.name) == null }
            g.onBackPressed()
        }
        // The gallery cell shows the photo count, 2, followed by the unit_zhang text.
        assertEquals("2${a.getString(R.string.unit_zhang)}", sub(a, R.id.pet_info_gallery_cell))

        a.findViewById<View>(R.id.pet_info_gallery_cell).performClick()
        child(a, PetGalleryActivity::class.java) { g ->
            val rv = g.findViewById<RecyclerView>(R.id.gallery_recyclerView)
            TestSession.waitUntil { g.galleryAdapter.itemCount == 3 && PetScreens.row(rv, 1) != null }
            // Row 1 is the first photo after the add row. Index 0 of the menu its image opens
            // removes it, as the count dropping to 2 shows.
            PetScreens.row(rv, 1)!!.findViewById<View>(R.id.rounded_image).performClick()
            menu(g, 0)
            TestSession.waitUntil { g.galleryAdapter.itemCount == 2 }
            // A photo picked after the delete joins the one left, without the deleted one.
            openPicker { PetScreens.row(rv, 0)!!.findViewById<View>(R.id.gallery_add_box).performClick() }
            pick("p3")
            TestSession.waitUntil { g.galleryAdapter.itemCount == 3 && g.supportFragmentManager.findFragmentByTag(StatusDialog::class.java.name) == null }
            g.onBackPressed()
        }
        // p1 and p2, minus one deleted, plus p3, leaves 2 on the server.
        assertEquals(2, service.getPetGallery(petId).blockingFirst().data.list.size)
    }
}
