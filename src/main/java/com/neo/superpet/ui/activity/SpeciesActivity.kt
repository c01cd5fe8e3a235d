/*
 * Lets the user pick a pet species for a class id passed in by the caller, and hands the chosen
 * PetSpecieBody back as the activity result. initData reads the class id and closes the screen if
 * it is missing. Otherwise it wires the list, its sticky headers, item clicks and the letter
 * sidebar. start then asks the presenter to load species for that id. The presenter answers
 * through updatePetSpeciesList, which fills petSpeciesLists. Both the click handler and the letter
 * jump index into that list, and the letter bar is rebuilt after each load.
 */
package com.neo.superpet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.R
import com.neo.superpet.adapter.SpeciesAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.SpeciesContact
import com.neo.superpet.mvp.model.bean.PetSpecieBody
import com.neo.superpet.mvp.presenter.SpeciesPresenter
import com.neo.superpet.widget.LetterNavigationView
import com.neo.superpet.widget.StickHeaderDecoration
import com.orhanobut.logger.Logger
import java.util.Locale

class SpeciesActivity :
    BaseToolbarActivity<SpeciesContact.View, SpeciesContact.Presenter>(),
    SpeciesContact.View {
    companion object {
        const val EXTRA_PET_CLASS_ID_KEY = "extra_pet_class_id_key"
        const val EXTRA_INPUT_RETURN_KEY = "extra_choose_return_key"
        /**
         * Launches through the caller's result launcher, so the picked species arrives in that
         * launcher's callback under EXTRA_INPUT_RETURN_KEY.
         */
        fun start(register: ActivityResultLauncher<Intent>, context: Context, classId: Int) {
            val intent = Intent(context, SpeciesActivity::class.java)
            intent.putExtra(EXTRA_PET_CLASS_ID_KEY, classId)
            register.launch(intent)
        }
    }

    override fun getContentView(): Int = R.layout.activity_choose_city_layout

    private lateinit var speciesAdapter: SpeciesAdapter
    /**
     * Holds the same items in the same order as the adapter, so an adapter position indexes this
     * list directly.
     */
    private var petSpeciesLists: MutableList<PetSpecieBody> = arrayListOf()
    /**
     * -1 means no class id was supplied; initData finishes the screen in that case, before any
     * view setup.
     */
    private var classId: Int = -1
    private val letters: MutableList<String> = arrayListOf()

    override fun createPresenter(): SpeciesContact.Presenter = SpeciesPresenter()

    override fun initData() {
        val string = this.getString(R.string.text_choose_pet_types)
        setToolBarCenterTitle(string)
        findViewById<Toolbar>(R.id.public_toolbar).elevation = 0f

        classId = intent.getIntExtra(EXTRA_PET_CLASS_ID_KEY, -1)
        if (classId == -1) {
            showError(this.getString(R.string.text_retry))
            finish()
            return
        }

        speciesAdapter = SpeciesAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = speciesAdapter

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            StickHeaderDecoration(this@SpeciesActivity)
        )

        // The position comes from the adapter and maps into petSpeciesLists because both were
        // filled from the same list in updatePetSpeciesList.
        speciesAdapter.setOnItemClickListener { _, _, position ->
            Logger.e(position.toString())
            val intent = Intent()
            intent.putExtra(EXTRA_INPUT_RETURN_KEY, petSpeciesLists[position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<LetterNavigationView>(R.id.city_letter_nav).setOnLetterSelectedListener { letter, _ ->
            // Scroll to the first species whose initial matches the chosen letter
            var section = -1
            // The match ignores case, so a lower-case speciesChar still matches the upper-cased
            // letter that initLetterNav put on the bar.
            for ((index, item) in petSpeciesLists.withIndex()) {
                val speciesChar = item.speciesChar
                if (speciesChar.equals(letter, true)) {
                    section = index; break
                }
            }
            (findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                section, 0
            )
        }
    }

    override fun start() {
        mPresenter?.loadPetSpeciesList(classId)
    }

    override fun updatePetSpeciesList(list: List<PetSpecieBody>) {
        // An empty result leaves the previous list and adapter contents as they were, but the
        // letter bar is still rebuilt from petSpeciesLists.
        if (list.size > 0) {
            petSpeciesLists.clear()
            petSpeciesLists.addAll(list)
            speciesAdapter.setList(list)
        }
        initLetterNav()
    }

    private fun initLetterNav() {
        letters.clear()
        for (item in petSpeciesLists) {
            // Keeps distinct upper-cased initials in first-seen order, without sorting; for
            // speciesChar values "b", "B", "a" the bar gets ["B", "A"].
            if (!letters.contains(item.speciesChar.uppercase(Locale.ROOT)))
                letters.add(item.speciesChar.uppercase(Locale.ROOT))
        }
        findViewById<LetterNavigationView>(R.id.city_letter_nav).setLetters(letters)
        // Hides the sidebar when no species are loaded.
        findViewById<LetterNavigationView>(R.id.city_letter_nav).isVisible = letters.size > 0
    }
}
