package app.jobs

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.entry.LaunchActivity
import app.feed.FeedPresenter
import app.feed.HomeFragment
import app.dialog.HomeRecommendDialog
import app.filter.PlayerActivity
import app.filter.PreviewDetailActivity
import app.ui.adapter.BindingViewHolder
import app.ui.binding.AbstractShapedImageBinding
import app.ui.binding.ViewModelListBinding
import app.model.MovieInfo
import app.net.repository.AppServices
import app.start.Screens
import app.ui.binding.RefreshListBinding
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.common.database.AppDatabase
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Job 5: face B's home tab: the server's tabs, banners and hot texts, and the last play record's "watch now". */
@RunWith(RobolectricTestRunner::class)
class FaceBHomeTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        MainViewModel.viewModel.startupMode = 0
        UserPreferences.notShowDialogId = 0
        UserPreferences.showPlayRecord = true
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    /** The main screen a test opened; closed after it, so its home page takes no later test's recommendation. */
    private var main: ActivityController<out android.app.Activity>? = null

    /** Lets the splash route, then opens the main screen it starts (as Screens.open, keeping its controller). */
    private fun openMain(): FragmentActivity {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val intent = Screens.awaitStartedActivity()!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out android.app.Activity>
        main = Robolectric.buildActivity(type, intent).setup()
        JobScreens.settle()
        return main!!.get() as FragmentActivity
    }

    @After
    fun tearDown() {
        main?.let { runCatching { it.pause().stop().destroy() } }
        JobScreens.settle(2)
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun homeShowsTheServersRowsAndThePlayRecord() {
        // One film half watched: 01:02:05 of The Long Road (catalogue id 101).
        val record = MovieInfo(id = 101, title = "The Long Road", type = "Movie", progress = 3725000,
            sumProgress = 6000000, watchLast = System.currentTimeMillis())
        Thread { AppDatabase.dao().upsert(record) }.apply { start(); join() }

        val main = openMain()
        val home = main.supportFragmentManager.findFragmentByTag("main_0") as HomeFragment

        // The tabs are the server's: three fixed ones, then one per catalogue genre.
        val tabs = home.requireView().findViewById<TabLayout>(com.b.R.id.tabLayout)!!
        assertEquals(listOf("Recommend", "Movies", "TV Shows", "Action"),
            (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })

        // The first page: the home banners, then the five best-scored titles as hot texts.
        val page = home.fragmentCache[0]!!.second as FeedPresenter
        val rows = page.movies.value!!
        assertEquals(listOf("Under the Dunes", "Star Relay", "The Long Road", "Seoul Nights"),
            rows.first { it.viewType == 1 }.items!!.map { it.title })
        assertEquals(listOf("Winter Letters", "Star Relay", "Fast Lanes", "Under the Dunes", "Office Hours"),
            rows.first { it.viewType == 5 }.hotTexts!!.map { it.title })
        assertTrue(rows.count { it.viewType == 3 } > 0)
        // The topic row (the catalogue's titled home sections) shows on the page, the preview row after it.
        val topics = rows.indexOfFirst { it.viewType == 4 }
        assertEquals(listOf("Editors' Picks", "Movie Nights", "Binge-Worthy TV"), rows[topics].items!!.map { it.title })
        assertEquals(9, rows[topics + 1].viewType)
        assertTrue(Screens.texts(main).contains("Editors' Picks"))
        // The "Movies" tab's page (kept alive beside the first) lists films only.
        val movies = (home.fragmentCache[1]!!.second as FeedPresenter).movies.value!!.filter { it.viewType == 3 }
        assertTrue(movies.isNotEmpty() && movies.all { it.type == "Movie" })

        // The play record bar, and its "watch now" plays the film.
        val binding = page.binding as RefreshListBinding
        val line = binding.tvPlayRecord.text.toString()
        assertTrue(line, line.startsWith("Continue from 01:02:05") && "The Long Road" in line)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        binding.tvWatchNow.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(101, play.getIntExtra(PlayerActivity.KEY_ID, 0))
    }

    @Test
    fun startUpRecommendationShowsAndPlays() {
        val main = openMain()
        var dialog: HomeRecommendDialog? = null
        for (i in 0 until 50) {
            JobScreens.settle(2)
            dialog = main.supportFragmentManager.findFragmentByTag("main_0")!!.childFragmentManager
                .fragments.filterIsInstance<HomeRecommendDialog>().firstOrNull() ?: continue
            break
        }
        // The server recommends its best-scored film, Winter Letters (105), with the poster it serves.
        assertEquals("105", dialog!!.item!!.openValue)
        assertTrue(dialog.dialog!!.isShowing)
        val binding = dialog.binding!!
        assertTrue(binding.badgeView.drawable.intrinsicWidth > 0)

        // "Don't show again" ticked, a tap on the poster plays the film and closes the dialog.
        binding.checkBox.isChecked = true
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        binding.container.performClick()
        JobScreens.settle(5)
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(105, play.getIntExtra(PlayerActivity.KEY_ID, 0))
        assertEquals(105, UserPreferences.notShowDialogId)
        assertTrue(dialog.dialog?.isShowing != true)
    }
    @Test
    fun homeRowTapsPlayOpenThePreviewAndFollow() {
        val page = (openMain().supportFragmentManager.findFragmentByTag("main_0") as HomeFragment)
            .fragmentCache[0]!!.second as FeedPresenter
        val list = (page.binding as RefreshListBinding).recyclerView
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun rowAt(viewType: Int): BindingViewHolder {
            val at = page.movies.value!!.indexOfFirst { it.viewType == viewType }
            list.scrollToPosition(at)
            JobScreens.settle(2)
            return list.findViewHolderForAdapterPosition(at) as BindingViewHolder
        }

        // A tap on a movie of the list plays it.
        val movie = rowAt(3)
        app.clearNextStartedActivities()
        movie.itemView.performClick()
        JobScreens.settle(2)
        val play = app.nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(page.movies.value!!.first { it.viewType == 3 }.id, play.getIntExtra(PlayerActivity.KEY_ID, 0))

        // A tap on a preview opens its detail with the movie; its bell follows it on the server.
        val previews = (rowAt(9).binding as ViewModelListBinding).rvList
        val first = previews.findViewHolderForAdapterPosition(0) as BindingViewHolder
        val bean = page.movies.value!!.first { it.viewType == 9 }.items!![0]
        first.itemView.performClick()
        JobScreens.settle(2)
        val detail = app.nextStartedActivity
        assertEquals(PreviewDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(bean.id, detail.getParcelableExtra<MovieInfo>("bean")!!.id)
        (first.binding as AbstractShapedImageBinding).iconView.performClick()
        JobScreens.settle(3)
        assertEquals(1, bean.followStatus)
        assertTrue(synchronized(StubServer.server!!.state) {
            StubServer.server!!.state.reminders.values.flatten().any { it.videoId == bean.id } })
    }
}
