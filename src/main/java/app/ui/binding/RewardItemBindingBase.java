/*
 * Keeps a reward row's four views and two variables. The getters are here and the setters are left
 * abstract, so each subclass decides how storing a reward or view model marks the row for
 * rebinding. No observed-field slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.RewardItem;
import app.viewmodel.MainViewModel;

/**
 * A check-in reward row's views (item_check_in_rewards, RewardItemBinding) and its variables: the
 * reward (5) and the shared MainViewModel (16), set through setItem and setViewModel.
 */
public abstract class RewardItemBindingBase extends ViewDataBinding {
    public final TextView tvAmount;
    public final TextView receiveView;
    public final TextView titleView;
    public final View lineView;

    /**
     * Protected: outside code reads these through getItem and getViewModel, and changes them only
     * through the abstract setters.
     */
    @Nullable
    protected RewardItem item;
    @Nullable
    protected MainViewModel viewModel;

    public RewardItemBindingBase(Object bindingComponent, View root, TextView tvAmount, TextView receiveView,
            TextView titleView, View lineView) {
        // A count of zero means a subclass cannot register any observed value under a local id.
        super(bindingComponent, root, 0);
        this.tvAmount = tvAmount;
        this.receiveView = receiveView;
        this.titleView = titleView;
        this.lineView = lineView;
    }

    @Nullable
    public RewardItem getItem() {
        return item;
    }

    public abstract void setItem(@Nullable RewardItem item);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
