package app.jobs

import android.app.Activity
import app.entry.VideoPlayerActivity
import app.filter.PlayerActivity
import com.alibaba.android.arouter.launcher.ARouter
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

/** Job 11: the play screen opens through PlayerActivity.PlayerLauncher and shows the movie the server serves. */
@RunWith(RobolectricTestRunner::class)
class PlayTest {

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

    @Test
    fun playerShowsTheSeriesAndItsEpisodes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, 107)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        val player = Screens.open(intent)
        val vm = (player as PlayerActivity).viewModel()
        assertEquals("Harbour Lights", vm.currentMovie.value?.title)
    }

    /** The local player, opened by its route with a "uri" (as the feedback and download screens do), plays that uri. */
    @Test
    fun localPlayerPlaysTheUriOfItsRoute() {
        val uri = StubServer.baseUrl + "api/v1/media/tiny.wav"
        ARouter.getInstance().build("/main/LPlayerActivity").withString("uri", uri).navigation()
        val intent = Screens.awaitStartedActivity(5)!!
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        val screen = Screens.open(intent) as VideoPlayerActivity
        assertTrue(!screen.isFinishing)
        val player = screen.binding!!.videoPlayer
        assertEquals(uri, player.url)
        assertEquals(uri, player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
