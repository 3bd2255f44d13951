/*
 * Binds an Actor item into a cover layout: the actor's avatar URL is loaded into a
 * ShapeableImageView and its name into titleText. Bit 1 marks a new item and bit 2 the initial
 * pass, and executeBindings acts when either is set (mask 3).
 */
package app.ui.binding;

import app.model.Actor;
import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class MovieCoverBinding extends AvatarBinding2 {
    public long dirtyFlags;

    public final TextView titleText;

    public MovieCoverBinding(androidx.databinding.DataBindingComponent d_2, View view) {
        // No sparseIds are passed, so all three slots come from tagged views.
        this(d_2, view, androidx.databinding.ViewDataBinding.mapBindings(d_2, view, 3, null, null));
    }

    private MovieCoverBinding(androidx.databinding.DataBindingComponent d_2, View view, Object[] objArr) {
        super(d_2, view, (ShapeableImageView) objArr[1]);
        this.dirtyFlags = -1;
        this.avatar.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        TextView textView = (TextView) objArr[2];
        this.titleText = textView;
        textView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(Actor actor) {
        this.item = actor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Actor actor = this.item;
        String str2 = null;
        // On a pass the default movie drawable id goes to loadImageInView with the URL; with a
        // null actor both URL and title stay null.
        if ((j & 3) != 0) {
            i = com.fenvatra.R.drawable.img_default_movie;
            if (actor != null) {
                str = actor.name;
                str2 = actor.avatar;
            } else {
                str = null;
            }
        } else {
            str = null;
            i = 0;
        }
        if ((j & 3) != 0) {
            ViewBindingsKt.loadImageInView(this.avatar, str2, i);
            TextBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough for a full pass because mask 3 includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 5 is accepted, and its value must be an Actor or the cast throws.
        if (5 != i) {
            return false;
        }
        setItem((Actor) obj);
        return true;
    }
}
