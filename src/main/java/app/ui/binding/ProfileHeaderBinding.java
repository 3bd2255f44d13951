/*
 * Holds a profile header's views: a root layout, a poster image, a shaped avatar image and five
 * text views. The constructor reserves one local observable field slot and assigns only views, so
 * viewModel and listener start null.
 */
package app.ui.binding;

import app.dialog.DownloadAnimationDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final TextView bioText;
    public final ShapeableImageView avatar;
    public final ConstraintLayout root;
    public final ImageView poster;
    public final TextView statusText;
    public final TextView levelText;
    public final TextView followText;
    public DownloadAnimationDialog viewModel;
    public MainViewModel listener;
    public final TextView nameText;

    public ProfileHeaderBinding(Object component, View view, ConstraintLayout root, ImageView poster, ShapeableImageView circleImageView, TextView nameText, TextView bioText, TextView levelText, TextView followText, TextView statusText) {
        super(component, view, 1);
        this.root = root;
        this.poster = poster;
        // The shaped image argument circleImageView is kept as avatar.
        this.avatar = circleImageView;
        this.nameText = nameText;
        this.bioText = bioText;
        this.levelText = levelText;
        this.followText = followText;
        this.statusText = statusText;
    }
}
