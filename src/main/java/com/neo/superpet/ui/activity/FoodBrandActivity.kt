/*
 * Lets the user pick a pet food brand, then opens PetFoodActivity for it and closes itself.
 * start() asks FoodBrandPresenter for the brands, and updateFoodBrand stores them in mBrands
 * sorted by brandCode. It then rebuilds the list, the letter index and the search suggestions from
 * that one sorted list. The letter bar scrolls to the first brand with the tapped code, and the
 * search box hides the list while it has focus. A brand chosen from the list or from a suggestion
 * leads to the same PetFoodActivity.start call.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.neo.superpet.R
import com.neo.superpet.adapter.FoodBrandAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.FoodBrandContact
import com.neo.superpet.mvp.model.bean.FoodBrandBody
import com.neo.superpet.mvp.model.bean.PetFoodBody
import com.neo.superpet.mvp.presenter.FoodBrandPresenter
import com.neo.superpet.utils.DisplayManager
import com.neo.superpet.widget.StickHeaderDecoration
import kotlinx.android.synthetic.main.search_letter_nav_recycler_view_layout.*
import java.util.Locale

class FoodBrandActivity : BaseToolbarActivity<FoodBrandContact.View, FoodBrandContact.Presenter>(),
    FoodBrandContact.View {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context,FoodBrandActivity::class.java)
            context.startActivity(intent)
        }
    }
    private var mBrandAdapter: FoodBrandAdapter? = null
    private val mBrands = ArrayList<FoodBrandBody>()
    /**
     * Distinct upper-cased brand codes, kept in the order they first occur in the sorted mBrands.
     */
    private val letters =  ArrayList<String>()

    override fun createPresenter(): FoodBrandContact.Presenter {
        return FoodBrandPresenter()
    }
    override fun initView() {
        setToolBarCenterTitle(getString(R.string.text_choose_food_brand))
        super.initView()
        // Pull-to-refresh is switched off, so the refresh listener set in initData is not reached
        // by swiping.
        single_swipe_refresh?.isEnabled = false
        mBrandAdapter = FoodBrandAdapter()
        single_recycler_view.adapter = mBrandAdapter
        single_recycler_view.layoutManager = LinearLayoutManager(this)
        single_recycler_view.addItemDecoration(StickHeaderDecoration(this))
    }

    override fun initData() {
        single_swipe_refresh.setOnRefreshListener {
            mPresenter?.loadFoodBrand()
        }
        mBrandAdapter?.setOnItemClickListener{adapter,view,position ->
            mBrandAdapter?.getItem(position)?.let {
                PetFoodActivity.start(this,it.brandId)
                finish()
            }
        }
        // Because mBrands is sorted by brandCode, every brand with the tapped code follows this
        // index in one run; scrolling with offset 0 puts that first brand at the top.
        letter_nav.setOnLetterSelectedListener { str, _->
            val index = mBrands.indexOfFirst { it.brandCode.equals(str,true) }
            (single_recycler_view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index,0)
        }
        // While the search box has focus, only the box and its clear button are visible; losing
        // focus brings the list and the letter bar back.
        single_autocomplete.setOnFocusChangeListener { v, hasFocus ->
            single_recycler_view.visibility = if(hasFocus) View.GONE else View.VISIBLE
            letter_nav.visibility = if(hasFocus) View.GONE else View.VISIBLE
            single_autocomplete_clear.visibility = if(hasFocus) View.VISIBLE else View.GONE
        }
        single_autocomplete_clear.setOnClickListener {
            single_autocomplete.text = Editable.Factory.getInstance().newEditable("")
            // Clearing focus after emptying the text lets the focus listener above restore the
            // list.
            single_autocomplete.clearFocus()
        }
    }

    override fun getContentView(): Int {
        return R.layout.search_letter_nav_recycler_view_layout
    }

    override fun start() {
        mPresenter?.loadFoodBrand()
    }


    override fun updateFoodBrand(list: List<FoodBrandBody>) {
        single_swipe_refresh?.isRefreshing = false
        mBrands.clear()
        mBrands.addAll(list)
        if(mBrands.size > 1){
            // The sort key is upper-cased, so codes b and A order as A, b; the letter bar and the
            // letter lookup both rely on this order.
            mBrands.sortBy { it.brandCode.uppercase() }
        }
        mBrandAdapter?.setList(mBrands)
        initLetterNav()
        initAutocomplete()
    }
    override fun updatePetFoods(list: List<PetFoodBody>) {
        //not impl
    }
    private fun initAutocomplete(){
        val names = ArrayList<String>()
        mBrands.forEach {
            names.add(it.brandName)
        }
        val loc = IntArray(2)
        single_autocomplete_box.getLocationOnScreen(loc)
        val arrayAdapter = ArrayAdapter(this, R.layout.item_text_layout, R.id.single_text, names)
        single_autocomplete.setAdapter(arrayAdapter)
        single_autocomplete.setDropDownBackgroundResource(R.color.Grey200)
        single_autocomplete.setDropDownAnchor(R.id.single_autocomplete_box)
        single_autocomplete.setDropDownVerticalOffset(40)
        // Screen size falls back to 1080 by 1920 when DisplayManager returns null.
        single_autocomplete.dropDownWidth = DisplayManager.getScreenWidth() ?: 1080
        // drop-down fills the screen below the search box
        single_autocomplete.dropDownHeight = (DisplayManager.getScreenHeight() ?: 1920) - loc[1] - 40
        single_autocomplete.setOnItemClickListener { parent, view, position, id ->
            // position is relative to the filtered suggestions, so look the brand up by name
            val name = parent.getItemAtPosition(position) as? String
            // If two brands share a name, the first one in sorted order is opened.
            mBrands.firstOrNull { it.brandName == name }?.let {
                PetFoodActivity.start(this,it.brandId)
                finish()
            }
        }
    }
    private fun initLetterNav() {
        letters.clear()
        mBrands.forEach {
            val str = it.brandCode.toUpperCase(Locale.ROOT)
            if(!letters.contains(str)){
                letters.add(it.brandCode.toUpperCase(Locale.ROOT))
            }
        }
        letter_nav.setLetters(letters)
        letter_nav.visibility = if(letters.size > 0) View.VISIBLE else View.GONE
    }
    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        single_swipe_refresh.isRefreshing = false
    }
}
