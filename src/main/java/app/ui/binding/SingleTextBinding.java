package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a layout binding that exposes a single text view.
 */
public abstract class SingleTextBinding extends androidx.databinding.j_2 {
    public final TextView textView;

    public SingleTextBinding(Object obj, View view, TextView textView2) {
        super(view, 0, obj);
        this.textView = textView2;
    }
}
