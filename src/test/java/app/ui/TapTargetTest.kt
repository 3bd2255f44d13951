package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.entry.LaunchActivity
import app.jobs.JobScreens
import app.model.MovieInfo
import app.net.repository.AppServices
import app.request.ConfigState
import app.start.Screens
import app.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * The job screens, opened from the program's start at phone size (1080 x 2340 px), with the dialogs
 * that their jobs open: each shown view that takes a tap (has a click handler) takes room too, so a
 * finger can hit it.
 */
@RunWith(RobolectricTestRunner::class)
class TapTargetTest {

    private val faults = mutableListOf<String>()

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun start(face: String): Activity {
        MainViewModel.viewModel.loadingLiveData.value = null
        MainViewModel.viewModel.reminderRequest = ConfigState.Default
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = face))
        AppServices.service = AppServices.createService()
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        return Screens.open(Screens.awaitStartedActivity()!!)
    }

    /** Records each shown view under [root] that has a click handler and no width or no height. */
    private fun check(screen: String, root: View) {
        if (!root.isShown) return
        if (root.hasOnClickListeners() && (root.width == 0 || root.height == 0)) {
            val id = if (root.id > 0) runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() else null
            val at = IntArray(2).also(root::getLocationInWindow)
            faults += "$screen: ${root.javaClass.simpleName} ${id ?: ""} at ${at.toList()} is ${root.width} x ${root.height}"
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) check(screen, root.getChildAt(i))
    }

    /** Checks [activity] and the dialogs that it shows. */
    private fun check(activity: Activity) {
        JobScreens.settle(5)
        val name = activity.javaClass.name
        check(name, activity.window.decorView)
        if (activity is FragmentActivity) dialogs(activity.supportFragmentManager).forEach {
            it.dialog?.window?.decorView?.let { view -> check("$name ${it.javaClass.simpleName}", view) }
        }
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment: Fragment ->
        listOfNotNull(fragment as? DialogFragment) + dialogs(fragment.childFragmentManager)
    }

    private fun open(intent: Intent): Activity = Screens.open(intent).also(::check)

    private fun open(type: Class<out Activity>, extras: Intent.() -> Unit = {}) =
        open(Intent(RuntimeEnvironment.getApplication(), type).apply(extras))

    /** Face B: its five tabs, the screens that its jobs open and the exit dialog. */
    @Test
    fun faceBControlsTakeRoom() {
        val main = start("B") as app.ui.MainActivity
        val bar = main.navigationBinding!!.bottomNavigation
        for (tab in listOf(com.b.R.id.home, com.b.R.id.category, com.b.R.id.live, com.b.R.id.video, com.b.R.id.mine)) {
            bar.selectedItemId = tab
            check(main)
        }
        val context = RuntimeEnvironment.getApplication()
        open(Intent(context, app.filter.PreviewDetailActivity::class.java).putExtra("bean", MovieInfo(id = 107)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        app.filter.PlayerActivity.PlayerLauncher.start(host, 107)
        // The play screen's option row: each button's dialog.
        val player = open(shadowOf(host).nextStartedActivity) as app.filter.PlayerActivity
        val options = player.binding!!.fabMenu.menuLayout
        for (i in 0 until options.childCount) if (options.getChildAt(i).isShown) {
            options.getChildAt(i).performClick()
            check(player)
            dialogs(player.supportFragmentManager).forEach { it.dismissAllowingStateLoss() }
        }
        open(app.entry.VideoPlayerActivity::class.java) { putExtra("uri", StubServer.baseUrl + "api/v1/media/tiny.wav") }
        // Signed in: the Mine tab's account rows, and check-in's reminder time dialog.
        val state = StubServer.server!!.state
        val (id, token) = synchronized(state) { state.newAccount("ann@example.com").let { it.id to state.newSession(it) } }
        MainViewModel.viewModel.loginWithBean(model.UserInfo(userId = id, token = token, email = "ann@example.com"), 0)
        check(main)
        val checkIn = open(app.model.movie.CheckInActivity::class.java) as app.model.movie.CheckInActivity
        checkIn.binding!!.txtLabel.performClick()
        check(checkIn)
        listOf(
            app.settings.SettingsScreen::class.java, app.settings.AccountScreen::class.java, app.settings.LanguageScreen::class.java,
            app.model.movie.VipActivity::class.java,
            app.model.movie.ManageFamilyActivity::class.java, app.model.movie.VipGuideActivity::class.java,
            app.filter.VideoListActivity::class.java, app.filter.VideoReminderActivity::class.java,
            feedback2.FeedbackActivity::class.java, feedback2.FeedbackHistoryActivity::class.java,
            app.account.LoginActivity::class.java, app.account.RegisterActivity::class.java,
            app.account.ELoginActivity::class.java, app.account.ResetPasswordActivity::class.java,
            app.filter.SubjectActivity::class.java,
        ).forEach { open(it) }
        main.onBackPressedDispatcher.onBackPressed()
        check(main)
        assertTrue(faults.distinct().joinToString("\n"), faults.isEmpty())
    }

    /** Face A: its three tabs, the detail and the feedback thread. */
    @Test
    fun faceAControlsTakeRoom() {
        val a = start("A") as app.feedback.MainActivity
        val tabs = a.findViewById<BottomNavigationView>(com.a.R.id.bottomNavView)!!
        for (tab in listOf(com.a.R.id.home, com.a.R.id.trailer, com.a.R.id.vip)) {
            tabs.selectedItemId = tab
            check(a)
        }
        open(app.feedback.VideoDetailActivity::class.java) { putExtra("videoId", 101) }
        open(app.feedback.FeedbackActivity2::class.java)

        assertTrue(faults.distinct().joinToString("\n"), faults.isEmpty())
    }
}
