package app.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entry.LaunchActivity
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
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

/** Job 6: face B's Category tab lists the server's genres; a genre opens FilterActivity, its title the FilterDialog. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    private fun settle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun categoryTabListsGenresAndOpensTheFilter() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as app.ui.MainActivity
        main.navigationBinding!!.bottomNavigation.selectedItemId = com.b.R.id.category
        settle()
        val texts = Screens.texts(main)
        println(texts)
        assertTrue(texts.toString(), "Comedy" in texts)
        val tab = main.supportFragmentManager.findFragmentByTag("main_1") as app.feed.CategoryFragment
        val list = tab.binding!!.recyclerView
        val rows = list.adapter as app.home.CategoryAdapter
        val comedy = rows.currentList.indexOfFirst { it.title == "Comedy" }
        list.findViewHolderForAdapterPosition(comedy)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(app.filter.FilterActivity::class.java.name, next?.component?.className)
        assertEquals("Comedy", next!!.getParcelableExtra<app.model.BannerInfo>("bean")!!.title)
        // The filter screen opens from that intent.
        val filter = Screens.open(next)
        println(Screens.texts(filter))
        // Its title opens the filter panel (FilterDialog).
        ((filter as app.filter.FilterActivity).binding as app.ui.binding.PagingFragmentBinding).titleLayer.performClick()
        settle(5)
        assertTrue(filter.supportFragmentManager.fragments.any { it is app.dialog.FilterDialog })
    }

}
