/*
 * Shows the pet foods of one brand as a list sorted by first character, with a letter sidebar for
 * jumping and an autocomplete box for searching by name. The brand and pet ids arrive through the
 * intent built in start and are read before super.initView is called. Then start asks the
 * presenter for the foods. updatePetFoods fills the shared mFoods list, which feeds the adapter,
 * the sidebar letters and the autocomplete suggestions. Picking a food from the list or from the
 * suggestions opens FoodElementDialog, and confirming there posts a ChoosePetFoodEvent on EventBus
 * and closes the screen.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.neo.superpet.R
import com.neo.superpet.adapter.PetFoodAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.mvp.contact.FoodBrandContact
import com.neo.superpet.mvp.model.bean.FoodBrandBody
import com.neo.superpet.mvp.model.bean.PetFoodBody
import com.neo.superpet.mvp.presenter.FoodBrandPresenter
import com.neo.superpet.ui.dialog.FoodElementDialog
import com.neo.superpet.utils.DisplayManager
import com.neo.superpet.widget.LetterNavigationView
import com.neo.superpet.widget.StickHeaderDecoration
import org.greenrobot.eventbus.EventBus

class PetFoodActivity : BaseToolbarActivity<FoodBrandContact.View, FoodBrandContact.Presenter>(),
    FoodBrandContact.View {

    companion object {
        private const val EXTRA_BRAND_ID_KEY = "extra_brand_id_key"
        private const val EXTRA_PET_ID_KEY = "extra_pet_id_key"

        /**
         * A null petId is stored as an empty extra, so getIntExtra later falls back to 0 and the
         * presenter receives 0 rather than null.
         */
        fun start(context: Context, brandId: Int, petId: Int? = null) {
            val starter = Intent(context, PetFoodActivity::class.java);
            starter.putExtra(EXTRA_BRAND_ID_KEY, brandId)
            starter.putExtra(EXTRA_PET_ID_KEY, petId)
            context.startActivity(starter)
        }
    }

    private var mFoodAdapter: PetFoodAdapter? = null
    private val mFoods = mutableListOf<PetFoodBody>()

    /**
     * These only become null when intent is null, because getIntExtra itself returns a plain Int.
     */
    private var mBrandId: Int? = 0
    private var mPetId: Int? = 0

    override fun createPresenter(): FoodBrandContact.Presenter {
        return FoodBrandPresenter()
    }

    override fun initView() {
        setToolBarCenterTitle(getString(R.string.text_choose_pet_food))
        mBrandId = intent?.getIntExtra(EXTRA_BRAND_ID_KEY, 0)
        mPetId = intent?.getIntExtra(EXTRA_PET_ID_KEY, 0)
        super.initView()
        findViewById<SwipeRefreshLayout>(R.id.single_swipe_refresh)?.isEnabled = false
        mFoodAdapter = PetFoodAdapter()
        findViewById<RecyclerView>(R.id.single_recycler_view).adapter = mFoodAdapter
        findViewById<RecyclerView>(R.id.single_recycler_view).layoutManager = LinearLayoutManager(this)
        // The decoration is added once here, so reloading the data through updatePetFoods does not
        // stack more decorations.
        findViewById<RecyclerView>(R.id.single_recycler_view).addItemDecoration(StickHeaderDecoration(this))
    }

    override fun initData() {
        findViewById<SwipeRefreshLayout>(R.id.single_swipe_refresh).setOnRefreshListener {
            mPresenter?.loadFoodBrand()
        }
        mFoodAdapter?.setOnItemClickListener { _, _, position ->
            val adapter = mFoodAdapter!!
            // The position indexes the adapter's current list, which after updatePetFoods holds
            // the sorted mFoods.
            val food = adapter.getItem(position)
            FoodElementDialog(food, { chooseFood ->
                EventBus.getDefault().post(EventConstant.ChoosePetFoodEvent(chooseFood))
                finish()
            }).showNow(supportFragmentManager, "FoodElementDialog")
        }
        findViewById<LetterNavigationView>(R.id.letter_nav).setOnLetterSelectedListener { letter, position ->
            val foodPosition = mFoods.indexOfFirst {
                it.firstChar.equals(letter, true)
            }
            (findViewById<RecyclerView>(R.id.single_recycler_view).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                foodPosition,
                0
            )
        }
        // While the search box has focus, the list and sidebar are hidden and the clear button is
        // shown. Clearing focus at the clear button flips them back through this listener.
        findViewById<AppCompatAutoCompleteTextView>(R.id.single_autocomplete).setOnFocusChangeListener { _, hasFocus ->
            findViewById<RecyclerView>(R.id.single_recycler_view).isVisible=!hasFocus
            findViewById<LetterNavigationView>(R.id.letter_nav).isVisible=!hasFocus
            findViewById<AppCompatImageView>(R.id.single_autocomplete_clear).isVisible=hasFocus
        }
        findViewById<AppCompatImageView>(R.id.single_autocomplete_clear).setOnClickListener {
            findViewById<AppCompatAutoCompleteTextView>(R.id.single_autocomplete).text = Editable.Factory.getInstance().newEditable("")
            findViewById<AppCompatAutoCompleteTextView>(R.id.single_autocomplete).clearFocus()
        }
    }

    override fun start() {
        // Only a null intent stops loading here; a brand id of 0 is still sent.
        if (mBrandId == null) {
            return
        }
        mPresenter?.loadPetFood(mBrandId!!, mPetId)
    }

    override fun updateFoodBrand(list: List<FoodBrandBody>) {

    }

    override fun updatePetFoods(list: List<PetFoodBody>) {
        findViewById<SwipeRefreshLayout>(R.id.single_swipe_refresh)?.isRefreshing = false
        mFoods.clear()
        mFoods.addAll(list)
        // sortBy is stable, so foods with the same letter keep the order they came in.
        if (mFoods.size > 1) {
            mFoods.sortBy { it.firstChar.uppercase() }
        }
        mFoodAdapter?.setList(mFoods)
        initLetterNav()
        initAutocomplete()
    }

    private fun initAutocomplete() {
        val data = mutableListOf<String>()
        mFoods.forEach {
            data.add(it.foodName)
        }
        // The box's on-screen top is used to size the dropdown so it reaches the bottom of the
        // screen. For example, a screen height of 1920 and a box top of 300 give 1920 - 300 - 40 =
        // 1580.
        val location = intArrayOf(0, 0);
        findViewById<ConstraintLayout>(R.id.single_autocomplete_box).getLocationOnScreen(location);
        // The suggestions are rebuilt from the current names on each update.
        val adapter =
            ArrayAdapter<String>(
                this,
                R.layout.item_text_layout,
                R.id.single_text,
                data
            )
        val autocomplete = findViewById<AppCompatAutoCompleteTextView>(R.id.single_autocomplete)
        autocomplete.setAdapter(adapter)
        autocomplete.setDropDownBackgroundResource(R.color.Grey200)
        autocomplete.setDropDownAnchor(R.id.single_title)
        autocomplete.setDropDownVerticalOffset(40)
        // The fixed sizes are used only when DisplayManager has no measured value.
        autocomplete.dropDownWidth = DisplayManager.screenWidth ?: 1080
        autocomplete.dropDownHeight =
            (DisplayManager.screenHeight ?: 1920) - location[1] - 40
        autocomplete.setOnItemClickListener { parent, _, position, _ ->
            // The position refers to the filtered suggestions, so look the food up by its name
            val name = parent.getItemAtPosition(position)
            // If two foods share a name, the first one in sorted order is opened. With no match,
            // nothing happens.
            mFoods.firstOrNull { it.foodName == name }?.let {
                FoodElementDialog(it, { chooseFood ->
                    EventBus.getDefault().post(EventConstant.ChoosePetFoodEvent(chooseFood))
                    finish()
                }).showNow(supportFragmentManager, "FoodElementDialog")
            }
        }
    }

    private val letters = mutableListOf<String>()
    /**
     * Letters are deduplicated in order of first appearance, and because mFoods is already sorted
     * they come out in order. For example, apple, Avocado and beef give A and B.
     */
    private fun initLetterNav() {
        letters.clear()
        mFoods.forEach {
            val letter = it.firstChar.uppercase()
            if (!letters.contains(letter)) {
                letters.add(it.firstChar.uppercase())
            }
        }
        findViewById<LetterNavigationView>(R.id.letter_nav).setLetters(letters)
        // The sidebar is hidden when there are no foods.
        findViewById<LetterNavigationView>(R.id.letter_nav).isVisible = letters.size > 0
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        // The spinner is stopped on failure as well as on success.
        findViewById<SwipeRefreshLayout>(R.id.single_swipe_refresh).isRefreshing = false
    }

    override fun getContentView() = R.layout.search_letter_nav_recycler_view_layout
}
