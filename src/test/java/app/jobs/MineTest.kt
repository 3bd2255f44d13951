package app.jobs

import app.account.LoginActivity
import app.family.ShareTipsDialog
import app.net.repository.AppServices
import app.settings.SettingsScreen
import app.start.Screens
import app.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertTrue(Screens.texts(main).containsAll(listOf("Update reminders", "My downloads")))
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
    @Test
    fun loginFromMineShowsTheAccountAndShareTipsReloadIt() {
        val server = StubServer.server!!
        val ann = synchronized(server.state) {
            server.state.newAccount("ann@example.com").also { it.passwordHash = server.state.book.hashPassword("secret12") }
        }
        val mine = JobScreens.openMineTab()
        val binding = mine.binding!!
        val app = shadowOf(mine.requireActivity().application)

        // Logged out, the reminder row leads to login; signing in there turns the tab to the account.
        binding.layoutReminder.performClick()
        JobScreens.settle()
        val login = Screens.open(app.nextStartedActivity) as LoginActivity
        login.binding!!.accountEdit.setText("ann@example.com")
        login.binding!!.passwordEdit.setText("secret12")
        login.binding!!.loginButton.performClick()
        for (i in 0 until 50) if (!login.isFinishing) JobScreens.settle(2)
        assertTrue(login.isFinishing)
        JobScreens.settle()
        assertFalse(binding.ivNotLogin.isShown)
        assertEquals("ann@example.com", binding.tvAccount.text.toString())

        // Logged in, the action button offers the share tips; confirming them reloads the profile
        // (MineLoginAction), which now carries the login name set on the server meanwhile.
        synchronized(server.state) { ann.name = "ann" }
        binding.btnAction.performClick()
        JobScreens.settle(5)
        val tips = mine.childFragmentManager.fragments.filterIsInstance<ShareTipsDialog>().single()
        tips.binding!!.btnNegative.performClick()
        JobScreens.settle()
        assertEquals("ann", binding.tvAccount.text.toString())
    }
}
