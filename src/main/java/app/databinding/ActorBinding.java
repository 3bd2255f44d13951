package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feedback.ActorActivity;

/**
 * Base of the face-A actor page's binding (activity_a_actor): the back button, the cover image
 * the actor's avatar is loaded into, the header row, the name text and the divider (view2), plus
 * the bound screen. One observed value (the screen's actor).
 */
public abstract class ActorBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView avatar;
    public final LinearLayout toolbarContainer;
    public final TextView headerText;
    public final View divider;

    protected ActorActivity activity;

    protected ActorBinding(Object bindingComponent, View root, ImageView backButton, ImageView avatar,
            LinearLayout toolbarContainer, TextView headerText, View divider) {
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.avatar = avatar;
        this.toolbarContainer = toolbarContainer;
        this.headerText = headerText;
        this.divider = divider;
    }
}
