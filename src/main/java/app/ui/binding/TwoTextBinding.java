/*
 * Holds two TextViews of a layout, tvFirst and tvSecond, for a concrete subclass; no variables or
 * observable fields are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView tvFirst;
    public final TextView tvSecond;

    public TwoTextBinding(Object o, View view, TextView textView, TextView textView2) {
        super(o, view, 0);
        this.tvFirst = textView;
        this.tvSecond = textView2;
    }
}
