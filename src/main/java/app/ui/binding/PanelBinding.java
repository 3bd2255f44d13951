/*
 * Abstract binding holding two FrameLayout panels, a label TextView and a MainViewModel variable,
 * for a subclass to bind.
 */
package app.ui.binding;

import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PanelBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final TextView labelText;
    // variables
    public MainViewModel mViewModel;

    public PanelBinding(Object bindingComponent, View rootView, FrameLayout flLeft
            , FrameLayout flRight1
            , TextView picInfo2
    ) {
        // 2 observable local fields are reserved for a subclass.
        super(bindingComponent, rootView, 2);
        this.leftPanel = flLeft;
        this.rightPanel = flRight1;
        this.labelText = picInfo2;
    }

}
