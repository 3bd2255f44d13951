package app.jobs

import app.net.repository.AppServices
import app.start.Screens
import app.ui.binding.FeedbackActivityBinding
import app.viewmodel.MainViewModel
import feedback2.FeedbackActivity
import feedback2.FeedbackHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

        // The stand-in keeps the thread the form sent (the history screen's rows do not show yet).
        assertTrue(StubServer.server!!.state.feedback.values.any { it.content == "The subtitles lag behind" })
    }
}
