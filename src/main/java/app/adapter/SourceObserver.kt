/*
 * One Observer whose behavior is chosen by homePath. A value of 1 updates a UserProfileViewModel
 * from a UserInfo, and 0 toggles a VerificationViewModel alert based on field lengths. Any other
 * value handles a VSource for a PlayerActivity. Its episode path builds the channel list, checks
 * for a downloaded item, builds the quality options and hands them to Analytics.playSource, with
 * every failure turned into a toast event.
 */
package app.adapter

import androidx.lifecycle.Observer
import app.model.bean.EpisodeBean
import model.UserInfo
import app.util.EmailValidator
import app.filter.CCFab
import app.filter.PlayerActivity
import app.ui.binding.HomeFragmentBinding
import app.util2.VideoSourceBuilder
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import com.common.database.AppDatabase
import com.k.p.pojo.VSource
import playback.Analytics
import playback.ServerNewPath

/**
 * homePath picks both the branch and the class the owner is cast to. Pairing a homePath with an
 * owner of another type throws ClassCastException.
 */
class SourceObserver(val owner: Any, val homePath: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (homePath) {
            1 -> {
                val request = owner as UserProfileViewModel
                val vip = value as UserInfo
                // Counts as VIP only when both the account and the device checks pass.
                val isVip = vip.isVip() && vip.isDeviceVip()
                request.refreshing.setValue(isVip)
                // Picks the logged-in or not-logged-in transform text from the current country
                // strings.
                request.errorText.setValue(if (vip.isLogin()) MainViewModel.viewModel.countriesState.value.home_transform_vip else MainViewModel.viewModel.countriesState.value.home_transform_vip_not_login)
            }
            0 -> {
                val request = owner as VerificationViewModel
                // The alert is shown only when the account length is at least 6 and the
                // accountError length is at least 4, as measured by EmailValidator.lengthOf. For
                // example, lengths 6 and 3 give false.
                val sendHomePath = EmailValidator.lengthOf(request.account.value) >= 6 && EmailValidator.lengthOf(request.accountError.value) >= 4
                request.showAlert.setValue(sendHomePath)
            }
            else -> {
                val request = owner as PlayerActivity
                when {
                    // The player branch does nothing unless the value, the current movie, the
                    // binding and the fab menu are all non-null.
                    value != null -> {
                        val lastLocalServer = (request.viewModel() as MovieDetailViewModel).currentMovie.value
                        if (lastLocalServer != null) {
                            val binding = request.binding as HomeFragmentBinding?
                            if (binding != null) {
                                val f6Btn: CCFab? = binding.fabMenu
                                if (f6Btn != null) {
                                    val autoSourceServer = ""
                                    val subtitleBgImage = (request.viewModel() as MovieDetailViewModel).sourceType == 0
                                    val requestMovieModel = value as VSource
                                    // sourceType 0 takes the episode path, which builds the
                                    // episode list, looks up a downloaded item and builds the
                                    // quality options. Any other value plays the source's "auto"
                                    // entry directly.
                                    if (subtitleBgImage) {
                                        val id = request.viewModel() as MovieDetailViewModel
                                        val episodePointValue = id.episodeIndexLive

                                        try {
                                            // A null episodeIndexLive throws here. The outer catch
                                            // then handles it, posting toast code 1007.
                                            val episodeIndex = episodePointValue.value!!.toInt()
                                            // Clamp the episode index to the last available episode
                                            if (episodeIndex >= id.episodeList.value?.size ?: 0) {
                                                // With 5 episodes, an index of 7 becomes 4. A null
                                                // list gives 0, while an empty list gives -1.
                                                episodePointValue.setValue((id.episodeList.value?.size ?: 1) - 1)
                                            }

                                            val vSourceInfo = id.pendingItems
                                            // Subjects from the VSource win. pendingItems are used
                                            // only when there are no subjects. Any exception while
                                            // building leaves this null.
                                            var internalCaller: Pair<Int, List<EpisodeBean>>? = null
                                            try {
                                                val subVideos = requestMovieModel.subject()
                                                if (subVideos != null && !subVideos.isEmpty()) {
                                                    internalCaller = EpisodeBean.fromSubjects(subVideos, vSourceInfo)
                                                } else if (vSourceInfo != null && !vSourceInfo.isEmpty()) {
                                                    internalCaller = EpisodeBean.fromItems(vSourceInfo)
                                                }
                                            } catch (ignored: Throwable) {
                                            }
                                            if (internalCaller == null) {
                                                // With no episode data, playCc is called with null
                                                // and -1.
                                                ServerNewPath.playCc(id, f6Btn, null, -1)
                                            } else {
                                                // first indexes into second. An out-of-range index
                                                // throws at subject[index], and the outer catch
                                                // handles it.
                                                val index = internalCaller.first
                                                val subject = internalCaller.second
                                                id.channelList.setValue(subject)
                                                val episodeBean = subject[index]
                                                ServerNewPath.applySubtitle(
                                                    id,
                                                    f6Btn,
                                                    episodeBean
                                                )
                                            }

                                            val episodeDao = AppDatabase.downloadDao()
                                            val bordermerTrue = id.movieId
                                            // The download lookup uses one-based numbers, so
                                            // episode index 0 becomes 1. The season is seasonIndex
                                            // + 1 only when there is more than one season, and 0
                                            // otherwise. For example, index 2 of 3 seasons gives
                                            // 3, and a single season gives 0.
                                            val episodePoint2 = (episodePointValue.value ?: 0) + 1
                                            val season = id.seasonEpisodes.value
                                            val seasonNumber =
                                                if (season != null && season.size > 1) ((id.seasonIndex.value ?: 0) + 1) else 0

                                            val preloadStream =
                                                episodeDao.findItemAt(bordermerTrue, seasonNumber, episodePoint2)
                                            val availableStreams = requestMovieModel.source()
                                            val sourceName =
                                                id.currentMovie.value?.source ?: autoSourceServer
                                            // sourceName falls back to the empty string when the
                                            // current movie has no source. Of the built pair,
                                            // second goes to qualityOptions and first goes to
                                            // Analytics.playSource.
                                            val builtQualities = VideoSourceBuilder.buildSourceList(
                                                preloadStream, availableStreams, sourceName
                                            )
                                            id.qualityOptions.setValue(builtQualities.second)
                                            // A downloaded item found locally forces
                                            // setUpDown(false). Otherwise the flag is the inverse
                                            // of fromLocal.
                                            if (preloadStream != null) {
                                                f6Btn.setUpDown(false)
                                            } else {
                                                f6Btn.setUpDown(!id.fromLocal)
                                            }
                                            Analytics.playSource(id, f6Btn, builtQualities.first, !id.fromLocal)
                                        } catch (error: Throwable) {
                                            // Any failure in the episode path posts (true, 1007)
                                            // to toastEvent and logs the message. postValue also
                                            // works off the main thread.
                                            id.toastEvent.postValue(true to 1007)
                                            LogUtils.d(
                                                "playEpsUrl :" + error.message
                                            )
                                        }
                                    } else {
                                        val downloadListener =
                                            request.viewModel() as MovieDetailViewModel
                                        val fileDownloads: Map<String, String>? = requestMovieModel.source()
                                        // Uses the "auto" entry of the source map, or the empty
                                        // string when the map is null or has no such key. The
                                        // value is stored in sourceName, then read back for
                                        // playUrl.
                                        val autoVersion = fileDownloads?.get("auto") ?: autoSourceServer
                                        downloadListener.sourceName = autoVersion
                                        // If tagText is null, toString() on the null text passes
                                        // the string "null".
                                        f6Btn.playUrl(
                                            (request.viewModel() as MovieDetailViewModel).sourceName,
                                            (request.binding as HomeFragmentBinding?)?.tagText?.text.toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
