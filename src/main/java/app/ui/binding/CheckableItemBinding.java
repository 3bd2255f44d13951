/*
 * Base binding for a layout with a check box, two image views and a frame container, holding a
 * MainViewModel in dataSource and a HomeRecommendDialog in viewModel for a subclass to bind.
 */
package app.ui.binding;

import app.dialog.HomeRecommendDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView badgeView;
    public final FrameLayout container;
    public final ImageView iconView;
    public MainViewModel dataSource;
    public HomeRecommendDialog viewModel;

    public CheckableItemBinding(Object obj, View view, CheckBox checkBox2, FrameLayout frameLayout, ImageView imageView, ImageView imageView2) {
        // The 1 gives the parent one observable slot for a subclass's LiveData registration.
        super(obj, view, 1);
        this.checkBox = checkBox2;
        this.container = frameLayout;
        this.iconView = imageView;
        this.badgeView = imageView2;
    }
}
