/*
 * Declares the views of a layout with an icon, a rating bar, a list, four text views and a plain
 * view, plus the two setters a concrete binding must provide. Only adapterModel is held here;
 * where setViewModel keeps its MainViewModel is left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MovieDetailViewModel;
import app.viewmodel.MainViewModel;

public abstract class RatingBinding extends ViewDataBinding {

    public MovieDetailViewModel adapterModel;
    public final ImageView icon;
    public final RatingBar ratingBar;
    public final RecyclerView recyclerView;
    public final TextView textName;
    public final TextView textSerial;
    public final TextView textYear;
    public final TextView textYearRu;
    public final View view;

    public RatingBinding(Object bindingComponent, View root
        , ImageView icon
        , RatingBar ratingBar
        , RecyclerView recyclerView
        , TextView textName
        , TextView textSerial
        , TextView textYear
        , TextView textYearRu
        , View view
    ) {
        // The 2 is the count of local observable fields the concrete binding may register.
        super(bindingComponent, root, 2);
        this.icon = icon;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.textName = textName;
        this.textSerial = textSerial;
        this.textYear = textYear;
        this.textYearRu = textYearRu;
        this.view = view;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    public abstract void setAdapterModel(MovieDetailViewModel adapterModel);
}
