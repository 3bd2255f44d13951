/*
 * Drives face B's category and mine screens against the server's catalogue, checking lists,
 * routing extras and summary text. Tests launch through the splash or JobScreens.openMineTab, then
 * follow the intent each tap records. A genre row leads to FilterActivity with a BannerInfo "bean"
 * extra, a pushed topic to SubjectActivity and the play record row to VideoListActivity. The
 * expected title lists are exactly those the server returns, in its order. settle pumps the main
 * looper a fixed number of 100 ms rounds with a short real sleep between, giving network threads
 * time to answer.
 */
package app.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entry.LaunchActivity
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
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

/** Job 6: face B's Category tab lists the server's genres; a genre opens FilterActivity on that genre's
 * videos, its title the FilterDialog, whose sort choice reloads the list; a pushed topic opens SubjectActivity; Mine's
 * play record row opens VideoListActivity. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    @Before
    fun setUp() {
        // Reset so each splash below routes to a new main screen.
        MainViewModel.viewModel.loadingLiveData.value = null
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun settle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun categoryTabListsGenresAndOpensTheFilter() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as app.ui.MainActivity
        // Setting the selected item switches the main screen to the category tab, which is then
        // found under the tag "main_1".
        main.navigationBinding!!.bottomNavigation.selectedItemId = com.b.R.id.category
        settle()
        // The texts are printed and also passed as the assertion message, so a failure shows what
        // the screen held.
        val texts = Screens.texts(main)
        println(texts)
        assertTrue(texts.toString(), "Comedy" in texts)
        val tab = main.supportFragmentManager.findFragmentByTag("main_1") as app.feed.CategoryFragment
        val list = tab.binding!!.recyclerView
        val rows = list.adapter as app.home.CategoryAdapter
        // A missing "Drama" row gives -1, and the view holder lookup then fails on the non-null
        // assertion.
        val drama = rows.currentList.indexOfFirst { it.title == "Drama" }
        list.findViewHolderForAdapterPosition(drama)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(app.filter.FilterActivity::class.java.name, next?.component?.className)
        // The row's item goes in the intent as a parcelable under "bean", with the genre name as
        // its title.
        assertEquals("Drama", next!!.getParcelableExtra<app.model.BannerInfo>("bean")!!.title)
        // The filter screen opens from that intent.
        val filter = Screens.open(next)
        println(Screens.texts(filter))
        // Its title opens the filter panel (FilterDialog).
        ((filter as app.filter.FilterActivity).binding as app.ui.binding.PagingFragmentBinding).titleLayer.performClick()
        settle(5)
        val dialog = filter.supportFragmentManager.fragments.filterIsInstance<app.dialog.FilterDialog>().single()
        // Its third option ("Top rated") reloads the list, sorted by the server on the score.
        val videos = filter.viewModel.movieAdapter
        // Read from the paging adapter's snapshot, which holds the items loaded so far.
        val before = videos.snapshot().items.map { it.title }
        // It lists the server's Drama films (the genre and kind of the row), in the server's order.
        assertEquals(listOf("The Long Road", "Night Harbour", "Winter Letters", "Monsoon"), before)
        (dialog.binding as app.ui.binding.DialogBinding3).tvOption3.performClick()
        // Picking the option reloads the list. The same four films come back reordered, with
        // "Winter Letters" first and "The Long Road" last, and the panel closes.
        settle()
        val after = videos.snapshot().items
        println("$before -> ${after.map { it.title }}")
        assertEquals(listOf("Winter Letters", "Monsoon", "Night Harbour", "The Long Road"), after.map { it.title })
        assertTrue(filter.supportFragmentManager.fragments.none { it is app.dialog.FilterDialog })
    }

    @Test
    fun aPushedTopicOpensTheSubjectScreenWithItsVideos() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // A main screen is opened first, so the push below arrives while one already exists.
        Screens.open(Screens.awaitStartedActivity()!!) as app.ui.MainActivity
        // A notification's extras with face B open: openType 2 opens topic 1 (the first home section).
        val push = android.content.Intent().putExtra("openType", "2").putExtra("openValue", "1")
        // Both extras are strings. openValue "1" is expected to arrive as topicId 1 on the subject
        // screen.
        Robolectric.buildActivity(LaunchActivity::class.java, push).setup()
        val next = Screens.awaitStartedActivity(seconds = 5)
        assertEquals(app.filter.SubjectActivity::class.java.name, next?.component?.className)
        val subject = Screens.open(next!!) as app.filter.SubjectActivity
        settle()
        assertEquals(1, subject.topicId)
        assertEquals(listOf("The Long Road", "Under the Dunes", "Fast Lanes", "Night Harbour", "Winter Letters",
            "Monsoon", "Laugh Track"), subject.pagingAdapter.snapshot().items.map { it.title })
    }

    @Test
    fun minePlayRecordRowListsThePlayRecords() {
        // A play record written straight to the local database before the mine tab opens.
        val record = app.model.MovieInfo(id = 108, title = "Office Hours", type = "TV", watchLast = System.currentTimeMillis())
        // Written on a separate thread and joined, so the row is stored before the tab reads it.
        Thread { com.common.database.AppDatabase.dao().upsert(record) }.apply { start(); join() }
        val mine = JobScreens.openMineTab()
        mine.binding!!.layoutPlayRecord.performClick()
        // Looked up on the application, which is where this test finds the start made from the
        // fragment.
        val next = shadowOf(mine.requireActivity().application).nextStartedActivity
        assertEquals(app.filter.VideoListActivity::class.java.name, next?.component?.className)
        val list = Screens.open(next!!) as app.filter.VideoListActivity
        settle()
        // listType 1 is the value this row is expected to pass for play records.
        assertEquals(1, list.listType)
        assertTrue(list.viewModel.selectedList.value.orEmpty().any { it.id == 108 })
        assertTrue(Screens.texts(list).toString(), "Office Hours" in Screens.texts(list))
    }

    @Test
    fun tappingAYearTabUpdatesTheFilterSummary() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as app.ui.MainActivity
        main.navigationBinding!!.bottomNavigation.selectedItemId = com.b.R.id.category
        settle()
        val tab = main.supportFragmentManager.findFragmentByTag("main_1") as app.feed.CategoryFragment
        val list = tab.binding!!.recyclerView
        val drama = (list.adapter as app.home.CategoryAdapter).currentList.indexOfFirst { it.title == "Drama" }
        list.findViewHolderForAdapterPosition(drama)!!.itemView.performClick()
        val filter = Screens.open(shadowOf(main).nextStartedActivity) as app.filter.FilterActivity
        val binding = filter.binding as app.ui.binding.PagingFragmentBinding
        // The user scrolls the year tabs to the one after "All" (this year) and taps it.
        val year = filter.viewModel.yearOptions[1].first
        // Scrolled first because a view holder exists only for a bound row, and the lookup would
        // return null otherwise.
        binding.trackList.scrollToPosition(1)
        settle(2)
        binding.trackList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        // After the tap, the summary must name both the chosen year and the genre the screen
        // opened with.
        val summary = binding.subtitleText.text.toString()
        assertTrue(summary, year in summary)
        assertTrue(summary, "Drama" in summary)
    }

    @Test
    fun aPlayRecordWithoutAReadableDurationShowsASensiblePercentage() {
        // The catalogue's running time is text ("88 min"), so the row has progress but no duration in seconds.
        val record = app.model.MovieInfo(id = 101, title = "The Long Road", type = "Movie", duration = "88 min",
            progress = 900, watchLast = System.currentTimeMillis())
        // Stored the same way as above: written on a joined thread, so it exists before the tab
        // opens.
        Thread { com.common.database.AppDatabase.dao().upsert(record) }.apply { start(); join() }
        val mine = JobScreens.openMineTab()
        mine.binding!!.layoutPlayRecord.performClick()
        val list = Screens.open(shadowOf(mine.requireActivity().application).nextStartedActivity) as app.filter.VideoListActivity
        settle()
        val texts = Screens.texts(list)
        // No text may show Int.MAX_VALUE; the row must show the episode and a 1% share instead.
        assertTrue(texts.toString(), texts.none { "2147483647" in it })
        assertTrue(texts.toString(), "S01 E01 Watched 1%" in texts)
    }
}
