/*
 * Abstract binding with three Boolean flags and a String label; subclasses implement the setters,
 * and the getters return the m fields directly, so they read null until something is stored.
 */
package app.ui.binding;

import android.view.View;

public abstract class FlagsBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public Boolean mFlag_One;
    public Boolean mFlag_Two;
    public Boolean mFlag_Three;
    public String mLabel;

    public abstract void setFlagOne(Boolean FlagOne);

    public abstract void setFlagTwo(Boolean FlagTwo);

    public abstract void setFlagThree(Boolean FlagThree);

    public abstract void setLabel(String Label);

    public Boolean getFlagOne() {
        return mFlag_One;
    }

    public Boolean getFlagTwo() {
        return mFlag_Two;
    }

    public Boolean getFlagThree() {
        return mFlag_Three;
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * Parameters arrive in root, count, component order and are reordered into the base
     * constructor's component, root, count order.
     */
    public FlagsBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
