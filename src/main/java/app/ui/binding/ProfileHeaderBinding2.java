/*
 * Abstract binding whose two constructors serve two layouts: one with a Button and five EditTexts,
 * the other with three ImageViews and a focus view. Fields are typed as View and TextView so
 * either set of widgets fits. Each constructor passes its own observed-field count, 10 or 2. data
 * and viewModel are plain fields with no setter here.
 */
package app.ui.binding;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.viewmodel.MainViewModel;

public abstract class ProfileHeaderBinding2 extends androidx.databinding.ViewDataBinding {
  public final View leftView;
  public final View centerView;
  public final View rightView;
  public final TextView hintView;
  public final TextView actionView;
  public final TextView detailView;
  public final TextView labelView;
  public final TextView valueView;
  public final TextView captionView;

  public Object data;

  public MainViewModel viewModel;

  public KeyEvent.Callback focusTarget;

  public ProfileHeaderBinding2(Object component, View root, Button leftView, EditText centerView,
      EditText rightView, EditText hintView, EditText actionView, EditText detailView,
      TextView labelView, TextView valueView, TextView captionView) {
    // The positional order differs from the second constructor: here the hint, action and detail
    // views come before the label, value and caption views. focusTarget stays null.
    super(component, root, 10);
    this.leftView = leftView;
    this.centerView = centerView;
    this.rightView = rightView;
    this.hintView = hintView;
    this.actionView = actionView;
    this.detailView = detailView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.captionView = captionView;
  }

  public ProfileHeaderBinding2(Object component, View root, ImageView leftView, ImageView centerView,
      ImageView rightView, TextView labelView, TextView valueView, TextView captionView,
      TextView hintView, TextView actionView, TextView detailView, View focusTarget) {
    super(component, root, 2);
    this.leftView = leftView;
    this.centerView = centerView;
    this.rightView = rightView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.captionView = captionView;
    this.hintView = hintView;
    this.actionView = actionView;
    this.detailView = detailView;
    // Any View fits focusTarget because View implements KeyEvent.Callback.
    this.focusTarget = focusTarget;
  }
}
