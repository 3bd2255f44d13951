package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import server.FamilyRoutes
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

    /** Taps [view] (or the row that holds it) on [screen], then opens and checks the screen that this starts. */
    private fun tap(screen: Activity, view: View): Activity {
        shadowOf(screen.application).clearNextStartedActivities()
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        JobScreens.settle(2)
        return open(shadowOf(screen.application).nextStartedActivity)
    }

    /** Taps [view] on [screen], checks the dialog that this shows, then closes it. */
    private fun tapDialog(screen: FragmentActivity, view: View) {
        view.performClick()
        check(screen)
        dialogs(screen.supportFragmentManager).forEach { it.dismissAllowingStateLoss() }
    }

    private fun findText(view: View, text: String): View? =
        if (view is TextView && view.text == text) view
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) } else null

    /** Face B: its five tabs, the screens that its jobs open and their dialogs, logged out and then signed in. */
    @Test
    fun faceBControlsTakeRoom() {
        val main = start("B") as app.ui.MainActivity
        val bar = main.navigationBinding!!.bottomNavigation
        for (tab in listOf(com.b.R.id.home, com.b.R.id.category, com.b.R.id.live, com.b.R.id.video, com.b.R.id.mine)) {
            bar.selectedItemId = tab
            check(main)
        }
        // A genre opens its filter screen, whose title opens the filter panel.
        val genres = (main.supportFragmentManager.findFragmentByTag("main_1") as app.feed.CategoryFragment).binding!!.recyclerView
        val filter = tap(main, findText(genres, "Drama")!!) as app.filter.FilterActivity
        tapDialog(filter, (filter.binding as app.ui.binding.PagingFragmentBinding).titleLayer)
        // A live type opens its channels; a channel plays, and its tv button opens the channel panel.
        val channels = tap(main, findText(main.supportFragmentManager.findFragmentByTag("main_2")!!.requireView(), "Drama")!!)
        val live = tap(channels, findText(channels.window.decorView, "Night Harbour")!!) as app.filter.PlayerActivity
        tapDialog(live, live.binding!!.fabMenu.tvButton)

        val context = RuntimeEnvironment.getApplication()
        open(Intent(context, app.filter.PreviewDetailActivity::class.java).putExtra("bean", MovieInfo(id = 107)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        app.filter.PlayerActivity.PlayerLauncher.start(host, 107)
        // The play screen's option row: each button's dialog.
        val player = open(shadowOf(host).nextStartedActivity) as app.filter.PlayerActivity
        val options = player.binding!!.fabMenu.menuLayout
        for (i in 0 until options.childCount) if (options.getChildAt(i).isShown) tapDialog(player, options.getChildAt(i))
        app.list.SearchActivity.Launcher.start(host, keywords = "long road")
        open(shadowOf(host).nextStartedActivity)
        open(app.entry.VideoPlayerActivity::class.java) { putExtra("uri", StubServer.baseUrl + "api/v1/media/tiny.wav") }

        // Logged out: the login screens, and the email login's code dialog.
        val mine = main.supportFragmentManager.findFragmentByTag("main_4") as app.feed.MineFragment
        val login = tap(main, mine.binding!!.layoutReminder) as app.account.LoginActivity
        tap(login, (login.binding as app.ui.binding.LoginBinding).signUpText)
        val emailLogin = tap(login, login.binding!!.emailLoginText) as app.account.ELoginActivity
        (emailLogin.binding as app.ui.binding.LoginBinding2).passwordInput.setText("ann@example.com")
        tapDialog(emailLogin, (emailLogin.binding as app.ui.binding.LoginBinding2).getCodeText)
        tap(login, login.binding!!.forgotPasswordText)

        // Signed in as a family's owner: Mine's rows and share tips, check-in's reminder time,
        // the family's invite and dissolve dialogs.
        val server = StubServer.server!!
        val (id, token) = synchronized(server.state) {
            val owner = server.state.newAccount("ann@example.com")
            FamilyRoutes.createFamily(server, owner, System.currentTimeMillis() + 30L * 86_400_000)
            owner.id to server.state.newSession(owner)
        }
        MainViewModel.viewModel.loginWithBean(model.UserInfo(userId = id, token = token, email = "ann@example.com"), 0)
        MainViewModel.viewModel.refreshUserInfo(null)
        tapDialog(main, mine.binding!!.btnAction)
        val settings = tap(main, mine.binding!!.ivSettings) as app.settings.SettingsScreen
        tap(settings, findText(settings.window.decorView, "Accounts and security")!!)
        tap(settings, findText(settings.window.decorView, "Language")!!)
        for (row in listOf(mine.binding!!.layoutPlayRecord, mine.binding!!.layoutReminder, mine.binding!!.layoutDownload)) tap(main, row)
        val feedback = tap(main, mine.binding!!.layoutCustomerService)
        tap(feedback, ((feedback as feedback2.FeedbackActivity).binding as app.ui.binding.InputBindingBase).historyButton)
        val checkIn = open(app.model.movie.CheckInActivity::class.java) as app.model.movie.CheckInActivity
        tapDialog(checkIn, checkIn.binding!!.txtLabel)
        val family = open(app.model.movie.ManageFamilyActivity::class.java) as app.model.movie.ManageFamilyActivity
        tapDialog(family, family.binding!!.inviteLayout)
        tapDialog(family, (family.binding as app.ui.binding.FamilyBinding).dissolveButton)
        listOf(app.model.movie.VipActivity::class.java, app.model.movie.VipGuideActivity::class.java).forEach { open(it) }
        open(app.filter.SubjectActivity::class.java) { putExtra("topicId", 1) }
        main.onBackPressedDispatcher.onBackPressed()
        check(main)
        assertTrue(faults.distinct().joinToString("\n"), faults.isEmpty())
    }

    /** Face A: its three tabs and the screens that its browse job opens. */
    @Test
    fun faceAControlsTakeRoom() {
        val a = start("A") as app.feedback.MainActivity
        val tabs = a.findViewById<BottomNavigationView>(com.a.R.id.bottomNavView)!!
        for (tab in listOf(com.a.R.id.home, com.a.R.id.trailer, com.a.R.id.vip)) {
            tabs.selectedItemId = tab
            check(a)
        }
        // Home's search bar and its movies link; a detail, a trailer, the feedback form, history and thread.
        val home = a.fragments[0] as app.feedback.HomeFragment
        tap(a, (home.binding as app.databinding.FragmentHomeBinding).headerLayout)
        tap(a, (home.binding as app.databinding.FragmentHomeBinding).tvAuthor)
        open(app.feedback.VideoDetailActivity::class.java) { putExtra("videoId", 101) }
        open(app.feedback.TrailerActivity::class.java) { putExtra("url", StubServer.baseUrl + "api/v1/media/tiny.wav") }
        listOf(app.feedback.FeedbackActivity::class.java, app.feedback.FeedbackHistoryActivity::class.java,
            app.feedback.FeedbackActivity2::class.java).forEach { open(it) }

        assertTrue(faults.distinct().joinToString("\n"), faults.isEmpty())
    }
}
