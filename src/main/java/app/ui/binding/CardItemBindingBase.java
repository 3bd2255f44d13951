/*
 * Abstract binding for a card-style item holding a card container, an icon and a title. A static
 * factory inflates its layout through DataBindingUtil and returns the generated concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final CardView cardView;
    public final ImageView iconView;
    public final TextView titleView;

    public CardItemBindingBase(Object obj, View view, CardView cardView, ImageView imageView, TextView textView) {
        // The 0 means this binding reserves no slots for observed LiveData or observables.
        super(obj, view, 0);
        this.cardView = cardView;
        this.iconView = imageView;
        this.titleView = textView;
    }

    /** Inflates com.b's item_banner layout into its binding. */
    public static CardItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate picks the generated binding class for the layout. Assigning its
        // generic result to this base adds a cast, so a layout bound to another binding type fails
        // here with a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.b.R.layout.item_banner, root, attachToRoot);
    }
}
