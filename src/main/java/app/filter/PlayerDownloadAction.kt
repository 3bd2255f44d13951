package app.filter

import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import an.launch
import app.adapter.MovieDetailViewModel
import app.download.DownloadItem
import app.family.VipPromptDialog

/**
 * The player's download button (EpisodeView.downloadButton, shown while the player's
 * downloadEnabled is on: online play). A tap downloads what plays through the downloads screen,
 * whose "m3u8" extra stores, counts and starts the task (an.AN). An unpaid user is asked first
 * (VipPromptDialog type 2: its confirm runs the download while free downloads are left, else opens
 * the VIP screen); a VIP downloads at once.
 */
object PlayerDownloadAction {

    /** Puts the download button at the end of [player]'s option row and returns it. */
    fun button(player: EpisodeView): ImageView {
        val button = ImageView(player.context)
        button.setImageResource(com.fenvatra.R.drawable.img_download)
        button.setOnClickListener { onClick(player) }
        player.menuLayout.addView(button)
        return button
    }

    fun onClick(player: EpisodeView) {
        val screen = screenOf(player.context) ?: return
        // A live channel and a file played from the device have nothing to download.
        if (!player.downloadEnabled || screen.viewModel().sourceType != 0) return
        VipPromptDialog.Launcher.show(2) { download(screen) }
    }

    /** Opens the downloads screen on its downloading tab with what plays as its task. */
    fun download(screen: PlayerActivity) {
        val item = itemOf(screen.viewModel()) ?: return
        screen.launch(1, item)
    }

    /**
     * The task for what plays: the video, its playing source (address, quality, platform) and, for
     * a series, the season and episode numbers as the player's local lookup reads them (season 0
     * when there is one season; episodes from 1), as SourceObserver looks a stored episode up.
     * Null while no source plays.
     */
    fun itemOf(vm: MovieDetailViewModel): DownloadItem? {
        val url = vm.playUrl.ifEmpty { return null }
        val movie = vm.currentMovie.value
        val title = vm.currentTitle.ifEmpty { movie?.getTitleText().orEmpty() }
        val item = DownloadItem(
            id = vm.movieId,
            title = title,
            url = url,
            fileName = title,
            quality = vm.currentSpeed?.qName,
            sourceName = vm.platformName,
            isSeries = vm.isMovie.value != true,
        )
        item.imageUrl = vm.coverUrl.ifEmpty { movie?.imgPath }
        if (item.isSeries) {
            val seasons = vm.seasonEpisodes.value
            val seasonIndex = vm.seasonIndex.value ?: 0
            val episodeIndex = vm.episodeIndexLive.value ?: 0
            item.season = if (seasons != null && seasons.size > 1) seasonIndex + 1 else 0
            item.episode = episodeIndex + 1
            seasons?.getOrNull(seasonIndex)?.let { item.ssName = it.name; item.seasonId = it.id.toDoubleOrNull()?.toInt() ?: 0 }
            vm.episodeList.value?.getOrNull(episodeIndex)?.let {
                item.epName = it.epName ?: it.name
                item.episodeId = it.episodeId.toDoubleOrNull()?.toInt() ?: 0
            }
        }
        return item
    }

    private fun screenOf(context: Context?): PlayerActivity? = when (context) {
        is PlayerActivity -> context
        is ContextWrapper -> screenOf(context.baseContext)
        else -> null
    }
}
