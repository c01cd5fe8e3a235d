/*
 * Lets the user pick a city from the bundled city_lists.json asset and returns it to the caller as
 * an activity result. initData builds a RecyclerView with sticky section headers and a
 * LetterNavigationView whose letters are the distinct uppercased sections of the list. The two
 * stay in step both ways: tapping a letter scrolls the list to that section, and when scrolling
 * stops, the first visible item's letter is highlighted. Tapping a row returns that CityEntry
 * under EXTRA_INPUT_RETURN_KEY with RESULT_OK and finishes, so callers launch it through start
 * with an ActivityResultLauncher.
 */
package com.neo.superpet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.R
import com.neo.superpet.adapter.CityAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.fromAssets
import com.neo.superpet.mvp.contact.ChooseCityContact
import com.neo.superpet.mvp.model.bean.CityEntry
import com.neo.superpet.mvp.presenter.ChooseCityPresenter
import com.neo.superpet.widget.LetterNavigationView
import com.neo.superpet.widget.StickHeaderDecoration
import com.orhanobut.logger.Logger

//城市选择Activity
class ChooseCityActivity :
    BaseToolbarActivity<ChooseCityContact.View, ChooseCityContact.Presenter>(),
    ChooseCityContact.View {

    /**
     * Holds the list as read from assets, or an empty list when fromAssets returns null; row
     * positions index straight into it.
     */
    private lateinit var cityLists: List<CityEntry>

    /**
     * Distinct uppercased section names in first-seen order, for example sections a, A, b give [A,
     * B]; an index here is the navigation index.
     */
    private val letters: MutableList<String> = arrayListOf()

    lateinit var cityAdapter: CityAdapter

    companion object {
        fun start(register: ActivityResultLauncher<Intent>, context: Context) {
            register.launch(Intent(context, ChooseCityActivity::class.java))
        }

        const val EXTRA_INPUT_RETURN_KEY = "extra_choose_return_key"
    }

    override fun start() {

    }

    override fun createPresenter(): ChooseCityContact.Presenter {
        return ChooseCityPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_choose_city_layout
    }

    override fun initData() {
        val title = this.getString(R.string.text_choose_area)
        this.setToolBarCenterTitle(title)

        cityLists = fromAssets(this, "city_lists.json")?.lists ?: arrayListOf<CityEntry>()
        // The adapter gets its own mutable copy, but click and letter lookups use cityLists, so
        // both must keep the same order.
        cityAdapter = CityAdapter(cityLists.toMutableList())
        val linearManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = cityAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(StickHeaderDecoration(this))
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The highlight is updated only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstVisibleItemPosition()
                    val first = cityAdapter.getItem(position)
                    val section = first.section
                    val index = letters.indexOf(section.uppercase())
                    if (index != -1) {
                        findViewById<LetterNavigationView>(R.id.city_letter_nav).selectedIndex(index)
                    }
                }
            }
        })
        cityAdapter.setOnItemClickListener { _, _, position ->
            Logger.e("$position")
            val intent = Intent()
            intent.putExtra(EXTRA_INPUT_RETURN_KEY, cityLists[position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Must be filled before setLetters below; the scroll listener reads it later, once the
        // user scrolls.
        cityLists.forEach {
            if (!letters.contains(it.section.uppercase())) {
                letters.add(it.section.uppercase())
            }
        }
        findViewById<LetterNavigationView>(R.id.city_letter_nav).setLetters(letters)
        findViewById<LetterNavigationView>(R.id.city_letter_nav).setOnLetterSelectedListener { letter, _ ->
            //确定位置并滚动到那里
            val position = cityLists.indexOfFirst { it.section.equals(letter, true) }
            val layoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}
