package playback

import app.adapter.MovieDetailViewModel
import app.filter.EpisodeView
import app.model.bean.EpisodeBean
import com.k.p.frame.pojo.video.PlayInfo

/**
 * Plays [episode] of the season in view (MovieDetailViewModel.selectSeasonEpisode): the per-episode
 * state is cleared, the player shows its spinner and the episode's play source is looked up as
 * a first attempt, the way [ServerNewPath.fillPlayInfo] does for the episode in the list.
 */
fun ServerNewPath.playEpisode(vm: MovieDetailViewModel, player: EpisodeView, episode: EpisodeBean) {
    vm.resetPlayState()
    player.showLoading()
    val season = vm.seasonInfo?.seasons?.getOrNull(vm.seasonIndex.value ?: 0)
    val info = PlayInfo()
    info.id = vm.movieId.toLong()
    info.season = season?.season ?: 0
    info.seasonID = season?.id ?: 0
    info.ssName = season?.name
    info.episode = episode.number
    info.epName = episode.epName
    info.episodeID = episode.episodeId.toDoubleOrNull()?.toLong() ?: 0L
    requestVideoSource(vm, info, 0)
}
