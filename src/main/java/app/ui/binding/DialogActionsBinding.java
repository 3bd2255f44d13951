/*
 * Abstract binding holder for a dialog layout with positive and negative buttons and title and
 * message text. It exposes a FeedbackActions and a MainViewModel variable as public fields for a
 * subclass to fill and bind.
 */
package app.ui.binding;

import app.dialog.FeedbackActions;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {

  // views
  public final Button positiveButton;
  public final Button negativeButton;
  public final TextView titleView;
  public final TextView messageView;
  // variables
  public FeedbackActions actions;
  public MainViewModel viewModel;

  public DialogActionsBinding(
      Object _bindingComponent,
      View _root,
      Button positiveButton,
      Button negativeButton,
      TextView titleView,
      TextView messageView
  ) {
    // The 1 is the local field count, which gives a subclass one slot for an observed field.
    super(_bindingComponent, _root, 1);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
