/*
 * Abstract data-binding base for a badge layout. It holds the icon and label views that a
 * generated subclass finds, plus the current BadgeItem, which that subclass assigns and binds
 * through setBadge.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.BadgeItem;

public abstract class BadgeBinding extends androidx.databinding.ViewDataBinding {

    public final ShapeableImageView iconView;
    public final TextView labelView;
    public BadgeItem badge;

    public BadgeBinding(Object obj, View view, ShapeableImageView iconView, TextView labelView) {
        super(obj, view, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setBadge(BadgeItem badge);
}
