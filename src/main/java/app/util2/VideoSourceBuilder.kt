/*
 * Turns quality-to-URL links into a list of playable sources plus the one to select. A downloaded
 * item yields a single local source pointing at its saved MP4 or M3U8 file and keeps a matching
 * online link. Otherwise each link becomes a source, and the one matching the default quality is
 * selected, falling back to the first.
 */
package app.util2

import com.apkfuns.logutils.LogUtils
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.utils.MUtils
import app.download.DownloadItem
import bean.VideoSource
import app.viewmodel.UserPreferences

internal object VideoSourceBuilder {
    fun buildSourceList(
        downloadItem: DownloadItem?,
        linkMap: LinkedHashMap<String, String>,
        videoHeaders: String
    ): Pair<VideoSource, ArrayList<VideoSource>> {
        val tmpList = arrayListOf<VideoSource>()
        var selectSource = VideoSource()
        val defaultQuality = UserPreferences.playClarityDefault

        if (downloadItem != null) {
            // 本地离线缓存
            var videoOfLinUrl = ""
            if (linkMap.size > 0) {
                linkMap.forEach {
                    // 清晰度去掉 P（如 1080P 取 1080）后与线路 key 比较
                    if (it.key.contains(downloadItem.quality?.replace("P", "", true) ?: "", true)) {
                        videoOfLinUrl = it.value
                    }
                }

                // When no key matched, the first link is used; with an empty map, linkUrl stays
                // empty.
                if (videoOfLinUrl.isNullOrEmpty()) {
                    videoOfLinUrl = linkMap.entries.iterator().next().value
                    LogUtils.e("videoOnLinUrl:$videoOfLinUrl")
                }
            }

            val qNameOl = downloadItem.quality ?: ""

            var videoUrl = downloadItem.url
            videoUrl = if (videoUrl.contains(".mp4", true)) {
                "file://" + MUtils.getSaveFileDirName(downloadItem.taskUrl) + "/" + downloadItem.fileName + ".mp4"
            } else {
                M3U8Downloader.getInstance().getM3U8Path(downloadItem.taskUrl)
            }
            selectSource = VideoSource(
                qName = qNameOl,
                header = videoHeaders,
                selected = true,
                url = videoUrl,
                linkUrl = videoOfLinUrl,
                videoSize = linkMap.size
            )
            tmpList.add(selectSource)

        } else {
            linkMap.forEach {
                // Keys "auto", "720" and "1080" become names "auto", "720P" and "1080P".
                val qName = if (it.key.contains("auto", true)) it.key else it.key + "P"
                val video = VideoSource(
                    qName = qName,
                    header = videoHeaders,
                    url = it.value,
                    linkUrl = it.value,
                    videoSize = linkMap.size,
                    selected = it.key.contains(defaultQuality, true)
                )
                // Every key containing the default is flagged selected, but only the first becomes
                // selectSource, because its name is then non-empty.
                if (it.key.contains(defaultQuality, true)
                    && selectSource.qName.isNullOrEmpty()
                ) {
                    // 默认选择第一个
                    selectSource = video
                }
                tmpList.add(video)
            }
        }

        // With no default match the first source is used; an empty linkMap with no downloadItem
        // leaves tmpList empty, so tmpList[0] throws.
        if (selectSource.qName.isNullOrEmpty()) {
            selectSource = tmpList[0]
        }
        return Pair(selectSource, tmpList)
    }
}
