package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The three-option filter dialog's views (dialog_filter, DialogBinding3): one label per option,
 * and its variable, the FilterDialog (variable id 17), null until set.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;

    @Nullable
    public Object dialog;

    public DialogBindingBase(Object bindingComponent, View root, TextView tvOption1, TextView tvOption2, TextView tvOption3) {
        super(bindingComponent, root, 1);
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
    }

    /** The loading form (LoadingBinding): the progress bar and its three variables, typed Object as that binding casts them. */
    public Object progressBar;
    public Object mLoading;
    public Object mStatusMessage;
    public Object mShowStatus;

    /** The loading form: no option labels, nothing observed. */
    public DialogBindingBase(Object bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.tvOption1 = null;
        this.tvOption2 = null;
        this.tvOption3 = null;
        this.progressBar = progressBar;
    }

    /**
     * The live list (DownloadListBinding2, fragment_item_live): the list, its pull-to-refresh
     * layout, and its variables, the screen (FeedViewModel, id 17) and the MainViewModel (id 16),
     * typed Object as that binding casts them.
     */
    public Object recyclerView;
    public Object swipeRefreshLayout;
    public Object feedViewModel;
    public Object mainViewModel;

    /** The live list: no option labels; localFieldCount LiveData fields are observed. */
    public DialogBindingBase(Object bindingComponent, View root, int localFieldCount, Object recyclerView, Object swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tvOption1 = null;
        this.tvOption2 = null;
        this.tvOption3 = null;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
