package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Abstract holder for two text views, which are assigned once.
 */
public abstract class TextPairBinding extends j_2 {
    public final TextView firstLabel;
    public final TextView secondLabel;

    public TextPairBinding(Object obj, View view, TextView firstLabel, TextView secondLabel) {
        super(view, 0, obj);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
