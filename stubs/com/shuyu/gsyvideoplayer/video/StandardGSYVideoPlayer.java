// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a real
// FrameLayout with a video surface, a title, back and full-screen buttons, that plays through
// media3 ExoPlayer and reports to the VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video;

import android.os.Handler;
import android.os.Looper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextureView surface;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    private ExoPlayer player;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String title = "";
    private boolean looping;
    private String playTag = "";
    private int playPosition = -22;
    private int dismissControlTime = 2500;
    private int dialogProgressHighLightColor;
    private int dialogProgressNormalColor;
    private Drawable dialogVolumeProgressBarDrawable;
    private Drawable dialogProgressBarDrawable;
    private boolean prepared;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new TextureView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = button(context, 0xFF9E9E9E);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = button(context, 0xFFFF4600);
        // Top right: the bottom is left to the players' own option rows (EpisodeView).
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** A control button with a plain placeholder picture (a 32dp square of the given colour) in place of the library's art. */
    private static ImageView button(Context context, int color) {
        GradientDrawable square = new GradientDrawable();
        square.setColor(color);
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        square.setSize(size, size);
        ImageView view = new ImageView(context);
        view.setImageDrawable(square);
        return view;
    }

    /** Sets the media to play; true when the url is usable. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        releasePlayer();
        this.url = url;
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
        return url != null && !url.isEmpty();
    }

    /** Prepares the media and starts playing it. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            notifyError();
            return;
        }
        releasePlayer();
        VideoAllCallBack callback = videoAllCallBack;
        if (callback != null) {
            callback.h(title, this);
        }
        prepared = false;
        player = new ExoPlayer.Builder(getContext()).build();
        player.setVideoTextureView(surface);
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                VideoAllCallBack target = videoAllCallBack;
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    if (target != null) {
                        target.i(url, title, StandardGSYVideoPlayer.this);
                    }
                } else if (state == Player.STATE_ENDED && target != null) {
                    target.f(url, title, StandardGSYVideoPlayer.this);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                notifyError();
            }
        });
        try {
            player.setMediaItem(MediaItem.fromUri(url));
        } catch (IllegalStateException e) {
            // No media source for the address's kind (media3's DASH and SmoothStreaming modules are
            // not served here; .m3u8 plays through the HLS stand-in): the play fails as a bad source
            // does, through the callback.
            releasePlayer();
            notifyError();
            return;
        }
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /** A player reports an error later on the main thread, never inside startPlayLogic. */
    private void notifyError() {
        String failedUrl = url;
        new Handler(Looper.getMainLooper()).post(() -> {
            VideoAllCallBack target = videoAllCallBack;
            if (target != null) {
                target.d(failedUrl, title, this);
            }
        });
    }

    public void onVideoPause() {
        if (player != null) {
            player.pause();
        }
    }

    public void onVideoResume(boolean seek) {
        if (player != null) {
            player.play();
        }
    }

    public void release() {
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Follows a rotation: entering landscape counts as going full screen. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
            boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && videoAllCallBack != null) {
            videoAllCallBack.t(url, title, this);
        }
    }

    /** The player showing the video: this one (the stand-in has no separate full-screen copy). */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public String getUrl() {
        return url;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    public void setDialogProgressColor(int highLightColor, int normalColor) {
        dialogProgressHighLightColor = highLightColor;
        dialogProgressNormalColor = normalColor;
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
        dialogVolumeProgressBarDrawable = drawable;
    }

    public void setDialogProgressBar(Drawable drawable) {
        dialogProgressBarDrawable = drawable;
    }

    /** The media3 player while one is set up, for tests. */
    public ExoPlayer getPlayer() {
        return player;
    }
}
