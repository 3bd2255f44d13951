/*
 * Abstract binding base for a layout with a result list and an empty-state text. It also holds
 * adapter, layout manager, dialog and view-model fields that a generated subclass assigns and
 * binds.
 */
package app.ui.binding;

import app.dialog.VideoFunDialog;
import app.adapter.MovieDetailViewModel;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultBinding extends ViewDataBinding {
    public final RecyclerView resultList;
    public final TextView emptyText;
    public MovieDetailViewModel adapter;
    public RecyclerView.LayoutManager layoutManager;
    public VideoFunDialog settingsFragment;
    public MainViewModel viewModel;

    public SearchResultBinding(Object obj, View view, RecyclerView resultList, TextView emptyText) {
        // Reserves 3 observable local-field slots for the subclass's registrations.
        super(obj, view, 3);
        this.resultList = resultList;
        this.emptyText = emptyText;
    }
}
