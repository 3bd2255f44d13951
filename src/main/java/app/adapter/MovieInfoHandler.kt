/*
 * Success callback that applies a fetched MovieInfo to MovieDetailViewModel; a null result toasts
 * a load-failure text and posts a toast event. When sourceType is 0, it records favorite state and
 * upserts the movie into the local database. It also queues episode entries for movies and
 * launches reminder and TV-source requests that depend on login. Any other source type adjusts
 * channelType and requests a live video source instead.
 */
package app.adapter

import app.model.bean.EpisodeBean
import app.model.MovieInfo
import app.coroutine.CoroutineLauncher
import app.request.RequestBuilder
import app.ui3.ToastUtils
import app.viewmodel.MainViewModel
import com.common.database.AppDatabase
import com.k.p.frame.pojo.video.PlayInfo
import playback.ServerNewPath

class MovieInfoHandler(private val viewModel: MovieDetailViewModel) : (MovieInfo?) -> Unit {

    override fun invoke(bt: MovieInfo?) {
        if (bt == null) {
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.video_load_system)
            viewModel.toastEvent.postValue(true to 1001)
            return
        }

        viewModel.isMovie.setValue(bt.type == "Movie")
        viewModel.currentMovie.setValue(bt)

        if (viewModel.sourceType == 0) {
            // isCollected is read before the upsert, so the lookup sees the database as it was
            // before this movie is written.
            viewModel.favoriteState.setValue(AppDatabase.instance.movieDao().isCollected(bt))
            AppDatabase.instance.movieDao().upsert(bt)

            if (viewModel.isMovie.value == true) {
                // Each source becomes an unselected EpisodeBean tagged "app", with source.k as its
                // url and source.l as its quality.
                for (source in bt.sources) {
                    viewModel.pendingItems.add(
                        EpisodeBean(
                            url = source.k,
                            quality = source.l,
                            source = "app",
                            selected = false
                        )
                    )
                }
            }

            val mainViewModel = MainViewModel.viewModel
            if (mainViewModel.isLogin2()) {
                CoroutineLauncher.launch(viewModel, { VideoReminderUpdater(viewModel).updateReminder() })
            }

            if (bt.category == "CAM") {
                if (mainViewModel.isLogin2()) {
                    CoroutineLauncher.launch(
                        viewModel,
                        { VideoReminderSaver(bt).save() },
                        IoRequestLambda(viewModel) as (RequestBuilder) -> Unit
                    )
                } else {
                    // A CAM title viewed without login marks the player as not ready instead of
                    // saving a reminder.
                    viewModel.isPlayerReady.setValue(false)
                }
            }

            if (bt.type == "TV") {
                if (mainViewModel.isLogin2()) {
                    CoroutineLauncher.launch(viewModel, TvSourceLoader(bt), RequestOnIoBuilder(viewModel))
                } else {
                    viewModel.loadingState.setValue(false)
                }
            }
        } else {
            // A positive channelType is kept; only a value of zero or less is replaced by
            // episodeNumber.
            if (viewModel.channelType.value!! <= 0) {
                viewModel.channelType.setValue(bt.episodeNumber)
            }
            viewModel.lastUpdateTime = bt.id.toLong()
            ServerNewPath.requestVideoSource(viewModel, PlayInfo().apply {
                id = bt.id.toLong()
                type = "live"
            }, 1)
        }
    }
}
