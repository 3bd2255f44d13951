/*
 * Binds a list screen layout. Its one bound text, the empty-state view, shows the localized
 * coming-soon string from the main view model's countriesState LiveData. setViewModel and the
 * LiveData change callback set dirty bits and request a rebind. executeBindings clears the flags
 * and resets the text only when a matching bit is set. The recycler view is mapped and handed to
 * the base class but gets no binding here.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import app.model.AccountStrings;
import app.model.MovieInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.NonNullLiveData;
import app.viewmodel.MainViewModel;

import com.b.R;

public final class HomeBinding extends ViewModelListBinding {
   /**
    * Puts the recycler view, which has no binding expression, into slot 2 of the bindings array.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   // Bit 1: strings LiveData, 2: view model, 8: full rebind.
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.recyclerView, 2);
   }

   public HomeBinding(DataBindingComponent bindingComponent, View root) {
      // Three slots: the root layout at 0, the empty-state text at 1 and the recycler at 2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
   }

   private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (RecyclerView)bindings[2], (TextView)bindings[1]);
      // The -1 is replaced by 8 in invalidateAll, so the first pass is a full bind.
      this.dirtyFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.tvEmpty.setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(MainViewModel viewModel) {
      this.mainViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      // 16 is the view-model variable id, the same id setVariable routes here.
      this.notifyPropertyChanged(16);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MainViewModel viewModel = this.mainViewModel;
      // 11 = 1|2|8: refresh on a LiveData change, a new view model or a full rebind. Example: a
      // countriesState update sets bit 1, 1 & 11 = 1, so the text is reset; with no view model it
      // is set to null.
      long stringsDirty = dirty & 11L;
      String comingSoonText = null;
      if (stringsDirty != 0L) {
         NonNullLiveData<AccountStrings> stringsData;
         if (viewModel != null) {
            stringsData = viewModel.countriesState;
         } else {
            stringsData = null;
         }

         // Moves the slot-0 observation to the current view model's LiveData, or clears it when
         // there is none.
         this.updateLiveDataRegistration(0, stringsData);
         AccountStrings strings;
         if (stringsData != null) {
            strings = stringsData.getValue();
         } else {
            strings = null;
         }

         if (strings != null) {
            comingSoonText = strings.getHome_coming_soon();
         }
      }

      if (stringsDirty != 0L) {
         TextBindingAdapter.setText(this.tvEmpty, comingSoonText);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 8 replaces any other pending bits, which a full rebind covers.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0 is observed, and only fieldId 0 marks bit 1.
      if (localFieldId != 0) {
         return false;
      }

      NonNullLiveData stringsData = (NonNullLiveData)object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Accepts id 16, routed to setViewModel, and id 5; any other id returns false.
      boolean handled = false;
      if (16 == variableId) {
         this.setViewModel((MainViewModel)value);
         handled = true;
      } else if (5 == variableId) {
         MovieInfo movieInfo = (MovieInfo)value;
         handled = true;
      }

      return handled;
   }
}
