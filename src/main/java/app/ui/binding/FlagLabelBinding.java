package app.ui.binding;

import android.view.View;

import androidx.databinding.j_2;

/**
 * Abstract holder. Subclasses implement the setters for flag and label.
 */
public abstract class FlagLabelBinding extends j_2 {
    public Boolean flag;
    public String label;

    public abstract void setFlag(Boolean bool);

    public abstract void setLabel(String str);

    public FlagLabelBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
