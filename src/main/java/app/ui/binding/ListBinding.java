/*
 * Binds a dialog's list layout. A tap on the root ConstraintLayout dismisses the LiveFunDialog
 * presenter, and the RecyclerView takes its list from the view model's playerChoices LiveData, its
 * adapter from the presenter and a supplied layout manager. setVariable and the LiveData callback
 * set bits in dirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MovieDetailViewModel;
import callback.ClickHandler;
import app.dialog.LiveFunDialog;
import app.ui.adapter3.FunLiveAdapter;
import app.ui3.ViewBindingsKt;

import com.b.R;

import java.util.List;

public final class ListBinding extends RecyclerBaseBinding implements ClickHandler.ClickListener {
    /**
     * Maps R.id.cl to slot 3 of the mapBindings array, so that view is found by id; slots 0 to 2
     * come from the layout's binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ClickHandler clickCallback;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 playerChoices value changed, 0x2 viewModel set, 0x4 layoutManager set, 0x8
     * presenter set, 0x10 full refresh.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.cl, 3);
    }

    public ListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, (RecyclerView) objArray[2]);
        ConstraintLayout cl = (ConstraintLayout) objArray[3];
        this.dirtyFlags = -1L;
        ((NestedScrollView) objArray[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) objArray[1];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId) {
        // Reads presenter at tap time, so a dialog set after binding is still dismissed; with no
        // presenter the tap does nothing.
        DialogFragment dialog = this.presenter;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void executeBindings() {
        List choices;
        long flags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MovieDetailViewModel vmCount = this.viewModel;
        RecyclerView.LayoutManager lmObtain = this.layoutManager;
        LiveFunDialog liveFun = this.presenter;
        // Re-registering slot 0 moves the observer to the current viewModel's LiveData, or drops
        // it when viewModel is null.
        if ((flags & 0x13L) != 0L) {
            LiveData playerChoices;
            if (vmCount != null)
                playerChoices = vmCount.playerChoices;
            else
                playerChoices = null;
            updateLiveDataRegistration(0, playerChoices);
            if (playerChoices != null)
                choices = (List) playerChoices.getValue();
            else
                choices = null;
        } else {
            choices = null;
        }
        FunLiveAdapter adapterVal = null;
        // liveAdapter is read without registration, so only a new presenter or a full refresh sets
        // a fresh adapter. Example: setVariable(43, dialog) gives 0x8; 0x8 & 0x18 is nonzero, so
        // the adapter is set, while 0x8 & 0x13 is zero, so the list is not resubmitted.
        if ((flags & 0x18L) != 0L && liveFun != null) {
            adapterVal = (FunLiveAdapter) liveFun.liveAdapter.getValue();
        }
        if ((flags & 0x10L) != 0L)
            ViewBindingsKt.setClickListenerWithDelay(this.rootLayout, 0, this.clickCallback);
        if ((flags & 0x18L) != 0L)
            ViewBindingsKt.setAdapter(this.recyclerView, adapterVal);
        if ((flags & 0x13L) != 0L)
            ViewBindingsKt.submitList2(this.recyclerView, choices);
        if ((flags & 0x14L) != 0L)
            this.recyclerView.setLayoutManager(lmObtain);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x10, so assigning it rather than OR-ing
            // still refreshes all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlayerChoices((MutableLiveData) object,
                fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPlayerChoices(MutableLiveData liveData, int fieldId) {
        // fieldId 0 is the LiveData value-change signal; returning true tells ViewDataBinding a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Ids 44, 27 and 43 select viewModel, layoutManager and presenter; any other id returns
        // false.
        if (44 == variableId) {
            this.viewModel = (MovieDetailViewModel) object;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        } else if (27 == variableId) {
            this.layoutManager = (RecyclerView.LayoutManager) object;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else {
            if (43 != variableId) {
                return false;
            }
            this.presenter = (LiveFunDialog) object;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(43);
            requestRebind();
        }
        return true;
    }
}
