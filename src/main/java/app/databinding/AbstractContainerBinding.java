/*
 * Base binding that exposes one ViewGroup container and registers no observable fields, since it
 * passes zero as the local field count.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContainerBinding extends ViewDataBinding {
    public final ViewGroup container;

    public AbstractContainerBinding(Object _bindingComponent, View _root, ViewGroup container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
