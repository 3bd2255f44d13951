package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * One TextView and no variables. z() accepts every id, and g() only clears the single pending bit.
 */
public final class TextOnlyBinding2 extends ItemTextBinding {

    public long pendingFlags;

    public TextOnlyBinding2(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            pendingFlags = 1;
        }
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object value) {
        return false;
    }

    @Override
    public final boolean z(int variableId, Object value) {
        return true;
    }

    @Override
    public final void g() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

}
