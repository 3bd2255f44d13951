package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the bottom bar and the FrameLayout named fragment; both are fixed at construction and
 * never reassigned.
 */
public abstract class NavigationBinding extends androidx.databinding.ViewDataBinding {
  public final BottomNavigationView bottomBar;

  public final FrameLayout fragment;

  public NavigationBinding(Object _bindingComponent, View _root
      , BottomNavigationView bottomBar, FrameLayout fragment
      ) {
    super(_bindingComponent, _root, 0);
    this.bottomBar = bottomBar;
    this.fragment = fragment;
  }

  /** The screens name the bottom bar bottomNavigation. */
  public BottomNavigationView getBottomNavigation() {
    return bottomBar;
  }
}
