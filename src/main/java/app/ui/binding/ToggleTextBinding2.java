/*
 * Abstract binding base for a single text view driven by a nullable Boolean enabled variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextBinding2 extends ViewDataBinding {
    public final TextView labelText;
    public Boolean enabled;

    public ToggleTextBinding2(Object obj, View view, TextView labelText) {
        // No observable slots are reserved; the binding refreshes only through setEnabled.
        super(obj, view, 0);
        this.labelText = labelText;
    }

    public abstract void setEnabled(Boolean enabled);
}
