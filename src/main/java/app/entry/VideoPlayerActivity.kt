/*
 * Plays one video in a GSY player on a black full-screen window. init takes the address from the
 * intent data string, then from the "uri" extra, and closes with a failure toast when neither
 * gives a non-blank value. The title comes from the "title" extra; when that is empty and the
 * address does not start with "http", it is read from the content provider instead. Pause, resume
 * and destroy are forwarded to the video manager registered under the key "AB", and back
 * navigation returns to LaunchActivity.
 */
package app.entry

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import app.base.BaseViewModel
import app.compat.ContentQuery
import app.databinding.ActivityLPlayerBinding
import app.media.VideoManagerRegistry
import app.ui2.BaseBindingDialog
import app.ui2.RouterClickListener
import app.ui3.ToastUtils
import app.ui.click.ClickDebounceAction
import app.util.PlayerCallbacks
import k5.StatusBarHelper
import app.utils.getColorCompat
import app.utils.getDrawableCompat
import app.video.FullscreenBackHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.apkfuns.logutils.LogUtils
import com.main.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

@Route(path = "/main/LPlayerActivity")
class VideoPlayerActivity : BaseBindingDialog<ActivityLPlayerBinding, BaseViewModel>(
            R.layout.activity_l_player,
            BaseViewModel::class.java,
        ) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * This field is marked for ARouter injection, but init overwrites it from the intent, so an
     * injected value that is absent from the intent ends up null.
     */
    @JvmField
    @Autowired
    var uri: String? = null

    /**
     * Created on first use; onBackPressed, onConfigurationChanged and onDestroy all share this
     * single instance.
     */
    private val orientationUtils: OrientationUtils by lazy {
        OrientationUtils(this, binding?.videoPlayer)
    }

    private val activity get() = this

    private val playerBuilder by lazy {
        GSYVideoOptionBuilder()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Black window and system bars; setting the light-appearance flags to false keeps the
        // status and navigation bar icons light against the black.
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        StatusBarHelper.of(this).run {
            window.statusBarColor = Color.BLACK
            window.navigationBarColor = Color.BLACK
            insetsController.value.isAppearanceLightStatusBars = false
            insetsController.value.isAppearanceLightNavigationBars = false
        }

        uri = intent?.dataString ?: intent?.getStringExtra("uri")
        LogUtils.i("uri = $uri")
        val videoUri = uri
        if (videoUri == null || videoUri.isBlank()) {
            ToastUtils.show(com.architecture.R.string.fail)
            finish()
            return
        }

        binding?.videoPlayer?.run {
            setDialogProgressColor(getColorCompat(com.common.R.color.colorAccent), getColorCompat(com.common.R.color.colorWhite))
            setDialogVolumeProgressBar(getDrawableCompat(com.b.R.drawable.video_dialog_progress_voice))
            setDialogProgressBar(getDrawableCompat(com.b.R.drawable.video_dialog_progress_rewrite))
            applyStyle()
            // player is the same view as the enclosing receiver; the builder applies its options
            // to it before the URL is set.
            this@VideoPlayerActivity.binding?.videoPlayer?.let { player ->
                playerBuilder.setIsTouchWiget(true)
                    .setIsTouchWigetFull(true)
                    .setRotateViewAuto(false)
                    .setRotateWithSystem(false)
                    .setShowDragProgressTextOnSeekBar(true)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setCacheWithPlay(false)
                    .setNeedOrientationUtils(false)
                    .setSurfaceErrorPlay(false)
                    .setDismissControlTime(4000)
                    .setVideoAllCallBack(PlayerCallbacks(this@VideoPlayerActivity, player))
                    .build(player)
                // Fullscreen clicks go through ClickDebounceAction with code 0; back clicks go
                // through RouterClickListener with code 1.
                player.fullscreenButton.setOnClickListener(ClickDebounceAction(0, this@VideoPlayerActivity, player))
                player.backButton.setOnClickListener(RouterClickListener(this@VideoPlayerActivity, 1))
                player.setVideoUrl(this@VideoPlayerActivity.uri)
                // setUp reads back player.url, so setVideoUrl must run first; playback starts only
                // at startPlayLogic.
                player.setUp(player.url, true, "")
                player.startPlayLogic()
            }
        }
        val title = intent.getStringExtra("title")
        binding?.videoPlayer?.titleTextView?.run {
            // Keeps any title on one line and ends it with an ellipsis.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        if (title.isNullOrEmpty()) {
            val urlS = uri
            if (urlS?.startsWith("http") != true) {
                // Local content: read the title from the content provider
                runCatching {
                    // This return leaves init when there is no resolved uri, which is safe only
                    // because this is the last step.
                    val uriData = urlS ?: return
                    val uri = Uri.parse(uriData) ?: return
                    ContentQuery.query(contentResolver, uri, arrayOf(MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DISPLAY_NAME))
                        ?.use {
                        try {
                            // The result of moveToFirst is not checked. On an empty cursor,
                            // getString throws, and the catch below only prints the stack trace.
                            it.moveToFirst()
                            // TITLE is preferred, and DISPLAY_NAME is used when TITLE is null;
                            // getColumnIndexOrThrow throws into the same catch if a column is
                            // absent.
                            val value = it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE))
                                ?: it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            value?.apply {
                                binding?.videoPlayer?.titleTextView?.text = this
                                LogUtils.i("title = $this")
                            }
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }else {
            binding?.videoPlayer?.titleTextView?.text = title
        }
    }

    override fun onBackPressed() {
        // Orientation is reset first. LaunchActivity is started and the default back runs only
        // when FullscreenBackHandler.handle returns false.
        orientationUtils.backToProtVideo()
        if (!FullscreenBackHandler.handle(activity)) {
            startActivity(Intent(this, LaunchActivity::class.java))
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Any exception from the player's configuration handling is ignored, so a rotation
            // never ends the activity here.
            binding?.videoPlayer?.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // Releases the "AB" manager and removes it from the registry, then clears the player's
        // callbacks before releasing the orientation listener.
        VideoManagerRegistry.releaseAll("AB")
        VideoManagerRegistry.instances.remove("AB")
        binding?.videoPlayer?.setVideoAllCallBack(null)
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause is forwarded only when the "AB" manager has a listener.
        if (VideoManagerRegistry.getManager("AB").listener() != null) {
            VideoManagerRegistry.getManager("AB").listener().onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume is forwarded with false, again only when a listener exists.
        if (VideoManagerRegistry.getManager("AB").listener() != null) {
            VideoManagerRegistry.getManager("AB").listener().onVideoResume(false)
        }
    }
}
