package app.ui.binding;

import app.data.DeviceInfo;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Two fixed text views plus a deviceInfo field that stays null until assigned. setDeviceInfo is
 * left to subclasses.
 */
public abstract class TextPairBinding2 extends j_2 {
    public final TextView nameText;
    public final TextView statusText;
    public DeviceInfo deviceInfo;

    public TextPairBinding2(Object obj, View view, TextView nameText, TextView statusText) {
        super(view, 0, obj);
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setDeviceInfo(DeviceInfo deviceInfo);
}
