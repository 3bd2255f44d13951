package app.jobs

import android.app.Activity
import an.AN
import an.DownloadTabsActivity
import app.download.DownloadItem
import app.entry.LaunchActivity
import app.family.VipPromptDialog
import app.filter.PlayerActivity
import app.net.repository.AppServices
import app.start.Screens
import app.ui.binding.DownloadListBinding
import app.ui.binding.ActivityTabsBinding
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.utils.MUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import video.DownloadFinishFragment
import video.DownloadListFragment
import java.io.File

/** Job 13: downloads handed to the downloads screen (an.AN), its two tabs, local play and delete. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    private lateinit var base: String

    @Before
    fun setUp() {
        MainViewModel.viewModel.loadingLiveData.value = null
        base = StubServer.start(port = 0, face = "B")
        System.setProperty(AppServices.BASE_URL_PROPERTY, base)
        AppServices.service = AppServices.createService()
        (101..106).forEach { AppDatabase.downloadDao().removeItem(it) }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    /** The start loads the texts the downloads screen's titles show; returns a screen to start from. */
    private fun started(): Activity {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        Screens.awaitStartedActivity()
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Opens the downloads screen as AN.start does, on tab [tab], handing it [item] to download. */
    private fun openDownloads(host: Activity, tab: Int, item: DownloadItem?): AN {
        DownloadTabsActivity.start(tab, host, item)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AN::class.java.name, intent.component?.className)
        return Screens.open(intent) as AN
    }

    private fun film(id: Int, title: String, url: String, status: Int = 0) =
        DownloadItem(id = id, title = title, url = url, fileName = title, status = status)

    /** A finished film as the downloader leaves it: a stored row and a local playlist in its folder. */
    private fun finishedFilm(id: Int, title: String): DownloadItem {
        val item = film(id, title, base + "api/v1/media/master.m3u8?id=$id", status = 3).apply { taskUrl = url }
        File(M3U8Downloader.getInstance().getM3U8Path(item.taskUrl)).apply { parentFile!!.mkdirs() }
            .writeText("#EXTM3U\n#EXTINF:2.0,\n00000.ts\n#EXT-X-ENDLIST\n")
        AppDatabase.downloadDao().insertItem(item)
        return item
    }

    private fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end && !done()) JobScreens.settle(1)
    }

    @Test
    fun theM3u8ExtraIsStoredFetchedAndListedAsDownloaded() {
        val host = started()
        val texts = MainViewModel.viewModel.countriesState.value
        // The play source host's address for film 101 (VideoPlaySourceFactory's "auto" source).
        val item = film(101, "The Long Road", base + "api/v1/media/master.m3u8?id=101")
        val screen = openDownloads(host, 1, item)
        assertTrue(Screens.texts(screen).containsAll(listOf(texts.video_downloaded, texts.video_downloading)))

        // The playlist's three segments come from the server into the app's files; the row is finished.
        waitFor { AppDatabase.downloadDao().getItems().singleOrNull()?.status == 3 }
        assertEquals(3, AppDatabase.downloadDao().getItems().single().status)
        val local = File(M3U8Downloader.getInstance().getM3U8Path(item.url))
        assertEquals(3, local.readLines().count { it.endsWith(".ts") })
        assertTrue(File(local.parentFile, "00002.ts").length() > 0)

        screen.binding!!.viewPager.currentItem = 0
        JobScreens.settle(10)
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).any { "The Long Road" in it })
    }

    @Test
    fun aDeadAddressIsFetchedAgainAndTheTaskKeepsTheNewOne() {
        val host = started()
        // The host no longer serves the item's address; its line is the host's "auto" source.
        val item = film(106, "Lost Address", base + "api/v1/media/gone.m3u8?id=106").apply { sourceName = "auto" }
        openDownloads(host, 1, item)
        val fresh = base + "api/v1/media/master.m3u8?id=1060000"
        waitFor { AppDatabase.downloadDao().getItems().singleOrNull()?.url == fresh }
        assertEquals(fresh, AppDatabase.downloadDao().getItems().single().url)
    }

    @Test
    fun mineOpensTheTabsWithTheirCounts() {
        finishedFilm(103, "Harbour Lights")
        finishedFilm(104, "Night Train")
        AppDatabase.downloadDao().insertItem(film(105, "Paper Moon", base + "api/v1/media/master.m3u8?id=105", status = 5))

        // Face B's Mine tab: the "My download" row opens the downloads screen.
        val mine = JobScreens.openMineTab()
        mine.binding!!.layoutDownload.performClick()
        JobScreens.settle()
        val intent = shadowOf(mine.requireActivity().application).nextStartedActivity
        assertEquals(AN::class.java.name, intent.component?.className)
        val screen = Screens.open(intent) as AN
        JobScreens.settle(10)

        // The top bar counts every download; the finished tab lists two, the running tab one.
        assertEquals("3", (screen.binding as ActivityTabsBinding).selectedCountText.text.toString())
        val finished = Screens.texts(screen)
        assertTrue(finished.toString(), finished.containsAll(listOf("Harbour Lights", "Night Train")))
        assertFalse(finished.contains("Paper Moon"))
        screen.binding!!.viewPager.currentItem = 1
        JobScreens.settle(10)
        val running = Screens.texts(screen)
        assertTrue(running.toString(), running.any { "Paper Moon" in it })
        assertFalse(running.contains("Night Train"))
    }

    @Test
    fun aFinishedItemPlaysFromTheDevice() {
        val item = finishedFilm(103, "Harbour Lights")
        val screen = openDownloads(started(), 0, null)
        JobScreens.settle(10)

        // A tap on the finished film opens the player on the device's copy.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<DownloadFinishFragment>().single()
        list.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra(PlayerActivity.KEY_OFFLINE, false))
        val player = Screens.open(intent) as PlayerActivity
        JobScreens.settle(5)
        assertEquals(M3U8Downloader.getInstance().getM3U8Path(item.taskUrl), player.viewModel().playUrl)
    }

    @Test
    fun deletingARunningTaskRemovesItAndItsFiles() {
        val item = film(105, "Paper Moon", base + "api/v1/media/master.m3u8?id=105", status = 5).apply { taskUrl = url }
        val folder = File(MUtils.getSaveFileDirName(item.taskUrl)).apply { mkdirs() }
        File(folder, "00000.ts").writeText("part")
        AppDatabase.downloadDao().insertItem(item)
        val screen = openDownloads(started(), 1, null)
        JobScreens.settle(10)

        // Edit, select all, delete: the row and the task's files go.
        (screen.binding as ActivityTabsBinding).subtitleText.performClick()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<DownloadListFragment>().single()
        val bar = list.binding as DownloadListBinding
        bar.subtitleView.performClick()
        JobScreens.settle(5)
        bar.container.performClick()
        waitFor { !folder.exists() }
        JobScreens.settle(10)
        assertTrue(AppDatabase.downloadDao().getItems().none { it.id == 105 })
        assertFalse(folder.exists())
        assertFalse(Screens.texts(screen).any { "Paper Moon" in it })
    }

    @Test
    fun aLostSegmentEndsTheTaskInError() {
        val host = started()
        // The first segment of this playlist is lost on the host (HTTP 503).
        val item = film(102, "Broken Reel", base + "api/v1/media/playlist.m3u8?id=102&lost=0")
        val screen = openDownloads(host, 1, item)

        waitFor { screen.taskViewModel().listTasks.value?.singleOrNull()?.status == 4 }
        assertEquals(4, screen.taskViewModel().listTasks.value!!.single().status)
        assertFalse(File(M3U8Downloader.getInstance().getM3U8Path(item.url)).exists())
        assertTrue(AppDatabase.downloadDao().getItems().none { it.status == 3 })
        // Not a dead address: no redownload is offered.
        assertNull(screen.taskViewModel().errorEvent.value)
    }

    /**
     * The player's download button on a movie: the unpaid user's free download (VipPromptDialog
     * type 2) hands the playing source to the downloads screen, which fetches it into its
     * downloaded tab and counts it against the allowance.
     */
    @Test
    fun thePlayersDownloadButtonDownloadsTheMovie() {
        val host = started()
        UserPreferences.downloadCount = 0 // the stand-in's free_download_count is 1
        PlayerActivity.PlayerLauncher.start(host, 101)
        val player = Screens.open(shadowOf(host).nextStartedActivity) as PlayerActivity
        waitFor { player.viewModel().playUrl.isNotBlank() }
        player.getPlayerView()!!.downloadButton.performClick()
        JobScreens.settle()
        val prompt = player.supportFragmentManager.fragments.filterIsInstance<VipPromptDialog>().single()
        assertEquals(2, prompt.type)
        prompt.binding!!.button4.performClick()
        JobScreens.settle()

        val intent = shadowOf(player).nextStartedActivity
        assertEquals(AN::class.java.name, intent.component?.className)
        val screen = Screens.open(intent) as AN
        waitFor(45) { AppDatabase.downloadDao().getItems().singleOrNull()?.status == 3 }
        val stored = AppDatabase.downloadDao().getItems().single()
        assertEquals(101 to 3, stored.id to stored.status)
        assertEquals(player.viewModel().playUrl, stored.url)
        assertEquals(1, UserPreferences.downloadCount)
        screen.binding!!.viewPager.currentItem = 0
        JobScreens.settle(10)
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).any { "The Long Road" in it })
    }

    /** Turning the device recreates the screen; the item it was opened with is added only once. */
    @Test
    fun turningTheScreenDoesNotAddTheItemAgain() {
        val host = started()
        UserPreferences.downloadCount = 0
        DownloadTabsActivity.start(1, host, film(101, "The Long Road", base + "api/v1/media/master.m3u8?id=101"))
        val screen = Robolectric.buildActivity(AN::class.java, shadowOf(host).nextStartedActivity).setup()
        waitFor { AppDatabase.downloadDao().getItems().singleOrNull()?.status == 3 }

        screen.recreate()
        JobScreens.settle(20)
        assertEquals(1, UserPreferences.downloadCount)
        assertEquals(3, AppDatabase.downloadDao().getItems().single().status)
    }
}
