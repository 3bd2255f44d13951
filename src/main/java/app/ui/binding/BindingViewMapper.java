package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding.mapBindings for the layout mappers (com.a and com.b DataBinderMapperImpl), which
 * build the bindings that have no constructor of their own from the mapped views: the library keeps
 * mapBindings to its subclasses. Never instantiated.
 */
public abstract class BindingViewMapper extends ViewDataBinding {

    private BindingViewMapper() {
        super(null, null, 0);
    }

    /** The views of a bound layout, by slot: tagged views at their binding_N index, ids at the slots of [viewsWithIds]. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
