/*
 * Holds the VIP screen's four views as final fields set once by a subclass constructor. Next to
 * them sit four public nullable variable fields that this class never assigns. Four local
 * observed-field slots are reserved, ids 0 to 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.adapter.FamilyViewModel;
import app.model.movie.VipActivity;
import app.viewmodel.MainViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * The VIP screen's views (activity_vip, TabLayoutBinding) and its variables: the
 * FamilyViewModel (44), the activity (17), whether the VIP entry shows (32) and the shared
 * MainViewModel (16), null until set.
 */
public abstract class TabLayoutBindingBase extends ViewDataBinding {
    public final ConstraintLayout toolbarLayout;
    public final TabLayout tabs;
    public final TextView titleText;
    public final ViewPager2 vpDataTabs;

    @Nullable
    public FamilyViewModel viewModel;
    @Nullable
    public VipActivity vipActivity;
    /**
     * A boxed Boolean has three states: null until set, then true or false. Code reading it must
     * handle null before unboxing.
     */
    @Nullable
    public Boolean showVipEntry;
    @Nullable
    public MainViewModel mainViewModel;

    /**
     * The views are all of different types, so a misordered argument fails to compile rather than
     * binding the wrong view.
     */
    public TabLayoutBindingBase(Object bindingComponent, View root, ConstraintLayout toolbarLayout, TabLayout tabs, TextView titleText, ViewPager2 vpDataTabs) {
        super(bindingComponent, root, 4);
        this.toolbarLayout = toolbarLayout;
        this.tabs = tabs;
        this.titleText = titleText;
        this.vpDataTabs = vpDataTabs;
    }
}
