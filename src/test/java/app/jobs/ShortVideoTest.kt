/*
 * Opens face B's main screen from LaunchActivity against a StubServer and switches the bottom bar
 * to the short-video tab. The server's URL is set both as the API address and as the source
 * address the trailers' play URLs are built from. The test checks that the pager shows one page
 * per trailer entry, that every non-ad entry plays from the server's base URL, and how many ad
 * slots appear. tearDown clears both properties so later tests start clean.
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

/** Job 8: face B's Shorts tab pages through the server's random trailers. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        val url = StubServer.start(port = 0, face = "B")
        System.setProperty(AppServices.BASE_URL_PROPERTY, url)
        // The trailers' play addresses come from the video host the stand-in also plays.
        System.setProperty(com.king.net.Pojo.HttpUrlUtils.SOURCE_URL_PROPERTY, url)
        // The service is built after both properties are set, so it uses this server's URL.
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
        System.clearProperty(com.king.net.Pojo.HttpUrlUtils.SOURCE_URL_PROPERTY)
    }

    /**
     * Each step advances the main looper 100 ms and sleeps 20 ms, so 20 steps give network threads
     * about 2.4 s in all.
     */
    private fun settle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun shortsTabShowsTrailers() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Launch only starts the main screen by an intent; the test waits for it and opens it
        // itself, and the !! fails if nothing started.
        val main = Screens.open(Screens.awaitStartedActivity()!!) as app.ui.MainActivity
        main.navigationBinding!!.bottomNavigation.selectedItemId = com.b.R.id.video
        settle()
        // "main_3" is the tag under which the main screen adds the short-video fragment.
        val tab = main.supportFragmentManager.findFragmentByTag("main_3") as app.feed.ShortVideoFragment
        val trailers = tab.viewModel.trailers.value
        assertTrue(trailers.isNotEmpty())
        val pager = tab.binding!!.mPager
        assertEquals(trailers.size, pager.adapter!!.itemCount)
        // Each trailer got its play address from the stand-in's media; an ad slot follows every fifth.
        assertTrue(trailers.filterNot { it.isAd }.all { it.trailerUrl.orEmpty().startsWith(StubServer.baseUrl!!) })
        // One ad after every five trailers means one ad per six entries: for example, 12 entries
        // hold 10 trailers and 2 ads.
        assertEquals(trailers.size / 6, trailers.count { it.isAd })
    }
}
