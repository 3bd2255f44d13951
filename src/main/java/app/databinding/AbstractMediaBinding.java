/*
 * Base binding that exposes a single native-ad MediaView from its layout and tracks no observable
 * fields, leaving all binding logic to its subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;

public abstract class AbstractMediaBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final MediaView mediaView;

    public AbstractMediaBinding(Object _bindingComponent, View _root, MediaView mediaView) {
        super(_bindingComponent, _root, 0);
        this.mediaView = mediaView;
    }
}
