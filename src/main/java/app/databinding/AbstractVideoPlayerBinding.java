/*
 * Base binding that exposes a single ShortVideoPlayer view from its layout and tracks no
 * observable fields.
 */
package app.databinding;

import app.feedback.ShortVideoPlayer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractVideoPlayerBinding extends ViewDataBinding {
    public final ShortVideoPlayer videoPlayer;

    public AbstractVideoPlayerBinding(Object _bindingComponent, View _root,
        ShortVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, 0);
        this.videoPlayer = videoPlayer;
    }
}
