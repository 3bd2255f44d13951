/*
 * Abstract binding for a tabbed screen with left and right icons, a TabLayout, a title and a
 * ViewPager2. It holds a MainViewModel and a VideoReminderActivity for a concrete subclass to
 * bind.
 */
package app.ui.binding;

import app.filter.VideoReminderActivity;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final ImageView leftIcon;
    public final TabLayout tabLayout;
    public final ImageView rightIcon;
    public final TextView titleView;
    public final ViewPager2 pager;

    /**
     * Both variables are assigned by a concrete subclass, which decides how they drive the icons,
     * title and pager.
     */
    public MainViewModel viewModel;
    public VideoReminderActivity tabModel;

    public TabPagerBinding2(
            Object bindingComponent,
            View root,
            ImageView leftIcon,
            TabLayout tabLayout,
            ImageView rightIcon,
            TextView titleView,
            ViewPager2 pager
    ) {
        // The 2 reserves two LiveData slots for the subclass to register.
        super(bindingComponent, root, 2);
        this.leftIcon = leftIcon;
        this.tabLayout = tabLayout;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.pager = pager;
    }
}
