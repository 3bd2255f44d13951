package app.jobs

import app.account.LoginActivity
import app.net.repository.AppServices
import app.settings.SettingsScreen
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

/** Job 9: face B's Mine tab shows the server's texts and the logged-out state; its rows lead on. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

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
    fun mineTabShowsLoggedOutStateAndItsRowsLeadOn() {
        val mine = JobScreens.openMineTab()
        val main = mine.requireActivity()
        val binding = mine.binding!!

        // The rows carry the texts that the server's strings file gives.
        assertTrue(Screens.texts(main).containsAll(listOf("Movie update reminder", "My download")))
        assertTrue(binding.ivNotLogin.isShown)

        // Logged out, the reminder row asks for a login; settings open whatever the state.
        val app = shadowOf(main.application)
        binding.layoutReminder.performClick()
        JobScreens.settle()
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity?.component?.className)
        binding.ivSettings.performClick()
        JobScreens.settle()
        assertEquals(SettingsScreen::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
