/*
 * Declares the view references of a layout with a frame, an image and a title text. It also holds
 * a LiveTypeActivity field named viewModel and a MainViewModel field named adapterModel, which a
 * concrete subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filter.LiveTypeActivity;
import app.viewmodel.MainViewModel;

public abstract class PlayerBinding extends ViewDataBinding {

    public LiveTypeActivity viewModel;
    public MainViewModel adapterModel;
    public final FrameLayout frameLayout2;
    public final ImageView imageIcon2;
    public final TextView textTitle2;

    public PlayerBinding(Object bindingComponent, View root
        , FrameLayout frameLayout2
        , ImageView imageIcon2
        , TextView textTitle2
    ) {
        super(bindingComponent, root, 1);
        this.frameLayout2 = frameLayout2;
        this.imageIcon2 = imageIcon2;
        this.textTitle2 = textTitle2;
    }
}
