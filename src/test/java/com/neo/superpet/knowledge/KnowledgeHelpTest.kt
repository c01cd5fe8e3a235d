/*
 * Checks the knowledge articles reached from the pet tab, their search screen and the help centre
 * reached from the profile tab, under Robolectric. Main is started and its bottom navigation
 * switched by setting selectedItemId. Because the pages are built later, the tests then idle and
 * poll until the wanted tab or fragment exists. find and all locate fragments by walking every
 * FragmentManager depth-first, parents before their children. Taps on articles and questions are
 * checked by the URL extra given to WebActivity, built on TestSession.server.baseUrl().
 */
package com.neo.superpet.knowledge

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.adapter.KnowledgeListAdapter
import com.neo.superpet.health.idle
import com.neo.superpet.health.item
import com.neo.superpet.health.start
import com.neo.superpet.ui.activity.QAActivity
import com.neo.superpet.ui.activity.SearchActivity
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.ui.fragment.PetKnowledgeFragment
import com.neo.superpet.ui.fragment.QAFragment
import com.neo.superpet.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Knowledge articles from the pet tab, their search, and the help centre from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeHelpTest {

    /**
     * The first module with its all tab shows one article. Choosing the second module replaces it
     * with "Walking your dog", whose tap starts WebActivity at page/knowledge/3.
     */
    @Test
    fun modulesAndArticlesOpenInWeb() {
        val (main, knowledge) = openKnowledge()
        val articles = knowledge.requireView().findViewById<RecyclerView>(R.id.pet_knowledge_list)
        val modules = knowledge.requireView().findViewById<RecyclerView>(R.id.pet_knowledge_modules)
        // A lambda, so each poll reads the adapter's current titles rather than a snapshot taken
        // once.
        val shown = { (articles.adapter as KnowledgeListAdapter).data.map { it.title } }
        // The first module is chosen with its "all" tab: the dog articles of its classes.
        TestSession.waitUntil { modules.adapter!!.itemCount == 2 && shown() == listOf("How much to feed") }

        // The second module's row changes which articles the list holds.
        item(modules, 1).performClick()
        TestSession.waitUntil { shown() == listOf("Walking your dog") }
        item(articles, 0).performClick()
        // The knowledge page is a fragment of Main, so the article's intent is recorded on Main.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals(TestSession.server.baseUrl() + "page/knowledge/3", web.getStringExtra(WebActivity.EXTRA_KEY_URL))
    }

    /**
     * The search button starts SearchActivity. That intent is then started by hand with an empty
     * hint: the list is empty until "walking" is submitted, which finds the one article.
     */
    @Test
    fun searchFindsArticlesAndAnEmptyOpenSearchesNothing() {
        val (main, knowledge) = openKnowledge()
        knowledge.requireView().findViewById<View>(R.id.pet_knowledge_search).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened.component?.className)

        // Intent(opened) copies the recorded intent, so only EXTRA_HINT_KEY is changed, set to
        // empty text.
        val empty = start(SearchActivity::class.java, Intent(opened).putExtra(SearchActivity.EXTRA_HINT_KEY, ""))
        val list = empty.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(0, list.adapter!!.itemCount)
        val edit = empty.findViewById<AppCompatEditText>(R.id.public_toolbar_edit_view)
        edit.setText("walking")
        // Acts as pressing the keyboard's search key with the typed query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSession.waitUntil { list.adapter!!.itemCount == 1 }
        item(list, 0).performClick()
        assertEquals(TestSession.server.baseUrl() + "page/knowledge/3",
            shadowOf(empty).nextStartedActivity.getStringExtra(WebActivity.EXTRA_KEY_URL))
    }

    /**
     * Opens the profile tab and sets the user by hand. It then follows the help box to QAActivity
     * and checks the tab names, Devices then Account, and the one question's help URL.
     */
    @Test
    fun helpCentreFromProfileOpensAQuestion() {
        val user = TestSession.login()
        val main = start(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_bottom_profile
        // The profile page keeps the user that Main loads at start (UpdateUserInfoEvent); under
        // Robolectric that answer lands before the pager builds the page, so it is set as it would be.
        idle(main)
        DataManager.userInfo = user
        main.findViewById<View>(R.id.profile_qa_box).performClick()
        val qa = start(QAActivity::class.java, shadowOf(main).nextStartedActivity)
        val tabs = qa.findViewById<TabLayout>(R.id.qa_tab_layout)
        // idle(qa) runs inside each poll, so the main looper advances before the nested QAFragment
        // is looked for again.
        TestSession.waitUntil { idle(qa); find<QAFragment>(qa.supportFragmentManager) != null }
        // A tab without an item_pet_tab text maps to the string "null", because toString on a null
        // value gives that text.
        val names = { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView?.findViewById<TextView>(R.id.item_pet_tab)?.text.toString() } }
        TestSession.waitUntil { names() == listOf("Devices", "Account") }

        val questions = find<QAFragment>(qa.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSession.waitUntil { questions.adapter!!.itemCount == 1 }
        // The one question opens page/help/1, recorded on QAActivity rather than on Main.
        item(questions, 0).performClick()
        assertEquals(TestSession.server.baseUrl() + "page/help/1",
            shadowOf(qa).nextStartedActivity.getStringExtra(WebActivity.EXTRA_KEY_URL))
    }

    /** Logs in, starts Main and opens the knowledge page of the pet tab. */
    private fun openKnowledge(): Pair<MainActivity, PetKnowledgeFragment> {
        TestSession.login()
        val main = start(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_bottom_pet
        // The pet tab's tabs appear only after the page is built, so findViewById may give null
        // until then; the second tab must exist before it is selected.
        TestSession.waitUntil { idle(main); main.findViewById<TabLayout>(R.id.pet_tab_layout)?.getTabAt(1) != null }
        main.findViewById<TabLayout>(R.id.pet_tab_layout).getTabAt(1)!!.select()
        // Every caller calls requireView on the fragment, so the wait is for the knowledge
        // fragment to be resumed, not just added.
        TestSession.waitUntil { idle(main); find<PetKnowledgeFragment>(main.supportFragmentManager)?.isResumed == true }
        return main to find<PetKnowledgeFragment>(main.supportFragmentManager)!!
    }

    /**
     * reified T lets filterIsInstance test the type at run time; firstOrNull gives null while no
     * such fragment exists, which is what the polls rely on.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    /** Every fragment under this manager, the nested ones too. */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
