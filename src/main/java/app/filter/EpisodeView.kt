package app.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.mediarouter.app.MediaRouteButton
import app.cast.CastManager
import app.util2.PlayerTabs
import app.video.VideoPlayerManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File

/**
 * The detail screen's player (binding field fabMenu): the media3 player of StandardGSYVideoPlayer
 * with a loading spinner, a subtitle line, a download switch and the count row of the full-screen
 * overlay.
 */
open class EpisodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StandardGSYVideoPlayer(context, attrs) {

    private val loadingView = ProgressBar(context)
    val subtitleView = TextView(context)
    val controlsLayout = LinearLayout(context)
    val countText = TextView(context)

    /** The cast button: lists the cast devices, or opens the cast dialog while casting (CastManager). */
    val castButton by lazy { MediaRouteButton(context) }

    /** The subtitle file (a path or url) of the playing media; empty when none. */
    var subtitlePath = ""
        private set

    /** True while the download action is offered for what plays (online play). */
    var downloadEnabled = true
        private set

    /** True once the player went full screen (a landscape rotation). */
    var isIfCurrentIsFullscreen = false

    val seekController: SeekController = SeekController()

    /** The VideoPlayerManager key this player plays for ("AB": the local player screen). */
    var managerKey = "AB"

    /**
     * The player's option buttons, one per side panel or dialog the play screen opens (keys of
     * PlayerTabs.TAB_KEYS, "dlgEpisodes" for the episode panel, "pause"); a tap hands the key to
     * [onControlClick].
     */
    val menuLayout = LinearLayout(context)
    val speedButton = controlButton(PlayerTabs.TAB_KEYS[0])
    val serverButton = controlButton(PlayerTabs.TAB_KEYS[2])
    val ccButton = controlButton(PlayerTabs.TAB_KEYS[5])
    val episodesButton = controlButton("dlgEpisodes", "episodes")
    /** Pauses or plays again; a pause asks for the pause-video ad (PlayerActivity). */
    val pauseButton = controlButton("pause")
    /** Opens the live channel panel (LiveFunDialog); shown only while a live channel plays. */
    val tvButton = controlButton(PlayerTabs.TAB_KEYS[4]).apply { visibility = View.GONE }

    /** The download button, last in the option row: downloads what plays (PlayerDownloadAction); shown while downloadEnabled. */
    val downloadButton = PlayerDownloadAction.button(this)

    /** Told the key of the option button tapped (PlayerActivity opens its dialog). */
    var onControlClick: ((String) -> Unit)? = null

    private fun controlButton(key: String, label: String = key) = TextView(context).apply {
        tag = key
        text = label
        setPadding(16, 8, 16, 8)
        setOnClickListener { onControlClick?.invoke(key) }
        menuLayout.addView(this)
    }

    init {
        addView(loadingView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        controlsLayout.addView(countText)
        controlsLayout.visibility = View.GONE
        addView(controlsLayout, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        loadingView.visibility = View.GONE
        // At the bottom, the subtitle line sits above the option buttons.
        val bottomBar = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        bottomBar.addView(subtitleView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })
        bottomBar.addView(menuLayout, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        addView(bottomBar, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** Puts the cast button on the player (online play only: a local file has nothing to cast). */
    fun showCastButton() {
        if (castButton.parent == null) {
            addView(castButton, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        }
        CastManager.registerButton(castButton)
    }

    /** Plays for managerKey: its manager's pause, resume and release reach this player. */
    override fun startPlayLogic() {
        VideoPlayerManager.getPlayer(managerKey).setListener(this)
        super.startPlayLogic()
        if (playbackSpeed != 1f) getPlayer()?.setPlaybackSpeed(playbackSpeed)
    }

    /** Sets the media to play, with no title yet. */
    fun setVideoUrl(url: String?) {
        setUp(url, true, "")
    }

    /** The player's look on a black screen: white title and subtitles. */
    fun applyStyle() {
        setBackgroundColor(Color.BLACK)
        titleTextView.setTextColor(Color.WHITE)
        subtitleView.setTextColor(Color.WHITE)
        countText.setTextColor(Color.WHITE)
        for (i in 0 until menuLayout.childCount) (menuLayout.getChildAt(i) as? TextView)?.setTextColor(Color.WHITE)
    }

    fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /** Plays url under title; a blank url only leaves the spinner showing. */
    fun play(url: String, title: String?) {
        showLoading()
        if (setUp(url, true, title ?: "")) {
            startPlayLogic()
            applySubtitle()
            hideLoading()
        }
    }

    fun playUrl(url: String, title: String?) = play(url, title)

    /** The speed picked last in the speed panel (1 is normal); each media this player plays takes it. */
    var playbackSpeed = 1f
        private set

    /** Plays at [speed], this media and the ones after it, as the speed panel's choice asks. */
    fun setSpeed(speed: Float) {
        playbackSpeed = speed
        getPlayer()?.setPlaybackSpeed(speed)
    }

    fun setUpDown(enabled: Boolean) {
        downloadEnabled = enabled
        downloadButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** A movie has no episodes: the count row of the full-screen overlay shows only for series. */
    fun setIsMovie(isMovie: Boolean) {
        countText.visibility = if (isMovie) View.GONE else View.VISIBLE
        episodesButton.visibility = if (isMovie) View.GONE else View.VISIBLE
    }

    /** Sets the subtitle file of the playing media ("" turns subtitles off). */
    fun setSubtitleText(path: String) {
        subtitlePath = path
        subtitleView.visibility = if (path.isEmpty()) View.GONE else View.VISIBLE
        applySubtitle()
    }

    /** Hands the subtitle file to the player, keeping the position. */
    private fun applySubtitle() {
        val player = getPlayer() ?: return
        val url = getUrl() ?: return
        val item = MediaItem.Builder().setUri(url)
        if (subtitlePath.isNotEmpty()) {
            val uri = if (subtitlePath.contains("://")) android.net.Uri.parse(subtitlePath) else android.net.Uri.fromFile(File(subtitlePath))
            val mime = if (subtitlePath.endsWith(".vtt", true)) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP
            item.setSubtitleConfigurations(listOf(MediaItem.SubtitleConfiguration.Builder(uri).setMimeType(mime).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()))
        }
        val position = player.currentPosition
        // A source of a kind no media3 module here opens was reported already.
        runCatching { player.setMediaItem(item.build(), position) }.onFailure { return }
        player.prepare()
    }

    /** The position of the playing media in ms, 0 when nothing plays. */
    val currentPositionWhenPlaying: Long
        get() = getPlayer()?.currentPosition ?: 0L

    /**
     * The subtitle timing: the subtitle dialog's delay (ms; positive shows the lines later) and the
     * tick that refreshes the shown progress.
     */
    inner class SeekController {
        val ticker = Ticker()

        /** The subtitle delay set last, in ms. */
        var subtitleOffset = 0L
            private set

        fun setTime(offsetMs: Long) {
            subtitleOffset = offsetMs
        }
    }

    inner class Ticker {
        /** Shows the current position on the overlay's count text. */
        fun tick() {
            countText.text = (currentPositionWhenPlaying / 1000).toString()
        }
    }
}

/** The detail screen's player under its other name. */
typealias CCFab = EpisodeView
