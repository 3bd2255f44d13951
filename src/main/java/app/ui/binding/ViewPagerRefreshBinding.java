/*
 * Abstract binding for a trailer pager screen: a refresh button, a SmartRefreshLayout and a
 * ViewPager2 are stored as final fields. The trailer and user view models stay mutable for a
 * subclass, and 4 observable slots are reserved for it.
 */
package app.ui.binding;

import app.adapter.TrailerViewModel2;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ViewPagerRefreshBinding extends ViewDataBinding {

  public final Button mButton;
  public final SmartRefreshLayout mRefreshLayout;
  public final ViewPager2 mPager;
  public TrailerViewModel2 mViewModel;
  public MainViewModel mUser;

  public ViewPagerRefreshBinding(Object bindingComponent, View root, Button refreshButton, SmartRefreshLayout refreshLayout,
      ViewPager2 trailersPager) {
    super(bindingComponent, root, 4);
    this.mButton = refreshButton;
    this.mRefreshLayout = refreshLayout;
    this.mPager = trailersPager;
  }
}
