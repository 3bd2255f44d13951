/*
 * Base binding for a layout of a RecyclerView, two texts and a plain view, holding a MainViewModel
 * in dataSource and a VideoServerDialog in viewModel, which VideoLineBinding sets and binds.
 */
package app.ui.binding;

import app.dialog.VideoServerDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public MainViewModel dataSource;
    public VideoServerDialog viewModel;
    public final View view_;

    public RecyclerItemBinding(Object obj, View view, RecyclerView recyclerView2, TextView textView, TextView textView2, View view2) {
        super(obj, view, 1);
        this.recyclerView = recyclerView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.view_ = view2;
    }
}
