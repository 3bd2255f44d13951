/*
 * Abstract binding base holding two TextViews supplied by a subclass; it reserves zero observable
 * slots, so it registers no LiveData itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;

    public TextPairBinding(Object obj, View view, TextView firstLabel, TextView secondLabel) {
        super(obj, view, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
