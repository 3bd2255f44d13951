/*
 * Abstract binding for a tabbed screen: a logo, a TabLayout, four TextViews and a ViewPager2, plus
 * a MainViewModel, an AN and a SelectionViewModel variable for a subclass to bind.
 */
package app.ui.binding;

import app.adapter.SelectionViewModel;
import an.AN;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView logo;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView badgeText;
    public final ViewPager2 viewPager;
    // variables
    public MainViewModel viewModel;
    public AN navigator;
    public SelectionViewModel pagerAdapter;

    /**
     * Arguments are stored in order, so the fifth one, countDetail4, becomes countText and
     * dlPager6 becomes viewPager.
     */
    public TabsBinding(Object bindingComponent, View rootView, ImageView logo0
            , TabLayout tabLayout1
            , TextView titleText2
            , TextView subtitleText3
            , TextView countDetail4
            , TextView badgeText5
            , ViewPager2 dlPager6
    ) {
        // 5 observable local fields are reserved for a subclass.
        super(bindingComponent, rootView, 5);
        this.logo = logo0;
        this.tabLayout = tabLayout1;
        this.titleText = titleText2;
        this.subtitleText = subtitleText3;
        this.countText = countDetail4;
        this.badgeText = badgeText5;
        this.viewPager = dlPager6;
    }

}
