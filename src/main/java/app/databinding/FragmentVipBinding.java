package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.VipFragment;
import app.feedback2.SubscriptionViewModel;
import app.ui.adapter2.VipSchemeAdapter;
import app.viewmodel.MainViewModel;

/**
 * Base of the face-A VIP tab's binding (fragment_vip_a): the buy button, the feedback icon, the
 * plan list and the header text, plus the four bound variables. Five observed values.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
    public final Button vipButton;
    public final ImageView feedbackIcon;
    public final RecyclerView vipRecyclerView;
    public final TextView view16;

    protected MainViewModel mainViewModel;
    protected VipFragment vipFragment;
    protected VipSchemeAdapter vipSchemeAdapter;
    protected SubscriptionViewModel subscriptionViewModel;

    protected FragmentVipBinding(Object bindingComponent, View root, Button vipButton, ImageView feedbackIcon,
            RecyclerView vipRecyclerView, TextView view16) {
        super(bindingComponent, root, 5);
        this.vipButton = vipButton;
        this.feedbackIcon = feedbackIcon;
        this.vipRecyclerView = vipRecyclerView;
        this.view16 = view16;
    }
}
