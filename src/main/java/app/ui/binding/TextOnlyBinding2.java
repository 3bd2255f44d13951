/*
 * Binding for the single-text layout with nothing to evaluate. executeBindings only clears the
 * dirty bits, so the text view is left exactly as inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyBinding2 extends ItemTextBinding {

    /**
     * No initializer and no invalidateAll in the constructor, so this stays zero until
     * invalidateAll sets bit 1.
     */
    public long pendingFlags;

    public TextOnlyBinding2(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id is reported as accepted while nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

}
