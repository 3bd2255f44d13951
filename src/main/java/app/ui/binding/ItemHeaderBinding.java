/*
 * Holds an image and two text views from a header layout, plus a presenter and a main model that
 * callers assign directly, and reserves one observable slot in the base binding.
 */
package app.ui.binding;

import app.dialog.GoogleLoginDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

  // variables
  public GoogleLoginDialog presenter;

  public MainViewModel viewModel;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public ItemHeaderBinding(Object _bindingComponent, View _root
      , ImageView imageView, TextView titleText, TextView subtitleText
      ) {
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
