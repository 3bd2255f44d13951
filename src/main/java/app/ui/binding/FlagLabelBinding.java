/*
 * Abstract binding base exposing a Boolean flag and String label, each set through an abstract
 * setter a subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagLabelBinding extends ViewDataBinding {
    public Boolean flag;
    public String label;

    public abstract void setFlag(Boolean bool);

    public abstract void setLabel(String str);

    /**
     * Parameters arrive as view, count, component and are reordered to ViewDataBinding's
     * component, view, count.
     */
    public FlagLabelBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
