/*
 * Base binding for a full native-ad layout, exposing its call-to-action button, media view, body
 * text and title text, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final Button callToActionButton;
    public final MediaView mediaView;
    public final TextView bodyView;
    public final TextView titleView;

    /**
     * The button comes first and the title last, and each argument is stored by position, so
     * subclasses must pass views in exactly this order.
     */
    public AbstractNativeAdBinding(Object _bindingComponent, View _root, Button callToActionButton,
        MediaView mediaView, TextView bodyView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.callToActionButton = callToActionButton;
        this.mediaView = mediaView;
        this.bodyView = bodyView;
        this.titleView = titleView;
    }
}
