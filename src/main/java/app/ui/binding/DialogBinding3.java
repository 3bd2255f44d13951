/*
 * Binds a three-option filter dialog layout to a FilterDialog. Each option shows its label, and
 * the option whose index matches the dialog's selectedIndex LiveData gets an animated check image
 * and a selected text state. A tap stores a new index and then dismisses the dialog. Setting the
 * dialog variable, a change of selectedIndex and invalidateAll each set a bit in dirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * them. Taps come in through three ClickHandler instances that call onClick with ids 1 to 3.
 */
package app.ui.binding;

import app.dialog.FilterDialog;
import callback.ClickHandler;
import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;
import app.util.LiveDataUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import java.util.List;

public final class DialogBinding3 extends DialogBindingBase implements ClickHandler.ClickListener {
    /**
     * Pending-change bits, guarded by synchronizing on this: 1 means selectedIndex changed, 2
     * means the dialog variable was set, and 4 means a full rebind. The initial -1 is replaced by
     * 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ImageView ivOption1;
    public final ImageView ivOption2;
    public final ImageView ivOption3;
    /**
     * Each handler passes its own fixed id to onClick, and the id alone decides the effect:
     * firstOptionListener sends 1, secondOptionListener 2, and dismissClickListener 3, which
     * selects the third option.
     */
    public final ClickHandler firstOptionListener;
    public final ClickHandler secondOptionListener;
    public final ClickHandler dismissClickListener;

    public DialogBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's seven views into an array indexed by binding slot; it
        // is given null for both the included layouts and the id-located views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    // Receives the views resolved once for this layout.
    private DialogBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 3 and 5 are the option TextViews, which the base class keeps; slots 2, 4 and 6
        // are the matching images, and slot 0 is the root.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ivOption1 = (ImageView) bindings[2];
        this.ivOption1.setTag(null);
        this.ivOption2 = (ImageView) bindings[4];
        this.ivOption2.setTag(null);
        this.ivOption3 = (ImageView) bindings[6];
        this.ivOption3.setTag(null);
        ((TextView) this.tvOption1).setTag(null);
        ((TextView) this.tvOption2).setTag(null);
        ((TextView) this.tvOption3).setTag(null);
        // Stores the binding on the root view under the data binding tag id, so it can be looked
        // up from that view.
        view.setTag(R.id.dataBinding, this);
        // The handlers are only created here; they are attached to the views in executeBindings,
        // when the full-rebind bit is set.
        this.dismissClickListener = new ClickHandler(this, 3);
        this.firstOptionListener = new ClickHandler(this, 1);
        this.secondOptionListener = new ClickHandler(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Each branch writes the option's zero-based index into selectedIndex and then dismisses;
        // for example, id 2 stores 1. With no dialog set the tap is ignored, and with no LiveData
        // the dialog is still dismissed.
        if (i == 1) {
            FilterDialog filterDialog = (FilterDialog) this.dialog;
            if (filterDialog != null) {
                androidx.lifecycle.MutableLiveData<Integer> selectedIndex = filterDialog.selectedIndex;
                if (selectedIndex != null) {
                    LiveDataUtils.setValue(selectedIndex, 0);
                }
                // dismissAllowingStateLoss lets the dismissal go through even after the host has
                // saved its state.
                filterDialog.dismissAllowingStateLoss();
            }
        } else if (i == 2) {
            FilterDialog filterDialog2 = (FilterDialog) this.dialog;
            if (filterDialog2 != null) {
                androidx.lifecycle.MutableLiveData<Integer> selectedIndex2 = filterDialog2.selectedIndex;
                if (selectedIndex2 != null) {
                    LiveDataUtils.setValue(selectedIndex2, 1);
                }
                filterDialog2.dismissAllowingStateLoss();
            }
        } else if (i == 3) {
            FilterDialog filterDialog3 = (FilterDialog) this.dialog;
            if (filterDialog3 != null) {
                androidx.lifecycle.MutableLiveData<Integer> selectedIndex3 = filterDialog3.selectedIndex;
                if (selectedIndex3 != null) {
                    LiveDataUtils.setValue(selectedIndex3, 2);
                }
                filterDialog3.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets new bits and gets a later pass of its own.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FilterDialog filterDialog = (FilterDialog) this.dialog;
        // Mask 7 covers all three bits, so any change recomputes the three selection flags.
        long indexDirty = dirty & 7L;
        String firstText = null;
        boolean firstSelected;
        boolean secondSelected;
        boolean thirdSelected;
        String secondText;
        String thirdText;
        if (indexDirty != 0L) {
            androidx.lifecycle.LiveData selectedIndex = null;
            if (filterDialog != null) {
                selectedIndex = filterDialog.selectedIndex;
            }
            // Observes the current selectedIndex as local field 0, so its changes reach
            // onFieldChange and set bit 1.
            updateLiveDataRegistration(0, selectedIndex);
            // safeUnbox turns a null value into 0, so a missing dialog or an empty LiveData shows
            // the first option as selected. A value of 2 makes only thirdSelected true; a value
            // outside 0 to 2 leaves all three false.
            int index = ViewDataBinding.safeUnbox(selectedIndex != null ? (Integer) selectedIndex.getValue() : null);
            secondSelected = index == 1;
            firstSelected = index == 0;
            thirdSelected = index == 2;
            // Labels depend only on the dialog bit and the full-rebind bit (mask 6), so a
            // selection change alone skips this lookup.
            if ((dirty & 6L) != 0L) {
                List<kotlin.Pair<String, String>> list = filterDialog != null ? filterDialog.filters : null;
                kotlin.Pair thirdPair;
                kotlin.Pair secondPair;
                kotlin.Pair firstPair;
                // A non-null filters list must hold at least three entries, because indexes 0 to 2
                // are read directly; each label is the first element of its pair.
                if (list != null) {
                    thirdPair = list.get(2);
                    secondPair = list.get(1);
                    firstPair = list.get(0);
                } else {
                    firstPair = null;
                    secondPair = null;
                    thirdPair = null;
                }
                thirdText = thirdPair != null ? (String) thirdPair.getFirst() : null;
                secondText = secondPair != null ? (String) secondPair.getFirst() : null;
                if (firstPair != null) {
                    firstText = (String) firstPair.getFirst();
                }
            } else {
                secondText = null;
                thirdText = null;
            }
        } else {
            secondText = null;
            thirdText = null;
            thirdSelected = false;
            secondSelected = false;
            firstSelected = false;
        }
        // Images and text selected states are driven by the same three flags, so the image and the
        // label of each option agree.
        if (indexDirty != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.ivOption1, firstSelected);
            ViewBindingsKt.setVisibleAnimated(this.ivOption2, secondSelected);
            ViewBindingsKt.setVisibleAnimated(this.ivOption3, thirdSelected);
            ViewBindingsKt.setSelectedState((TextView) this.tvOption1, firstSelected);
            ViewBindingsKt.setSelectedState((TextView) this.tvOption2, secondSelected);
            ViewBindingsKt.setSelectedState((TextView) this.tvOption3, thirdSelected);
        }
        // Skipped when only selectedIndex changed, so a selection-only pass doesn't overwrite the
        // labels with null.
        if ((dirty & 6L) != 0L) {
            TextBindingAdapter.setText((TextView) this.tvOption1, firstText);
            TextBindingAdapter.setText((TextView) this.tvOption2, secondText);
            TextBindingAdapter.setText((TextView) this.tvOption3, thirdText);
        }
        // Listeners are attached only on a full rebind (bit 4), which happens at construction; the
        // third TextView gets the handler with id 3.
        if ((dirty & 4L) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay((TextView) this.tvOption1, 0, this.firstOptionListener);
            ViewBindingsKt.setClickListenerWithDelay((TextView) this.tvOption2, 0, this.secondOptionListener);
            ViewBindingsKt.setClickListenerWithDelay((TextView) this.tvOption3, 0, this.dismissClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including right after construction.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
            // (7, 6 and 4) includes bit 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the selectedIndex LiveData, is observed, and only a change reported
        // with field id 0 sets bit 1. Anything else returns false, which means there is nothing to
        // rebind.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = false;
        // Variable id 17 is the dialog, and any other id is rejected with false. Setting it marks
        // bit 2, so labels and selection are both recomputed on the next pass.
        if (17 == i) {
            this.dialog = (FilterDialog) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(17);
            requestRebind();
            return true;
        }
        return z;
    }
}
