/*
 * Abstract binding for a status row with two images and two texts, holding a DownloadItem and a
 * VIP flag. setStatus and setVip forward to the abstract setMovie and setExpanded, and getStatus
 * and getVip read the stored fields directly.
 */
package app.ui.binding;

import app.download.DownloadItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class VipStatusBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public DownloadItem statusItem;
    public Boolean isVip;

    public VipStatusBinding(Object bindingComponent, View root, ImageView leftImage, ImageView rightImage, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** The generated binding's setters of the two variables (movie = the status item, expanded = vip). */
    public abstract void setMovie(DownloadItem status);

    public abstract void setExpanded(Boolean vip);

    /**
     * Aliases only: storage and rebinding are left to the subclass's setters.
     */
    public void setStatus(DownloadItem status) { setMovie(status); }

    public void setVip(Boolean vip) { setExpanded(vip); }

    public DownloadItem getStatus() {
        return statusItem;
    }

    public Boolean getVip() {
        return isVip;
    }
}
