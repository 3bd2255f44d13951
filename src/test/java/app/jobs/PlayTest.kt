package app.jobs

import android.app.Activity
import app.entry.VideoPlayerActivity
import app.filter.PlayerActivity
import app.filter.PreviewDetailActivity
import app.model.MovieInfo
import app.ui.adapter.BindingViewHolder
import app.ui.binding.EpisodeItemBinding
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import app.net.repository.AppServices
import app.start.Screens
import app.viewmodel.MainViewModel
import app.dialog.PauseVideoDialog
import app.dialog.VideoCcDialog
import app.dialog.VideoFunDialog
import app.dialog.VideoServerDialog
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
        MainViewModel.viewModel.loginWithBean(model.UserInfo(), 0)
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
        assertEquals("Harbour Lights", player.binding!!.titleText.text.toString())
    }

    /** The play screen lists the season's episodes; a tap on one plays it. */
    @Test
    fun theEpisodeListPlaysATappedEpisode() {
        val screen = openSeriesPlaying()
        val list = screen.binding!!.recyclerList
        JobScreens.settle(5)
        assertEquals(screen.viewModel().episodeList.value!!.size, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The row shows its episode's name in the list's own row (the binding's "mainBtEpisodes").
        fun shown(v: android.view.View): List<String> = when {
            v.visibility != android.view.View.VISIBLE -> emptyList()
            v is android.widget.TextView -> listOf(v.text.toString())
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(listOf(screen.viewModel().episodeList.value!![1].name.trim()), shown(row))
        generateSequence(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        JobScreens.settle(5)
        assertEquals(1, screen.viewModel().episodeIndexLive.value)
    }

    /** The preview lists the videos like its own as movie cards, a tap plays one, and the play screen lists the videos like that one. */
    @Test
    fun similarVideosListOnThePreviewAndThePlayScreen() {
        val app = RuntimeEnvironment.getApplication()
        val preview = Screens.open(Intent(app, PreviewDetailActivity::class.java).putExtra("bean", MovieInfo(id = 107))) as PreviewDetailActivity
        val likes = preview.viewModel.actors.value!!
        val card = preview.binding!!.secondList.findViewHolderForAdapterPosition(0) as BindingViewHolder
        assertTrue(card.binding is EpisodeItemBinding)
        assertTrue(Screens.texts(preview).toString(), Screens.texts(preview).containsAll(likes.map { it.title }))
        card.itemView.performClick()
        val play = shadowOf(preview).nextStartedActivity
        assertEquals(likes[0].id, play.getIntExtra(PlayerActivity.KEY_ID, 0))

        val player = Screens.open(play) as PlayerActivity
        JobScreens.settle(3)
        val similar = player.viewModel().likeMovies.value!!
        assertTrue(similar.isNotEmpty())
        assertEquals(similar.size, player.binding!!.recyclerSecondary.adapter!!.itemCount)
        assertTrue(Screens.texts(player).containsAll(similar.map { it.title }))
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

    /**
     * Signs in (a series' seasons load for a member), opens series [id] and waits until its first
     * episode plays with its subtitles; auto-play of the next episode is off.
     */
    private fun openSeriesPlaying(id: Int = 107): PlayerActivity {
        kotlinx.coroutines.runBlocking {
            MainViewModel.viewModel.loginWithBean(AppServices.service.register("play@example.com", "secret12").data!!, 0)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, id)
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.viewModel().autoPlayNextEnabled.value = false
        repeat(100) { if (screen.viewModel().channelList.value.isNullOrEmpty()) JobScreens.settle(1) }
        return screen
    }

    /** The player's server button opens VideoServerDialog; picking the second line loads that line on the player. */
    @Test
    fun serverDialogSwitchesToTheOtherLine() {
        val screen = openSeriesPlaying()
        val player = screen.binding!!.fabMenu
        player.serverButton.performClick()
        JobScreens.settle(5)
        val dialog = screen.supportFragmentManager.findFragmentByTag("VideoServerDialog") as VideoServerDialog
        dialog.serverAdapter.itemClickListener!!.invoke(player, screen.viewModel().channelList.value!![1], 1)
        JobScreens.settle(30)
        assertTrue(screen.viewModel().channelList.value!![1].selected)
        assertTrue(player.subtitlePath, player.subtitlePath.endsWith("es.srt"))
    }

    /** A language picked in VideoCcDialog loads the stand-in's subtitle file of that language for the episode. */
    @Test
    fun ccDialogLoadsTheChosenSubtitle() {
        val screen = openSeriesPlaying()
        screen.binding!!.fabMenu.ccButton.performClick()
        JobScreens.settle(5)
        val dialog = screen.supportFragmentManager.findFragmentByTag("VideoCcDialog") as VideoCcDialog
        dialog.checkedListener(screen.binding!!.fabMenu, null, 1)
        JobScreens.settle(30)
        val lines = screen.viewModel().historyItems.orEmpty().map { it.toString() }
        assertTrue(lines.toString(), lines.any { it.contains("[es] Harbour Lights S1E1") })
    }

    /** Waits until the player has been handed a source whose address ends with [end]. */
    private fun awaitSource(screen: PlayerActivity, end: String) {
        repeat(200) { if (!screen.viewModel().playUrl.endsWith(end)) JobScreens.settle(1) }
        assertTrue(screen.viewModel().playUrl, screen.viewModel().playUrl.endsWith(end))
    }

    /** The last episode of a season played to its end is followed by the first episode of the next season. */
    @Test
    fun theEndOfASeasonPlaysTheNextSeasonsFirstEpisode() {
        val vm = openSeriesPlaying(108).viewModel()
        val played = mutableListOf<String>()
        vm.currentSource.observeForever { played += it.source()["auto"].orEmpty().substringAfter("id=") }
        played.clear()
        vm.autoPlayNextEnabled.value = true
        vm.selectEpisode(7)
        repeat(300) { if ("1080201" !in played) JobScreens.settle(1) }
        assertEquals(listOf("1080108", "1080201"), played.take(2))
        assertEquals(1, vm.seasonIndex.value)
    }

    /** An episode whose stream fails on the host gives way to the source's next line. */
    @Test
    fun aFailingLineGivesWayToTheNext() {
        StubServer.server!!.state.lostStreams += 1070101
        val screen = openSeriesPlaying()
        awaitSource(screen, "tiny.wav?id=1070101")
        assertEquals(1, screen.viewModel().sourceIndex)
    }

    /** The speed button opens VideoFunDialog's speed panel listing the speeds; one picked there becomes the player's speed. */
    @Test
    fun funDialogSetsTheSpeed() {
        val screen = openSeriesPlaying()
        val player = screen.binding!!.fabMenu
        player.speedButton.performClick()
        JobScreens.settle(5)
        val dialog = screen.supportFragmentManager.findFragmentByTag("VideoFunDialog") as VideoFunDialog
        assertEquals(listOf("2.0X", "1.5X", "1.25X", "1.0X", "0.75X"), dialog.typeAdapter.currentList.map { it.qName })
        dialog.typeAdapter.itemClickListener!!.invoke(player, screen.viewModel().speedOptions.value!![1], 1)
        assertEquals(1.5f, player.playbackSpeed)
    }

    /** Leaving the player saves the position; the movie opened again resumes from it. */
    @Test
    fun aReopenedMovieResumesWhereItWasLeft() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun open(): org.robolectric.android.controller.ActivityController<PlayerActivity> {
            PlayerActivity.PlayerLauncher.start(host, 101)
            val controller = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            repeat(100) { if (controller.get().viewModel().playUrl.isBlank()) JobScreens.settle(1) }
            assertTrue(controller.get().viewModel().playUrl.isNotBlank())
            return controller
        }
        // The movie is left 1.5 s in: the screen's onPause saves where the player is.
        val first = open()
        first.get().getPlayerView()!!.getPlayer()!!.seekTo(1_500)
        first.pause().stop().destroy()

        val again = open().get()
        val saved = again.viewModel().seekPosition!!
        assertTrue("$saved", saved >= 1_500)
        // The player starts there, and the cast button hands the device the same resume point.
        assertTrue(again.getPlayerView()!!.currentPositionWhenPlaying >= saved)
        assertEquals(saved, app.cast.CastManager.position)
    }

    /** A pause asks for the pause-video ad; with none to show the player just waits, and play takes the request back. */
    @Test
    fun pauseAsksForThePauseAdAndPlayTakesItBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, 101)
        val player = Screens.open(shadowOf(host).nextStartedActivity) as PlayerActivity
        val pause = player.getPlayerView()!!.pauseButton
        pause.performClick()
        JobScreens.settle(5)
        assertTrue(PauseVideoDialog.pendingShow)
        assertTrue(app.ads.AdUtil.pauseVideoCallback != null)
        assertTrue(player.supportFragmentManager.fragments.none { it is PauseVideoDialog })

        pause.performClick()
        assertTrue(!PauseVideoDialog.pendingShow)
        assertTrue(app.ads.AdUtil.pauseVideoCallback == null)
    }

    /** A pause ad that replaces an earlier one while paused is taken away too when play is pressed. */
    @Test
    fun playTakesAwayAPauseAdThatReplacedAnother() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, 101)
        val player = Screens.open(shadowOf(host).nextStartedActivity) as PlayerActivity
        val pause = player.getPlayerView()!!.pauseButton
        pause.performClick()
        JobScreens.settle(5)
        // Two pause ads arrive while paused, as the ad loader hands each loaded one to the waiting callback.
        fun ad() = com.applovin.mediation.nativeAds.MaxNativeAdView(
            com.applovin.mediation.nativeAds.MaxNativeAdViewBinder.Builder(com.b.R.layout.ad_pause_video_native).build(), player)
        app.ads.AdUtil.pauseVideoCallback!!.invoke(ad())
        JobScreens.settle(2)
        app.ads.AdUtil.pauseVideoCallback!!.invoke(ad())
        JobScreens.settle(2)
        assertEquals(1, player.supportFragmentManager.fragments.count { it is PauseVideoDialog })

        pause.performClick()
        JobScreens.settle(2)
        assertEquals(listOf<Any>(), player.supportFragmentManager.fragments.filterIsInstance<PauseVideoDialog>())
    }
}
