/*
 * Binds a label and three Boolean flags to three TextViews that all show the same label, and
 * decides which of the three is visible. The setters record a dirty bit and request a rebind, and
 * executeBindings clears the bits and touches only the views whose inputs changed. flagOne shows
 * thirdText; otherwise flagThree picks secondText over firstText, so after any pass exactly one
 * view is requested visible, while flagTwo sets the selected state of all three. Null flags count
 * as false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

public final class ItemStatusBinding extends FlagsBinding {
   // Bit mask of the bindings that still have to be executed.
   public long dirtyFlags = -1L;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;

   public ItemStatusBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private ItemStatusBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(root, 0, component);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.firstText = (TextView) bindings[1];
      this.firstText.setTag(null);
      this.secondText = (TextView) bindings[2];
      this.secondText.setTag(null);
      this.thirdText = (TextView) bindings[3];
      this.thirdText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Sets 0x10, which every mask in executeBindings includes, so the first pass binds all
      // views.
      this.invalidateAll();
   }

   /**
    * Each setter stores its value, sets its own dirty bit, notifies its property id and schedules
    * a rebind.
    */
   @Override
   public final void setFlagOne(Boolean flagOne) {
      this.mFlag_One = flagOne;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(22);
      this.requestRebind();
   }

   @Override
   public final void setFlagTwo(Boolean flagTwo) {
      this.mFlag_Two = flagTwo;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(23);
      this.requestRebind();
   }

   @Override
   public final void setFlagThree(Boolean flagThree) {
      this.mFlag_Three = flagThree;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(26);
      this.requestRebind();
   }

   @Override
   public final void setLabel(String label) {
      this.mLabel = label;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(31);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Clearing under the lock lets a setter called during a pass mark its bit for the next pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String label = this.mLabel;
      Boolean flagThree = this.mFlag_Three;
      Boolean flagTwo = this.mFlag_Two;
      Boolean flagOne = this.mFlag_One;
      long flagThreeChanged = dirtyFlags & 0x1aL;
      boolean firstVisible = false;
      boolean flagThreeValue;
      boolean notFlagThree;
      // Scratch bits 0x100 or 0x80 record flagThree, then 0x40 or 0x20 record its negation. One of
      // 0x100 and 0x40 is always set here, so the 0x140 test below runs whenever the visibility
      // inputs changed.
      if (flagThreeChanged != 0L) {
         flagThreeValue = ViewDataBinding.safeUnbox(flagThree);
         if (flagThreeChanged != 0L) {
            dirtyFlags |= flagThreeValue ? 256L : 128L;
         }

         notFlagThree = !flagThreeValue;
         if ((dirtyFlags & 0x1aL) != 0L) {
            dirtyFlags |= notFlagThree ? 64L : 32L;
         }
      } else {
         flagThreeValue = false;
         notFlagThree = false;
      }

      long flagTwoChanged = 0x14L & dirtyFlags;
      boolean flagTwoValue;
      if (flagTwoChanged != 0L) {
         flagTwoValue = ViewDataBinding.safeUnbox(flagTwo);
      } else {
         flagTwoValue = false;
      }

      long flagOneChanged = 0x18L & dirtyFlags;
      boolean flagOneValue;
      if (flagOneChanged != 0L) {
         flagOneValue = ViewDataBinding.safeUnbox(flagOne);
      } else {
         flagOneValue = false;
      }

      boolean notFlagOne;
      // flagOne is read again here, because the 0x18 test above skips it when only flagThree
      // changed.
      if ((dirtyFlags & 0x140L) != 0L) {
         flagOneValue = ViewDataBinding.safeUnbox(flagOne);
         notFlagOne = !flagOneValue;
      } else {
         notFlagOne = false;
      }

      long visibilityChanged = 0x1aL & dirtyFlags;
      boolean secondVisible;
      if (visibilityChanged != 0L) {
         // Worked cases: flagOne false with flagThree true hides first and shows second; both
         // false shows first and hides second; flagOne true hides both, leaving thirdText, which
         // is driven by flagOne below.
         boolean firstValue = notFlagThree ? notFlagOne : false;
         if (flagThreeValue) {
            firstVisible = notFlagOne;
         }

         secondVisible = firstVisible;
         firstVisible = firstValue;
      } else {
         secondVisible = false;
      }

      if (flagTwoChanged != 0L) {
         // flagTwo drives the selected state of all three views together.
         ViewBindingsKt.setSelectedState(this.firstText, flagTwoValue);
         ViewBindingsKt.setSelectedState(this.secondText, flagTwoValue);
         ViewBindingsKt.setSelectedState(this.thirdText, flagTwoValue);
      }

      if (visibilityChanged != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.firstText, firstVisible);
         ViewBindingsKt.setVisibleAnimated(this.secondText, secondVisible);
      }

      // 0x11 covers label changes and a full refresh, and every view gets the same label.
      if ((dirtyFlags & 0x11L) != 0L) {
         TextBindingAdapter.setText(this.firstText, label);
         TextBindingAdapter.setText(this.secondText, label);
         TextBindingAdapter.setText(this.thirdText, label);
      }

      if (flagOneChanged != 0L) {
         // thirdText is updated only when flagOne or a full refresh is dirty; a change to
         // flagThree alone never affects it.
         ViewBindingsKt.setVisibleAnimated(this.thirdText, flagOneValue);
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
         // Overwrites the mask with 0x10 alone, which is enough because every test includes it.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never requires a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Routes each known variable id to its setter; any other id returns false.
      if (31 == variableId) {
         this.setLabel((String) value);
      } else if (26 == variableId) {
         this.setFlagThree((Boolean) value);
      } else if (23 == variableId) {
         this.setFlagTwo((Boolean) value);
      } else {
         if (22 != variableId) {
            return false;
         }

         this.setFlagOne((Boolean) value);
      }

      return true;
   }
}
