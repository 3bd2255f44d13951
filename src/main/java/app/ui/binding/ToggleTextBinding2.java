package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

public abstract class ToggleTextBinding2 extends j_2 {
    public final TextView labelText;
    /**
     * This is a boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean enabled;

    public ToggleTextBinding2(Object obj, View view, TextView labelText) {
        super(view, 0, obj);
        this.labelText = labelText;
    }

    public abstract void setEnabled(Boolean enabled);
}
