/*
 * Abstract binding base for a two-text layout driven by one DeviceInfo variable, which a subclass
 * sets through setDeviceInfo.
 */
package app.ui.binding;

import app.model.DeviceInfo;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
    public final TextView nameText;
    public final TextView statusText;
    public DeviceInfo deviceInfo;

    public TextPairBinding2(Object obj, View view, TextView nameText, TextView statusText) {
        // 0 slots: this layout observes no LiveData or observable fields.
        super(obj, view, 0);
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setDeviceInfo(DeviceInfo deviceInfo);
}
