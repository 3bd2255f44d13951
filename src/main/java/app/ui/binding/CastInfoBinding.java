package app.ui.binding;

import app.model.AccountStrings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.ui3.NonNullLiveData;
import app.viewmodel.MainViewModel;

import adapters.TextBindingAdapter;

/**
 * Binds the two localized cast labels from the shared strings state.
 */
public final class CastInfoBinding extends TextPanelBinding {

    public long mDirtyFlags = -1L;


    public CastInfoBinding(final DataBindingComponent dataBindingComponent, final View root) {
        // The bindings array has 3 slots, and every view is bound, so no id map is passed.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, null));
    }


    private CastInfoBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot indices must follow the superclass constructor's parameter order.
        super(dataBindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.textView.setTag((Object) null);
        ((TextView) this.firstView).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so changes during the pass set bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainViewModel mainViewModel = (MainViewModel) this.screenModel;
        // 0x7 covers every bit: 0x4 full invalidation, 0x2 screenModel replaced, 0x1 strings
        // changed.
        final long stringsFlags = dirtyFlags & 0x7L;
        String cast_native_cast = null;
        String cast_third_cast;
        if (stringsFlags != 0L) {
            NonNullLiveData<AccountStrings> countriesState;
            if (mainViewModel != null) {
                countriesState = mainViewModel.countriesState;
            }
            else {
                countriesState = null;
            }
            this.updateLiveDataRegistration(0, countriesState);
            AccountStrings value;
            if (countriesState != null) {
                value = countriesState.getValue();
            }
            else {
                value = null;
            }
            // With no strings loaded, both labels are set to null.
            if (value != null) {
                cast_native_cast = value.getCast_native_cast();
                cast_third_cast = value.getCast_third_cast();
            }
            else {
                cast_third_cast = null;
            }
        }
        else {
            cast_third_cast = null;
        }
        if (stringsFlags != 0L) {
            TextBindingAdapter.setText(this.textView, cast_native_cast);
            TextBindingAdapter.setText((TextView) this.firstView, cast_third_cast);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is 0x4, the full-invalidation bit within the 0x7 mask.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final NonNullLiveData liveData = (NonNullLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (16 == n) {
            this.screenModel = (MainViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }

}
