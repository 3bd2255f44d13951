/*
 * Abstract binding for a layout with a RecyclerView, a SwitchCompat and four TextViews. It holds a
 * ReminderTimeDialog as listAdapter and a MainViewModel as plain fields for subclasses to bind,
 * and it reserves three observed-field slots.
 */
package app.ui.binding;

import reminder.ReminderTimeDialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MainViewModel;

public abstract class SwitchListBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView itemList;
  public final SwitchCompat toggle;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView descriptionView;
  public final TextView footerView;

  public ReminderTimeDialog listAdapter;

  public MainViewModel viewModel;

  public SwitchListBinding(Object component, View root, RecyclerView itemList,
      SwitchCompat toggle, TextView titleView, TextView subtitleView, TextView descriptionView,
      TextView footerView) {
    // Views are stored in parameter order and stay fixed for the life of the binding.
    super(component, root, 3);
    this.itemList = itemList;
    this.toggle = toggle;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
  }
}
