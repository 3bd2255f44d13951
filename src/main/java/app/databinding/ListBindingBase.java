package app.databinding;

import app.detail.VipFragment;
import app.feedback2.SubscriptionViewModel;
import app.ui.adapter2.VipSchemeAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MainViewModel;

/**
 * Base for the VIP list screen (fragment_vip_a): the buy button, the feedback icon, the plan list
 * and the banner text, with the fragment, the two view models and the plan adapter as variables.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public final Button vipButton;
    public final ImageView feedbackIcon;
    public final RecyclerView vipRecyclerView;
    public final TextView view16;
    public VipFragment vipFragment;
    public SubscriptionViewModel subscriptionViewModel;
    public MainViewModel mainViewModel;
    public VipSchemeAdapter vipSchemeAdapter;

    public ListBindingBase(Object _bindingComponent, View _root, Button vipButton2, ImageView feedbackIcon2, RecyclerView vipRecyclerView2, TextView view162) {
        // Five observed LiveData slots: the selected product label, price loading, selected
        // product, products and the red dot.
        super(_bindingComponent, _root, 5);
        this.vipButton = vipButton2;
        this.feedbackIcon = feedbackIcon2;
        this.vipRecyclerView = vipRecyclerView2;
        this.view16 = view162;
    }
}
