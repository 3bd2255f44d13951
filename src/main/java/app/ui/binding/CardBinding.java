/*
 * Abstract binding for a card layout that holds a BannerAdView and a CardView. The static inflate
 * method builds the binding from the item_banner_ad layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import app.feedback.BannerAdView;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_INDEX;
  public final BannerAdView appBar;
  public final CardView cardView;

  static {
    DEFAULT_INDEX = 0;
  }

  public CardBinding(Object component, View root, BannerAdView appBar, CardView cardView) {
    super(component, root, 0);
    this.appBar = appBar;
    this.cardView = cardView;
  }

  /** Inflates com.b's item_banner_ad layout into its binding. */
  public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the binding for that layout, cast to CardBinding. When attachToRoot
    // is false, root only supplies layout parameters and the caller must add the view itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.b.R.layout.item_banner_ad, root, attachToRoot);
  }
}
