package app.jobs

import app.filter.VideoReminderActivity
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Job 14: a signed-in user's reminders open from the Mine tab, split in the server's two lists. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        MainViewModel.viewModel.loginWithBean(model.UserInfo(), 0)
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        MainViewModel.viewModel.loginWithBean(model.UserInfo(), 0)
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun remindersOpenFromMineWithTheFollowedVideo() {
        // Signs up and follows a catalogue video through the app's own requests.
        kotlinx.coroutines.runBlocking {
            val user = AppServices.service.register("r@example.com", "secret12").data!!
            MainViewModel.viewModel.loginWithBean(user, 0)
            AppServices.service.follow(101, null)
        }
        val mine = JobScreens.openMineTab()
        mine.binding!!.layoutReminder.performClick()
        JobScreens.settle()
        val intent = shadowOf(mine.requireActivity().application).nextStartedActivity
        assertEquals(VideoReminderActivity::class.java.name, intent?.component?.className)

        val reminders = Screens.open(intent) as VideoReminderActivity
        JobScreens.settle()
        val texts = Screens.texts(reminders)
        assertTrue(texts.toString(), texts.containsAll(listOf("Reminder updated", "Reminder wait", "The Long Road")))
        // The unread reminder shows as the first tab's badge.
        assertEquals(1, reminders.binding!!.tabLayout.getTabAt(0)!!.badge?.number)
    }

}
