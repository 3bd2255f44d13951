/*
 * Serves as a common base for small layouts built around one text view. Each constructor fills a
 * different subset of the fields and registers a different number of observable fields (0, 0 and
 * 1). Fields that a form does not use stay null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBinding extends ViewDataBinding {
   public final TextView textView;
   public Object firstView;
   public Object secondView;
   /** The label form (BoldLabelBinding): the text view, and its two variables. */
   public TextView label;
   protected Boolean mBold;
   protected Integer mTextSize;
   /** The cast-info form (CastInfoBinding): the view model its strings come from. */
   public Object screenModel;

   public TextPanelBinding(Object component, View root, TextView textView) {
      super(component, root, 0);
      this.textView = textView;
      // Only this form sets label, making it the same view as textView; the other constructors
      // leave label null.
      this.label = textView;
   }

   public TextPanelBinding(Object component, View root, FrameLayout firstView, LinearLayout secondView, TextView textView) {
      super(component, root, 0);
      // The frame and linear layouts are stored as Object, so code that uses them must cast them
      // back.
      this.firstView = firstView;
      this.secondView = secondView;
      this.textView = textView;
   }

   public TextPanelBinding(Object component, View root, TextView textView, TextView firstView) {
      super(component, root, 1);
      this.textView = textView;
      // In this form firstView holds a second text view instead of a layout, and one observable
      // field is registered.
      this.firstView = firstView;
   }
}
