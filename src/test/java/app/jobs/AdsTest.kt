/*
 * Checks the main screen's ads through AdUtil's shared state. A failed interstitial load is
 * counted and retried while the home tab stays up, and a VIP user gets no short-video loader.
 * Since AdUtil is a singleton, setUp destroys it and clears its sdk and loader, and tearDown
 * destroys it again and stores a default user, so no test sees another's ad objects or login.
 * openMain launches the splash against the local server and opens whichever activity it starts.
 */
package app.jobs

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.AdUtil
import app.entry.LaunchActivity
import app.feed.HomeFragment
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Job 22: the main screen's ads: keys from the server, failed loads retried, none for a VIP. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() {
        AdUtil.destroy()
        AdUtil.sdk = null
        AdUtil.shortVideoLoader = null
        // Cleared so the splash routes as on a fresh start and opens a main screen.
        MainViewModel.viewModel.loadingLiveData.value = null
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        AdUtil.destroy()
        MainViewModel.viewModel.loginWithBean(UserInfo(), 0)
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun openMain(): FragmentActivity {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        return Screens.open(Screens.awaitStartedActivity()!!) as FragmentActivity
    }

    /**
     * Same polling as elsewhere, but it returns the final check instead of failing, so the caller
     * asserts on it; seconds are turned into a wall-clock deadline.
     */
    private fun awaitTrue(seconds: Int, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return check()
    }

    @Test
    fun aFailedInterstitialIsRetriedAndTheScreenGoesOnWithoutAnAd() {
        val main = openMain()
        // The stand-in SDK answers no fill; the retry waits 4 s times the failure count.
        assertTrue(awaitTrue(10) { AdUtil.interstitialLoadFailCount >= 1 })
        // Exactly one right after the first failure: the next attempt waits 4 s, so the count
        // cannot have reached 2 yet. The second failure comes about 4 s later, inside the 10 s
        // wait.
        assertEquals(1, AdUtil.interstitialLoadFailCount)
        assertTrue(awaitTrue(10) { AdUtil.interstitialLoadFailCount >= 2 })
        assertFalse(main.isFinishing)
        // "main_0" is the tag of the first tab; finding a HomeFragment there shows the screen went
        // on without the ad.
        assertTrue(main.supportFragmentManager.findFragmentByTag("main_0") is HomeFragment)
    }

    @Test
    fun aVipUserRequestsNoShortVideoAd() {
        openMain()
        // The SDK object exists only once the main screen has set up its ads, and loadShortVideoAd
        // needs it.
        assertTrue(awaitTrue(10) { AdUtil.sdk != null })
        // One day is 86,400,000 ms, so this user's expiry is a day ahead; the test expects such a
        // user to count as VIP.
        val day = 24 * 60 * 60 * 1000L
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = 7, expireMillis = System.currentTimeMillis() + day), 0)
        AdUtil.loadShortVideoAd(null)
        assertNull(AdUtil.shortVideoLoader)

        // A default UserInfo has no expiry ahead, so the same call now creates a loader.
        MainViewModel.viewModel.loginWithBean(UserInfo(), 0)
        AdUtil.loadShortVideoAd(null)
        assertNotNull(AdUtil.shortVideoLoader)
    }
}
