/*
 * Binds a label and an icon to a Boolean flag and a String label. setFlag and setLabel store their
 * value, set dirty bit 1 or 2 and request a rebind, and executeBindings applies whichever parts
 * are dirty. The label and icon views are taken from the mapped array after the superclass
 * constructor returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

public final class ToggleTextBinding extends FlagLabelBinding {
    public final ImageView icon;
    public final TextView label2;
    public long flags;

    public ToggleTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private ToggleTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives no views; label2 and icon are assigned from slots 1 and 2 right
        // after, with slot 0 the root.
        super(view, 0, component);
        this.flags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label2 = (TextView) bindings[1];
        this.label2.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Bit 1 marks the flag; mask 5 in executeBindings reads it together with the
            // full-invalidate bit 4.
            this.flags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.flags |= 2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.flags;
            this.flags = 0L;
        }
        Boolean flagValue = this.flag;
        String labelValue = this.label;
        boolean selected = false;
        // Example: after setFlag(true) alone, flags is 1, so flagDirty is 1 and labelDirty is 0.
        // The label is selected and the icon shown, while the label text is left as it was.
        long flagDirty = dirtyFlags & 5;
        if (flagDirty != 0) {
            // A null flag unboxes to false, which deselects the label and hides the icon.
            selected = safeUnbox(flagValue);
        }
        long labelDirty = dirtyFlags & 6;
        if (flagDirty != 0) {
            ViewBindingsKt.setSelectedState(this.label2, selected);
            ViewBindingsKt.setVisibleAnimated(this.icon, selected);
        }
        if (labelDirty != 0) {
            TextBindingAdapter.setText(this.label2, labelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 5 and 6, so a full invalidation reapplies selection, icon
            // visibility and text.
            this.flags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 23 is the flag and 31 the label, matching the ids passed to
        // notifyPropertyChanged; other ids return false.
        if (23 == variableId) {
            setFlag((Boolean) value);
            return true;
        } else if (31 != variableId) {
            return false;
        } else {
            setLabel((String) value);
            return true;
        }
    }
}
