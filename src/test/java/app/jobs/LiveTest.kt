/*
 * Drives face B's Live tab against a stub server started fresh for each test. The test goes from
 * the splash through the tab's type list and a type's channel list into the player and its live
 * channel panel. setUp clears the shared loading state, points the base-URL property at the stub
 * server and only then creates the service. tearDown undoes both. Every step waits by settling the
 * main looper. Rows are found by their text and clicked through their nearest clickable ancestor.
 */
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

/** Job 7: face B's Live tab lists the server's live types; a type opens ChannelListActivity on its channels, a channel the player. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {

    @Before
    fun setUp() {
        // The view model is a singleton, so loading state left by an earlier test in the same run
        // is reset before the app starts.
        MainViewModel.viewModel.loadingLiveData.value = null
        // Port 0 lets the server take any free port; the address it returns becomes the base URL.
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        // The service is created only once the property holds this test's server address.
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        // The server is stopped and the property cleared so the next test starts from a new
        // address.
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /**
     * Each step moves the paused main looper on by 100 ms and sleeps 20 ms of real time so
     * background replies can post; the default 20 steps give 2 s of looper time.
     */
    private fun settle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun liveTabListsTypesWhoseChannelsPlay() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as app.ui.MainActivity
        main.navigationBinding!!.bottomNavigation.selectedItemId = com.b.R.id.live
        settle()
        val texts = Screens.texts(main)
        println(texts)
        // live/list with channelId 0 gives the live types: the catalogue genres that have videos.
        assertTrue(texts.toString(), "Drama" in texts && "Horror" in texts && "Animation" !in texts)
        // The Live tab's fragment is found under the tag "main_2".
        val tab = main.supportFragmentManager.findFragmentByTag("main_2")!!
        clickRow(findView(tab.requireView(), "Drama")!!)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(app.filter.ChannelListActivity::class.java.name, next?.component?.className)
        assertEquals(103, next!!.getIntExtra("typeId", 0))
        // The type's channels: its videos; one plays as a live source.
        val channels = Screens.open(next)
        settle()
        val shown = Screens.texts(channels)
        println(shown)
        assertTrue(shown.toString(), "Night Harbour" in shown && "Laugh Track" !in shown)
        clickRow(findView(channels.window.decorView, "Night Harbour")!!)
        val play = shadowOf(channels).nextStartedActivity
        assertEquals(app.filter.PlayerActivity::class.java.name, play?.component?.className)
        assertEquals(102, play!!.getIntExtra(app.filter.PlayerActivity.KEY_ID, 0))
        // The channel plays its "auto" line under the live title; its "tv" control lists the
        // type's channels, the playing one selected, and a pick plays the other channel.
        val screen = Screens.open(play) as app.filter.PlayerActivity
        val player = screen.binding!!.fabMenu
        // Settles one step at a time, up to 100 steps, until both the player choices and the
        // player's url are set.
        repeat(100) { if (screen.viewModel().playerChoices.value.isNullOrEmpty() || player.url.isNullOrEmpty()) settle(1) }
        assertTrue(player.url, player.url.contains("id=102"))
        assertEquals(play.getStringExtra(app.filter.PlayerActivity.KEY_NAME), player.titleTextView.text.toString())
        assertEquals(View.VISIBLE, player.tvButton.visibility)
        player.tvButton.performClick()
        settle(5)
        val panel = screen.supportFragmentManager.fragments.filterIsInstance<app.dialog.LiveFunDialog>().single()
        val rows = panel.liveAdapter.value.currentList
        // The playing channel 102 comes first, followed by the type's other channels.
        assertEquals(listOf(102, 101, 105, 107, 111, 112), rows.map { it.id })
        assertEquals(listOf(102), rows.filter { it.selected }.map { it.id })
        val list = panel.binding!!.recyclerView
        // Position 1 holds channel 101 in the order asserted above, so the url is then expected to
        // switch to id=101.
        clickRow(list.findViewHolderForAdapterPosition(1)!!.itemView)
        repeat(100) { if (!player.url.contains("id=101")) settle(1) }
        assertTrue(player.url, player.url.contains("id=101"))
    }

    /**
     * Walks up from the view through its parents to the first one with a click listener; first
     * throws if none has one.
     */
    private fun clickRow(v: View) = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * Depth-first over the children, returning the first TextView whose text equals the given
     * string, or null.
     */
    private fun findView(v: View, text: String): View? =
        if (v is TextView && v.text == text) v
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), text) } else null
}
