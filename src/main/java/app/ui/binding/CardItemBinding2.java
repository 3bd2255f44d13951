/*
 * Binds a card layout that has a checkbox, a container, an icon and a cover image. The checkbox
 * label comes from the strings LiveData of a MainViewModel, and the three clickable views forward
 * to a HomeRecommendDialog. setVariable and LiveData callbacks only set dirty bits and request a
 * rebind. executeBindings then takes those bits under the lock and updates only the views whose
 * inputs changed. The click callbacks read the current dialog at click time, so they are attached
 * once, on the full rebind.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.dialog.HomeRecommendDialog;
import app.model.AccountStrings;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.R;

public final class CardItemBinding2 extends CheckableItemBinding implements ClickHandler.ClickListener {

    /**
     * Maps layout ids of views that have no binding expressions to their slots in the seven-slot
     * array filled by mapBindings; views carrying binding tags fill the other slots.
     */
    public static final SparseIntArray VIEW_IDS;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cardView, 5);
        VIEW_IDS.put(R.id.imgCover, 6);
    }

    public final ImageView coverView;
    /**
     * Each handler carries a source id that comes back through onClick, so one listener method can
     * tell the container (1), icon (2) and cover (3) apart.
     */
    public final ClickHandler callbackTwo;
    public final ClickHandler callbackThree;
    public final ClickHandler callbackOne;

    // Dirty bits: 1 = strings, 2 = dialog, 4 = view model, 8 = full rebind.
    public long pendingFlags = -1L;

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, null, VIEW_IDS
        ));
    }

    /**
     * Receives the seven-slot array from mapBindings. Slots 3, 1, 2 and 6 go to the superclass
     * views, slot 4 becomes the cover view and slot 0 is the root layout.
     */
    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (CheckBox) bindings[3],
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[6]
        );

        CardView cardView = (CardView) bindings[5];

        // Clears the layout tags that mapBindings used to locate these views, so the tags do not
        // outlive inflation.
        container.setTag(null);
        iconView.setTag(null);
        checkBox.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        coverView = (ImageView) bindings[4];
        coverView.setTag(null);

        // Registers this binding on the root view so the data-binding library can look it up from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        callbackTwo = new ClickHandler(this, 2);
        callbackThree = new ClickHandler(this, 3);
        callbackOne = new ClickHandler(this, 1);

        // Replaces the all-ones field initializer with the full-rebind bit, so the first
        // executeBindings sets every view, including the click listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        switch (localFieldId) {
            case 0:
                NonNullLiveData<?> strings = (NonNullLiveData<?>) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (17 == variableId) {
            viewModel = (HomeRecommendDialog) value;
            synchronized (this) {
                pendingFlags |= 2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
            return true;
        } else if (16 == variableId) {
            dataSource = (MainViewModel) value;
            synchronized (this) {
                pendingFlags |= 4L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String checkboxTitle = null;

        synchronized (this) {
            // The bits are copied and cleared in one locked step. A change that arrives while
            // views are being updated then sets fresh bits for the next pass instead of being
            // lost.
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        MainViewModel viewType = dataSource;

        // Mask 13 is bits 1, 4 and 8 (strings, view model, full rebind). For example, after
        // setVariable(16, vm) the flags are 4, 4 & 13 is non-zero, so the strings are re-observed
        // and the label is reset. 4 & 8 is zero, so the listeners are left alone. Bit 2 alone
        // changes no view, because the dialog is only read on click.
        if ((flags & 13L) != 0) {

            NonNullLiveData<AccountStrings> strings = null;
            if (viewType != null) {
                strings = viewType.countriesState;
            }

            // A null view model passes null here, which drops any earlier LiveData observation;
            // the label is then set to null.
            updateLiveDataRegistration(0, strings);

            AccountStrings value = null;
            if (strings != null) {
                value = strings.getValue();
            }

            if (value != null) {
                checkboxTitle = value.getHome_not_show_dialog();
            }
        }

        if ((flags & 13L) != 0)
            TextBindingAdapter.setText(
                    checkBox,
                    checkboxTitle
            );

        if ((flags & 8L) != 0) {
            ViewBindingsKt.setClickListenerWithDelay(
                    container,
                    0,
                    callbackOne
            );

            ViewBindingsKt.setClickListenerWithDelay(
                    iconView,
                    0,
                    callbackTwo
            );

            ViewBindingsKt.setClickListenerWithDelay(
                    coverView,
                    0,
                    callbackThree
            );
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                HomeRecommendDialog dialog = viewModel;
                if (dialog != null) {
                    dialog.openRecommendation();
                    return;
                }
                break;
            case 2:
                HomeRecommendDialog adapter = viewModel;
                if (adapter != null) {
                    adapter.openRecommendation();
                    return;
                }
                break;
            case 3:
                HomeRecommendDialog viewModel3 = viewModel;
                if (viewModel3 != null) {
                    viewModel3.confirmSelection();
                }
                break;
        }
    }

}
