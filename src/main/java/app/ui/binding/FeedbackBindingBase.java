/*
 * Holds the feedback screen's bound views as final fields, handed in once by a subclass
 * constructor. The activity and view model fields are left for that subclass to fill; this class
 * never assigns them. The super call fixes the observed-value count at five, so the subclass may
 * register observed values under local ids 0 to 4 only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.MainViewModel;
import feedback2.FeedbackMsgActivity;

/**
 * Base of the feedback message screen's binding: the bound views, in the order the binding hands
 * them over, and its two variables (the screen and the app's view model). Five observed values.
 */
public abstract class FeedbackBindingBase extends androidx.databinding.ViewDataBinding {
   public final ConstraintLayout loadingLayout;
   public final ConstraintLayout contentLayout;
   public final EditText feedbackText;
   public final ImageView pickMediaView;
   public final RecyclerView pictureList;
   public final SwipeRefreshLayout refreshLayout;
   public final TextView finishedText;
   public final TextView postText;
   public final TextView detailsText;
   /**
    * Protected and unset here, so it stays null until a subclass stores the screen. Code that
    * reads it before then gets null.
    */
   protected FeedbackMsgActivity activity;
   protected MainViewModel viewModel;

   public FeedbackBindingBase(Object bindingComponent, View root, ConstraintLayout loadingLayout, ConstraintLayout contentLayout, EditText feedbackText, ImageView pickMediaView, RecyclerView pictureList, SwipeRefreshLayout refreshLayout, TextView finishedText, TextView postText, TextView detailsText) {
      // The third argument sizes ViewDataBinding's table of local observed fields. Registering a
      // local id of 5 or more would fall outside that table.
      super(bindingComponent, root, 5);
      this.loadingLayout = loadingLayout;
      this.contentLayout = contentLayout;
      this.feedbackText = feedbackText;
      this.pickMediaView = pickMediaView;
      this.pictureList = pictureList;
      this.refreshLayout = refreshLayout;
      this.finishedText = finishedText;
      this.postText = postText;
      this.detailsText = detailsText;
   }
}
