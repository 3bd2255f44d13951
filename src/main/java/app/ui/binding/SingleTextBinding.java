/*
 * Abstract binding exposing one TextView and reserving no observable slots (count 0 passed up).
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView textView;

    public SingleTextBinding(Object obj, View view, TextView textView2) {
        super(obj, view, 0);
        this.textView = textView2;
    }
}
