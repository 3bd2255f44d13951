/*
 * Binds a language list screen to a LanguageScreen activity (bannerData) and a MainViewModel. It
 * fills a swipe-to-refresh RecyclerView with the languages, takes its texts from the view model's
 * AccountStrings, and shows the confirm text view only when a pending choice differs from the
 * current selection. Three handlers route back into this binding: refresh reloads the languages,
 * the icon finishes the activity, and the confirm view launches a request with the chosen language
 * code. Four LiveData sources are observed by local field id, each with its own dirty bit, and
 * executeBindings re-reads only what the set bits cover.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import app.core.GnResultRequest;
import app.net.repository.GnConfirmRequest;
import app.coroutine.CoroutineLauncher;
import app.model.AccountStrings;
import app.settings.LanguageScreen;
import callback.ClickHandler;
import callback.RefreshHandler;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.LocaleUtils;
import app.viewmodel.MainViewModel;

import app.home.FilterTabAdapter;
import com.b.R;

import compat.ConfigCompat;
import compat.LocaleCompat;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("unchecked")
public final class LanguageSettingsBinding extends ListBinding4 implements RefreshHandler.CheckedListener, ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    public final ImageView icon;
    public final TextView titleView;
    /**
     * Handler ids match the branches in onRefresh and onClick: 3 is the refresh gesture, 1 is the
     * icon (finish) and 2 is the title view (confirm).
     */
    public final RefreshHandler mCallback3;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;

    static {
        // The title bar is the only view found by id, into slot 6 of the seven-slot array. The
        // other slots come from the layout's bound views; for example, slot 4 is the refresh
        // layout and slot 5 is the list.
        sViewsWithIds.put(R.id.clTitle, 6);
    }

    public LanguageSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SwipeRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        ConstraintLayout titleBar = (ConstraintLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new RefreshHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the initial -1 dirty value with bit 0x40, which executeBindings treats as a
        // full rebind. That full rebind includes attaching the three handlers created just above.
        invalidateAll();
    }

    @Override
    public final void onRefresh(int sourceId) {
        // The source id is not checked, since mCallback3 is the only RefreshHandler. A null screen
        // makes the pull do nothing.
        LanguageScreen bannerData = this.bannerData;
        if (bannerData != null) {
            bannerData.fetchLanguages();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                LanguageScreen bannerData = this.bannerData;
                if (bannerData != null) {
                    androidx.lifecycle.LiveData pendingIndex = bannerData.pendingIndex;
                    Integer pending = (Integer) pendingIndex.getValue();
                    // A null pending index passes this check and is then read as index 0. A value
                    // of -1 means nothing is pending, so the click does nothing.
                    if (pending == null || pending.intValue() != -1) {
                        List<kotlin.Pair<String, String>> languages = bannerData.languageList.getValue();
                        String languageCode;
                        if (languages != null) {
                            Number index = (Integer) pendingIndex.getValue();
                            // Example: pending index 2 picks the third pair of languageList, and
                            // that pair's first element becomes the language code.
                            kotlin.Pair language = languages.get((index == null ? Integer.valueOf(0) : index).intValue());
                            if (language != null) {
                                languageCode = (String) language.getFirst();
                            } else {
                                languageCode = null;
                            }
                        } else {
                            languageCode = null;
                        }
                        // The screen keeps the picked code, or null when none was found. The
                        // system-locale fallback below only feeds the request.
                        bannerData.languageCode = languageCode;
                        if (languageCode == null) {
                            // no language picked: fall back to the first system locale
                            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                            LocaleList systemLocales = ConfigCompat.getLocales(Resources.getSystem().getConfiguration());
                            Object emptyLocales = LocaleCompat.EMPTY;
                            Locale locale = systemLocales.get(0);
                            if (locale != null) {
                                languageCode = LocaleUtils.toLanguageCode(localeUtils, locale);
                            } else {
                                languageCode = null;
                            }
                        }
                        // Loading is shown first, then the confirm request is launched on the
                        // screen with the resolved code. That code is null when neither a pick nor
                        // a first system locale yields one.
                        bannerData.showLoading(null, false);
                        CoroutineLauncher.launchRequest(bannerData, new GnConfirmRequest(languageCode, null), new GnResultRequest(bannerData));
                    }
                }
            }
        } else {
            // LanguageScreen is an Activity here, so the icon click closes the screen.
            Activity activity = this.bannerData;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Dirty bits: 0x1 pendingIndex, 0x2 languageList, 0x4 countriesState and 0x8 selectedIndex
     * (local field ids 0 to 3, set in onFieldChange); 0x10 bannerData and 0x20 viewModel (set in
     * setVariable); 0x40 full rebind (set in invalidateAll). 0x80 and 0x100 are set only inside
     * this method. Each mask below is the union of the bits a value depends on; for example, 0x52
     * = 0x40|0x10|0x2 for the language list.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageScreen bannerData = this.bannerData;
        MainViewModel viewModel = this.viewModel;
        Integer emptyIndex = null;
        Integer pendingIndexValue;
        boolean hasPending;
        List languageList;
        FilterTabAdapter languageAdapter;
        // 0x5b is the union of every bit that touches the screen's LiveData: pendingIndex,
        // languageList, selectedIndex, the screen itself, or a full rebind.
        if ((0x5bL & dirtyFlags) != 0L) {
            long pendingDirty = dirtyFlags & 0x59L;
            if (pendingDirty != 0L) {
                androidx.lifecycle.LiveData pendingIndex;
                if (bannerData != null) {
                    pendingIndex = bannerData.pendingIndex;
                } else {
                    pendingIndex = null;
                }
                // Registering under local id 0 makes later pendingIndex changes reach
                // onFieldChange with id 0, which sets bit 0x1.
                updateLiveDataRegistration(0, pendingIndex);
                if (pendingIndex != null) {
                    pendingIndexValue = (Integer) pendingIndex.getValue();
                } else {
                    pendingIndexValue = null;
                }
                // safeUnbox turns a null index into 0, so only an explicit -1 counts as nothing
                // pending. Example: index 2 sets 0x100 and the selection is compared below; -1
                // sets 0x80 and the confirm view is hidden.
                hasPending = ViewDataBinding.safeUnbox(pendingIndexValue) != -1;
                if (pendingDirty != 0L) {
                    // 0x100 marks that the selected index has to be compared as well
                    if (hasPending) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                pendingIndexValue = null;
                hasPending = false;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                androidx.lifecycle.LiveData languages;
                if (bannerData != null) {
                    languages = bannerData.languageList;
                } else {
                    languages = null;
                }
                updateLiveDataRegistration(1, languages);
                if (languages != null) {
                    languageList = (List) languages.getValue();
                } else {
                    languageList = null;
                }
            } else {
                languageList = null;
            }
            // The adapter is rebound only when the screen itself changes or on a full rebind, not
            // on list updates.
            languageAdapter = (dirtyFlags & 0x50L) != 0L && bannerData != null ? bannerData.languageAdapter : null;
        } else {
            languageList = null;
            pendingIndexValue = null;
            languageAdapter = null;
            hasPending = false;
        }
        long stringsDirty = dirtyFlags & 0x64L;
        String settingsLanguage;
        String confirmText;
        if (stringsDirty != 0L) {
            NonNullLiveData<AccountStrings> countriesState;
            if (viewModel != null) {
                countriesState = viewModel.countriesState;
            } else {
                countriesState = null;
            }
            // The strings come from countriesState, registered under local id 2, so new strings
            // set 0x4 and refresh both texts.
            updateLiveDataRegistration(2, countriesState);
            AccountStrings strings;
            if (countriesState != null) {
                strings = countriesState.getValue();
            } else {
                strings = null;
            }
            if (strings != null) {
                settingsLanguage = strings.getSettings_language();
                confirmText = strings.getC_confirm();
            } else {
                confirmText = null;
                settingsLanguage = null;
            }
        } else {
            confirmText = null;
            settingsLanguage = null;
        }
        boolean selectionChanged;
        if ((0x100L & dirtyFlags) != 0L) {
            androidx.lifecycle.LiveData selectedIndex;
            if (bannerData != null) {
                selectedIndex = bannerData.selectedIndex;
            } else {
                selectedIndex = null;
            }
            updateLiveDataRegistration(3, selectedIndex);
            // emptyIndex is always null, so a missing selectedIndex LiveData compares as null.
            // Example: pending 2 against selected 0 gives true; pending 2 against selected 2 gives
            // false.
            selectionChanged = !java.util.Objects.equals(selectedIndex != null ? (Integer) selectedIndex.getValue() : emptyIndex, pendingIndexValue);
        } else {
            selectionChanged = false;
        }
        long confirmDirty = 0x59L & dirtyFlags;
        // The confirm view shows only when a pending index other than -1 differs from the selected
        // one.
        boolean showConfirm = confirmDirty != 0L ? (hasPending ? selectionChanged : false) : false;
        // Handlers are attached only on a full rebind, each with a delay argument of 0.
        if ((0x40L & dirtyFlags) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(this.icon, 0, mCallback1);
            ViewBindingsKt.setClickListenerWithDelay(this.titleView, 0, mCallback2);
            ViewBindingsKt.setRefreshListener(this.refreshLayout, this.mCallback3);
        }
        if (confirmDirty != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.titleView, showConfirm);
        }
        if (stringsDirty != 0L) {
            TextBindingAdapter.setText(this.titleView, confirmText);
            TextBindingAdapter.setText(this.emptyView, settingsLanguage);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            ViewBindingsKt.setAdapter(this.recyclerView, languageAdapter);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            ViewBindingsKt.submitList2(this.recyclerView, languageList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, meaning the whole LiveData value changed, marks a bit. Each local id
        // maps to one bit (for example, id 3, selectedIndex, maps to 0x8), and unknown ids return
        // false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData selectedIndex = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                NonNullLiveData countriesState = (NonNullLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData languageList = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData pendingIndex = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 17 is the screen and 16 is the view model. Each sets its own bit and
        // requests a rebind; any other id returns false.
        if (17 == variableId) {
            this.bannerData = (LanguageScreen) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            if (16 != variableId) {
                return false;
            }
            this.viewModel = (MainViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
