/*
 * Abstract base for the home screen layout. It keeps the drawer, tab bar, view pager, two icons
 * and five labels, plus four variables: the fragment, the tab view model, the main view model and
 * the category adapter. The base class is told of eight observed local fields. The accessors below
 * expose these same objects under the layout's names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapter.TabListViewModel;
import app.feed.HomeFragment;
import app.home.CategoryAdapter2;
import app.viewmodel.MainViewModel;

public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {
   public CategoryAdapter2 categoryAdapter;
   public TabListViewModel tabListViewModel;
   public HomeFragment homeFragment;
   public MainViewModel viewModel;
   public final ConstraintLayout contentLayout;
   public final DrawerLayout drawerLayout;
   public final ImageView firstIcon;
   public final ImageView secondIcon;
   public final TabLayout tabLayout;
   public final TextView firstLabel;
   public final TextView secondLabel;
   public final TextView thirdLabel;
   public final TextView fourthLabel;
   public final TextView fifthLabel;
   public final ViewPager viewPager;

   public MainActivityBinding(Object bindingComponent, View view, ConstraintLayout contentLayout, DrawerLayout drawerLayout, ImageView firstIcon, ImageView secondIcon, TabLayout tabLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, ViewPager viewPager) {
      super(bindingComponent, view, 8);
      this.contentLayout = contentLayout;
      this.drawerLayout = drawerLayout;
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
      this.tabLayout = tabLayout;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
      this.fifthLabel = fifthLabel;
      this.viewPager = viewPager;
   }

   // The layout's own names for the views and variables above (fragment_home's ids; the
   // binding class of the layout reads them under these names).
   public ImageView getIvCheckIn() { return firstIcon; }
   // The check-in icon, tinted by the home screen once today's check-in is done.
   public ImageView getIvLogo() { return firstIcon; }
   /**
    * getIvCheckIn and getIvLogo both return firstIcon, so they are one view under two names; the
    * drawer getter is the second icon.
    */
   public ImageView getIvDrawer() { return secondIcon; }
   /**
    * The five label getters map in order onto firstLabel through fifthLabel.
    */
   public TextView getTvAllCategories() { return firstLabel; }
   public TextView getTvFilter() { return secondLabel; }
   public TextView getTvLostContact() { return thirdLabel; }
   public TextView getTvLostUrl() { return fourthLabel; }
   public TextView getTvSearch() { return fifthLabel; }
   /**
    * The M-prefixed accessors reach the four variable fields under other names.
    */
   public HomeFragment getMFragment() { return homeFragment; }
   /**
    * Each setter only assigns its field and, unlike setVariable in the concrete bindings, neither
    * marks a dirty bit nor requests a rebind.
    */
   public void setMFragment(HomeFragment value) { homeFragment = value; }
   public TabListViewModel getMTabViewModel() { return tabListViewModel; }
   public void setMTabViewModel(TabListViewModel value) { tabListViewModel = value; }
   public MainViewModel getMMainViewModel() { return viewModel; }
   public void setMMainViewModel(MainViewModel value) { viewModel = value; }
   public CategoryAdapter2 getMAdapter() { return categoryAdapter; }
   public void setMAdapter(CategoryAdapter2 value) { categoryAdapter = value; }
}
