/*
 * Abstract base for a download row binding: it holds six views and the item and loading variables,
 * while a subclass such as CardItemBinding implements the setters and the binding pass. The
 * getters return the stored fields, which stay null until a setter runs.
 */
package app.ui.binding;

import app.download.DownloadItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ItemDownloadBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public DownloadItem mItem;
    public Boolean mIsLoading;
    // views
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView stateText;
    public final TextView speedText;

    /**
     * Arguments are stored in order, so the first ImageView becomes icon and the third becomes
     * thumbnail.
     */
    public ItemDownloadBinding(Object bindingComponent, View rootView, ImageView ivPlay
            , ProgressBar dlProgress
            , ImageView icon0
            , TextView nameText1
            , TextView stateText2
            , TextView speedText3
    ) {
        // Zero local fields means the DownloadItem is not observed, so edits to it show only after
        // setItem or invalidateAll.
        super(bindingComponent, rootView, 0);
        this.icon = ivPlay;
        this.progressBar = dlProgress;
        this.thumbnail = icon0;
        this.nameText = nameText1;
        this.stateText = stateText2;
        this.speedText = speedText3;
    }
    public abstract void setItem(DownloadItem Item);

    public abstract void setIsLoading(Boolean IsLoading);

    public DownloadItem getItem() {
        return mItem;
    }

    public Boolean getIsLoading() {
        return mIsLoading;
    }

}
