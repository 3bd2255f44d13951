/*
 * Abstract data binding for a layout with one ShapeableImageView, exposed as avatarView.
 * Subclasses implement setUser to bind an Actor, and the constructor declares no observed LiveData
 * fields.
 */
package app.ui.binding;

import app.model.Actor;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding3 extends androidx.databinding.ViewDataBinding {
  public final ShapeableImageView avatarView;

  public Actor user;

  public AvatarBinding3(Object component, View root, ShapeableImageView avatarView) {
    super(component, root, 0);
    this.avatarView = avatarView;
  }

  public abstract void setUser(Actor user);
}
