package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MovieDetailViewModel;
import app.dialog.LiveFunDialog;

/**
 * Only recyclerView is fixed at construction. presenter, layoutManager and viewModel stay null
 * until they are assigned.
 */
public abstract class RecyclerBaseBinding extends j_2 {

    @Nullable
    public LiveFunDialog presenter;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public RecyclerView.LayoutManager layoutManager;

    @Nullable
    public MovieDetailViewModel viewModel;

    public RecyclerBaseBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(view, 1, obj);
        this.recyclerView = recyclerView2;
    }
}
