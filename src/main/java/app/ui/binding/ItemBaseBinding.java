/*
 * Abstract binding that holds an item's icon and four text views plus a nullable MovieInfo whose
 * setter subclasses supply; it observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.MovieInfo;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @Nullable
    public MovieInfo item;

    @NonNull
    public final TextView actionView;


    @NonNull
    public final TextView subtitleView;


    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Text views are assigned by position: textView goes to titleView, textView2 to subtitleView,
     * textView3 to valueView and textView4 to actionView, which differs from the order the fields
     * are declared in.
     */
    public ItemBaseBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.actionView = textView4;
    }

    public abstract void setItem(@Nullable MovieInfo movieInfo);
}
