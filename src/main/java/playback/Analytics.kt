package playback

import app.adapter.MovieDetailViewModel
import app.cast.CastManager
import app.filter.EpisodeView
import app.viewmodel.EventTracker
import bean.VideoSource

/**
 * Starts one play source of the player screen: a quality of an online video (SourceObserver) or
 * a downloaded file (MovieDetailViewModel.startPlay).
 */
object Analytics {

    /**
     * Plays [source] in [player] under the title of what plays and keeps it as the source in use
     * (currentSpeed, playUrl). With [report] the start is sent as a play event (a "start" of the
     * video on the source's platform). A source without an address only leaves the spinner
     * showing.
     */
    fun playSource(vm: MovieDetailViewModel, player: EpisodeView, source: VideoSource, report: Boolean) {
        val url = source.url.orEmpty()
        vm.currentSpeed = source
        vm.playUrl = url
        if (url.isEmpty()) {
            player.showLoading()
            return
        }
        val title = vm.currentTitle.ifEmpty { vm.currentMovie.value?.name.orEmpty() }
        handToCast(vm, url, title)
        player.play(url, title)
        // A movie played before starts where its stored record left off (MovieDetailViewModel.startPlay).
        vm.seekPosition?.takeIf { it > 0 }?.let { player.getPlayer()?.seekTo(it) }
        vm.playStartTime = System.currentTimeMillis()
        if (report) {
            EventTracker.trackPlay(vm.seriesId, vm.movieId, "start", url, serverName = vm.platformName)
        }
    }

    /**
     * Gives what plays to the cast button (CastManager): a cast started from the player's cast
     * button loads this source on the device from the resume position; ServerNewPath adds the
     * subtitle of this movie (sourceId).
     */
    private fun handToCast(vm: MovieDetailViewModel, url: String, title: String) {
        CastManager.sourceId = vm.movieId
        CastManager.title = title
        CastManager.url = url
        CastManager.isLive = vm.sourceType != 0
        CastManager.position = vm.seekPosition ?: 0L
    }
}
