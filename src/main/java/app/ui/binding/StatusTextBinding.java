package app.ui.binding;

import android.view.View;

public abstract class StatusTextBinding extends androidx.databinding.j_2 {
  /**
   * Boxed, so status may be null besides true and false.
   */
  public Boolean status;
  public String text;

  public StatusTextBinding(View root, int index, Object component) {
    super(root, index, component);
  }

  public abstract void setStatus(Boolean status);

  public abstract void setText(String text);
}
