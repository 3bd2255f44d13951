/*
 * Turns a push message into a notification through the messaging service, with the stub server set
 * up as in the other job tests. The notification's tap intent is then replayed into the splash.
 * The test checks that this opens the search screen with the pushed keyword and finishes the
 * splash.
 */
package app.jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.entry.LaunchActivity
import app.entry.PushMessagingService
import app.list.SearchActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Job 21: a push message becomes a notification whose extras route through the splash. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun aSearchPushOpensTheSearchScreenWithItsKeyword() {
        val application = RuntimeEnvironment.getApplication()
        // The notification permission is granted so the service is able to post.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(app.ui.MainActivity::class.java).create()
        MainViewModel.viewModel.loadingLiveData.value = false
        MainViewModel.viewModel.feedbackLiveData.value = true

        // The "gcm.n." extras carry the notification title and body; openType and openValue ride
        // along as data.
        val push = Intent().putExtra("gcm.n.title", "New this week").putExtra("gcm.n.body", "Alpha is here")
            .putExtra("openType", "3").putExtra("openValue", "Alpha")
        // handleIntent delivers the intent as if it came from the push platform.
        Robolectric.setupService(PushMessagingService::class.java).handleIntent(push)

        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if no notification was posted, or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New this week", shadowOf(notification).contentTitle)
        // savedIntent is the intent the notification's PendingIntent would launch.
        val opened = shadowOf(notification.contentIntent).savedIntent
        val splash = Robolectric.buildActivity(LaunchActivity::class.java, opened).setup().get()
        // Waits up to 2 seconds for the splash to start its next activity.
        val search = Screens.awaitStartedActivity(seconds = 2)!!
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        assertEquals("Alpha", search.getStringExtra("keywords"))
        assertTrue(splash.isFinishing)
    }
}
