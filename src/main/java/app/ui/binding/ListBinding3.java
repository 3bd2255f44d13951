/*
 * Exposes a list view and an empty-state text view for one layout, reserves no observable slots,
 * and sets DEFAULT_MODE to zero in a static block.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding3 extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_MODE;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  static {
    DEFAULT_MODE = 0;
  }

  public ListBinding3(Object _bindingComponent, View _root
      , RecyclerView list, TextView emptyText
      ) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = list;
    this.emptyText = emptyText;
  }
}
