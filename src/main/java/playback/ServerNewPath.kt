/*
 * Loads subtitles for the current episode and requests a playable video source, then reports each
 * outcome to the event tracker. applySubtitle takes one of three paths: it plays a non-zip
 * subtitle URL directly, it reuses an unpacked archive whose .txt timestamp marker is still within
 * the configured hours, or it downloads and unzips the archive and writes a new marker;
 * findSubtitlePath and playCc finish the cached and downloaded paths. loadCcSource sends movies
 * through fillPlayInfo into requestVideoSource, and requests caption data for series episodes.
 * requestVideoSource shares the singleton's fields with its callback: onSuccess and onError fill
 * them, and the final onDestroy(info) reads them to choose a toast and an event, then resets
 * playSuccess.
 */
package playback

import app.adapter.MovieDetailViewModel
import app.filter.EpisodeView
import app.filter.PlayerActivity
import app.net.repository.AppServices
import app.net.repository.MovieCcContinuation
import app.ui3.ActivityStack
import app.ui3.ToastUtils
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.base.BaseViewModel
import app.model.bean.EpisodeBean
import app.cast.CastManager
import com.apkfuns.logutils.LogUtils
import com.k.p.frame.VideoPlaySourceFactory
import com.k.p.frame.callback.MovieCallback
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.ResCodeInfo
import com.k.p.pojo.VSource
import java.io.File
import java.net.URLEncoder
import app.util.JsonUtil
import kotlinx.coroutines.Dispatchers
import app.coroutine.CoroutineLauncher
import storage.StorageUtil
import util.ZipUtils

/**
 * Singleton state, so overlapping requests for different titles read and write the same fields
 * below.
 */
object ServerNewPath {
    /**
     * Set only when retryCount is 0, subtracted in onSuccess to get useTime, and set back to 0 by
     * the final onDestroy(info).
     */
    var requestStartTime: Long = 0L
    /**
     * Cleared at the start of every request, added to by onError, and serialized per platform when
     * the request ends in failure.
     */
    val resCodeHistory = ArrayList<ResCodeInfo>()
    /**
     * Becomes true only when onSuccess accepts a callback; the final onDestroy(info) reads it to
     * pick "success" or "fail" and then resets it to false.
     */
    var playSuccess = false
    /**
     * Holds the latest error from onError and can be null; its code decides which failure toast is
     * shown.
     */
    var lastResCodeInfo: ResCodeInfo? = null

    /**
     * Last source accepted by onSuccess; requestVideoSource does not clear it, so it keeps its
     * value until another source is accepted.
     */
    var currentSource: VSource? = null

    /**
     * mapObj.title carries the subtitle URL and mapObj.name the language label; model.seriesTitle
     * is overwritten with that URL, so subtitleLabel below equals subtitleUrl.
     */
    fun applySubtitle(model: MovieDetailViewModel, videoPlayer: EpisodeView, mapObj: EpisodeBean) {
        val subtitleUrl = mapObj.title
        model.seriesTitle = subtitleUrl
        val label = mapObj.name
        val targetId = model.movieId
        val subtitleLabel = model.seriesTitle
        val sourceRef = CastManager.sourceId
        // Cast subtitle fields change only when no cast source is set (0) or the cast source is
        // this movie; the encoded subtitle URL is passed as the url query value.
        if (sourceRef == 0 || sourceRef == targetId) {
            CastManager.subtitleLabel = label
            val url = "https://subtitles.example/movie/getMovieSubUrl?url=" + URLEncoder.encode(subtitleLabel, "UTF-8") + "&format=.vtt"
            CastManager.subtitleUrl = url
            LogUtils.i("subtitleUrl = $url")
        }
        // Non-archive URLs skip the cache entirely: they are played at once with tag 3 and the
        // language choice is saved.
        if (!subtitleUrl.contains(".zip", true)) {
            playCc(model, videoPlayer, subtitleUrl, 3)
            UserPreferences.selectLang = mapObj.name
            return
        }
        val seriesName = model.movieInfo.value?.title
        val seriesKey = model.movieInfo.value?.id
        val seasonIdx = model.seasonIndex.value
        val episodeIdx = model.episodeIndexLive.value
        val langTag = mapObj.name
        // Example: title "Show", id 12, season index 0, episode index 3 and label "en" give
        // "Show12/sn0_eps3/en"; a null title or id becomes the text "null" in the template.
        val cacheFolderPath = "$seriesName$seriesKey/sn${seasonIdx}_eps$episodeIdx/$langTag"
        val cacheDir = File("${StorageUtil.rootDir}/$cacheFolderPath")
        if (cacheDir.exists()) {
            val cacheSubFolder = StorageUtil.getDir(cacheFolderPath)
            if (cacheSubFolder.exists()) {
                // The .txt marker is named after the time the archive was unpacked
                val markerFiles = cacheSubFolder.listFiles()
                // Takes the first .txt file with a numeric name, or an empty string when none
                // exists; with no marker the code falls through to a fresh download without
                // deleting the folder.
                val markerName = markerFiles.asSequence().filter { it.isFile && it.name.endsWith(".txt", true) && it.name.removeSuffix(".txt").toLongOrNull() != null }.firstOrNull()?.name ?: ""
                if (markerName.isNotEmpty()) {
                    val epochStr = markerName.removeSuffix(".txt")
                    // The marker name is a plain millisecond count, because the filter above skips
                    // any other .txt name.
                    val epochTs = epochStr.toLong()
                    val diffMillis = System.currentTimeMillis() - epochTs
                    // The maximum age is configured in hours.
                    val hours = UserPreferences.instance.updateLanguageTime.toInt()
                    // This is Long arithmetic. For example, 24 hours
                    // gives 86,400,000 ms.
                    val maxAge = hours * 1000L * 3600
                    // An expired folder is deleted and then downloaded again below; a fresh one is
                    // played from disk with tag 6 and the method returns.
                    if (diffMillis > maxAge) {
                        cacheSubFolder.deleteRecursively()
                    } else {
                        val existingVtt = findSubtitlePath(StorageUtil.getDir(cacheFolderPath), mapObj.name)
                        playCc(model, videoPlayer, existingVtt, 6)
                        return
                    }
                }
            }
        }
        // The same folder serves as the zip download target and as the place searched for the
        // extracted subtitle file.
        val outputDir = StorageUtil.getDir(cacheFolderPath)
        // The three callbacks passed to download are, in order, failure, progress (ignored here)
        // and completion with the saved file.
        BaseViewModel.launch(model) {
            AppServices.apiClient.download(
                mapObj.title,
                "$outputDir/${mapObj.name}.zip",
                {
                    // On download failure, clear any shown subtitle and show the localized failure
                    // message.
                    videoPlayer.setSubtitleText("")
                    val errorMsg = MainViewModel.viewModel.countriesState.value.video_sub_fail
                    ToastUtils.show(0, errorMsg)
                },
                { _, _ -> },
                { zipFile ->
                    val extracted = try {
                        ZipUtils.unzip(zipFile, "${StorageUtil.getDir(cacheFolderPath)}/")
                    } catch (e: Throwable) {
                        false
                    }
                    if (extracted) {
                        // The marker is written only after a successful unzip; a failed extraction
                        // leaves no marker, so the next call downloads again instead of reusing
                        // the folder. The current time in milliseconds becomes the name that the
                        // expiry check parses.
                        val timestampMarker = File("${StorageUtil.rootDir}/$cacheFolderPath", "${System.currentTimeMillis()}.txt")
                        timestampMarker.createNewFile()
                        val subtitlePath = findSubtitlePath(outputDir, mapObj.name)
                        // Tag 5 marks a subtitle played from a fresh download.
                        playCc(model, videoPlayer, subtitlePath, 5)
                    } else {
                        videoPlayer.setSubtitleText("")
                        val errorMsg = MainViewModel.viewModel.countriesState.value.video_sub_fail
                        ToastUtils.show(0, errorMsg)
                    }
                }
            )
        }
    }

    /**
     * Movies go straight to the video source request. Series first request caption data, with
     * season and episode converted from 0-based indices to 1-based numbers (index 0 becomes 1);
     * both indices must be set, or the !! calls throw.
     */
    fun loadCcSource(model: MovieDetailViewModel) {
        val isMovie = model.isMovie.value
        if (isMovie == true) {
            fillPlayInfo(model)
        } else {
            CoroutineLauncher.launchRequestOnIO(model, {
                val apiClient = AppServices.apiClient
                val movieId = model.movieId
                val seasonNum = model.seasonIndex.value!! + 1
                val episodeNum = model.episodeIndexLive.value!! + 1
                val connData = MovieCcContinuation(movieId, seasonNum, episodeNum, null)
                apiClient.getCcData(connData)
            }) {
                onSuccess = CcDataSuccessHandler(model)
                onError = CcDataErrorHandler(model)
            }
        }
    }

    /**
     * retryCount 0 marks a fresh attempt: it logs the count event and starts the timer, while
     * retries keep the first start time. Every call clears platformName and the error history.
     */
    fun requestVideoSource(model: MovieDetailViewModel,
                           requestParams: PlayInfo, retryCount: Int) {
        if (retryCount == 0) {
            val tracker = EventTracker.instance
            val videoId = model.movieId
            // Despite its name this holds the season number. It is set only when sourceType is 0
            // and the title is not a movie; otherwise it is -1, and season and episode are left
            // out of the event.
            val resultMessage = if (model.sourceType == 0) model.isMovie.value?.takeIf { it == false }?.let { requestParams.season } ?: -1 else -1
            val resultCode = requestParams.episode
            val seriesId = model.seriesId
            val trackingData = LinkedHashMap<String, Any>()
            trackingData["series_id"] = seriesId
            trackingData["id"] = videoId
            if (resultMessage >= 0) {
                trackingData["season"] = resultMessage
                trackingData["episode"] = resultCode
            }
            tracker.logEvent("get_video_source_" + "count", trackingData)
            requestStartTime = System.currentTimeMillis()
        }
        model.platformName = ""
        resCodeHistory.clear()
        // On the IO dispatcher, any running source lookup is stopped before a new one starts.
        BaseViewModel.launch(model, Dispatchers.IO) {
            VideoPlaySourceFactory.stop()
            VideoPlaySourceFactory.getPlaySource(requestParams,
                object : MovieCallback {
                override fun onDestroy() {
                }

                override fun onError(error: Throwable?) {
                    LogUtils.d("Throwable:" + error?.message)
                    error?.printStackTrace()
                }

                override fun onSuccess(vsource: VSource) {
                }

                // Final report for a request. Stale callbacks are dropped first: for sourceType 0
                // the id must equal movieId and, when episodeID is positive, must equal the
                // selected episode's id parsed through Double ("1234.0" becomes 1234); for other
                // source types the id is compared with lastUpdateTime.
                override fun onDestroy(info: PlayInfo) {
                    if (model.sourceType == 0) {
                        if (info.id.toInt() != model.movieId) {
                            return
                        }
                        val episodeId = info.episodeID
                        if (episodeId > 0) {
                            val idStr = model.episodeList.value?.getOrNull(model.episodeIndexLive.value ?: 0)?.episodeId ?: "0"
                            if (episodeId != idStr.toDouble().toInt().toLong()) {
                                return
                            }
                        }
                    } else if (info.id != model.lastUpdateTime.toLong()) {
                        return
                    }
                    // Clearing the timer here means a success callback arriving after this point
                    // would measure useTime from 0.
                    requestStartTime = 0L
                    val playState = if (!playSuccess) {
                        LogUtils.d("onDestroy失败")
                        "fail"
                    } else {
                        LogUtils.d("onDestroy成功")
                        "success"
                    }
                    val reason = info
                    val shouldLog = playState == "fail"
                    if (shouldLog) {
                        // The toast is shown only while PlayerActivity is in the activity stack;
                        // the failure event below is logged either way.
                        val activity = ActivityStack.containsActivity(PlayerActivity::class.java)
                        if (activity) {
                            val last = lastResCodeInfo
                            // A code of -1 or within 200..400 is reported as a network problem
                            if ((last == null || last.code != -1) && (last == null || last.code < 200 || last.code > 400)) {
                                model.toastEvent.value = Pair(false, 1005)
                                val msg = MainViewModel.viewModel.countriesState.value.video_load_error
                                ToastUtils.show(0, msg)
                            } else {
                                model.toastEvent.value = Pair(true, 1004)
                                val msg = MainViewModel.viewModel.countriesState.value.video_load_net
                                ToastUtils.show(0, msg)
                            }
                        }
                        val tracker = EventTracker.instance
                        val season = if (model.sourceType == 0) model.isMovie.value?.takeIf { it == false }?.let { reason.season } ?: -1 else -1
                        val trackingData = LinkedHashMap<String, Any>()
                        trackingData["series_id"] = model.seriesId
                        trackingData["id"] = model.movieId
                        if (season >= 0) {
                            trackingData["season"] = season
                            trackingData["episode"] = reason.episode
                        }
                        // Each recorded error is stored under its platform name, so a later error
                        // from the same platform replaces an earlier one.
                        resCodeHistory.forEach { savedInfo ->
                            val jsonAdapter = JsonUtil.adapter(ResCodeInfo::class.java)
                            val json = jsonAdapter.toJson(savedInfo)
                            val platformName = savedInfo.platform
                            trackingData[platformName] = json
                        }
                        tracker.logEvent("get_video_source_fail", trackingData, null)
                    }
                    else {
                        // This branch runs only for a successful request; it sends the accepted
                        // source's data and platform.
                        val tracker = EventTracker.instance
                        val season = if (model.sourceType == 0) model.isMovie.value?.takeIf { it == false }?.let { reason.season } ?: -1 else -1
                        val jsonAdapter = JsonUtil.adapter(Map::class.java)
                        val jsonData = jsonAdapter.toJson(currentSource?.source())
                        val platformName = currentSource?.platform() ?: ""
                        val trackingData = LinkedHashMap<String, Any>()
                        trackingData["series_id"] = model.seriesId
                        trackingData["id"] = model.movieId
                        if (season >= 0) {
                            trackingData["season"] = season
                            trackingData["episode"] = reason.episode
                        }
                        if (playState == "fail") {
                            trackingData["error_data"] = jsonData
                        } else {
                            trackingData["success_data"] = jsonData
                            trackingData["platform"] = platformName
                        }
                        // The event name is "get_video_source_" plus the state, which here is
                        // "success".
                        val eventKey = "get_video_source_" + playState
                        tracker.logEvent(eventKey, trackingData)
                    }
                    // Reset so the next request counts as failed unless onSuccess accepts a source
                    // first.
                    playSuccess = false
                }

                // Applies the same stale-callback filter as onDestroy(info) before any state
                // changes.
                override fun onSuccess(source: VSource, callbackInfo: PlayInfo) {
                    if (model.sourceType == 0) {
                        if (callbackInfo.id.toInt() != model.movieId) {
                            return
                        }
                        val episodeId = callbackInfo.episodeID
                        if (episodeId > 0) {
                            val idStr = model.episodeList.value?.getOrNull(model.episodeIndexLive.value ?: 0)?.episodeId ?: "0"
                            if (episodeId != idStr.toDouble().toInt().toLong()) {
                                return
                            }
                        }
                    } else if (callbackInfo.id != model.lastUpdateTime.toLong()) {
                        return
                    }
                    // Marks the request as successful and publishes the source to the model and to
                    // the singleton, for the final success event.
                    playSuccess = true
                    model.currentSource.value = source
                    this@ServerNewPath.currentSource = source
                    model.platformName = source.platform()
                    model.startTime = System.currentTimeMillis()
                    val tracker = EventTracker.instance
                    val season = if (model.sourceType == 0) model.isMovie.value?.takeIf { it == false }?.let { callbackInfo.season } ?: -1 else -1
                    val trackingData = LinkedHashMap<String, Any>()
                    trackingData["series_id"] = model.seriesId
                    trackingData["id"] = model.movieId
                    if (season >= 0) {
                        trackingData["season"] = season
                        trackingData["episode"] = callbackInfo.episode
                    }
                    val currentTimestamp = model.startTime
                    // Example: a request started at 1,000 ms and a success stamped at 3,500 ms
                    // give a useTime of 2,500.
                    trackingData["useTime"] = currentTimestamp - requestStartTime
                    trackingData["platform"] = model.platformName
                    tracker.logEvent("get_video_source_start_to_end_time", trackingData, null)
                }

                // A null error is not added to the history but still clears lastResCodeInfo, which
                // then selects the load-error toast.
                override fun onError(errorInfo: ResCodeInfo?, platform: String?) {
                    val jsonAdapter = JsonUtil.adapter(ResCodeInfo::class.java)
                    val jsonData = jsonAdapter.toJson(errorInfo)
                    if (errorInfo != null) {
                        resCodeHistory.add(errorInfo)
                    }
                    lastResCodeInfo = errorInfo
                    LogUtils.d("onError:$jsonData")
                }
            }, null, null)
        }
    }

    /**
     * Clears the fullscreen flag first, then returns early when the season data is null or empty.
     * A cached season is published directly: if isPlaying is set, its first episode is selected,
     * the index is reset to 0 and isPlaying is cleared.
     */
    fun refreshEpisodeSelection(seasonIdx: Int, model: MovieDetailViewModel) {
        val toastEvent = model.toastEvent
        val currentSeasonIndex = model.seasonIndex
        val fullscreenState = model.isFullscreen
        fullscreenState.value = false
        val seasonEpisodeCounts = model.seasonEpisodes
        try {
            val counts = seasonEpisodeCounts.value ?: return
            if (counts.isEmpty()) return
            val episodeCacheMap = model.episodeCache
            val episodeList = model.episodeList
            val episodeIndex = model.episodeIndexLive
            if (episodeCacheMap != null && !episodeCacheMap.isEmpty()) {
                val cachedEpisodes = episodeCacheMap[seasonIdx]
                if (!(cachedEpisodes == null || cachedEpisodes.isEmpty())) {
                    if (model.isPlaying) {
                        episodeCacheMap[seasonIdx]!![0].isSelected = true
                        episodeIndex.value = 0
                        model.isPlaying = false
                    }
                    episodeList.value = episodeCacheMap[seasonIdx]
                    return
                }
            }
            val seasonEpisodes = seasonEpisodeCounts.value
            val episodeList2 = seasonEpisodes?.get(seasonIdx)
            val subEpisodeList = episodeList2?.subEpisodes
            // Before the first preparation, the episode at endOffset is selected when it is in
            // range, otherwise the first one; for example, endOffset 5 with 3 episodes selects
            // index 0.
            if (subEpisodeList != null && subEpisodeList.isNotEmpty()) {
                if (!model.isPrepared) {
                    val offset = model.endOffset
                    val size = subEpisodeList.size
                    if (offset < size) {
                        subEpisodeList[model.endOffset].isSelected = true
                    } else {
                        subEpisodeList[0].isSelected = true
                    }
                }
                val currentIndex = currentSeasonIndex.value
                // The list is published only for the current season but is cached for any season;
                // the cache map must be non-null here, or the !! call throws.
                if (currentIndex != null && seasonIdx == currentIndex) {
                    episodeList.value = subEpisodeList
                }
                episodeCacheMap!!.put(seasonIdx, subEpisodeList as MutableList<EpisodeBean>)
                // The index is set and isPrepared is flipped only once, so later season switches
                // keep the user's episode.
                if (!model.isPrepared) {
                    val offset = model.endOffset
                    val size = subEpisodeList.size
                    episodeIndex.value = if (offset < size) model.endOffset else 0
                    model.isPrepared = true
                }
                model.isPlaying = false
            } else {
                val currentIndex = currentSeasonIndex.value
                if (currentIndex != null && seasonIdx == currentIndex) {
                    episodeList.value = null
                }
                if (!model.isPrepared) {
                    toastEvent.value = Pair(true, 1006)
                } else {
                    val currentIndex2 = currentSeasonIndex.value
                    if (currentIndex2 != null && seasonIdx == currentIndex2) {
                        fullscreenState.value = true
                    }
                }
            }
        } catch (exception: Exception) {
            if (!model.isPrepared) {
                toastEvent.value = Pair(true, 1006)
            } else {
                val currentIndex = currentSeasonIndex.value
                if (currentIndex != null && seasonIdx == currentIndex) {
                    fullscreenState.value = true
                }
            }
        }
    }

    /**
     * Builds the request from the current selections; a missing season or episode leaves numbers
     * at 0 and names null. episodeID is parsed through Double, so "42" and "42.0" both give 42,
     * while a non-numeric id throws NumberFormatException. It always starts a fresh attempt with
     * retryCount 0.
     */
    fun fillPlayInfo(vm: MovieDetailViewModel) {
        val playInfo = PlayInfo()
        playInfo.id = vm.movieId.toLong()
        val seasonList = vm.seasonInfo
        val season = seasonList?.seasons?.getOrNull(vm.seasonIndex.value ?: 0)
        playInfo.season = season?.season ?: 0
        val episodeList = vm.episodeList.value
        playInfo.episode = episodeList?.getOrNull(vm.episodeIndexLive.value ?: 0)?.number ?: 0
        val season2 = seasonList?.seasons?.getOrNull(vm.seasonIndex.value ?: 0)
        playInfo.seasonID = season2?.id ?: 0
        val ssName2 = seasonList?.seasons?.getOrNull(vm.seasonIndex.value ?: 0)
        playInfo.ssName = ssName2?.name
        val epName2 = episodeList?.getOrNull(vm.episodeIndexLive.value ?: 0)
        playInfo.epName = epName2?.epName
        val idStr = episodeList?.getOrNull(vm.episodeIndexLive.value ?: 0)?.episodeId ?: "0"
        playInfo.episodeID = idStr.toDouble().toInt().toLong()
        requestVideoSource(vm, playInfo, 0)
    }

    /**
     * Returns the first .srt, .vtt or .ass file in listFiles order, matched without regard to
     * case; if none is found, the result is the folder path with a trailing slash. As a side
     * effect it saves title as the selected language.
     */
    fun findSubtitlePath(pathFile: File, title: String): String {
        var selectedFilePath = ""
        if (pathFile.exists()) {
            val fileList = pathFile.listFiles()
            for (file in fileList) {
                if (file.isFile && (file.name.endsWith(".srt", true) || file.name.endsWith(".vtt", true) || file.name.endsWith(".ass", true))) {
                    selectedFilePath = file.name
                    break
                }
            }
        }
        val result = "$pathFile/$selectedFilePath"
        val prefs = UserPreferences.instance
        prefs.selectLang = title
        return result
    }

    /**
     * Reads the subtitle lines on the caller's thread, then sets the text on Main; a null path
     * gives null historyItems and an empty text. retryCount does not affect what this method does.
     */
    fun playCc(vm: MovieDetailViewModel, videoPlayer: EpisodeView, subtitleFilePath: String?, retryCount: Int) {
        vm.historyItems = subtitleFilePath?.let { SubtitleLines.read(it) }
        BaseViewModel.launch(vm, Dispatchers.Main) {
            videoPlayer.setSubtitleText(subtitleFilePath ?: "")
        }
    }
}
