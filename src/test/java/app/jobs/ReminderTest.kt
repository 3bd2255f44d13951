/*
 * Runs the reminder flows on a Robolectric device against a StubServer started with face "B".
 * setUp and tearDown both sign the shared MainViewModel.viewModel in with an empty UserInfo, so no
 * test inherits another's session. Each test registers its own account through AppServices.service
 * and signs in with it. It then drives screens through Screens.open and JobScreens.settle. It
 * checks the views, the intents the screens start, and the settings the server stored.
 */
package app.jobs

import android.content.Intent
import app.filter.PreviewActorActivity
import app.filter.PreviewDetailActivity
import app.filter.VideoReminderActivity
import app.model.movie.CheckInActivity
import app.ui.binding.CheckInDialogBinding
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reminder.ReminderTimeDialog
import server.StubServer

/** Job 14: a signed-in user's reminders open from the Mine tab, split in the server's two lists. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Before
    fun setUp() {
        // MainViewModel.viewModel is one shared object, so its loading value is cleared here
        // rather than carried over from an earlier test.
        MainViewModel.viewModel.loadingLiveData.value = null
        MainViewModel.viewModel.loginWithBean(model.UserInfo(), 0)
        // Port 0 lets the server take any free port; start returns its base URL, which is stored
        // in the property the service reads.
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        // The service is rebuilt after the property is set, so its requests go to this test's
        // server and not a stopped one.
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        // Signing out comes before the server stops, so nothing is left pointing at a session of a
        // server that no longer exists.
        MainViewModel.viewModel.loginWithBean(model.UserInfo(), 0)
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun remindersOpenFromMineWithTheFollowedVideo() {
        // Signs up and follows a catalogue video through the app's own requests.
        kotlinx.coroutines.runBlocking {
            // The !! fails the test at once if the server refused the sign-up and sent no user.
            val user = AppServices.service.register("r@example.com", "secret12").data!!
            MainViewModel.viewModel.loginWithBean(user, 0)
            // Follows video 101 with a null second argument, unlike the "COME" follow in the
            // coming-videos test.
            AppServices.service.follow(101, null)
        }
        val mine = JobScreens.openMineTab()
        mine.binding!!.layoutReminder.performClick()
        JobScreens.settle()
        // The row starts its screen through the application context, so the start is recorded on
        // the application's shadow and not on the activity's.
        val intent = shadowOf(mine.requireActivity().application).nextStartedActivity
        assertEquals(VideoReminderActivity::class.java.name, intent?.component?.className)

        val reminders = Screens.open(intent) as VideoReminderActivity
        JobScreens.settle()
        val texts = Screens.texts(reminders)
        assertTrue(texts.toString(), texts.containsAll(listOf("Updated", "Coming", "The Long Road")))
        // The unread reminder shows as the first tab's badge.
        assertEquals(1, reminders.binding!!.tabLayout.getTabAt(0)!!.badge?.number)
    }

    @Test
    fun reminderTimePickedAfterACheckInIsKeptByTheServer() {
        val user = kotlinx.coroutines.runBlocking { AppServices.service.register("t@example.com", "secret12").data!! }
        MainViewModel.viewModel.loginWithBean(user, 0)
        // A check-in with no reminder time chosen yet brings up the picker.
        val screen = Screens.open(Intent(RuntimeEnvironment.getApplication(), CheckInActivity::class.java)) as CheckInActivity
        screen.binding!!.txtLabel.performClick()
        // Runs 40 settle steps instead of the default, so the picker dialog has time to be added
        // before it is looked up.
        JobScreens.settle(40)
        // single() fails if the click added no picker or more than one.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ReminderTimeDialog>().single()
        // The first visible row of the hour list is the hour the picker shows, so the test expects
        // exactly that value to be saved.
        val hour = dialog.timeLayoutManager.findFirstVisibleItemPosition()
        assertTrue(hour in 0..23)

        // Confirm saves the hour shown first, and the topic, as the user's check-in settings.
        (dialog.binding as CheckInDialogBinding).footerView.performClick()
        JobScreens.settle()
        // Settings from every account are flattened into one list, and only check_in entries are
        // kept.
        val saved = StubServer.server!!.state.book.settings.values.flatten().filter { it["type"] == "check_in" }
        // The hour is stored as text: for example, first visible position 9 must be saved as "9".
        assertEquals(hour.toString(), saved.single { it["key"] == "reminder_time" }["value"])
        assertTrue(saved.single { it["key"] == "reminder_notification_topic" }["value"]!!.startsWith("checkIn_"))
        // Either state passes, depending on whether the dismissal has finished running.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aComingVideosReminderOpensItsPreviewAndItsActor() {
        // Follows catalogue.json's video 115, announced for a later year, until it comes.
        kotlinx.coroutines.runBlocking {
            MainViewModel.viewModel.loginWithBean(AppServices.service.register("p@example.com", "secret12").data!!, 0)
            AppServices.service.follow(115, "COME")
        }
        val reminders = Screens.open(Intent(RuntimeEnvironment.getApplication(), VideoReminderActivity::class.java)) as VideoReminderActivity
        // Page 1 is the second tab, the list of videos still to come.
        reminders.binding!!.pager.currentItem = 1
        JobScreens.settle()
        // fragments[1] belongs to that page; its first child row is the followed video 115.
        val waiting = reminders.fragments[1].binding!!.recyclerView
        waiting.getChildAt(0).performClick()
        val intent = shadowOf(reminders).nextStartedActivity
        assertEquals(PreviewDetailActivity::class.java.name, intent?.component?.className)

        // The preview shows the video and its cast; an actor opens the actor's page.
        val preview = Screens.open(intent) as PreviewDetailActivity
        JobScreens.settle()
        assertTrue(Screens.texts(preview).toString(), Screens.texts(preview).containsAll(listOf("Tide Runner", "Ben Hale")))
        // The first row of firstList is the first cast member, whose page must show the same name.
        preview.binding!!.firstList.getChildAt(0).performClick()
        val actor = shadowOf(preview).nextStartedActivity
        assertEquals(PreviewActorActivity::class.java.name, actor?.component?.className)
        val actorPage = Screens.open(actor)
        assertTrue(Screens.texts(actorPage).toString(), "Ben Hale" in Screens.texts(actorPage))
    }
}
