/*
 * Keeps the state of the movie and series detail and player screen: per-episode play flags,
 * LiveData the views bind to, and the list adapters with their click handlers wired in the init
 * block. startPlay sets the id, reads the watch record or the downloaded item, and starts the
 * like-movies and movie-data requests. requestPlay then either asks for a video source (movies) or
 * launches the season list request (series). selectEpisode and resetPlayState change episodes,
 * reporting the buffered events before the per-episode state is cleared. The live channel choices
 * are paged through getChannelList, and a tapped choice reloads the movie data for its id.
 */
package app.adapter

import app.ui.adapter3.ActorAdapter
import app.home.ConcatMovieAdapter as ActorMovieAdapter
import app.ui.adapter3.ChannelDataAdapter
import app.ui.adapter3.EpisodeAdapter
import app.ui.adapter3.MovieAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.PagingData
import app.net.repository.AppServices
import app.base.BaseViewModel
import app.model.Actor
import bean.BufferRecord
import app.model.DeviceInfo
import app.model.bean.EpisodeBean
import app.model.MovieInfo
import bean.SeasonListBean
import bean.VideoSource
import com.apkfuns.logutils.LogUtils
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.utils.MUtils
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.VSource
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.util.EmailValidator
import app.util.LiveDataUtils
import app.util.JsonUtil
import app.home.VerticalMovieAdapter
import playback.Analytics as PlayerHelper
import playback.ServerNewPath
import playback.playEpisode
import request.launchRequestOnIO
import app.ui3.NonNullLiveData
import app.ui3.ToastUtils
import app.filter.EpisodeView
import app.tasks.Analytics

class MovieDetailViewModel : BaseViewModel() {
    var lastUpdateTime: Long = 0
    var lastEpisodeNumber: Int = 0
    /**
     * Zero takes the on-demand path: play history, buffer reports, saved positions and the source
     * or season request. Any other value takes the branch that reports through trackPlayLive and
     * only reloads the movie data.
     */
    var sourceType: Int = 0
    /**
     * The id sent with every request and event. startPlay sets it from its from argument, and a
     * tapped channel choice sets it from that item (0 when the item is null).
     */
    var movieId: Int = 0
    var startTime: Long = 0
    /**
     * Set once the live retry event is sent, so retry reports it only once. A channel tap sets it
     * too, so no retry event follows a reload it started.
     */
    var retryReported: Boolean = false
    var lastSeekTime: Long = 0
    /**
     * reportBufferEvents reads the season number of the entry at seasonIndex from here. It sends 0
     * when this is null or the index is past its end.
     */
    var seasonInfo: SeasonListBean? = null
    var elapsedTime: Long = 0
    var currentQuality: Int = 0
    var currentSpeed: VideoSource? = null
    var sourceIndex: Int = 0
    /**
     * Set by startPlay. While true, savePlayPosition stores nothing. resetPlayState clears it.
     */
    var fromLocal: Boolean = false
    var isPrepared: Boolean = false
    /**
     * The resume position (ms) copied from the watch record in startPlay. It becomes null again in
     * resetPlayState.
     */
    var seekPosition: Long? = null
    /**
     * For a download, episodeIndex minus one when it is at least 1 (3 gives 2, 0 stays 0).
     * Otherwise the season of the watch record.
     */
    var startOffset: Int = 0
    /**
     * For a download, startPlay's movieId argument minus one (5 gives 4). Otherwise the episode of
     * the watch record.
     */
    var endOffset: Int = 0
    var bufferDuration: Long = 0
    var isPlaying: Boolean = false
    var playStartTime: Long = 0
    var isBuffering: Boolean = false
    /** True once the user turned subtitles off in the subtitle dialog; a subtitle pick clears it. */
    @JvmField val isLiked = MutableLiveData(false)
    @JvmField var lastPosition: Long = 0
    var watchedDuration: Long = 0
    var errorCount: Int = 0
    var retryCount: Int = 0
    var isSkipIntro: Boolean = false
    var loadCount: Int = 0
    var isAutoNext: Boolean = false
    var playMode: Int = 0

    val isFavoriteVisible = MutableLiveData<Boolean>()
    val isFullscreen = MutableLiveData<Boolean>()
    val showControls = MutableLiveData(true)
    val episodeIndexLive = MutableLiveData(0)
    val seasonIndex = MutableLiveData(0)
    val isSeriesLive = MutableLiveData(false)
    val isMovieLive = MutableLiveData(false)
    val isLocked = MutableLiveData(false)
    val seasonItems = MutableLiveData<List<Any>>()
    val seasonEpisodes = MutableLiveData<List<EpisodeBean>>()
    val episodeItems = ArrayList<Any>()
    val isSpeedVisible = MutableLiveData(false)
    val isSourceVisible = MutableLiveData(false)
    val speedOptions = MutableLiveData<List<VideoSource>>()
    val sourceOptions = MutableLiveData<List<VideoSource>>()
    val sourceItems = ArrayList<Any>()
    val currentMovie = MutableLiveData<MovieInfo>()
    val currentSource = MutableLiveData<VSource>()
    val toastEvent = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Starts from the stored preference. toggleAutoHdReminder flips it and writes it back.
     */
    val isSubscribedState = NonNullLiveData(UserPreferences.autoHdReminder)
    val hdReminderSubscribed = NonNullLiveData(false)
    /**
     * Maps the subscription flag to the unsubscribe or subscribe label. The country strings are
     * read each time the flag changes, so the label follows the strings loaded at that moment.
     */
    val hdReminderButtonText = hdReminderSubscribed.map {
        if (it) {
            MainViewModel.viewModel.countriesState.value.video_hd_reminder_btn_unsubscribe
        } else {
            MainViewModel.viewModel.countriesState.value.video_hd_reminder_btn_subscribe
        }
    }
    val allEpisodes = MutableLiveData<List<EpisodeBean>>()
    val episodeList = MutableLiveData<List<EpisodeBean>>()
    /**
     * Episode lists by season index. selectEpisode clears the selected flags in the list of the
     * season picked last whenever the season in view has changed.
     */
    val episodeCache = LinkedHashMap<Int, List<EpisodeBean>>()
    /**
     * Stays -1 until selectEpisode first runs, so the first call finds no cached list to clear.
     */
    var selectedSeason: Int = -1
    var currentKeyword = ""
    val frgEpisodesAdapter: EpisodeAdapter by lazy { EpisodeAdapter("frgEpisodes") }
    val isPendingRetry = MutableLiveData(false)
    var playUrl = ""
    var currentTitle = ""
    /**
     * A Lazy object, not a delegated property, so callers read it through value. The init block
     * reads it, which creates this adapter during construction.
     */
    val mainEpisodesAdapter = lazy { EpisodeAdapter("mainBtEpisodes") }
    val movieAdapter by lazy { MovieAdapter() }
    val verticalMovieAdapter = VerticalMovieAdapter()
    @JvmField
    val likeMovies = MutableLiveData<List<MovieInfo>>()
    val loadingState = MutableLiveData(false)
    val isSubtitleOn = MutableLiveData(false)

    // Id of this viewing session, sent with playback events
    val seriesId: String = EmailValidator.format(UserPreferences.deviceId + System.currentTimeMillis())
    var coverUrl = ""
    /**
     * Read from the preferences once, at construction.
     */
    val autoPlayNextEnabled = MutableLiveData(UserPreferences.autoPlayNext)
    /**
     * Lazy because actorClickListener is declared further down and is still unset while this
     * line's initializer would run. On first use the listener is already in place.
     */
    val actorAdapter by lazy { ActorAdapter().apply { itemClickListener = actorClickListener } }
    val actors = MutableLiveData<List<Actor>>()
    val isLoadingMore = MutableLiveData(false)
    @JvmField val selectedActor = MutableLiveData<Actor>()
    val actorMoviesAdapter = ActorMovieAdapter()
    val channelDataAdapter = ChannelDataAdapter()
    @JvmField val playerChoices = MutableLiveData<List<DeviceInfo>>()
    val channelTitle = MutableLiveData<String>()
    /**
     * getChannelList sends this value, or 0 only if it is null. Until something sets it, -1 goes
     * out.
     */
    val channelType = MutableLiveData(-1)
    var sourceName = ""
    /**
     * The page of channel choices last requested. getChannelList resets it to 1 or moves it by the
     * offset.
     */
    var pageIndex: Int = 1
    /** The position of the selected choice in the open player dialog's list. */
    var choiceIndex = 0
    val hasMoreChannels = MutableLiveData<Boolean>()
    val isChannelEmpty = MutableLiveData<Boolean>()
    val showChannelList = MutableLiveData(false)
    val showActorList = MutableLiveData(false)
    /**
     * Buffer records collected during the episode. reportBufferEvents sends them as one event and
     * empties the list.
     */
    val bufferedEvents = ArrayList<BufferRecord>()
    var platformName = ""

    /** The subtitle choices of what plays (name: language, title: file), the one in use selected. */
    @JvmField val channelList = MutableLiveData<List<EpisodeBean>>()
    /** The subtitle entries known before the play source arrives (quality: language, url: file). */
    val pendingItems = ArrayList<EpisodeBean>()
    /** The list the player's side panel shows (speeds, qualities, episodes or subtitles). */
    @JvmField val relatedItems = MutableLiveData<List<Any?>?>()
    /** The lines of the subtitle in use, in time order; null before one is loaded. */
    var historyItems: List<Analytics>? = null
    /** True when the subtitle in use has lines to show in the subtitle dialog. */
    @JvmField val isCollected = MutableLiveData(false)
    /** The subtitle file in use (its address). */
    var seriesTitle = ""
    val qualityOptions get() = sourceOptions
    val isMovie get() = isMovieLive
    val movieInfo get() = currentMovie

    /** Switches to the subtitle at index of channelList and loads it into the player. */
    fun selectSource(listener: EpisodeView, index: Int) {
        val choices = channelList.value ?: return
        // Returns without a change when no choices are loaded or the index is out of range.
        val choice = choices.getOrNull(index) ?: return
        // Every flag is cleared first so exactly one choice ends up selected.
        choices.forEach { it.selected = false }
        choice.selected = true
        ServerNewPath.applySubtitle(this, listener, choice)
    }

    /** Clears the per-episode play state before another episode plays. */
    fun resetState() = resetPlayState()

    // The same state under the names the player's handlers, dialogs and bindings use.
    /** Whether the movie is in the favourites (set from the database when it loads). */
    val favoriteState get() = isFavoriteVisible
    /** Whether the HD reminder of a CAM entry is on: answered by the server, or set by a toggle. */
    val isPlayerReady get() = hdReminderSubscribed
    /**
     * The same LiveData as isPlayerReady, under a second name.
     */
    val camSubscribed get() = hdReminderSubscribed
    /** True while no live channel choice is loaded (an empty first page or a failure). */
    val isCommentsOpen get() = isChannelEmpty
    /** The loading flag a channel tap raises before the tapped channel's data loads. */
    val showLoading get() = isPendingRetry
    /**
     * Reads and writes retryReported.
     */
    var isReload: Boolean
        get() = retryReported
        set(value) {
            retryReported = value
        }
    val actorHeaderAdapter get() = channelDataAdapter
    val actorItems get() = actors
    val actorPagingAdapter get() = actorMoviesAdapter
    /** The actor panel's paging adapter, read as a field by the actor panel's binding. */
    @JvmField val actorLoader: ActorMovieAdapter = actorMoviesAdapter
    /**
     * The episode picked in the list of the season in view; cleared when another season is
     * chosen.
     */
    val selectedEpisode = MutableLiveData<Int?>()

    /**
     * Alias of getChannelList.
     */
    fun loadChannelList(pageOffset: Int) = getChannelList(pageOffset)

    /**
     * Alias of showActorData.
     */
    fun showActors(enable: Boolean) = showActorData(enable)

    /**
     * Records that the movie is played ([step] "start" when its page opens): the movie goes into
     * the play history with the season and episode in view, and the play event is sent.
     */
    fun recordPlayHistory(step: String) {
        // Nothing is recorded or sent before the movie has loaded.
        val movie = currentMovie.value ?: return
        // Only the zero source type writes the history. The play event below is sent for any type.
        if (sourceType == 0) {
            movie.season = seasonIndex.value ?: 0
            movie.episode = episodeIndexLive.value ?: 0
            AppDatabase.instance.movieDao().upsert(movie)
        }
        EventTracker.trackPlay(seriesId, movieId, step, playUrl, serverName = platformName)
    }

    /**
     * Saves where the movie was left ([position] in ms of the episode in view) in its play record,
     * which [startPlay] reads back as the resume position.
     */
    fun savePlayPosition(position: Long) {
        val movie = currentMovie.value ?: return
        // Saves nothing for other source types or for downloaded copies.
        if (sourceType != 0 || fromLocal) return
        movie.season = seasonIndex.value ?: 0
        movie.episode = episodeIndexLive.value ?: 0
        movie.progress = position
        // The time of saving is stored with the position.
        movie.watchLast = System.currentTimeMillis()
        AppDatabase.instance.movieDao().upsert(movie)
    }

    @SuppressLint("NotifyDataSetChanged")
    val actorClickListener: (View, Actor?, Int) -> Unit = { _, actor, _ ->
        selectedActor.value = actor
        showActorData(true)
        if (actor != null) {
            // The actor panel is already open at this point, and the actor's movies are requested
            // through launchOnMain.
            launchOnMain(block = ActorMoviesRequest(actor.id, this, null))
        } else {
            // A null actor still opens the panel, with the selection null, and shows the no-data
            // toast.
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_no_data)
        }
    }

    init {
        // Episode taps go to selectEpisode by their position in the list.
        val episodeClickListener: (View, EpisodeBean?, Int) -> Unit = { _, _, position ->
            selectEpisode(position)
        }
        val choiceClick: (View, DeviceInfo?, Int) -> Unit = { _, item, position ->
            if (item != null && item.isSelected) {
                LogUtils.d("Can't choose yourself")
            } else {
                playerChoices.value?.forEach { it.isSelected = false }
                playerChoices.value?.get(position)?.isSelected = true
                channelDataAdapter.notifyDataSetChanged()
                // The tapped item's id becomes the id that queryMovieData loads.
                movieId = item?.id ?: 0
                // Raises the loading flag and marks the retry as reported before the reload
                // starts.
                isPendingRetry.value = true
                retryReported = true
                queryMovieData()
            }
        }
        // Playback speed choices, 1.0X selected by default
        speedOptions.value = listOf(
            VideoSource("2.0X"),
            VideoSource("1.5X"),
            VideoSource("1.25X"),
            VideoSource("1.0X", isSelected = true),
            VideoSource("0.75X")
        )
        // Reading value here is what creates the main episode adapter.
        mainEpisodesAdapter.value.itemClickListener = episodeClickListener
        channelDataAdapter.itemClickListener = choiceClick
    }

    fun onInit() {
    }

    /**
     * Sends the buffer records only when there are some and the source type is zero. from goes out
     * as bufferLong.
     */
    fun reportBufferEvents(from: Int) {
        if (bufferedEvents.size > 0 && sourceType == 0) {
            val liveEventsJson = JsonUtil.adapter(BufferRecord::class.java).toJson(bufferedEvents)
            val eventCount = bufferedEvents.size
            val duration = from
            // For a series, the season number sent is that of the season at seasonIndex in
            // seasonInfo. For a movie it is -1, which drops the season and episode keys below. A
            // null seasonInfo still sends season 0.
            val episodeNumber = if (sourceType == 0 && isMovieLive.value == false) {
                val currentSeason = seasonInfo?.seasons?.let {
                    it.getOrNull(seasonIndex.value ?: 0)
                }
                currentSeason?.season ?: 0
            } else {
                -1
            }

            // The episode number comes from the entry of episodeList at episodeIndexLive, or 0
            // when none is there.
            val currentEpisode = episodeList.value?.let {
                it.getOrNull(episodeIndexLive.value ?: 0)
            }
            val episodeId = currentEpisode?.episode ?: 0
            val platform = platformName
            val playUrl = this.playUrl
            val seriesIdValue = seriesId

            val params = mutableMapOf<String, Any>()
            params["series_id"] = seriesIdValue
            params["id"] = movieId
            if (episodeNumber >= 0) {
                params["season"] = episodeNumber
                params["episode"] = episodeId
            }

            params["bufferJson"] = liveEventsJson
            params["bufferSize"] = eventCount
            params["bufferLong"] = duration
            params["platform"] = platform
            params["playUrL"] = playUrl

            EventTracker.logEvent("get_video_source_buffer", params, null)
            // Emptied after sending, so each record is reported once.
            bufferedEvents.clear()
        }
    }

    /**
     * Expects seasonEpisodes to be set and position to be in range. A tap on the episode already
     * selected is ignored.
     */
    fun selectSeasonEpisode(listener: EpisodeView, position: Int) {
        if (seasonEpisodes.value!![position].isSelected) {
            LogUtils.d("Can't choose yourself")
            return
        }
        seasonEpisodes.value!!.forEach { it.isSelected = false }
        seasonEpisodes.value!![position].isSelected = true
        ServerNewPath.playEpisode(this, listener, seasonEpisodes.value!![position])
    }

    /**
     * For the zero source type, it sends the retry event and then does the first step that
     * applies: reload a missing movie, rebuild play info for a series with episodes (a failure
     * posts toast code 10031), or request playback again.
     */
    fun retry(listener: EpisodeView?) {
        listener?.showLoading()
        if (sourceType == 0) {
            EventTracker.trackPlay(
                seriesId,
                movieId,
                "retry",
                serverName = "new server"
            )
            if (currentMovie.value == null) {
                queryMovieData()
                return
            }
            if (isMovieLive.value == false && !episodeList.value.isNullOrEmpty()) {
                try {
                    ServerNewPath.fillPlayInfo(this)
                } catch (e: Throwable) {
                    this.toastEvent.postValue(Pair(true, 10031))
                }
                return
            }
            // The retry event was already sent above, and requestPlay sends no event for "retry".
            requestPlay("retry")
            return
        }
        // Other source types report the retry once per retryReported.
        if (!retryReported) {
            EventTracker.trackPlayLive(
                movieId,
                seriesId,
                "retry"
            )
            retryReported = true
        }
        // With the movie loaded and a source name known, it replays that source directly.
        // Otherwise it raises the loading flag and reloads the movie data.
        if (currentMovie.value != null && sourceName.isNotEmpty()) {
            listener?.play(sourceName, currentMovie.value?.name)
        } else {
            movieId = movieId
            isPendingRetry.value = true
            retryReported = true
            queryMovieData()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectEpisode(index: Int) {
        val keepInfo = episodeList.value
        if (index < 0 || index > (keepInfo?.lastIndex ?: 0)) {
            return
        }
        episodeList.value?.let {
            val currentEpisode = it.getOrNull(index)
            if (currentEpisode?.isSelected == true) {
                LogUtils.d("Can't choose yourself")
                return
            }
        }
        // After a season change, the cached list of the old season loses its selected flag so it
        // shows nothing picked when viewed again.
        if (selectedSeason != seasonIndex.value) {
            episodeCache[selectedSeason]?.forEach { it.isSelected = false }
        }
        selectedSeason = seasonIndex.value ?: 0
        episodeList.value?.forEach { it.isSelected = false }
        // Runs before episodeIndexLive changes, so the buffer report inside still names the
        // episode that was playing.
        resetPlayState()
        episodeList.value?.get(index)?.isSelected = true
        mainEpisodesAdapter.value.notifyDataSetChanged()
        frgEpisodesAdapter.notifyDataSetChanged()
        // Set last, after the flags and both adapters are updated.
        episodeIndexLive.value = index
    }

    /**
     * Turning the panel off also empties the actor movies paging adapter.
     */
    fun showActorData(enable: Boolean) {
        isLoadingMore.value = enable
        if (!enable) {
            launchOnMain {
                actorMoviesAdapter.submitData(PagingData.empty())
            }
        }
    }

    fun showSubtitle(enable: Boolean) {
        this.isSubtitleOn.value = enable
    }

    /**
     * from is the id to play. For a download, episodeIndex and movieId give the episode and are
     * used to find the stored file.
     */
    fun startPlay(listener: EpisodeView?, from: Int, episodeIndex: Int, movieId: Int, fromLocal: Boolean) {
        this.movieId = from
        // Other source types only make sure the movie data is loaded.
        if (sourceType != 0) {
            if (currentMovie.value == null) {
                queryMovieData()
            }
            return
        }
        this.fromLocal = fromLocal
        val database = AppDatabase.instance
        // The watch record of this id, if one exists, gives the season, episode and progress to
        // resume.
        val playback = database.movieDao().findWatchedById(from)
        if (fromLocal) {
            startOffset = if (episodeIndex >= 1) {
                episodeIndex - 1
            } else {
                episodeIndex
            }
            endOffset = movieId - 1
            // If no download matches, nothing plays from here.
            database.downloadDao().findItemAt(from, episodeIndex, movieId)?.let { download ->
                (listener as EpisodeView).setUpDown(false)
                val downloadUrl = download.url
                val url = if (downloadUrl.endsWith(".mp4", true)) {
                    "file://" + MUtils.getSaveFileDirName(download.taskUrl) + "/" + download.fileName + ".mp4"
                } else {
                    M3U8Downloader.getInstance().getM3U8Path(download.taskUrl)
                }
                PlayerHelper.playSource(
                    this,
                    listener,
                    VideoSource(download.title ?: "", download.fileName!!, url = url!!),
                    true
                )
            }
        } else if (playback != null) {
            startOffset = playback.season
            endOffset = playback.episode
        }
        // The resume position is taken from the record even when a download plays.
        playback?.let { seekPosition = it.progress }
        getLikeMovies()
        if (currentMovie.value == null) {
            queryMovieData()
        }
    }

    /**
     * Clears the per-episode state between episodes. The buffer report goes first because it reads
     * playUrl and the episode in view, which this method and selectEpisode then change.
     */
    fun resetPlayState() {
        reportBufferEvents(0)
        lastPosition = 0
        watchedDuration = 0
        errorCount = 0
        retryCount = 0
        fromLocal = false
        // Clears the subtitles-off flag, so the next episode starts with subtitles allowed.
        isLiked.value = false
        seekPosition = null
        isSkipIntro = false
        playUrl = ""
        sourceIndex = 0
    }

    fun toggleAutoHdReminder() {
        isSubscribedState.value = !isSubscribedState.value
        UserPreferences.autoHdReminder = isSubscribedState.value
    }

    /**
     * Sends the play event unless type is "retry". If sending throws, it stops without requesting
     * anything.
     */
    fun requestPlay(type: String) {
        try {
            if (type != "retry") {
                EventTracker.trackPlay(
                    seriesId,
                    movieId,
                    type,
                    serverName = "new server"
                )
            }
        } catch (e: Throwable) {
            LogUtils.d(" CancellationException ${e.message}")
            return
        }
        try {
            LogUtils.d("isMovie：${isMovieLive.value}")
            // A movie requests its video source with a PlayInfo carrying the id. A series launches
            // the season list request with its callbacks.
            if (isMovieLive.value == true) {
                ServerNewPath.requestVideoSource(this, PlayInfo().also { it.id = movieId.toLong() }, 0)
            } else {
                launchRequestOnIO(SeasonListRequest(this, null), SeasonListCallbacks(this))
            }
        } catch (e: Throwable) {
            LogUtils.d(" CancellationException ${e.message}")
        }
    }

    fun getLikeMovies() {
        // Only runs for ids above zero. loadingState is set false before the request starts.
        movieId.takeIf { it > 0 }?.let { id ->
            LiveDataUtils.setValue(loadingState, false)
            launchRequestOnIO({
                AppServices.getLikeMovies(id)
            }) {
                onSuccess = LikeMoviesLoaded(this@MovieDetailViewModel)
                onError = LikeMoviesFailed(this@MovieDetailViewModel)
            }
        }
    }

    /**
     * Fetches the movie for the current movieId. Success and failure are handled by the named
     * handler objects.
     */
    fun queryMovieData() {
        launchRequestOnIO({
            AppServices.queryMovieData(movieId)
        }) {
            onSuccess = MovieInfoHandler(this@MovieDetailViewModel)
            onError = ErrorToastHandler(this@MovieDetailViewModel)
        }
    }

    fun toggleCollect() {
        currentMovie.value?.let {
            // Without a loaded movie nothing happens. Removing from the favourites sends no event,
            // and only adding logs "collect" with the id.
            if (isFavoriteVisible.value == true) {
                isFavoriteVisible.value = false
                AppDatabase.instance.movieDao().clearCollection(it)
                return
            }
            isFavoriteVisible.value = true
            AppDatabase.instance.movieDao().markCollected(it)
            EventTracker.logEvent(
                "collect",
                mapOf(
                    "video_id" to movieId
                )
            )
        }
    }

    // A zero offset restarts from the first page
    fun getChannelList(pageOffset: Int) {
        // Any other offset moves from the current page: with pageIndex 2, an offset of 1 asks for
        // page 3. The offset is passed on to the success and completion handlers as well.
        if (pageOffset == 0) {
            pageIndex = 1
        } else {
            pageIndex += pageOffset
        }
        launchRequestOnIO({
            AppServices.getChannelList(channelType.value ?: 0, movieId, pageIndex)
        }) {
            onSuccess = PageListUpdater(pageOffset, this@MovieDetailViewModel)
            onError = ErrorHandler2(this@MovieDetailViewModel)
            onComplete = ChannelListFinished(pageOffset, this@MovieDetailViewModel)
        }
    }

    /** [isLiked] (subtitles turned off) under the name the side panel's binding reads. */
    @JvmField
    val videoOff = isLiked

    /** [channelList] (the subtitle choices) under the name the side panel's binding reads. */
    @JvmField
    val episodes = channelList
}
