/*
 * Follows one cast from the player screen to a device, with the shared CastManager linking them.
 * setUp resets CastManager and starts the local server. tearDown ends any session before
 * resetting, so a connected device does not carry into the next test. The test opens
 * PlayerActivity for video 101 and waits until CastManager holds the player's URL. It then taps
 * the cast button, picks the named route in the chooser, answers the VIP prompt with its free-cast
 * button and checks that the device's content id equals the playing URL. A second tap opens
 * CastDialog titled with the device name.
 */
package app.jobs

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.media.MediaRouter
import app.cast.CastManager
import app.dialog.CastDialog
import app.family.VipPromptDialog
import app.filter.PlayerActivity
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/**
 * Job 12: the play screen hands what plays to its cast button; the button lists the cast device,
 * picking it asks the unpaid user (VIP prompt, one free cast), and confirming loads the playing
 * source on the device. The button then opens CastDialog with the device's name.
 */
@RunWith(RobolectricTestRunner::class)
class CastTest {

    @Before
    fun setUp() {
        // Reset so the shared view model holds no route left by another test.
        MainViewModel.viewModel.loadingLiveData.value = null
        CastManager.reset()
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        CastManager.getSessionManager2()?.endCurrentSession(true)
        CastManager.reset()
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /**
     * A fixed number of rounds, each advancing the main looper 100 ms and sleeping 20 ms for
     * background threads; 20 rounds by default.
     */
    private fun settle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Sends a real down and up touch 50 ms apart at (1, 1) rather than calling performClick, then
     * settles so that whatever the tap opens is attached.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle()
    }

    @Test
    fun theCastButtonCastsWhatThePlayerPlays() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, 101)
        val player = Screens.open(shadowOf(host).nextStartedActivity) as PlayerActivity
        // Polls at most 50 times with 5 rounds each, and stops settling once the URL is set, so
        // the wait is 250 rounds at worst.
        repeat(50) { if (CastManager.url.isNullOrBlank()) settle(5) }
        val playing = player.viewModel().playUrl
        assertTrue(playing.isNotBlank())
        assertEquals(playing, CastManager.url)

        // The main screen listens to the cast sessions from its start (InitDelayAction).
        CastManager.sessionManager!!.addSessionManagerListener(CastManager.sessionListener, com.google.android.gms.cast.framework.CastSession::class.java)
        val button = player.getPlayerView()!!.castButton
        tap(button)
        // single() fails unless exactly one chooser fragment opened from the tap.
        val chooser = player.supportFragmentManager.fragments.filterIsInstance<MediaRouteChooserDialogFragment>().single()
        val list = chooser.dialog!!.findViewById<ListView>(androidx.mediarouter.R.id.mr_chooser_list)!!
        // Reads the route names from the chooser's adapter so the device is picked by name,
        // whatever its position in the list.
        val names = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MediaRouter.RouteInfo).name }
        val tv = names.indexOf("Living Room TV")
        // Clicked through the list with the row's own view, as a user's tap would be.
        list.performItemClick(list.adapter.getView(tv, null, list), tv, list.adapter.getItemId(tv))
        settle()
        val session = CastManager.getSessionManager2()!!.currentCastSession
        assertTrue(session!!.isConnected)

        // An unpaid user is asked first; the free cast loads the playing source on the device.
        val prompt = player.supportFragmentManager.fragments.filterIsInstance<VipPromptDialog>().single()
        // Type 1 is the prompt this flow expects for an unpaid user.
        assertEquals(1, prompt.type)
        // button4 takes the free cast; the media loads only after this answer.
        prompt.binding!!.button4.performClick()
        settle()
        assertEquals(playing, session.remoteMediaClient!!.mediaInfo!!.contentId)

        // With a session connected, the same button now opens the session dialog instead of the
        // chooser.
        tap(button)
        val dialog = player.supportFragmentManager.fragments.filterIsInstance<CastDialog>().firstOrNull()
        assertNotNull(dialog)
        assertEquals("Living Room TV", dialog!!.title)
    }
}
