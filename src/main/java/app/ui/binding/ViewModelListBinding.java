/*
 * Holds a list layout's RecyclerView and empty-text view, plus a MainViewModel variable.
 * setViewModel is left to subclasses, and getViewModel returns the stored field, which is null
 * until something assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MainViewModel;

public abstract class ViewModelListBinding extends ViewDataBinding {
    public MainViewModel mainViewModel;
    public final RecyclerView rvList;
    public final TextView tvEmpty;

    public abstract void setViewModel(MainViewModel mainViewModel);

    public ViewModelListBinding(Object o, View view, RecyclerView recyclerView, TextView textView) {
        // Leaves room for one observable local field in subclasses.
        super(o, view, 1);
        this.rvList = recyclerView;
        this.tvEmpty = textView;
    }

    public MainViewModel getViewModel() {
        return mainViewModel;
    }
}
