/*
 * Binds one reward row and fills its amount text from a RewardItem and a localized template.
 * setItem stores the item, sets dirty bit 2 and requests a rebind, while invalidateAll sets bit 4.
 * executeBindings takes a snapshot of the bits, clears them and rebuilds the text when either bit
 * is set. The templates are read from the global MainViewModel.viewModel's countriesState, not
 * from a bound variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Iterator;

import app.model.RewardItem;
import adapters.TextBindingAdapter;
import app.viewmodel.LocaleUtils;
import app.viewmodel.MainViewModel;

import com.b.R;

public final class RewardItemBinding extends RewardItemBindingBase {
    /**
     * Maps tvTitle, tvReceive and viewLine to slots 2 to 4; slot 0 is the root layout and slot 1
     * is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public RewardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private RewardItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots reach the base constructor in the order 1, 3, 2, 4: slot 1, then tvReceive,
        // tvTitle and viewLine.
        super(bindingComponent, view, (TextView) objects[1], (TextView) objects[3], (TextView) objects[2], (View) objects[4]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.tvAmount.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 16 is routed to setViewModel and id 5 to setItem; any other id returns false, telling
        // the caller this binding does not use it.
        if (16 == variableId) {
            setViewModel((MainViewModel) obj);
        } else if (5 != variableId) {
            return false;
        } else {
            setItem((RewardItem) obj);
        }
        return true;
    }

    @Override
    public final void setItem(@Nullable RewardItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel mainViewModel) {
    }

    @Override
    public final void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setItem call that arrives
            // mid-bind sets a fresh bit and schedules another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RewardItem item = this.item;
        // Mask 6 covers bit 2 from setItem and bit 4 from invalidateAll.
        if ((j & 6) != 0 && item != null) {
            RewardItem.Info info = null;
            // infoList is searched for the first entry of type 1 only when hasVipReward is true;
            // otherwise info stays null.
            if (item.hasVipReward()) {
                Iterator<RewardItem.Info> it = item.infoList.iterator();
                while (it.hasNext()) {
                    RewardItem.Info next = it.next();
                    if (next.type == 1) {
                        info = next;
                        break;
                    }
                }
            }
            // A VIP reward with an info of type 1 gets the combined text
            if (info != null) {
                str = LocaleUtils.format2(MainViewModel.viewModel.countriesState.getValue().getCheck_in_rewards_item_content_mc_vip(), item.getMcCount(), item.getVipCount());
            } else {
                // Example: when hasVipReward is true but there is no type 1 entry, the VIP-only
                // template is used with getVipCount; when hasVipReward is false, the mc template
                // is used with getMcCount.
                str = item.hasVipReward() ? LocaleUtils.format2(MainViewModel.viewModel.countriesState.getValue().getCheck_in_rewards_item_content_vip(), item.getVipCount()) : LocaleUtils.format2(MainViewModel.viewModel.countriesState.getValue().getCheck_in_rewards_item_content_mc(), item.getMcCount());
            }
        }
        // This check is kept apart from the item check, so a null item still passes null text to
        // tvAmount.
        if ((j & 6) != 0) {
            TextBindingAdapter.setText(this.tvAmount, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing it, which replaces the initial -1 that the field starts
            // with.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvReceive, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
    }
}
