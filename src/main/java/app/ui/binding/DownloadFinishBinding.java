package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionViewModel;
import video.DownloadFinishFragment;

/**
 * Base of the finished-downloads tab (layout fragment_download_finish): its list, the fragment
 * (variable 17) and the activity's selection model (variable 44). The variables stay null until
 * set.
 */
public abstract class DownloadFinishBinding extends ViewDataBinding {
    public DownloadFinishFragment viewModel;
    public SelectionViewModel selectionViewModel;
    public final RecyclerView recyclerView;

    public DownloadFinishBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
