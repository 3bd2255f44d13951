package app.jobs

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.account.LoginActivity
import app.account.ResetPasswordActivity
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Job 16: the login screen signs in an account the server knows, and links to password reset. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() {
        // The shared view model outlives a test: start signed out (the bean logout stores).
        MainViewModel.viewModel.loginWithBean(UserInfo(0, null, null, null, null, null, 0L, 0L, 0L, 0, 0, false, 4095, null), 0)
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val server = StubServer.server!!
        synchronized(server.state) {
            server.state.newAccount("ann@example.com").passwordHash = server.state.book.hashPassword("secret12")
        }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun openLogin(): LoginActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LoginActivity.start(host)
        return Screens.open(shadowOf(host).nextStartedActivity) as LoginActivity
    }

    private fun settle(millis: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun signsInWithTheAccountsPasswordAndCloses() {
        val login = openLogin()
        val binding = login.binding!!
        binding.accountEdit.setText("ann@example.com")
        binding.passwordEdit.setText("wrong-one")
        binding.loginButton.performClick()
        settle(millis = 2_000) { login.isFinishing }
        assertFalse(MainViewModel.viewModel.isLogin2())
        assertFalse(login.isFinishing)

        binding.passwordEdit.setText("secret12")
        binding.loginButton.performClick()
        settle { login.isFinishing }
        assertTrue(login.isFinishing)
        assertTrue(MainViewModel.viewModel.isLogin2())
        assertEquals("ann@example.com", MainViewModel.viewModel.userInfo.value.email)
    }

    @Test
    fun forgotPasswordOpensTheResetScreen() {
        val login = openLogin()
        login.binding!!.forgotPasswordText.performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, next.component?.className)
        Screens.open(next)
    }
}
