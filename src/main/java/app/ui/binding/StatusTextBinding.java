/*
 * Abstract base storing a nullable status and a text. Its constructor forwards index to
 * ViewDataBinding as the observed-field count.
 */
package app.ui.binding;

import android.view.View;

public abstract class StatusTextBinding extends androidx.databinding.ViewDataBinding {
  public Boolean status;
  public String text;

  public StatusTextBinding(View root, int index, Object component) {
    super(component, root, index);
  }

  public abstract void setStatus(Boolean status);

  public abstract void setText(String text);
}
