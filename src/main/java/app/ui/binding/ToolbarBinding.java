/*
 * Abstract base shared by two layouts. One constructor takes two buttons and three text views and
 * observes one local field. The other takes a layout, a list and a refresh container and observes
 * seven. Both fill the same fields, which are typed loosely enough for either layout.
 */
package app.ui.binding;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.viewmodel.MainViewModel;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
   public MainViewModel viewModel;
   /**
    * host and viewModel stay null until assigned.
    */
   public Object host;
   public final View primaryView;
   public final View secondaryView;
   public final ImageView imageView;
   public final TextView textView;
   public final View extraView;
   /**
    * Not final because only the first constructor assigns it; after the second it stays null.
    */
   public KeyEvent.Callback trailingView;

   public ToolbarBinding(Object bindingComponent, View view, Button primaryView, Button secondaryView, ImageView imageView, TextView textView, TextView extraView, TextView trailingView) {
      super(bindingComponent, view, 1);
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
      this.imageView = imageView;
      this.textView = textView;
      this.extraView = extraView;
      this.trailingView = trailingView;
   }

   public ToolbarBinding(Object bindingComponent, View view, ConstraintLayout primaryView, ImageView imageView, RecyclerView secondaryView, SmartRefreshLayout extraView, TextView textView) {
      super(bindingComponent, view, 7);
      this.primaryView = primaryView;
      this.imageView = imageView;
      this.secondaryView = secondaryView;
      this.extraView = extraView;
      this.textView = textView;
   }
}
