/*
 * Abstract binding that holds a label and a nullable enabled flag, set through the two abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    public String label;
    public Boolean enabled;

    public ToggleBinding(View root, int index, Object component) {
        // The constructor takes root, index and component in that order but passes them to the
        // base class as component, root and index.
        super(component, root, index);
    }

    public abstract void setEnabled(Boolean enabled);
    public abstract void setLabel(String title);
}
