/*
 * Drives the launch screen under Robolectric against a local server and checks three things: which
 * main screen it opens, that it shows a retry button when the server cannot be reached, and how it
 * handles launch extras when a main screen already exists. Each test points the app at the server
 * through a system property and a rebuilt AppServices.service. tearDown stops the server and
 * clears the property, so no test inherits another's address. Screens.awaitStartedActivity gives
 * the activity the splash started, or null when none started within the wait.
 */
package app.entry

import android.Manifest
import android.content.Intent
import app.model.movie.CheckInActivity
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Job 1: the splash loads the init config and routes to the face the server picks; Retry. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Before
    fun setUp() {
        // The shared view model outlives a test; a fresh start has no route yet.
        MainViewModel.viewModel.loadingLiveData.value = null
    }

    @After
    fun tearDown() {
        // Runs even when an assertion failed, so a server left running by one test never answers
        // the next.
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /**
     * Setting the property alone leaves the earlier service object in place, so the service is
     * rebuilt right after; every test calls this before building the splash.
     */
    private fun pointAppAt(url: String) {
        System.setProperty(AppServices.BASE_URL_PROPERTY, url)
        AppServices.service = AppServices.createService()
    }

    @Test
    fun routesToTheFaceTheServerPicks() {
        // Port 0 leaves the choice of a free port to the system, and start returns the base URL to
        // use; face "B" is expected to route to app.ui.MainActivity.
        pointAppAt(StubServer.start(port = 0, face = "B"))
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(app.ui.MainActivity::class.java.name, Screens.awaitStartedActivity()?.component?.className)
        // The start stores the device id that the requests send.
        assertTrue(UserPreferences.deviceId.isNotBlank())

        // Cleared again so the second launch starts with no route, just like the first; the new
        // server answers face "A", and the expected screen becomes app.feedback.MainActivity.
        MainViewModel.viewModel.loadingLiveData.value = null
        pointAppAt(StubServer.start(port = 0, face = "A"))
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(app.feedback.MainActivity::class.java.name, Screens.awaitStartedActivity()?.component?.className)
    }

    @Test
    fun retryShowsWhenTheServerIsDownAndLoadsOnceItIsUp() {
        pointAppAt(StubServer.start(port = 0, face = "B"))
        // Kept so the server can come back on the same port later, because the app's service still
        // calls this address after the stop.
        val url = StubServer.baseUrl!!
        StubServer.stop()
        val splash = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The 8 s wait gives the failing request time to end; null means the splash started no
        // screen.
        assertNull(Screens.awaitStartedActivity(seconds = 8))
        val retry = splash.findViewById<android.view.View>(com.main.R.id.btnRetry)!!
        assertTrue(retry.isShown)

        // The port is parsed back from the saved URL; a fresh port 0 would give an address the app
        // never calls, and the retry could not succeed.
        StubServer.start(port = java.net.URI(url).port, face = "B")
        retry.performClick()
        assertEquals(app.ui.MainActivity::class.java.name, Screens.awaitStartedActivity()?.component?.className)
    }

    @Test
    fun withAMainScreenOpenTheExtrasRouteAndTheSplashFinishes() {
        pointAppAt(StubServer.start(port = 0, face = "B"))
        // Granted, so the main screen's deferred start asks for no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Only created, so that a main screen exists while the splash below runs.
        Robolectric.buildActivity(app.ui.MainActivity::class.java).create()
        // False marks loading as done, so the splash takes the extras route instead of the normal
        // start.
        MainViewModel.viewModel.loadingLiveData.value = false

        // openType is a String extra here, and it is expected to start CheckInActivity within 2 s.
        val checkIn = Intent().putExtra("openType", "6")
        val splash = Robolectric.buildActivity(LaunchActivity::class.java, checkIn).setup().get()
        assertEquals(CheckInActivity::class.java.name, Screens.awaitStartedActivity(seconds = 2)?.component?.className)
        assertTrue(splash.isFinishing)

        // A non-numeric openValue opens nothing, and the splash still finishes.
        val player = Intent().putExtra("openType", 1).putExtra("openValue", "abc")
        // Here openType is an Int and openValue is not a number; no screen is expected to start.
        val again = Robolectric.buildActivity(LaunchActivity::class.java, player).setup().get()
        assertNull(Screens.awaitStartedActivity(seconds = 2))
        assertTrue(again.isFinishing)
    }
}
