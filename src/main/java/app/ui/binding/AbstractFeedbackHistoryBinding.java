package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ads.EmptyStateView;
import app.viewmodel.MainViewModel;
import feedback2.FeedbackHistoryActivity;

/**
 * Base of the feedback history screen's binding: the empty view (shown by LoadFeedbackRequest when
 * the list is empty) and the title text, and its two variables, the screen (17) and the app's
 * view model (16). Three observed values: the history list, the app's strings and loading.
 */
public abstract class AbstractFeedbackHistoryBinding extends ViewDataBinding {
  public final EmptyStateView emptyView;
  public final TextView historyText;
  protected FeedbackHistoryActivity mEntry;
  protected MainViewModel mUser;

  public AbstractFeedbackHistoryBinding(Object bindingComponent, View root, EmptyStateView emptyView, TextView historyText) {
    super(bindingComponent, root, 3);
    this.emptyView = emptyView;
    this.historyText = historyText;
  }
}
