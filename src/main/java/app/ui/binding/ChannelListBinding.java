package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of the channel list screen's binding (a ToolbarBinding in its list form, which the screen
 * declares): the same views under the names the binding uses (title bar, back icon, list, refresh
 * layout, title), and its variables: the screen (keyListener) and the list adapter (data); the
 * app's view model is ToolbarBinding's.
 */
public abstract class ChannelListBinding extends ToolbarBinding {
   public final ConstraintLayout clTitle;
   public final ImageView ivIcon;
   public final View recyclerView;
   public final View refreshLayout;
   public final TextView tvTitle;
   protected Object keyListener;
   protected Object data;

   public ChannelListBinding(Object bindingComponent, View root, ConstraintLayout clTitle, ImageView ivIcon, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvTitle) {
      super(bindingComponent, root, clTitle, ivIcon, recyclerView, refreshLayout, tvTitle);
      this.clTitle = clTitle;
      this.ivIcon = ivIcon;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.tvTitle = tvTitle;
   }
}
