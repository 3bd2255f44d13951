/*
 * Abstract binding base pairing a title and subtitle TextView with three bindable values
 * (visibility, title and subtitle text) set through abstract setters; ViewDataBinding reserves
 * zero observable slots for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public Boolean visible;
    public String titleText;
    public String subtitleText;

    public abstract void setSubtitleText(String str);

    public abstract void setTitleText(String str);

    public abstract void setVisible(Boolean bool);

    public TitleSubtitleBinding(Object obj, View view, TextView titleView, TextView subtitleView) {
        super(obj, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
