/*
 * Exercises the password sign-in, code sign-in, sign-up and password reset screens against the
 * local server. Each test checks both what the UI does, which is whether the screen finishes or
 * stays, and what the server's account book holds. setUp signs the shared view model out, starts
 * the server, points the service at it and creates one account with a hashed password. The tests
 * read server.state only under its lock, because server threads change it while they answer.
 * openLogin starts LoginActivity from a throwaway host, settle pumps the main looper until a
 * condition holds or time runs out, and mailedCode drives the code dialog from captcha to mailed
 * code.
 */
package app.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.account.ELoginActivity
import app.account.LoginActivity
import app.account.RegisterActivity
import app.account.ResetPasswordActivity
import app.dialog.EmailCodeDialog
import app.net.repository.AppServices
import app.start.Screens
import app.ui.binding.AccountPasswordBinding
import app.ui.binding.LoginBinding
import app.ui.binding.LoginBinding2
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

/** Job 16: sign-in by password or by a mailed code, sign-up and password reset against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() {
        // The shared view model outlives a test: start signed out (the bean logout stores).
        MainViewModel.viewModel.loginWithBean(UserInfo(0, null, null, null, null, null, 0L, 0L, 0L, 0, 0, false, 4095, null), 0)
        // The server starts only after the sign-out, so no request made at start can carry the
        // previous test's user.
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val server = StubServer.server!!
        // Locked because the server's threads read and change the same state while they answer
        // requests.
        synchronized(server.state) {
            server.state.newAccount("ann@example.com").passwordHash = server.state.book.hashPassword("secret12")
        }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /**
     * LoginActivity.start only records an intent on the host; Screens.open builds the activity
     * from that captured intent, and the cast fails if it is some other screen.
     */
    private fun openLogin(): LoginActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LoginActivity.start(host)
        return Screens.open(shadowOf(host).nextStartedActivity) as LoginActivity
    }

    /**
     * Each round advances the main looper 100 ms and sleeps 20 ms of real time so that network
     * threads can answer. It returns quietly when time runs out, so the caller's assertions decide
     * pass or fail. With the 10_000 ms default that comes to at most about 500 rounds.
     */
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
        // A wrong password should leave the screen open, so the test waits only 2 s for a finish
        // that must not come, instead of the full 10 s.
        settle(millis = 2_000) { login.isFinishing }
        assertFalse(MainViewModel.viewModel.isLogin2())
        assertFalse(login.isFinishing)

        // The same screen and binding are reused, proving a failed attempt leaves the form usable.
        binding.passwordEdit.setText("secret12")
        binding.loginButton.performClick()
        settle { login.isFinishing }
        assertTrue(login.isFinishing)
        assertTrue(MainViewModel.viewModel.isLogin2())
        assertEquals("ann@example.com", MainViewModel.viewModel.userInfo.value.email)
    }

    /** Types the captcha the server drew into the screen's EmailCodeDialog; returns the code the server "mailed". */
    private fun mailedCode(screen: FragmentActivity, email: String): String {
        // Idled first so the dialog's fragment transaction is committed; single() fails unless
        // exactly one EmailCodeDialog is attached.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<EmailCodeDialog>().single()
        val state = StubServer.server!!.state
        // The progress bar disappears once the captcha has loaded, and only then has the server
        // recorded lastCaptchaText.
        settle { dialog.binding?.progressBar?.visibility == View.GONE }
        dialog.binding!!.urlInput.setText(synchronized(state) { state.book.lastCaptchaText })
        // Clicking statusText sends the captcha answer. The code then appears in the server's book
        // asynchronously, so it is polled rather than read at once.
        dialog.binding!!.statusText.performClick()
        settle { synchronized(state) { state.book.latestCode(email) } != null }
        return synchronized(state) { state.book.latestCode(email) }!!
    }

    @Test
    fun signUpRefusesAKnownAddressAndMakesANewAccount() {
        val login = openLogin()
        (login.binding as LoginBinding).signUpText.performClick()
        // Started for result, which is why the result code can be asserted as RESULT_OK once the
        // sign-up succeeds.
        val register = Screens.open(shadowOf(login).nextStartedActivityForResult.intent) as RegisterActivity
        val form = register.binding!!
        form.emailField.setText("ann@example.com")
        form.passwordField.setText("another1")
        // The address already belongs to the account made in setUp, so the sign-up is refused and
        // the screen stays open.
        form.signUpButton.performClick()
        settle(millis = 2_000) { register.isFinishing }
        assertFalse(register.isFinishing)

        // Only the address changes; the password field keeps the text typed above.
        form.emailField.setText("bea@example.com")
        form.signUpButton.performClick()
        settle { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertTrue(MainViewModel.viewModel.isLogin2())
        assertEquals("bea@example.com", MainViewModel.viewModel.userInfo.value.email)
        val state = StubServer.server!!.state
        // The server stored a hash, not the text, so checkPassword shows the typed password was
        // kept for the new account.
        assertTrue(synchronized(state) { state.book.checkPassword("another1", state.findAccount("bea@example.com")!!.passwordHash) })
    }

    @Test
    fun emailLoginRefusesAWrongCodeAndSignsInWithTheMailedOne() {
        val login = openLogin()
        login.binding!!.emailLoginText.performClick()
        val screen = Screens.open(shadowOf(login).nextStartedActivityForResult.intent) as ELoginActivity
        val form = screen.binding as LoginBinding2
        // On this form the address goes into passwordInput and the code into accountInput.
        form.passwordInput.setText("ann@example.com")
        form.getCodeText.performClick()
        val code = mailedCode(screen, "ann@example.com")

        // Chooses a six-digit code certain to differ from the mailed one: 000000, or 111111 when
        // the mailed code is itself 000000.
        form.accountInput.setText(if (code == "000000") "111111" else "000000")
        form.loginButton.performClick()
        settle(millis = 2_000) { screen.isFinishing }
        assertFalse(screen.isFinishing)
        assertFalse(MainViewModel.viewModel.isLogin2())

        form.accountInput.setText(code)
        form.loginButton.performClick()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("ann@example.com", MainViewModel.viewModel.userInfo.value.email)
    }

    @Test
    fun resetPasswordByMailedCodeThenSignsInWithTheNewOne() {
        val login = openLogin()
        login.binding!!.forgotPasswordText.performClick()
        val reset = Screens.open(shadowOf(login).nextStartedActivity) as ResetPasswordActivity
        val form = reset.binding as AccountPasswordBinding
        (form.centerView as EditText).setText("ann@example.com")
        form.actionView.setText("ann@example.com")
        form.tvGetCode.performClick()
        (form.rightView as EditText).setText(mailedCode(reset, "ann@example.com"))
        form.detailView.setText("newpass9")
        form.hintView.setText("newpass9")
        form.leftView.performClick()
        settle { reset.isFinishing }
        assertTrue(reset.isFinishing)

        // A new login screen shows the new password is what the server now accepts.
        val again = openLogin()
        again.binding!!.accountEdit.setText("ann@example.com")
        again.binding!!.passwordEdit.setText("newpass9")
        again.binding!!.loginButton.performClick()
        settle { again.isFinishing }
        assertTrue(MainViewModel.viewModel.isLogin2())
    }
}
