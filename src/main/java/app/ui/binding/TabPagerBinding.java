/*
 * Abstract base holding a container, a tab bar and a ViewPager2; no local fields are observed, so
 * no LiveData reaches these views through the base.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {
   public final ConstraintLayout container;
   public final TabLayout tabLayout;
   public final ViewPager2 viewPager;

   public TabPagerBinding(Object bindingComponent, View view, ConstraintLayout container, TabLayout tabLayout, ViewPager2 viewPager) {
      super(bindingComponent, view, 0);
      this.container = container;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }
}
