/*
 * Abstract binding that wraps one RecyclerView and holds three nullable variables for a subclass
 * to bind: a presenter, a layout manager and a view model. The super call reserves one observable
 * local field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MovieDetailViewModel;
import app.dialog.LiveFunDialog;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    @Nullable
    public LiveFunDialog presenter;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public RecyclerView.LayoutManager layoutManager;

    @Nullable
    public MovieDetailViewModel viewModel;

    public RecyclerBaseBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 1);
        this.recyclerView = recyclerView2;
    }
}
