package app.jobs

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.entry.VideoPlayerActivity
import app.net.repository.AppServices
import app.start.Screens
import app.ui.binding.FeedbackActivityBinding
import app.ui.binding.FeedbackBinding
import app.ui.binding.FeedbackHistoryBinding
import app.viewmodel.MainViewModel
import feedback2.FeedbackActivity
import feedback.FeedbackBundleWriter
import feedback2.FeedbackHistoryActivity
import feedback2.FeedbackMsgActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Job 15: feedback sent from the Mine tab's customer service row reaches the history list. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        MainViewModel.viewModel.loginWithBean(model.UserInfo(), 0)
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun feedbackIsSentAndListedInTheHistory() {
        val mine = JobScreens.openMineTab()
        val app = shadowOf(mine.requireActivity().application)
        mine.binding!!.layoutCustomerService.performClick()
        JobScreens.settle()
        val intent = app.nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent?.component?.className)

        val form = Screens.open(intent) as FeedbackActivity
        val binding = form.binding as FeedbackActivityBinding
        binding.feedbackInput.setText("The subtitles lag behind")
        binding.emailInput.setText("me@example.com")
        JobScreens.settle(5)
        assertTrue(binding.confirmView.isEnabled)
        binding.confirmView.performClick()
        val history = Screens.awaitStartedActivity()
        assertEquals(FeedbackHistoryActivity::class.java.name, history?.component?.className)

        // The history lists the thread the form sent; its row opens the conversation.
        val thread = StubServer.server!!.state.feedback.values.single { it.content == "The subtitles lag behind" }
        val list = Screens.open(history!!) as FeedbackHistoryActivity
        assertTrue(Screens.texts(list).toString(), "The subtitles lag behind" in Screens.texts(list))
        (list.binding as FeedbackHistoryBinding).recyclerView.getChildAt(0).performClick()
        val conversation = shadowOf(list).nextStartedActivity
        assertEquals(FeedbackMsgActivity::class.java.name, conversation?.component?.className)
        assertEquals(thread.id, conversation.getIntExtra("feedbackId", 0))
    }

    @Test
    fun conversationLoadsSendsAndOpensAVideoInThePlayer() {
        // A thread with a video message, made through the app's own requests.
        val video = System.getProperty(AppServices.BASE_URL_PROPERTY) + "api/v1/media/tiny.wav"
        val id = runBlocking {
            MainViewModel.viewModel.loginWithBean(AppServices.service.register("ann@example.com", "secret12").data!!, 0)
            val id = AppServices.instance.saveFeedback("Ann", "ann@example.com", "No sound on episode 2", false).data!!
            AppServices.service.sendFeedbackMessage(id, null, null, video)
            id
        }
        val app = RuntimeEnvironment.getApplication()
        val extras = Bundle().also { FeedbackBundleWriter(id, 0).invoke(it) }
        val screen = Screens.open(Intent(app, FeedbackMsgActivity::class.java).putExtras(extras)) as FeedbackMsgActivity
        assertTrue(Screens.texts(screen).toString(), "No sound on episode 2" in Screens.texts(screen))

        // An empty message can't be sent; a typed one goes to the thread and the list reloads.
        val binding = screen.binding as FeedbackBinding
        assertFalse(binding.postText.isEnabled)
        binding.feedbackText.setText("Still silent")
        JobScreens.settle(5)
        assertTrue(binding.postText.isEnabled)
        binding.postText.performClick()
        JobScreens.settle()
        val thread = StubServer.server!!.state.feedback.getValue(id)
        assertEquals(listOf("No sound on episode 2", null, "Still silent"), thread.messages.map { it.content })
        assertTrue(Screens.texts(screen).toString(), "Still silent" in Screens.texts(screen))

        // The video message opens the local player route with its url.
        val rows = binding.pictureList.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        rows.single(View::hasOnClickListeners).performClick()
        val player = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player?.component?.className)
        assertEquals(video, player.getStringExtra("uri"))
    }
}
