/*
 * Binds the account-and-security settings layout to a MainViewModel and an AccountScreen. Its
 * labels come from the view model's string LiveData and its account rows from the user LiveData.
 * setVariable and onFieldChange set dirty bits and request a rebind. executeBindings takes and
 * clears those bits under the lock and updates only the views they cover. Taps go through four
 * ClickHandler instances whose ids reach onClick, which reads the screen at tap time to finish it
 * or open another settings screen.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import app.model.AccountStrings;
import model.UserInfo;

import callback.ClickHandler;
import app.settings.AccountScreen;
import app.settings.SetAccountScreen;
import app.settings.SetEmailScreen;
import app.settings.UpdatePasswordScreen;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.b.R;

public final class AccountSettingsBinding extends EditFormBinding implements ClickHandler.ClickListener {
   /**
    * Gives the two views found only by id array slots 13 and 14; mapBindings fills slots 0 to 12
    * from the layout's binding tags, which is why the constructor clears those tags once it holds
    * the views.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits: 1 strings LiveData, 2 user LiveData, 4 AccountScreen variable, 8 view model variable,
    * 16 full rebind; every read and write happens under this object's lock.
    */
   public long mDirtyFlags;
   public final ImageView tvAccount;
   public final TextView tvEmail;
   public final TextView tvAccountTips;
   public final ImageView tvArrow;
   public final TextView tvChangePassword;
   public final ClickHandler mSecurityClickListener;
   public final ClickHandler mAccountClickListener;
   public final ClickHandler mFinishClickListener;
   public final ClickHandler mLogoutClickListener;

   static {
      sViewsWithIds.put(R.id.clTitle, 13);
      sViewsWithIds.put(R.id.imageView15, 14);
   }

   public AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
   }

   private AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[13], (ImageView)bindings[14], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[11], (TextView)bindings[2]);
      // All bits stay set only until invalidateAll, at the end of the constructor, replaces them
      // with 16.
      this.mDirtyFlags = -1L;
      this.root.setTag(null);
      ((ConstraintLayout)this.inputName).setTag(null);
      ((ConstraintLayout)this.inputEmail).setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.tvAccount = (ImageView)bindings[1];
      this.tvAccount.setTag(null);
      this.tvEmail = (TextView)bindings[10];
      this.tvEmail.setTag(null);
      this.tvAccountTips = (TextView)bindings[12];
      this.tvAccountTips.setTag(null);
      this.tvArrow = (ImageView)bindings[6];
      this.tvArrow.setTag(null);
      this.tvChangePassword = (TextView)bindings[8];
      this.tvChangePassword.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.errorText.setTag(null);
      ((TextView)this.extra).setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The number given to each ClickHandler is the id onClick receives: 1 finishes the screen, 2
      // opens SetAccountScreen, 3 UpdatePasswordScreen, 4 SetEmailScreen; executeBindings attaches
      // them to tvAccount, root, inputName and inputEmail.
      this.mSecurityClickListener = new ClickHandler(this, 4);
      this.mAccountClickListener = new ClickHandler(this, 2);
      this.mFinishClickListener = new ClickHandler(this, 1);
      this.mLogoutClickListener = new ClickHandler(this, 3);
      this.invalidateAll();
   }

   /**
    * Every branch first needs an AccountScreen bound as variable 17 and does nothing while it is
    * null.
    */
   @Override
   public final void onClick(int id) {
      if(id != 1) {
         if(id != 2) {
            if(id != 3) {
               if(id == 4) {
                  Activity activity = (AccountScreen)this.bindingData;
                  if(activity != null) {
                     activity.startActivity(new Intent(activity, SetEmailScreen.class));
                  }
               }
            } else {
               Activity activity = (AccountScreen)this.bindingData;
               if(activity != null) {
                  activity.startActivity(new Intent(activity, UpdatePasswordScreen.class));
               }
            }
         } else {
            // The user is read from the static MainViewModel.viewModel, not from the callback
            // bound here, and getValue() is dereferenced without a null check.
            Activity activity = (AccountScreen)this.bindingData;
            // The account can only be set once.
            if(activity != null && !MainViewModel.viewModel.userBeanState.getValue().isSetAccount()) {
               activity.startActivity(new Intent(activity, SetAccountScreen.class));
            }
         }
      } else {
         Activity activity = (AccountScreen)this.bindingData;
         if(activity != null) {
            activity.finish();
         }
      }
   }

   /**
    * Clearing the bits in the same locked step as reading them means a change that arrives while
    * views update sets a fresh bit for the next pass instead of being lost.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // While callback is null both LiveData registrations are dropped and every string stays
      // null, so each text binding receives null.
      MainViewModel viewModel = this.callback;
      String accountTipsAccount = null;
      String accountEmail = null;
      String settingsAccountsAndSecurity = null;
      String accountChangePassword = null;
      String account = null;
      boolean setAccount = false;
      boolean notSetAccount = false;
      String userAccount = null;
      String email = null;
      // 0x1b leaves out bit 2: no view shows the AccountScreen, and onClick reads it at tap time
      // instead.
      if((0x1bL & dirtyFlags) != 0L) {
         // Bit 0 tracks the strings, bit 1 the user, bit 3 the view model itself.
         if((dirtyFlags & 0x19L) != 0L) {
            NonNullLiveData<AccountStrings> stringsState;
            if(viewModel != null) {
               stringsState = viewModel.countriesState;
            } else {
               stringsState = null;
            }
            // Registering local field 0 routes later changes of the strings LiveData to
            // onFieldChange, which sets bit 0; a null LiveData clears the registration.
            this.updateLiveDataRegistration(0, stringsState);
            AccountStrings strings;
            if(stringsState != null) {
               strings = stringsState.getValue();
            } else {
               strings = null;
            }
            if(strings != null) {
               accountTipsAccount = strings.getAccount_tips_account();
               accountEmail = strings.getAccount_email();
               settingsAccountsAndSecurity = strings.getSettings_accounts_and_security();
               accountChangePassword = strings.getAccount_change_password();
               account = strings.getAccount();
            }
         }
         if((dirtyFlags & 0x1aL) != 0L) {
            NonNullLiveData<UserInfo> userState;
            if(viewModel != null) {
               userState = viewModel.userBeanState;
            } else {
               userState = null;
            }
            // Local field 1 does the same for the user LiveData and bit 1.
            this.updateLiveDataRegistration(1, userState);
            UserInfo userInfo;
            if(userState != null) {
               userInfo = userState.getValue();
            } else {
               userInfo = null;
            }
            if(userInfo != null) {
               email = userInfo.getEmail();
               setAccount = userInfo.isSetAccount();
               userAccount = userInfo.getAccount();
            }
            // With no user, setAccount stays false and notSetAccount true: the root row stays
            // enabled with its arrow shown, and the name row and account subtitle are hidden.
            notSetAccount = !setAccount;
         }
      }
      if((0x1aL & dirtyFlags) != 0L) {
         // Example: with the account set, root is disabled, tvArrow hidden, and inputName and
         // subtitleText shown with the account; errorText gets the email in either case.
         ViewBindingsKt.setEnabledState(this.root, notSetAccount);
         ViewBindingsKt.setVisibleAnimated((ConstraintLayout)this.inputName, setAccount);
         ViewBindingsKt.setVisibleAnimated(this.tvArrow, notSetAccount);
         ViewBindingsKt.setVisibleAnimated(this.subtitleText, setAccount);
         TextBindingAdapter.setText(this.subtitleText, userAccount);
         TextBindingAdapter.setText(this.errorText, email);
      }
      // Bit 4 marks a full rebind; the click listeners are only bound then.
      if((0x10L & dirtyFlags) != 0L) {
         ViewBindingsKt.setClickListenerWithDelay(this.root, 0, this.mAccountClickListener);
         ViewBindingsKt.setClickListenerWithDelay((ConstraintLayout)this.inputName, 0, this.mLogoutClickListener);
         ViewBindingsKt.setClickListenerWithDelay((ConstraintLayout)this.inputEmail, 0, this.mSecurityClickListener);
         ViewBindingsKt.setClickListenerWithDelay(this.tvAccount, 0, this.mFinishClickListener);
      }
      if((dirtyFlags & 0x19L) != 0L) {
         TextBindingAdapter.setText(this.tvEmail, accountEmail);
         TextBindingAdapter.setText(this.tvAccountTips, accountTipsAccount);
         TextBindingAdapter.setText(this.tvChangePassword, accountChangePassword);
         TextBindingAdapter.setText(this.titleText, account);
         TextBindingAdapter.setText((TextView)this.extra, settingsAccountsAndSecurity);
      }
   }

   /**
    * True while any bit is set, including bit 2, which executeBindings clears without touching a
    * view.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * Overwrites rather than ORs: 16 alone is enough, because every block in executeBindings also
    * runs on that bit.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }
      this.requestRebind();
   }

   /**
    * Local id 0 is the strings LiveData and 1 the user LiveData; only fieldId 0 sets a bit and
    * returns true, and any other local id returns false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         }
         NonNullLiveData userState = (NonNullLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      NonNullLiveData stringsState = (NonNullLiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   /**
    * 17 is the AccountScreen and 16 the MainViewModel; each sets its bit, notifies that id and
    * requests a rebind. Any other id returns false, and a value of the wrong type throws
    * ClassCastException at the cast.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(17 == variableId) {
         this.bindingData = (AccountScreen)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(17);
         this.requestRebind();
      } else {
         if(16 != variableId) {
            return false;
         }
         this.callback = (MainViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }
         this.notifyPropertyChanged(16);
         this.requestRebind();
      }
      return true;
   }
}
