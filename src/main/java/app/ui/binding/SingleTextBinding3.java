package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Abstract binding that only exposes the title view it is given.
 */
public abstract class SingleTextBinding3 extends j_2 {
    public final TextView tvTitle;

    public SingleTextBinding3(Object o, View view, TextView textView) {
        super(view, 0, o);
        this.tvTitle = textView;
    }
}
