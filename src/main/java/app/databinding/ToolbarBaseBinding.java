/*
 * Abstract base for a toolbar layout bound to a FeedbackHistoryActivity, holding its back button
 * as an EmptyStateView; 2 is the count of local fields it can observe.
 */
package app.databinding;

import app.model.ads.EmptyStateView;
import app.feedback.FeedbackHistoryActivity;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public FeedbackHistoryActivity activity;

    protected ToolbarBaseBinding(Object holder, View root, EmptyStateView backButton) {
        super(holder, root, 2);
        this.backButton = backButton;
    }

    public final EmptyStateView backButton;
}
