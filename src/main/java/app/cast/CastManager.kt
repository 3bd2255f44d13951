/*
 * Keeps one app-wide Google Cast state: the media to cast (title, URL, start position, subtitle),
 * weak references to registered route buttons and a host activity, and a session listener. A tap
 * on a registered button either opens CastDialog for a connected session or clicks every button to
 * choose a device. When a session reports connected, the listener passes StartCastOnResumeAction
 * to VipPromptDialog.Launcher.show. Invoking that action calls startCast, which loads the media on
 * the remote client. reset clears the media fields and references but leaves sourceId, isLive and
 * castAvailable unchanged.
 */
package app.cast

import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.mediarouter.app.MediaRouteButton
import app.dialog.CastDialog
import app.family.VipPromptDialog
import app.model.ads.MainApplication
import app.ui3.ActivityStack
import app.ui3.ToastUtils
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import java.lang.ref.WeakReference

object CastManager {
    /**
     * Sent as metadata title; startCast substitutes "Unknown" when null.
     */
    var title: String? = null
    /**
     * While this is null or blank, a tap shows the loading toast and startCast returns at once.
     */
    var url: String? = null
    /**
     * 毫秒
     */
    var position: Long = 0

    /**
     * Passed unchanged into every cast tracking event.
     */
    var sourceId = 0

    var subtitleLabel: String? = null
    /**
     * A null or empty value means no text track is attached to the load request.
     */
    var subtitleUrl: String? = null

    /**
     * Passed to CastDialog when a connected session is tapped.
     */
    var isLive = false

    /**
     * Rewritten by every getSessionManager2 call: true on success, false when the shared
     * CastContext throws.
     */
    var castAvailable = true

    var hostActivityRef: WeakReference<androidx.fragment.app.FragmentActivity>? = null
    /**
     * Filled by registerButton. Collected buttons leave null references that stay until reset, and
     * the null-safe get()?. calls skip them.
     */
    val mediaRouteButtons = ArrayList<WeakReference<MediaRouteButton>>()

    val touchListener = object : View.OnTouchListener {
        // Set on ACTION_DOWN and ACTION_MOVE and never cleared here, so every UP that follows a
        // DOWN is handled.
        var moved = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moved = true
                }
                MotionEvent.ACTION_UP -> {
                    if (moved) {
                        if (!url.isNullOrBlank()) {
                            // A connected session gets the dialog with resume and disconnect
                            // actions. Otherwise every registered button is clicked to open the
                            // device chooser.
                            if (getSessionManager2()?.currentCastSession?.isConnected == true) {
                                // as? gives null when the top activity is not a FragmentActivity,
                                // and show then receives null.
                                val activity = ActivityStack.getCurrentActivity() as? androidx.fragment.app.FragmentActivity
                                CastDialog(
                                    isLive,
                                    getSessionManager2()?.currentCastSession?.castDevice?.friendlyName,
                                    ResumeCastAction,
                                    DisconnectCastAction
                                ).show(activity)
                            } else {
                                mediaRouteButtons.forEach {
                                    it.get()?.performClick()
                                }
                            }
                        } else {
                            ToastUtils.show(
                                Toast.LENGTH_SHORT,
                                MainViewModel.viewModel.countriesState.value.c_loading
                            )
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    moved = true
                }
            }
            // Consuming every event keeps the view's own click handling from running, so the
            // chooser opens only through performClick above.
            return true
        }
    }

    /**
     * Handed to the VIP prompt once a session is connected; invoking it loads the current media.
     */
    object StartCastOnResumeAction : () -> Unit {
        override fun invoke() {
            startCast()
        }
    }

    val sessionListener = CastSessionListener()

    /**
     * stopCast is forwarded to endCurrentSession. Nothing happens when cast is unavailable.
     */
    fun disconnect(stopCast: Boolean) {
        LogUtils.i("disconnect stopCast = $stopCast")
        getSessionManager2()?.endCurrentSession(stopCast)
    }

    fun startCast() {
        LogUtils.i("startCast\ntitle = $title\nurl = $url\nprogress = $position")
        // A blank URL returns before any tracking. A missing remote client is reached only after
        // the start event, so it records both a start and a fail event.
        if (url.isNullOrBlank()) {
            return
        }
        EventTracker.trackCast(
            "google",
            "start",
            sourceId,
            title,
            url
        )
        getSessionManager2()?.currentCastSession?.remoteMediaClient?.let {
            val builder = MediaLoadRequestData.Builder()

            LogUtils.i("subtitleUrl = $subtitleUrl")
            // One caption track with id 1 is added when subtitleUrl is non-empty; otherwise the
            // list is empty.
            val tracks = subtitleUrl?.let { url ->
                if (url.isEmpty()) {
                    emptyList<MediaTrack>()
                } else {
                    listOf(
                        MediaTrack.Builder(1, MediaTrack.TYPE_TEXT)
                            .setName(subtitleLabel)
                            .setSubtype(MediaTrack.SUBTYPE_CAPTIONS)
                            .setContentId(subtitleUrl)
                            .build()
                    )
                }
            } ?: emptyList()
            val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
                putString(MediaMetadata.KEY_TITLE, title ?: "Unknown")
            }
            // A URL ending in .mp4 is sent as video/mp4, and any other, for example one ending in
            // .m3u8, as application/x-mpegURL.
            val mediaInfo = MediaInfo.Builder(url ?: "")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(
                    url?.let { url ->
                        if (url.endsWith(".mp4")) {
                            "video/mp4"
                        } else {
                            "application/x-mpegURL"
                        }
                    } ?: "application/x-mpegURL"
                )
                .setMediaTracks(tracks)
                .setMetadata(metadata)
                .build()
            // Autoplays from position milliseconds, and CastResultCallback receives the outcome of
            // the load.
            it.load(builder
                .setMediaInfo(mediaInfo).setAutoplay(true)
                .setCurrentTime(position).build()).setResultCallback(
                CastResultCallback(it)
            )
        } ?: kotlin.run {
            reportFailure(
                "mediaClient is null"
            )
        }
    }

    /**
     * Shows the localized failure toast and tracks a fail event with the current media and the
     * given reason.
     */
    fun reportFailure(info: String) {
        ToastUtils.show(Toast.LENGTH_LONG, MainViewModel.viewModel.countriesState.value.cast_fail)
        EventTracker.trackCast(
            "google",
            "fail",
            sourceId,
            title,
            url,
            info
        )
    }

    /**
     * Ends no session; only the media fields and the references are dropped.
     */
    fun reset() {
        mediaRouteButtons.forEach {
            it.clear()
        }
        mediaRouteButtons.clear()
        hostActivityRef?.clear()
        hostActivityRef = null
        title = null
        url = null
        position = 0
        subtitleLabel = null
        subtitleUrl = null
    }

    /**
     * Returns the cast session manager, or null when cast is unavailable on this device.
     */
    fun getSessionManager2(): SessionManager? {
        // Any Throwable from obtaining CastContext is logged and turned into null, so callers see
        // cast as unavailable.
        return try {
            castAvailable = true
            CastContext.getSharedInstance(MainApplication.instance.applicationContext).sessionManager
        } catch (e: Throwable) {
            LogUtils.w(e)
            castAvailable = false
            null
        }
    }

    /** The cast session manager, or null when cast is unavailable; as [getSessionManager2]. */
    val sessionManager: SessionManager?
        get() = getSessionManager2()

    fun registerButton(btn: MediaRouteButton) {
        // Registering the same button again adds no second reference, but the touch listener and
        // route setup are applied again.
        val ref = mediaRouteButtons.find { it.get() == btn }
        if (ref == null) {
            mediaRouteButtons.add(WeakReference(btn))
        }
        btn.setOnTouchListener(touchListener)
        CastButtonFactory.setUpMediaRouteButton(MainApplication.instance.applicationContext, btn)
    }

    /**
     * Started sessions pass false to updateConnectionState and resumed sessions pass wasSuspended.
     * End and failure events pass false, but they are checked against the live session.
     */
    class CastSessionListener() : SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) {
            LogUtils.w("onSessionEnded $error")
            updateConnectionState(false)
        }

        override fun onSessionEnding(session: CastSession) {
            LogUtils.i("onSessionEnding")
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            LogUtils.w("onSessionResumeFailed $error")
            ToastUtils.show(Toast.LENGTH_SHORT, MainViewModel.viewModel.countriesState.value.cast_connect_google_cast_fail)
            updateConnectionState(false)
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            LogUtils.i("onSessionResumed wasSuspended = $wasSuspended")
            updateConnectionState(wasSuspended)
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            LogUtils.i("onSessionResuming $sessionId")
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            LogUtils.w("onSessionStartFailed $error")
            ToastUtils.show(Toast.LENGTH_SHORT, "Connect Google Cast Fail")
            updateConnectionState(false)
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            LogUtils.i("onSessionStarted")
            updateConnectionState(false)
        }

        override fun onSessionStarting(session: CastSession) {
            LogUtils.i("onSessionStarting")
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            LogUtils.i("onSessionSuspended")
        }

        /**
         * Reads the live session, not the callback's one. The prompt appears only when that
         * session is connected and wasSuspended is false, for example on onSessionStarted.
         */
        fun updateConnectionState(wasSuspended: Boolean) {
            val isConnected = getSessionManager2()?.currentCastSession?.isConnected ?: false
            LogUtils.i("onStateChanged isConnected = $isConnected")
            if (isConnected && !wasSuspended) {
                VipPromptDialog.Launcher.show(1, StartCastOnResumeAction)
            }
        }
    }

}
