/*
 * Binds a dialog layout of a RecyclerView, two texts and a divider view. The RecyclerView gets the
 * VideoServerDialog's adapter, the texts get c_cancel and video_server_line from the
 * MainViewModel's countriesState, and a click on the title text dismisses the dialog. Bit 1 of
 * mDirtyFlags is a new countries value, 2 a new dialog, 8 a new MainViewModel and 16 a full
 * rebind; executeBindings applies only the parts whose bits are set.
 */
package app.ui.binding;

import app.adapter.MovieDetailViewModel;
import app.dialog.VideoServerDialog;
import app.model.AccountStrings;
import app.ui.adapter3.DialogVideoAdapter;
import callback.ClickHandler;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.b.R;

public final class VideoLineBinding extends RecyclerItemBinding implements ClickHandler.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ClickHandler mCallback11;

    public VideoLineBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 4 is found by the v_line id, and 1 to 3 come from binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order puts slot 3 in titleView and slot 1 in subtitleView, so the clickable
        // cancel text is slot 3.
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback11 = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.v_line, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 16 alone covers a full pass, because the adapter, text and listener masks 18, 25 and
            // 16 all contain it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 17 stores the dialog under bit 2 and id 16 the MainViewModel under bit 8. Id 44 is only
     * cast and returns true, so an object of another type throws ClassCastException; any other id
     * returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            this.viewModel = (VideoServerDialog) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (44 == variableId) {
            // the layout declares this variable but does not bind it
            MovieDetailViewModel detailViewModel = (MovieDetailViewModel) variable;
        } else if (16 != variableId) {
            return false;
        } else {
            this.dataSource = (MainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }

    // Called when an observed field changes: (localFieldId, fieldId, object)
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the countriesState registration made in executeBindings, and only fieldId 0
        // sets bit 1.
        if (localFieldId == 0) {
            return onChangeDataSourceCountries((NonNullLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataSourceCountries(NonNullLiveData<AccountStrings> dataSourceCountries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        DialogVideoAdapter dialogVideoAdapter;
        NonNullLiveData<AccountStrings> dataSourceCountries;
        AccountStrings dataSourceCountriesValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the bits under one lock keeps changes that arrive during this
            // pass for the next pass.
            this.mDirtyFlags = 0;
        }
        String dataSourceCountriesValueVideoServerLine = null;
        VideoServerDialog viewModel2 = this.viewModel;
        MainViewModel dataSource2 = this.dataSource;
        // Mask 18 (a new dialog or a full pass) resolves the adapter through
        // serverAdapterLazy.getValue(); without those bits, or without a dialog, it stays null,
        // and setAdapter below runs only under the same mask.
        if ((dirtyFlags & 18) == 0 || viewModel2 == null) {
            dialogVideoAdapter = null;
        } else {
            dialogVideoAdapter = (DialogVideoAdapter) viewModel2.serverAdapterLazy.getValue();
        }
        String dataSourceCountriesValueCCancel = null;
        // Mask 25 (a new countries value, a new MainViewModel or a full pass) re-registers slot 0
        // on the current countriesState, which moves the observer off any earlier model, and then
        // reads both strings; a missing model or value leaves them null.
        if ((dirtyFlags & 25) != 0) {
            if (dataSource2 != null) {
                dataSourceCountries = dataSource2.countriesState;
            } else {
                dataSourceCountries = null;
            }
            updateLiveDataRegistration(0, dataSourceCountries);
            if (dataSourceCountries != null) {
                dataSourceCountriesValue = dataSourceCountries.getValue();
            } else {
                dataSourceCountriesValue = null;
            }
            if (dataSourceCountriesValue != null) {
                dataSourceCountriesValueVideoServerLine = dataSourceCountriesValue.getVideo_server_line();
                dataSourceCountriesValueCCancel = dataSourceCountriesValue.getC_cancel();
            }
        }
        if ((dirtyFlags & 18) != 0) {
            ViewBindingsKt.setAdapter(this.recyclerView, dialogVideoAdapter);
        }
        if ((25 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleView, dataSourceCountriesValueCCancel);
            TextBindingAdapter.setText(this.subtitleView, dataSourceCountriesValueVideoServerLine);
        }
        // The listener is attached on full passes only, since mCallback11 never changes.
        if ((dirtyFlags & 16) != 0) {
            ViewBindingsKt.setClickListenerWithDelay(this.titleView, 0, this.mCallback11);
        }
    }

    @Override // app.ui.click.ClickHandler.ClickListener
    public final void onClick(int callbackId) {
        // Handler id 1 is the only one this binding creates, so the id goes unchecked; each title
        // click dismisses the dialog when one is set.
        VideoServerDialog viewModelVar = this.viewModel;
        if (viewModelVar != null) {
            viewModelVar.dismiss();
        }
    }
}
