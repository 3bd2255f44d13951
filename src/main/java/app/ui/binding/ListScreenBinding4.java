/*
 * Holds the views of a list screen layout: a toolbar, a close image, content and footer
 * containers, a RecyclerView, five labels and a divider. It also holds three variables, pageState,
 * listViewModel and mainViewModel, for a concrete subclass to assign and bind. The class has no
 * binding logic of its own; the view references are fixed at construction.
 */
package app.ui.binding;

import app.adapter.MovieDetailViewModel;
import app.dialog.VideoCcDialog;
import app.viewmodel.MainViewModel;
import widget.CustomToolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding4 extends ViewDataBinding {
    public final CustomToolbar headerBar;
    public final ImageView ivClose;
    public final RelativeLayout rlContent;
    public final RelativeLayout rlFooter;
    public final RecyclerView rvList;
    public final View divider;
    public MovieDetailViewModel pageState;
    public final TextView tvAction;
    public final TextView tvEmpty;
    public final TextView tvHint;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public VideoCcDialog listViewModel;
    public MainViewModel mainViewModel;

    /**
     * Parameters arrive in a different order from the fields: the image is ivClose, the two
     * RelativeLayouts are content then footer, and the five TextViews are title, subtitle, hint,
     * empty and action.
     */
    public ListScreenBinding4(Object o, View view, ImageView imageView, CustomToolbar customToolbar, RelativeLayout relativeLayout, RecyclerView recyclerView, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2) {
        // 5 is the number of observable local fields a subclass may register.
        super(o, view, 5);
        this.ivClose = imageView;
        this.headerBar = customToolbar;
        this.rlContent = relativeLayout;
        this.rvList = recyclerView;
        this.rlFooter = relativeLayout2;
        this.tvTitle = textView;
        this.tvSubtitle = textView2;
        this.tvHint = textView3;
        this.tvEmpty = textView4;
        this.tvAction = textView5;
        this.divider = view2;
    }
}
