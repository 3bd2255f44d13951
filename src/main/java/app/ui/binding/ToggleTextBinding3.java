/*
 * Binds a toggle row, made of a label text and a state icon, to two variables: the label string
 * and an enabled flag. setLabel sets dirty bit 0x1, setEnabled sets 0x2 and invalidateAll sets
 * 0x4, and each asks for a rebind. executeBindings updates the text when 0x1 or 0x4 is set, and
 * the selected state and icon when 0x2 or 0x4 is set. Nothing is observed, so only these setters
 * or a full invalidation refresh the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

@SuppressWarnings("unchecked")
public final class ToggleTextBinding3 extends ToggleBinding {

    // dirty flag
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final ImageView stateIcon;

    public ToggleTextBinding3(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all three slots come from the layout's bound views: the root,
        // the text and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToggleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.stateIcon = (ImageView) bindings[2];
        this.stateIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 34 is the enabled variable id, matching the one setVariable checks.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = this.label;
        Boolean enabled = this.enabled;
        long labelDirty = 0x5L & dirtyFlags;
        long enabledDirty = dirtyFlags & 0x6L;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled;
        // A null enabled value unboxes to false, so the text is not selected and the icon is
        // hidden. Example: setEnabled(true) sets 0x2, mask 0x6 matches, and both views switch on
        // while the label is left untouched.
        if (enabledDirty != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
        } else {
            androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        }
        if (enabledDirty != 0L) {
            ViewBindingsKt.setSelectedState(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxEnabled);
            ViewBindingsKt.setVisibleAnimated(this.stateIcon, androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
        if (labelDirty != 0L) {
            TextBindingAdapter.setText(this.mboundView1, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 39 is the label and 34 is the enabled flag. Each is routed through its setter, so the
        // dirty bit and rebind request stay in one place; other ids return false.
        if (39 == variableId) {
            setLabel((String) variable);
        } else {
            if (34 != variableId) {
                return false;
            }
            setEnabled((Boolean) variable);
        }
        return true;
    }
}
