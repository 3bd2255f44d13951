/*
 * Binds a title view, a subtitle view and a visibility flag. Each setter stores its value, sets
 * its own dirty bit under the lock, notifies the property and requests a rebind; executeBindings
 * then updates only the views whose bits are set. The bits are 1 for setTitleText, 2 for
 * setSubtitleText, 4 for setVisible and 8 for a full invalidation, which every mask includes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

public final class TitleSubtitleBinding2 extends TitleSubtitleBinding {
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 8.
     */
    public long flags = -1L;

    public TitleSubtitleBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private TitleSubtitleBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setTitleText(String text) {
        // The title is kept in the subtitleText field; executeBindings writes that field to
        // titleView, so the text still lands on the title view.
        subtitleText = text;
        synchronized (this) {
            flags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            flags |= 4L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setSubtitleText(String text) {
        // Mirror of setTitleText: the value goes into titleText and is written to subtitleView.
        titleText = text;
        synchronized (this) {
            flags |= 2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = flags;
            flags = 0L;
        }
        String subtitleValue = subtitleText;
        String titleValue = titleText;
        Boolean visibleValue = visible;
        // Masks 9, 10 and 12 each include bit 8, so invalidateAll refreshes text and visibility
        // together; setVisible alone sets bit 4 and matches only mask 12.
        long subtitleDirty = dirtyFlags & 9;
        long titleDirty = dirtyFlags & 10;
        boolean shown = false;
        long visibleDirty = dirtyFlags & 12;
        if (visibleDirty != 0) {
            // safeUnbox turns a null Boolean into false, so clearing the flag hides the title
            // view.
            shown = safeUnbox(visibleValue);
        }
        if (visibleDirty != 0) {
            // Only the visibility of titleView follows the flag; subtitleView is never hidden
            // here.
            ViewBindingsKt.setVisibleAnimated(this.titleView, shown);
        }
        if (subtitleDirty != 0) {
            TextBindingAdapter.setText(this.titleView, subtitleValue);
        }
        if (titleDirty != 0) {
            TextBindingAdapter.setText(this.subtitleView, titleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            flags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Example: id 29 routes a String to setTitleText. Any id other than 29, 39 or 37 returns
        // false, and a value of the wrong type fails the cast.
        if (29 == variableId) {
            setTitleText((String) value);
            return true;
        } else if (39 == variableId) {
            setSubtitleText((String) value);
            return true;
        } else if (37 != variableId) {
            return false;
        } else {
            setVisible((Boolean) value);
            return true;
        }
    }
}
