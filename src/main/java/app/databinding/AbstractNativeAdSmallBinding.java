/*
 * Base binding for a compact native-ad layout that exposes the media view, body text and title
 * text but no call-to-action button.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;

public abstract class AbstractNativeAdSmallBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final MediaView mediaView;
    public final TextView bodyView;
    public final TextView titleView;

    /**
     * Arguments run media, body, then title, and are stored in that order.
     */
    public AbstractNativeAdSmallBinding(Object _bindingComponent, View _root, MediaView mediaView,
        TextView bodyView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.mediaView = mediaView;
        this.bodyView = bodyView;
        this.titleView = titleView;
    }
}
