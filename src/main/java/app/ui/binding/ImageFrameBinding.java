/*
 * Holds a frame container with two image views, icon and badge, for a layout that reserves no
 * observable field slots. callback is not set by the constructor and starts null.
 */
package app.ui.binding;

import app.dialog.PauseVideoDialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView icon;
    public final ImageView badge;
    public PauseVideoDialog callback;

    public ImageFrameBinding(Object component, View view, FrameLayout container, ImageView icon, ImageView badge) {
        super(component, view, 0);
        this.container = container;
        this.icon = icon;
        this.badge = badge;
    }
}
