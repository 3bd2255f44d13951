/*
 * Binds an actor to a row with a shaped avatar image and a subtitle. setUser, or setVariable with
 * id 5, stores the actor and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings takes
 * and clears the bits, then loads the actor's image with a default movie drawable as placeholder
 * and shows the name whenever either bit is set.
 */
package app.ui.binding;

import app.model.Actor;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvatra.R;

public final class MovieItemBinding4 extends AvatarBinding3 {
    public long mDirtyFlags = -1;
    public final TextView subtitle;

    public MovieItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps three views: index 0 the root layout, 1 the avatar and 2 the subtitle.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MovieItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1]);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        // Stores this binding on the root view under the dataBinding id after clearing the layout
        // tags.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setUser(Actor user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property id 5 matches the id setVariable accepts for the actor.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks a bit.
     */
    @Override
    public final boolean onFieldChange(int index, Object obg, int index23) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object obg) {
        if (5 == index) {
            setUser((Actor) obg);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        String name;
        int placeholder;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Actor actor = this.user;
        String str2 = null;

        // Mask 3 combines the actor bit and the full refresh bit.
        long j2 = j & 3;
        if (j2 != 0L) {
            placeholder = R.drawable.img_default_movie;
            // A null actor leaves both the image url and the name null, and those nulls are passed
            // on to the views.
            if (actor != null) {
                name = actor.name;
                str2 = actor.image;
            } else {
                name = null;
            }
        } else {
            placeholder = 0;
            name = null;
        }

        if (j2 != 0) {
            ViewBindingsKt.loadImageInView(this.avatarView, str2, placeholder);
            TextBindingAdapter.setText(this.subtitle, name);
        }
    }

}
