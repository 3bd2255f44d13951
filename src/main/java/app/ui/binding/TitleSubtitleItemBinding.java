/*
 * Base binding for an item with a title text, a subtitle text and a DeviceInfo item field;
 * subclasses implement bindItem, and the parent gets 0 observed LiveData slots.
 */
package app.ui.binding;

import app.model.DeviceInfo;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleItemBinding extends ViewDataBinding {
    public DeviceInfo item;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void bindItem(DeviceInfo deviceInfo);

    public TitleSubtitleItemBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
