package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * The fields are typed Object, so what they hold depends on the constructor used, and callers must
 * cast accordingly.
 */
public abstract class TextPanelBinding extends j_2 {
   public final TextView textView;
   public Object firstView;
   public Object secondView;

   /**
    * Leaves firstView and secondView null.
    */
   public TextPanelBinding(Object component, View root, TextView textView) {
      super(root, 0, component);
      this.textView = textView;
   }

   public TextPanelBinding(Object component, View root, FrameLayout firstView, LinearLayout secondView, TextView textView) {
      super(root, 0, component);
      this.firstView = firstView;
      this.secondView = secondView;
      this.textView = textView;
   }

   /**
    * Stores a TextView in firstView and leaves secondView null.
    */
   public TextPanelBinding(Object component, View root, TextView textView, TextView firstView) {
      super(root, 1, component);
      this.textView = textView;
      this.firstView = firstView;
   }
}
