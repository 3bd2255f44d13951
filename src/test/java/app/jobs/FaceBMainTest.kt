package app.jobs

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.ExitDialog
import app.ui.binding.ExitDialogBinding
import app.entry.LaunchActivity
import app.feed.CategoryFragment
import app.feed.HomeFragment
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Job 4: face B's main screen, opened by the splash: its five tabs, a tab switch, ExitDialog on back. */
@RunWith(RobolectricTestRunner::class)
class FaceBMainTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    private var controller: org.robolectric.android.controller.ActivityController<app.ui.MainActivity>? = null

    @After
    fun tearDown() {
        controller?.let { runCatching { it.pause().stop().destroy() } }
        settle()
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun tabsSwitchAndBackAsksBeforeExit() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Kept as a controller and destroyed after the test, so its home page takes no later test's recommendation.
        controller = Robolectric.buildActivity(app.ui.MainActivity::class.java, Screens.awaitStartedActivity()!!).setup()
        val main = controller!!.get() as FragmentActivity
        assertEquals(app.ui.MainActivity::class.java, main.javaClass)

        // The tab titles are the server's strings (stubs/server/strings.json).
        val bar = main.findViewById<BottomNavigationView>(com.b.R.id.bottomNavView)!!
        val menu = bar.menu
        assertEquals(
            listOf("Home", "Categories", "Live", "Shorts", "Me"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() },
        )
        val fragments = main.supportFragmentManager
        assertTrue(fragments.findFragmentByTag("main_0") is HomeFragment)

        // Picking the Categories tab opens CategoryFragment and hides Home.
        bar.findViewById<android.view.View>(com.b.R.id.category)!!.performClick()
        settle()
        val category = fragments.findFragmentByTag("main_1")
        assertTrue(category is CategoryFragment && category.isVisible)
        assertTrue(fragments.findFragmentByTag("main_0")!!.isHidden)

        // Back asks first: ExitDialog shows, and the app goes on running.
        @Suppress("DEPRECATION") main.onBackPressed() // what the system calls on a back key
        settle()
        val exit = fragments.fragments.filterIsInstance<ExitDialog>().single()
        assertTrue(exit.dialog!!.isShowing)
        assertTrue(!main.isFinishing)

        // Confirming releases and closes every screen, then ends the process with exitProcess(0);
        // a security manager turns that last call into an exception here, so the JVM lives on.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val ended = try {
            (exit.binding as ExitDialogBinding).confirmView.performClick()
            settle()
            null
        } catch (e: SecurityException) { e } finally { System.setSecurityManager(null) }
        assertEquals("exit 0", ended?.message)
        assertTrue(main.isFinishing)
    }
}
