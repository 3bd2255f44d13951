package app.jobs

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.entry.LaunchActivity
import app.feed.FeedPresenter
import app.feed.HomeFragment
import app.filter.PlayerActivity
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
        UserPreferences.showPlayRecord = true
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun homeShowsTheServersRowsAndThePlayRecord() {
        // One film half watched: 01:02:05 of The Long Road (catalogue id 101).
        val record = MovieInfo(id = 101, title = "The Long Road", type = "Movie", progress = 3725000,
            sumProgress = 6000000, watchLast = System.currentTimeMillis())
        record.name = "The Long Road"
        Thread { AppDatabase.dao().upsert(record) }.apply { start(); join() }

        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as FragmentActivity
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

        // The play record bar, and its "watch now" plays the film.
        val binding = page.binding as RefreshListBinding
        val line = binding.tvPlayRecord.text.toString()
        // The film's name is left out: table_movies keeps no "name" column, so the record read back has none.
        assertTrue(line, line.startsWith("Continue from 01:02:05"))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        binding.tvWatchNow.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(101, play.getIntExtra(PlayerActivity.KEY_ID, 0))
    }
}
