package app.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.filter.PlayerActivity
import app.list.SearchActivity
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import androidx.recyclerview.widget.RecyclerView
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Job 10: face B's search screen searches the server, keeps the keyword in the history and opens a result. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() {
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        // The server's config, as the start loads it (its show_video_list_ad 0: no ad slot in the results).
        MainViewModel.viewModel.loadReminders(null, true)
        settle()
        // A finger opened the screen: clearing the box's focus leaves no view focused.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun find(view: View, text: String): View? {
        if (view.isShown && view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun searchesShowsTheResultAndKeepsTheKeyword() {
        // A screen opens search with a keyword (as HomeRecommendDialog does).
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchActivity.Launcher.start(from, keywords = "long road")
        val screen = Screens.open(shadowOf(from).nextStartedActivity)
        settle()

        // catalogue.json's video 101 "The Long Road" is the server's match, and the keyword is kept.
        val result = find(screen.window.decorView, "The Long Road")
        assertTrue(Screens.texts(screen).toString(), result != null)
        val history = runBlocking { AppDatabase.instance.searchHistoryDao().getAll().first() }
        assertEquals("long road", history.first().keyword)

        // A click on the result opens the player for it.
        var item: View = result!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component?.className)
        assertEquals(101, next.getIntExtra(PlayerActivity.KEY_ID, 0))
    }

    /** Each row's texts, joined by a space. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { i ->
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (k in 0 until v.childCount) walk(v.getChildAt(k))
        }
        walk(list.getChildAt(i))
        texts.joinToString(" ")
    }

    @Test
    fun theNextVisitShowsHotWordsAndTheHistoryNewestFirstOnce() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun visit(keyword: String?): SearchActivity {
            SearchActivity.Launcher.start(from, keywords = keyword)
            return (Screens.open(shadowOf(from).nextStartedActivity) as SearchActivity).also { settle() }
        }
        visit("long road").finish()
        // A keyword that nothing matches shows the empty state and no card.
        val none = visit("zzz")
        val noData = MainViewModel.viewModel.countriesState.value.c_no_data.ifEmpty { "No data" }
        assertTrue(Screens.texts(none).toString(), noData in Screens.texts(none))
        none.finish()
        visit("long road").finish()

        // Without a keyword the panel lists the kept keywords, newest first and each once, and the
        // server's hot words: its most searched first.
        val panel = visit(null).binding!!.filterPanel
        val lists = listOf(rows(panel.recyclerMain), rows(panel.recyclerSide))
        assertTrue(lists.toString(), listOf("long road", "zzz") in lists)
        assertTrue(lists.toString(), lists.any { it.take(2) == listOf("1 long road", "2 zzz") })
    }
}
