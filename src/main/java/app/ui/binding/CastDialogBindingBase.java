/*
 * Keeps the cast dialog's seven views as they are passed in by a subclass constructor and gives
 * ViewDataBinding one local field slot for observation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.dialog.CastDialog;
import app.viewmodel.MainViewModel;

/**
 * The cast dialog's views (dialog_google_cast, CastDialogBinding) and its variables: the
 * dialog, the shared MainViewModel and the title, null until set.
 */
public abstract class CastDialogBindingBase extends ViewDataBinding {
    public final ImageView castIcon;
    public final ImageView playButton;
    public final ImageView rewindButton;
    public final TextView deviceView;
    public final TextView titleView;
    public final TextView disconnectView;
    /**
     * Typed as a plain View, so any view kind fits here.
     */
    public final View bottomSpace;

    @Nullable
    public CastDialog castDialog;
    @Nullable
    public MainViewModel mainViewModel;
    @Nullable
    public String titleText;

    public CastDialogBindingBase(Object bindingComponent, View root, ImageView castIcon, ImageView playButton, ImageView rewindButton, TextView deviceView, TextView titleView, TextView disconnectView, View bottomSpace) {
        // 1 is the number of local field slots the binding can register for change tracking.
        super(bindingComponent, root, 1);
        this.castIcon = castIcon;
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.deviceView = deviceView;
        this.titleView = titleView;
        this.disconnectView = disconnectView;
        this.bottomSpace = bottomSpace;
    }
}
