/*
 * Robolectric tests of face A's MainActivity against a StubServer on a free port. Each test starts
 * at LaunchActivity, opens the main screen it routes to, and polls with settle until server data
 * reaches the home fragment. Tab switches go through the BottomNavigationView; the looper is idled
 * afterwards so the fragment transaction that shows one tab and hides the others has run before
 * isHidden is checked. The second test recreates the screen and checks that each tab tag maps to
 * exactly one fragment.
 */
package app.jobs

import android.os.Looper
import app.detail.VipFragment
import app.entry.LaunchActivity
import app.feedback.HomeFragment
import app.feedback.MainActivity
import app.feedback.TrailerFragment
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Job 2: face A's main screen shows the server's home banners and lists; its tabs switch to Trailer and VIP. */
@RunWith(RobolectricTestRunner::class)
class FaceAMainTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        // The server's address must be set before createService so the new service uses it.
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "A"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /**
     * Same polling as the browse tests: up to 15 s of wall-clock time, 100 ms of looper time per
     * round.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun homeShowsTheServersBannerAndListsAndTheTabsSwitch() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as MainActivity
        val home = main.fragments[0] as HomeFragment

        // The header shows one of catalogue.json's banners (videos 104, 109, 101, 110) with its score.
        settle { home.binding?.titleText?.text?.isNotEmpty() == true }
        // Any one of the four banners may be in the header, so the title is checked for membership
        // and its score is looked up.
        val banners = mapOf("Under the Dunes" to 8.1, "Star Relay" to 8.6, "The Long Road" to 6.0, "Seoul Nights" to 6.3)
        val title = home.binding!!.titleText.text.toString()
        assertTrue(title, title in banners)
        // For example, a Star Relay header must read "IMDB 8.6".
        assertEquals("IMDB ${banners[title]}", home.binding!!.moreText.text.toString())
        // The Movie list holds the server's movies.
        settle { home.viewModel.movieAdapter.itemCount > 0 }
        assertTrue(home.viewModel.movieAdapter.itemCount > 0)

        // The Trailer tab shows the trailers the server picks, and hides Home.
        val tabs = main.findViewById<BottomNavigationView>(com.a.R.id.bottomNavView)!!
        tabs.selectedItemId = com.a.R.id.trailer
        // Runs the pending fragment transaction before its hidden states are read.
        shadowOf(Looper.getMainLooper()).idle()
        val trailer = main.fragments[1] as TrailerFragment
        settle { trailer.viewModel.videos.value?.isNotEmpty() == true }
        assertEquals(1, main.currentTab)
        assertFalse(trailer.isHidden)
        assertTrue(home.isHidden)
        assertTrue(trailer.viewModel.videos.value.toString(), trailer.viewModel.videos.value!!.isNotEmpty() && trailer.viewModel.videos.value!!.all { it.title.contains(" - Trailer ") })

        tabs.selectedItemId = com.a.R.id.vip
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, main.currentTab)
        assertFalse((main.fragments[2] as VipFragment).isHidden)
        assertTrue(trailer.isHidden)
    }

    @Test
    fun afterRecreationEachTabHasOneFragmentAndSwitchingHidesHome() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val intent = Screens.awaitStartedActivity()!!
        // The controller is kept so the same activity can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Waits until the home's view exists, so the fragments are attached before recreation.
        settle { (controller.get().fragments[0] as HomeFragment).binding != null }

        // A configuration change recreates the screen; the tabs must come back once each.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get()
        // Tags "0", "1" and "2" belong to the three tabs; each must match one fragment, neither
        // none nor two.
        for (tag in listOf("0", "1", "2")) {
            val withTag = main.supportFragmentManager.fragments.filter { it.tag == tag }
            assertEquals("fragments tagged $tag: $withTag", 1, withTag.size)
        }

        main.findViewById<BottomNavigationView>(com.a.R.id.bottomNavView)!!.selectedItemId = com.a.R.id.trailer
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isHidden)
        assertFalse(main.supportFragmentManager.findFragmentByTag("1")!!.isHidden)
    }
}
