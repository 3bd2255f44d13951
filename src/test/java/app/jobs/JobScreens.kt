package app.jobs

import android.os.Looper
import app.feed.MineFragment
import app.entry.LaunchActivity
import app.start.Screens
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the job tests share: the start up to face B's Mine tab, and settling the looper. */
object JobScreens {

    fun settle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Starts the app at its splash, lets it route to face B and picks the Mine tab there. */
    fun openMineTab(): MineFragment {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as app.ui.MainActivity
        main.navigationBinding!!.bottomNavigation.selectedItemId = com.b.R.id.mine
        settle()
        return main.supportFragmentManager.findFragmentByTag("main_4") as MineFragment
    }
}
