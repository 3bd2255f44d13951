/*
 * Binds one download row from two inputs, an item and a loading flag. Each setter stores its
 * value, sets a dirty bit and requests a rebind, and executeBindings then pushes the item's
 * thumbnail, visibility state and size text, and the loading flag, into the views. Bits 0x1 and
 * 0x2 mark the item and the flag, and 0x4 marks a full invalidation. Bits 0x8 to 0x40 are only set
 * on the local copy inside executeBindings, to record which side of each state check was taken.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.DownloadItem;
import app.download.DownloadProgress;
import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import com.b.R;
import com.common.m3u8.utils.MUtils;

public final class CardItemBinding extends ItemDownloadBinding {

    /**
     * Views found by layout id, each mapped to its slot in the bindings array; mapBindings fills
     * the remaining slots of the ten from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvState, 8);
        sViewsWithIds.put(R.id.tvSpeed, 9);
    }
    // variables
    public long dirtyFlags = -1;
    // views
    public final LinearLayout layout0;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // Slot order matters: icon is slot 2, progressBar 7, thumbnail 1, nameText 6, stateText 4
        // and speedText 9, while the CardView in slot 5 and the TextView in slot 8 are only cast
        // locally.
        super(root, rootView, (ImageView) bindings[2]
                , (ProgressBar) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
        );
        final CardView cardView = (CardView) bindings[5];
        final TextView mboundView7 = (TextView) bindings[8];
        this.icon.setTag(null);
        final ConstraintLayout cl = (ConstraintLayout) bindings[0];
        cl.setTag(null);
        this.layout0 = (LinearLayout) bindings[3];
        this.layout0.setTag(null);
        this.thumbnail.setTag(null);
        this.stateText.setTag(null);
        // Storing the binding on the root under the library's dataBinding id lets the library look
        // it up again from the view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(DownloadItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so a new item refreshes the image, the layout
            // visibility and the size text, not the loading view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadItem item = this.mItem;
        Boolean isLoading = this.mIsLoading;
        String itemThumbUrl = null;
        int itemUiState = 0;
        DownloadProgress itemProgress = null;
        boolean isLoadingValue = false;
        boolean uiStatePaused = false;
        String itemSizeText = null;
        boolean uiStateDone = false;
        boolean uiStateDoneOrPaused = false;
        boolean layoutVisible = false;

        // With a null item the state stays 0 and the url and progress stay null, so nothing below
        // reads the item.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.thumbUrl
                    itemThumbUrl = item.thumbUrl;
                    // read item.uiState
                    itemUiState = item.uiState;
                    // read item.progress
                    itemProgress = item.sizeInfo;
                }


                // read item.uiState == 5
                uiStateDone = itemUiState == 5;
            // 0x10 marks the done branch; 0x8 marks the not-done branch and gates the paused
            // check, so a state of 5 never evaluates it.
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateDone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (itemProgress != null) {
                    // compute the size and cache it on the progress
                    long size = itemProgress.computeSize();
                    itemProgress.size = size;
                    // The computed size is cached back on the progress; zero gives an empty string
                    // rather than a formatted zero, and a null progress leaves the text null.
                    itemSizeText = size == 0L ? "" : MUtils.formatFileSize(size);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isLoading)
                isLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read item.uiState == 4
                uiStatePaused = itemUiState == 4;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // 0x40 records done or paused; 0x20 records neither and is what allows the state 6
                // test below.
                uiStateDoneOrPaused = uiStateDone ? true : uiStatePaused;
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateDoneOrPaused) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // visible for states 5, 4 and 6
                layoutVisible = uiStateDoneOrPaused ? true : (dirtyFlags & 0x20L) != 0 && itemUiState == 6;
        }
            if((dirtyFlags & 0x5L)!= 0) {

                ViewBindingsKt.loadImageInView(this.icon, itemThumbUrl, null);
                ViewBindingsKt.setVisibleAnimated(layout0, layoutVisible);
                TextBindingAdapter.setText(this.stateText, itemSizeText);
            }
        if ((dirtyFlags & 0x6L) != 0) {

            // The thumbnail is shown only while isLoading is true.
            ViewBindingsKt.setVisibleAnimated(this.thumbnail, isLoadingValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change can arrive here.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 13 and 24 are the same ones the setters notify; any other id returns false, and
            // a value of the wrong type makes the cast throw ClassCastException.
            if (13 == variableId) {
                setItem((DownloadItem) variable);
            }
            else if (24 == variableId) {
                setIsLoading((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

}
