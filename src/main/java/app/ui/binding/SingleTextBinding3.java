/*
 * Holds a layout's single title TextView for a concrete subclass; it declares no variables and
 * registers no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    public final TextView tvTitle;

    public SingleTextBinding3(Object o, View view, TextView textView) {
        super(o, view, 0);
        this.tvTitle = textView;
    }
}
