/*
 * Base binding for a two-text row that exposes a content text and a time text and tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTimeTextBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView timeText;

    /**
     * Content comes before time, and concrete bindings must keep that order.
     */
    public AbstractTimeTextBinding(Object _bindingComponent, View _root, TextView contentText,
        TextView timeText) {
        super(_bindingComponent, _root, 0);
        this.contentText = contentText;
        this.timeText = timeText;
    }
}
