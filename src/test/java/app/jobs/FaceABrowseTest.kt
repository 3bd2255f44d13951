/*
 * Robolectric tests that drive face A's browse screens against a StubServer started on a free port
 * for each test. setUp publishes the server's address as the base and source URL properties and
 * only then rebuilds AppServices.service, so the new service talks to this test's server. Each
 * test opens screens through Screens.open and Screens.awaitStartedActivity, clicks views or list
 * items, and polls with settle until a LiveData or adapter reaches the expected state before
 * asserting. tearDown stops the server and clears both properties so no later test reaches this
 * address.
 */
package app.jobs

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentHomeBinding
import app.entry.LaunchActivity
import app.feedback.ActorActivity
import app.feedback.HomeFragment
import app.feedback.MainActivity
import app.feedback.SearchActivity
import app.feedback.SeeAllActivity
import app.feedback.TrailerActivity
import app.feedback.VideoDetailActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.ui.adapter2.TrailerDetailAdapter
import com.king.net.Pojo.HttpUrlUtils
import android.content.Intent
import app.databinding.ProfileEditBinding
import app.databinding.SwipeListBinding2
import app.feedback.FeedbackActivity
import app.feedback.FeedbackActivity2
import app.feedback.FeedbackHistoryActivity
import app.feedback.TrailerFragment
import org.robolectric.RuntimeEnvironment
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** Job 3: face A's browse screens: the home's Movies link, the see-all list, a video's details, its cast, search. */
@RunWith(RobolectricTestRunner::class)
class FaceABrowseTest {

    /**
     * Address returned by StubServer.start; the failing-server test reuses its port to restart,
     * and trailer URLs are checked against it as a prefix.
     */
    private lateinit var serverUrl: String

    @Before
    fun setUp() {
        // MainViewModel.viewModel is reached statically, so a loading value left by an earlier
        // test is cleared first.
        MainViewModel.viewModel.loadingLiveData.value = null
        serverUrl = StubServer.start(port = 0, face = "A")
        // Both properties must be set before createService below, or the rebuilt service would not
        // use this server's address.
        System.setProperty(AppServices.BASE_URL_PROPERTY, serverUrl)
        System.setProperty(HttpUrlUtils.SOURCE_URL_PROPERTY, serverUrl)
        AppServices.service = AppServices.createService()
    }

    @After
    fun tearDown() {
        // Stopping before clearing the properties ends this server's requests; the next setUp
        // starts a fresh one.
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
        System.clearProperty(HttpUrlUtils.SOURCE_URL_PROPERTY)
    }

    /**
     * Polls until the condition holds or 15 s of wall-clock time pass: each round advances the
     * main looper 100 ms, then sleeps 20 ms so network threads can post results. A timeout returns
     * silently; the assertion that follows reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * LaunchActivity routes to the next screen; its started intent is opened as MainActivity,
     * whose first fragment is taken to be the home.
     */
    private fun openHome(): HomeFragment {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Screens.open(Screens.awaitStartedActivity()!!) as MainActivity
        return main.fragments[0] as HomeFragment
    }

    /** The first item of the list whose adapter [isIt], clicked. */
    private fun clickFirstItem(activity: Activity, isIt: (RecyclerView.Adapter<*>?) -> Boolean) {
        // Depth-first search of the view tree for the first RecyclerView whose adapter matches; it
        // yields null when none matches, and the !! below then throws.
        fun find(v: View): RecyclerView? = when {
            v is RecyclerView && isIt(v.adapter) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val list = find(activity.window.decorView)!!
        // Forces a layout pass with a fixed size so position 0 has a view holder; without it
        // findViewHolderForAdapterPosition can return null.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun moviesLinkListsTheServersMoviesAndAnItemOpensItsDetailsAndCast() {
        val home = openHome()
        // Waits for the home's own movie load, so the smaller page size set next applies only to
        // the see-all requests.
        settle { home.viewModel.movieAdapter.itemCount > 0 }
        // The see-all list asks for the server's page size: 5, so its 9 movies make two pages.
        StubServer.server!!.pageSize = 5
        (home.binding as FragmentHomeBinding).tvAuthor.performClick()
        val seeAll = Screens.open(Screens.awaitStartedActivity()!!) as SeeAllActivity
        // The Movies link opens the see-all list with type 2.
        assertEquals(2, seeAll.type)
        val refresh = seeAll.binding!!.smartRefresh
        // Waiting also for RefreshState.None ensures the first page's refresh has finished, not
        // just that items have arrived.
        settle { seeAll.listAdapter.itemCount > 0 && refresh.state == RefreshState.None }
        // Movies only, in catalogue order: 101 "The Long Road" first; the refresh has ended.
        assertEquals(5, seeAll.itemsLiveData.value!!.size)
        assertEquals(listOf("The Long Road"), seeAll.itemsLiveData.value.orEmpty().take(1).map { it.title })
        assertTrue(seeAll.itemsLiveData.value!!.all { it.type == "Movie" })
        // Loading more appends page 2 (catalogue movies 106..115) and ends the load.
        refresh.autoLoadMore()
        // Nine items are the first page of 5 plus the 4 movies left on page 2.
        settle { seeAll.listAdapter.itemCount == 9 && refresh.state == RefreshState.None }
        assertEquals(listOf("The Quiet House", "Tide Runner"), seeAll.itemsLiveData.value!!.drop(5).let { listOf(it.first().title, it.last().title) })
        assertEquals(RefreshState.None, refresh.state)

        // The first item is 101, so its details intent must carry that videoId.
        clickFirstItem(seeAll) { it === seeAll.listAdapter }
        val detailIntent = Screens.awaitStartedActivity()!!
        assertEquals(101, detailIntent.getIntExtra("videoId", 0))
        val detail = Screens.open(detailIntent) as VideoDetailActivity
        // Details and cast arrive in separate LiveData, so both are awaited.
        settle { detail.detailLiveData.value != null && !detail.castLiveData.value.isNullOrEmpty() }
        assertEquals("The Long Road", detail.detailLiveData.value!!.title)
        assertTrue("The Long Road" in Screens.texts(detail))
        // Its cast are catalogue.json's actors a1 and a3; one opens the actor's screen.
        assertEquals(listOf("Ada Moreno", "Chiara Lind"), detail.castLiveData.value!!.map { it.name })
        // The actor list is matched by adapter type, as the test holds no reference to that
        // adapter.
        clickFirstItem(detail) { it is app.ui.adapter2.ActorAdapter }
        assertEquals(ActorActivity::class.java.name, Screens.awaitStartedActivity()?.component?.className)
    }

    @Test
    fun searchFindsTheTitlesThatHoldTheKeyword() {
        val home = openHome()
        (home.binding as FragmentHomeBinding).headerLayout.performClick()
        val search = Screens.open(Screens.awaitStartedActivity()!!) as SearchActivity
        val input = search.binding!!.searchInput
        input.setText("harbour")
        // Only an ACTION_UP Enter event is sent; it is enough to run the search.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        settle { search.viewModel.repository.itemCount > 0 }
        val titles = search.viewModel.repository.snapshot().items.map { it.title }
        assertEquals(setOf("Night Harbour", "Harbour Lights"), titles.toSet())
        // results false means the empty state is off while titles are listed.
        assertEquals(false, search.viewModel.results.value)
        // A keyword no title holds empties the list and shows the empty state.
        input.setText("zzqx")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Waits for both the emptied list and the empty-state flag, which may update at different
        // moments.
        settle { search.viewModel.repository.itemCount == 0 && search.viewModel.results.value == true }
        assertEquals(0, search.viewModel.repository.itemCount)
        assertEquals(true, search.viewModel.results.value)
    }

    @Test
    fun aVideosDetailsThatFailedToLoadComeWithAPullToRefresh() {
        // The server is down when the details open: the request fails and the loading ends.
        val port = java.net.URI(serverUrl).port
        // The port was read first so the server can come back at the same address the service
        // already uses.
        StubServer.stop()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 101)
        val detail = Screens.open(intent) as VideoDetailActivity
        // Loading turning false marks the end of the failed request.
        settle { detail.loadingLiveData.value == false }
        assertEquals(null, detail.detailLiveData.value)
        // Back up, a pull on the screen (the binding's refresh listener) loads them again.
        StubServer.start(port = port, face = "A")
        // A pull gesture isn't simulated; the SwipeRefreshLayout's private listener field is read
        // by reflection and called directly.
        val pull = org.robolectric.util.ReflectionHelpers.getField<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>(
            detail.binding!!.refreshLayout, "mListener")
        pull.onRefresh()
        settle { detail.detailLiveData.value != null && detail.loadingLiveData.value == false }
        assertEquals("The Long Road", detail.detailLiveData.value!!.title)
    }

    @Test
    fun aTrailerTabItemOpensItsVideoWhoseTrailerPlaysTheStandInsMedia() {
        val main = openHome().requireActivity() as MainActivity
        // Setting selectedItemId runs the bottom bar's selection listener, just as a tap would.
        main.findViewById<BottomNavigationView>(com.a.R.id.bottomNavView)!!.selectedItemId = com.a.R.id.trailer
        val tab = main.fragments[1] as TrailerFragment
        settle { tab.viewModel.repository.itemCount > 0 }
        // The trailer list is found by identity with the tab's adapter.
        clickFirstItem(main) { it === tab.viewModel.repository }
        val detailIntent = Screens.awaitStartedActivity()!!
        assertEquals(tab.viewModel.videos.value!![0].videoId, detailIntent.getIntExtra("videoId", 0))
        val detail = Screens.open(detailIntent) as VideoDetailActivity
        // The related list holds the trailers that TrailerDetailAdapter shows.
        settle { !detail.relatedLiveData.value.isNullOrEmpty() }
        // The trailer's play address comes from the IMDb stand-in (its second encoding).
        clickFirstItem(detail) { it is TrailerDetailAdapter }
        val intent = Screens.awaitStartedActivity()!!
        assertEquals(TrailerActivity::class.java.name, intent.component?.className)
        val url = intent.getStringExtra("url")!!
        assertTrue(url, url.startsWith(serverUrl + "api/v1/media/"))
        val trailer = Screens.open(intent) as TrailerActivity
        val player = trailer.binding!!.videoPlayer
        assertEquals(detail.relatedLiveData.value!![0].title, player.titleTextView.text.toString())
        // The player must have been given exactly the intent's URL as its current media item.
        assertEquals(url, player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aFeedbackThreadOfTheHistoryTakesAMessage() {
        // The VIP tab's feedback icon opens the form; once sent, the history opens in its place.
        val app = RuntimeEnvironment.getApplication()
        // The form is opened directly rather than through the VIP tab.
        val form = Screens.open(Intent(app, FeedbackActivity::class.java)) as FeedbackActivity
        val formBinding = form.binding as ProfileEditBinding
        formBinding.contentEdit.setText("Subtitles are missing")
        formBinding.inputEdit.setText("me@example.com")
        // The send action stays disabled until the form's inputs are accepted.
        settle { formBinding.actionText.isEnabled }
        formBinding.actionText.performClick()
        // After a successful send the form starts the history screen.
        val history = Screens.open(Screens.awaitStartedActivity()!!) as FeedbackHistoryActivity
        settle { history.adapter.itemCount > 0 }
        assertEquals(listOf("Subtitles are missing"), history.items.value.orEmpty().map { it.info?.text })
        clickFirstItem(history) { it === history.adapter }
        val intent = Screens.awaitStartedActivity()!!
        assertEquals(FeedbackActivity2::class.java.name, intent.component?.className)
        val thread = Screens.open(intent) as FeedbackActivity2
        settle { thread.itemsLiveData.value?.isNotEmpty() == true }

        val binding = thread.binding as SwipeListBinding2
        binding.searchInput.setText("Still missing in episode 2")
        settle { binding.sendText.isEnabled }
        binding.sendText.performClick()
        settle { thread.itemsLiveData.value.orEmpty().size >= 2 }
        // Checks the server's record for the thread, keyed by the intent's feedbackId, so the
        // reply is known to have been stored, not just shown.
        val kept = StubServer.server!!.state.feedback[intent.getIntExtra("feedbackId", 0)]!!
        assertEquals(listOf("Subtitles are missing", "Still missing in episode 2"), kept.messages.map { it.content })
        assertEquals(2, thread.itemsLiveData.value!!.size)
        // The input is cleared after a send.
        assertEquals("", thread.inputText.value)
    }
}
