/*
 * Tests the settings screens of a signed-in user against a StubServer started with face "B". setUp
 * creates the account and its session directly in the server's state and gives the account a
 * password. It signs the view model in with the account's id and token, then waits until the user
 * info fetched from the server reports isSetAccount. The local settle polls a condition until a
 * deadline, stepping the main looper 100 ms and sleeping 20 ms each round so that network threads
 * can answer. The tests follow each started intent into the next screen with Screens.open.
 * mailedCode reads the captcha and mailed codes back from the server's state.
 */
package app.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.net.repository.AppServices
import app.model.ads.MainApplication
import app.settings.AccountScreen
import app.settings.LanguageScreen
import app.settings.SetEmailScreen
import app.settings.SettingsScreen
import app.settings.UpdatePasswordScreen
import app.dialog.EmailCodeDialog
import app.ui.binding.ActivitySetEmailBinding
import app.ui.binding.ChangePasswordBinding2
import app.ui.binding.EditFormBinding
import app.ui.binding.LanguageSettingsBinding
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
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import java.io.File
import server.StubServer
import java.time.Duration

/**
 * Job 17: the settings screen of a signed-in user: Account opens the account screen, Log out signs
 * out, the language row changes the app's texts, the account screen changes the password and the
 * cache row clears the caches.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        val state = StubServer.server!!.state
        // The account and session are made under the state's lock, since the server's threads read
        // the same state.
        val (id, token) = synchronized(state) {
            val account = state.newAccount("bob@example.com")
            // The hash comes from the server's own book, so logging in with "secret12" succeeds,
            // and the password test relies on that.
            account.passwordHash = state.book.hashPassword("secret12")
            account.id to state.newSession(account)
        }
        // Signed in as the login screen leaves it, then the user info the server computes.
        MainViewModel.viewModel.loginWithBean(UserInfo(userId = id, token = token, email = "bob@example.com"), 0)
        // Fetches the user info the server computes; the wait below stops once that info reports
        // isSetAccount, or after 10 s.
        MainViewModel.viewModel.refreshUserInfo(null)
        settle { MainViewModel.viewModel.userInfo.value.isSetAccount() }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /**
     * settle never fails on its own; it returns once until() is true or the time runs out, and the
     * caller's asserts then decide. With { false } it simply runs for the whole period, e.g. about
     * 2 s for millis = 2_000.
     */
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

        // Sets a time zone first, so the null check after logout proves that logout removed it.
        UserPreferences.lastTimeZone = "Europe/Paris"
        binding.tvLogout.performClick()
        // The condition is always false, so this just gives the logout 2 s to finish.
        settle(millis = 2_000) { false }
        assertFalse(MainViewModel.viewModel.isLogin2())
        // Logout (state 4) stores the signed-out bean and forgets the user's check-in and time-zone data.
        assertEquals("", UserPreferences.userInfo.getToken())
        assertNull(UserPreferences.lastTimeZone)
        assertNull(UserPreferences.checkInLogs)
    }

    private fun openSettings(): SettingsScreen =
        Screens.open(Intent(RuntimeEnvironment.getApplication(), SettingsScreen::class.java)) as SettingsScreen

    @Test
    fun languageRowReloadsTheTextsOfTheChosenLanguage() {
        val settings = openSettings()
        // The binding names the language row (the one before the language text) rowAbout.
        settings.binding!!.rowAbout.performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(LanguageScreen::class.java.name, next.component?.className)
        val screen = Screens.open(next) as LanguageScreen
        // The languages come from the server's supported_languages setting.
        assertEquals(listOf("en", "es"), screen.languageList.value?.map { it.first })
        val binding = screen.binding as LanguageSettingsBinding
        // Measuring and laying out the list gives it a size, so it binds rows. Without this,
        // findViewHolderForAdapterPosition returns null.
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
        // Position 1 is "es", the second of the two languages checked above.
        val row = binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        // Confirming the choice restarts the main screen; awaitStartedActivity waits for that
        // start.
        binding.titleView.performClick()
        val main = Screens.awaitStartedActivity()
        assertEquals(app.ui.MainActivity::class.java.name, main?.component?.className)
        // The texts archive of the chosen language is loaded and stored with the choice.
        assertEquals("Ajustes", MainViewModel.viewModel.countriesState.value.settings)
        assertEquals("es", UserPreferences.appLanguage)
        assertEquals("Ajustes", UserPreferences.tb?.settings)
    }

    @Test
    fun changePasswordRefusesAWrongOldPasswordAndChangesWithTheRightOne() {
        val settings = openSettings()
        settings.binding!!.rowAccount.performClick()
        val account = Screens.open(shadowOf(settings).nextStartedActivity) as AccountScreen
        // The change-password row shows once the account has a password.
        (account.binding as EditFormBinding).inputName.performClick()
        val next = shadowOf(account).nextStartedActivity
        assertEquals(UpdatePasswordScreen::class.java.name, next.component?.className)
        val screen = Screens.open(next) as UpdatePasswordScreen
        val binding = screen.binding as ChangePasswordBinding2

        // Each attempt fills all three fields and waits up to 3 s for the screen to finish; a
        // refused attempt leaves it open.
        fun change(old: String, new: String) {
            binding.etOldPassword.setText(old)
            binding.etNewPassword.setText(new)
            binding.etConfirmPassword.setText(new)
            binding.tvConfirm.performClick()
            settle(millis = 3_000) { screen.isFinishing }
        }
        // Returns the server's login code: 0 on success, 1004 once the old password no longer
        // works.
        fun login(password: String) = runBlocking { AppServices.service.login("bob@example.com", password) }.code

        change("wrong12", "newpass1")
        assertFalse(screen.isFinishing)
        // The refused attempt must leave the original password working.
        assertEquals(0, login("secret12"))

        change("secret12", "newpass1")
        assertTrue(screen.isFinishing)
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertEquals(1004, login("secret12"))
        assertEquals(0, login("newpass1"))
    }

    @Test
    fun cacheRowClearsTheCaches() {
        val app = MainApplication.instance
        // Puts one file in each of three places: the internal cache, the external cache and the
        // external files folder "Cc".
        val files = listOf(File(app.cacheDir, "a.bin"), File(app.externalCacheDir, "b.bin"), File(app.getExternalFilesDir("Cc"), "c.ts"))
        // Each file is 2 MiB, 6 MiB in all, and the size check asks for at least 4 MiB of that.
        files.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(2 * 1024 * 1024)) }
        val settings = openSettings()
        // cacheSize stays -1 until the screen has computed it.
        settle { settings.cacheSize != -1L }
        assertTrue(settings.cacheSize >= 4L * 1024 * 1024)
        settings.binding!!.rowCache.performClick()
        settle(millis = 3_000) { files.none { it.exists() } }
        assertTrue(files.none { it.exists() })
        // An extra 500 ms lets the size label refresh after the files are gone.
        settle(millis = 500) { false }
        assertEquals("0MB", settings.binding!!.tvCacheSize.text.toString())
    }

    /** Types the captcha the server drew into the screen's last EmailCodeDialog; returns the code the server "mailed". */
    private fun mailedCode(screen: FragmentActivity, email: String): String {
        // Running pending main-thread work lets the dialog the click opened get added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // last() picks the newest dialog, because on the set-email screen a second dialog follows
        // the first.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<EmailCodeDialog>().last()
        val state = StubServer.server!!.state
        // The captcha text only exists on the server once the dialog's loading bar is gone.
        settle { dialog.binding?.progressBar?.visibility == View.GONE }
        dialog.binding!!.urlInput.setText(synchronized(state) { state.book.lastCaptchaText })
        // Submitting the captcha makes the server store a code for the address, which the next
        // wait polls for.
        dialog.binding!!.statusText.performClick()
        settle { synchronized(state) { state.book.latestCode(email) } != null }
        return synchronized(state) { state.book.latestCode(email) }!!
    }

    @Test
    fun setEmailRefusesAnInvalidAddressAndBindsAValidOne() {
        val settings = openSettings()
        settings.binding!!.rowAccount.performClick()
        val account = Screens.open(shadowOf(settings).nextStartedActivity) as AccountScreen
        (account.binding as EditFormBinding).inputEmail.performClick()
        val next = shadowOf(account).nextStartedActivity
        assertEquals(SetEmailScreen::class.java.name, next.component?.className)
        val screen = Screens.open(next) as SetEmailScreen
        val binding = screen.binding as ActivitySetEmailBinding
        // Step 1 proves the address on file with a mailed code.
        binding.getCodeView.performClick()
        binding.mNameInput.setText(mailedCode(screen, "bob@example.com"))
        binding.submitView.performClick()
        // The view model's attemptCount reaching 2 marks the move to the second step.
        settle { screen.viewModel.attemptCount.value == 2 }
        assertEquals(2, screen.viewModel.attemptCount.value)

        // Step 2: the new address's get-code button stays off while the address is invalid.
        binding.ptPhoneNumber.setText("bob2@example")
        // The button's enabled state follows the typed text, so each change gets 500 ms before it
        // is checked.
        settle(millis = 500) { false }
        assertFalse(binding.tvSMSCodeButton.isEnabled)
        binding.ptPhoneNumber.setText("bob2@example.com")
        settle(millis = 500) { false }
        assertTrue(binding.tvSMSCodeButton.isEnabled)
        binding.tvSMSCodeButton.performClick()
        binding.ptSMSCode.setText(mailedCode(screen, "bob2@example.com"))
        binding.submitView.performClick()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // The new address must reach the view model's user state, not only the server.
        assertEquals("bob2@example.com", MainViewModel.viewModel.userBeanState.value.email)
    }
}
