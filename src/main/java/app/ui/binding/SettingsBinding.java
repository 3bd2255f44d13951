/*
 * Binds the settings screen layout to a SettingsScreen handler, a MainViewModel and a
 * showAccountRow flag. Labels come from the view model's localized AccountStrings, the logout text
 * shows only for a logged-in user, and the account row's visibility follows the flag. Six dirty
 * bits record what changed: 1 the strings LiveData, 2 the user LiveData, 4 the handler, 8 the
 * flag, 16 the view model and 32 a full rebind. executeBindings tests combined masks so it
 * refreshes only the affected views. Taps go through six ClickHandler ids into onClick, which
 * reads the handler at tap time.
 */
package app.ui.binding;

import app.account.LoginActivity;
import app.base.FragmentHost;
import app.cancellation.AppDispatchers;
import app.coroutine.CoroutineLauncher;
import app.core.ClearCacheCoroutine;
import app.core.LogoutFinishCallback;
import app.dialog.FeedbackDialog;
import callback.ClickHandler;
import app.model.AccountStrings;
import model.UserInfo;
import app.settings.AccountScreen;
import app.settings.LanguageScreen;
import app.settings.SettingsScreen;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ToastUtils;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

public final class SettingsBinding extends SettingsBindingBase implements ClickHandler.ClickListener {
    /**
     * Views located by id rather than by binding tag, each paired with its slot among the 19 that
     * are mapped.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Each handler calls onClick with a fixed id: back 1, account 2, about 3, cache 4, language 5
     * and logout 6. The id decides the action, so the about row opens the language screen and the
     * language row opens the feedback dialog.
     */
    public final ClickHandler aboutClickListener;
    public final ClickHandler accountClickListener;
    public final ClickHandler backClickListener;
    public final ClickHandler cacheClickListener;
    /**
     * Pending-change bits, guarded by synchronizing on this; the initial -1 is replaced by 32 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ImageView ivArrow;
    public final ClickHandler languageClickListener;
    public final ClickHandler logoutClickListener;
    public final TextView tvAccountSecurity;
    public final TextView tvAppUpdate;
    public final TextView tvClearCache;
    public final TextView tvLanguage;
    /** The variables: the screen (id 17), whether the account row shows (35) and the view model (16). */
    public SettingsScreen handler;
    public Boolean showAccountRow;
    public MainViewModel mainViewModel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.clTitle, 13);
        sViewIds.put(R.id.tvCurLanguage, 14);
        sViewIds.put(R.id.imageView1, 15);
        sViewIds.put(R.id.imageView14, 16);
        sViewIds.put(R.id.tvVersion, 17);
        sViewIds.put(R.id.imageView15, 18);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 19 slots and uses sViewIds for the views it locates by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewIds));
    }

    // Receives the views resolved once for this layout.
    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class keeps four row containers and five TextViews from these slots; the other
        // views are assigned below.
        super(bindingComponent, view, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[10], (TextView) bindings[9],
                (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[17]);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[13];
        ImageView imageView = (ImageView) bindings[15];
        ImageView imageView2 = (ImageView) bindings[16];
        ImageView imageView3 = (ImageView) bindings[18];
        this.rowAccount.setTag(null);
        this.rowCache.setTag(null);
        this.rowAbout.setTag(null);
        this.rowLanguage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ivArrow = (ImageView) bindings[1];
        this.ivArrow.setTag(null);
        this.tvAppUpdate = (TextView) bindings[11];
        this.tvAppUpdate.setTag(null);
        this.tvAccountSecurity = (TextView) bindings[4];
        this.tvAccountSecurity.setTag(null);
        this.tvLanguage = (TextView) bindings[6];
        this.tvLanguage.setTag(null);
        this.tvClearCache = (TextView) bindings[8];
        this.tvClearCache.setTag(null);
        this.tvCacheSize.setTag(null);
        this.tvLogout.setTag(null);
        this.tvSettings.setTag(null);
        // Stores the binding on the root view under the data binding tag id, so it can be found
        // from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.languageClickListener = new ClickHandler(this, 5);
        this.aboutClickListener = new ClickHandler(this, 3);
        this.backClickListener = new ClickHandler(this, 1);
        this.logoutClickListener = new ClickHandler(this, 6);
        this.cacheClickListener = new ClickHandler(this, 4);
        this.accountClickListener = new ClickHandler(this, 2);
        // Sets the full-rebind bit and schedules the first pass, which attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Dispatch is by id, and every branch does nothing when no handler has been set. Id 1, the
        // back arrow, finishes the handler activity.
        if (i != 1) {
            Intent intent = null;
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                return;
                            }
                            // Id 6 logs out in this order: it calls logout on the screen, replaces
                            // the shared view model's user with a blank UserInfo, then refreshes
                            // the user info with a callback bound to the screen.
                            SettingsScreen settingsScreen = this.handler;
                            if (settingsScreen != null) {
                                settingsScreen.logout();
                                MainViewModel mainViewModel = MainViewModel.viewModel;
                                mainViewModel.loginWithBean(new UserInfo(0, null, null, null, null, null, 0L, 0L, 0L, 0, 0, false, 4095, null), 4);
                                mainViewModel.refreshUserInfo(new LogoutFinishCallback(settingsScreen));
                                return;
                            }
                            return;
                        }
                        // Id 5 shows the feedback dialog on the handler's parent host; without a
                        // parent host the tap does nothing.
                        FragmentHost fragmentHost = this.handler;
                        if (fragmentHost != null) {
                            FragmentHost parentHost = fragmentHost.parentHost;
                            if (parentHost != null) {
                                FeedbackDialog.Companion.show(parentHost, true, true);
                            }
                            return;
                        }
                        return;
                    }
                    SettingsScreen settingsScreen2 = this.handler;
                    if (settingsScreen2 != null) {
                        // A cache size of -1 is treated as still being measured: the user only
                        // sees the localized calculating toast, and nothing is cleared. Otherwise
                        // the cache label switches to the cleaning text, and then
                        // ClearCacheCoroutine is launched on the IO dispatcher in the screen's
                        // lifecycle scope, which ties the work to the screen's lifecycle.
                        if (settingsScreen2.cacheSize == -1L) {
                            ToastUtils.show(0, MainViewModel.viewModel.countriesState.getValue().getSettings_calculating());
                            return;
                        }
                        SettingsBindingBase settingsBindingBase = settingsScreen2.binding;
                        // The label is reached through the screen's own binding field, which may
                        // be null.
                        TextView textView = settingsBindingBase != null ? settingsBindingBase.tvCacheSize : null;
                        if (textView != null) {
                            textView.setText(MainViewModel.viewModel.countriesState.getValue().getSettings_cleaning());
                        }
                        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settingsScreen2), AppDispatchers.io, null, new ClearCacheCoroutine(settingsScreen2, null), 2);
                        return;
                    }
                    return;
                }
                // Id 3 starts LanguageScreen from the handler activity.
                Activity activity2 = this.handler;
                if (activity2 != null) {
                    activity2.startActivity(new Intent(activity2, LanguageScreen.class));
                    return;
                }
                return;
            }
            Activity activity3 = this.handler;
            if (activity3 != null) {
                // Id 2 opens AccountScreen for a logged-in user and LoginActivity otherwise,
                // judged by the shared MainViewModel at the moment of the tap.
                if (MainViewModel.viewModel.isLogin2()) {
                    intent = new Intent(activity3, AccountScreen.class);
                } else {
                    intent = new Intent(activity3, LoginActivity.class);
                }
                activity3.startActivity(intent);
                return;
            }
            return;
        }
        Activity activity4 = this.handler;
        if (activity4 != null) {
            activity4.finish();
        }
    }

    @Override
    public final void executeBindings() {
        String settings;
        String accountsAndSecurity;
        String language;
        String clearTheCache;
        String logOut;
        String appUpdate;
        String calculating;
        boolean login;
        long dirty;
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.showAccountRow;
        MainViewModel mainViewModel = this.mainViewModel;
        // Mask 40 is the flag bit 8 plus the full-rebind bit 32. safeUnbox turns a null flag into
        // false, so a null flag counts as hidden.
        long accountRowDirty = 40 & dirty;
        boolean showAccount = accountRowDirty != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        // Mask 51 (1+2+16+32) gathers every bit that needs the view model. Inside it, 49 (1+16+32)
        // drives the strings and 50 (2+16+32) the login state, so a change to the strings alone
        // leaves the user LiveData registration alone.
        if ((51 & dirty) != 0) {
            if ((49 & dirty) != 0) {
                NonNullLiveData<AccountStrings> stringsState = mainViewModel != null ? mainViewModel.countriesState : null;
                // Observes the strings LiveData as local field 0, so its changes reach
                // onFieldChange and set bit 1.
                updateLiveDataRegistration(0, stringsState);
                AccountStrings value = stringsState != null ? stringsState.getValue() : null;
                // Without a view model or a strings value, every label becomes null.
                if (value != null) {
                    accountsAndSecurity = value.getSettings_accounts_and_security();
                    language = value.getSettings_language();
                    clearTheCache = value.getSettings_clear_the_cache();
                    logOut = value.getSettings_log_out();
                    appUpdate = value.getSettings_app_update();
                    calculating = value.getSettings_calculating();
                    settings = value.getSettings();
                } else {
                    settings = null;
                    accountsAndSecurity = null;
                    language = null;
                    clearTheCache = null;
                    logOut = null;
                    appUpdate = null;
                    calculating = null;
                }
            } else {
                settings = null;
                accountsAndSecurity = null;
                language = null;
                clearTheCache = null;
                logOut = null;
                appUpdate = null;
                calculating = null;
            }
            if ((dirty & 50) != 0) {
                NonNullLiveData<UserInfo> userState = mainViewModel != null ? mainViewModel.userBeanState : null;
                // The user LiveData is observed as local field 1, and its changes set bit 2; a
                // missing user counts as logged out.
                updateLiveDataRegistration(1, userState);
                UserInfo userInfo = userState != null ? userState.getValue() : null;
                login = userInfo != null ? userInfo.isLogin() : false;
            } else {
                login = false;
            }
        } else {
            login = false;
            settings = null;
            accountsAndSecurity = null;
            language = null;
            clearTheCache = null;
            logOut = null;
            appUpdate = null;
            calculating = null;
        }
        if (accountRowDirty != 0) {
            ViewBindingsKt.setVisibleAnimated(this.rowAccount, showAccount);
        }
        // Listeners are attached only on a full rebind, which happens at construction. The handler
        // bit 4 is never tested here, because onClick reads the handler when a tap happens.
        if ((dirty & 32) != 0) {
            ViewBindingsKt.setClickListenerWithDelay(this.rowAccount, 0, this.accountClickListener);
            ViewBindingsKt.setClickListenerWithDelay(this.rowCache, 0, this.cacheClickListener);
            ViewBindingsKt.setClickListenerWithDelay(this.rowAbout, 0, this.aboutClickListener);
            ViewBindingsKt.setClickListenerWithDelay(this.rowLanguage, 0, this.languageClickListener);
            ViewBindingsKt.setClickListenerWithDelay(this.ivArrow, 0, this.backClickListener);
            ViewBindingsKt.setClickListenerWithDelay(this.tvLogout, 0, this.logoutClickListener);
        }
        if ((dirty & 49) != 0) {
            TextBindingAdapter.setText(this.tvAppUpdate, appUpdate);
            TextBindingAdapter.setText(this.tvAccountSecurity, accountsAndSecurity);
            TextBindingAdapter.setText(this.tvLanguage, language);
            TextBindingAdapter.setText(this.tvClearCache, clearTheCache);
            // The cache size label is reset to the calculating text every time the strings are
            // rebound.
            TextBindingAdapter.setText(this.tvCacheSize, calculating);
            TextBindingAdapter.setText(this.tvLogout, logOut);
            TextBindingAdapter.setText(this.tvSettings, settings);
        }
        if ((dirty & 50) != 0) {
            ViewBindingsKt.setVisibleAnimated(this.tvLogout, login);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 is enough, because every mask checked in executeBindings (40, 51, 49,
            // 50 and 32) includes bit 32.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the strings LiveData, which sets bit 1, and local field 1 is the user
        // LiveData, which sets bit 2. Only reports with field id 0 count as a change; anything
        // else returns false and triggers no rebind.
        if (i == 0) {
            NonNullLiveData nonNullLiveData = (NonNullLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            NonNullLiveData nonNullLiveData2 = (NonNullLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Each accepted variable sets its own bit (handler 4, flag 8, view model 16), notifies
        // listeners of that id and schedules a pass; an unknown id returns false.
        if (17 == i) {
            this.handler = (SettingsScreen) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(17);
            requestRebind();
            return true;
        } else if (35 == i) {
            this.showAccountRow = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(35);
            requestRebind();
            return true;
        } else if (16 != i) {
            return false;
        } else {
            this.mainViewModel = (MainViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
    }
}
