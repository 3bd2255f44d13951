package app.ui.binding;

import android.view.View;

import androidx.databinding.j_2;

/**
 * enabled is a boxed Boolean, so it can hold null. Both values also have abstract setters.
 */
public abstract class ToggleBinding extends j_2 {

    public String label;
    public Boolean enabled;

    public ToggleBinding(View root, int index, Object component) {
        super(root, index, component);
    }

    public abstract void setEnabled(Boolean enabled);
    public abstract void setLabel(String title);
}
