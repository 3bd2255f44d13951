package app.jobs

import android.content.Intent
import android.os.Looper
import app.net.repository.AppServices
import app.settings.AccountScreen
import app.settings.SettingsScreen
import app.start.Screens
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Job 17: the settings screen of a signed-in user: Account opens the account screen, Log out signs out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val state = StubServer.server!!.state
        val (id, token) = synchronized(state) {
            val account = state.newAccount("bob@example.com")
            account.passwordHash = state.book.hashPassword("secret12")
            account.id to state.newSession(account)
        }
        // Signed in as the login screen leaves it, then the user info the server computes.
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = id, token = token, email = "bob@example.com"), 0)
        MainViewModel.viewModel.refreshUserInfo(null)
        settle { MainViewModel.viewModel.userInfo.value.isSetAccount() }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun settle(millis: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun accountRowOpensTheAccountAndLogOutSignsOut() {
        assertTrue(MainViewModel.viewModel.userInfo.value.isSetAccount())
        // The mine tab's settings row opens the screen this way.
        val context = RuntimeEnvironment.getApplication()
        val settings = Screens.open(Intent(context, SettingsScreen::class.java)) as SettingsScreen
        val binding = settings.binding!!
        assertEquals("1.1.4", binding.versionText.text.toString())

        binding.rowAccount.performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(AccountScreen::class.java.name, next.component?.className)
        val account = Screens.open(next)
        assertTrue(Screens.texts(account).toString(), Screens.texts(account).any { it.contains("bob@example.com") })

        UserPreferences.lastTimeZone = "Europe/Paris"
        binding.tvLogout.performClick()
        settle(millis = 2_000) { false }
        assertFalse(MainViewModel.viewModel.isLogin2())
        // Logout (state 4) stores the signed-out bean and forgets the user's check-in and time-zone data.
        assertEquals("", UserPreferences.userInfo.getToken())
        assertNull(UserPreferences.lastTimeZone)
        assertNull(UserPreferences.checkInLogs)
    }
}
