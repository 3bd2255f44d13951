/*
 * Binds a screen with a title bar, tabs and a pager to a VideoReminderActivity (tabModel) and a
 * MainViewModel. The left icon finishes the activity. The right icon launches a clear request and
 * is shown only while the activity's clearVisible LiveData holds true. The title text comes from
 * the view model's AccountStrings. Each of the two observed LiveData values and the two variables
 * has its own dirty bit, and executeBindings recomputes only the parts whose bits are set.
 */
package app.ui.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapters.TextBindingAdapter;
import app.callbacks.ClearClickCoroutine;
import app.callbacks.ClearResultRequest;
import app.coroutine.CoroutineLauncher;
import app.filter.VideoReminderActivity;
import app.model.AccountStrings;
import callback.ClickHandler;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import com.b.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public final class OnboardingBinding extends TabPagerBinding2 implements ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Field names and handler ids are crossed: mCallback1 carries id 2 and goes on the right icon,
     * while mCallback2 carries id 1 and goes on the left icon. onClick branches on the id, not on
     * the field.
     */
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;

    static {
        // The title bar, tab layout and pager are found by id into slots 4, 5 and 6. Slots 1 to 3
        // hold the left icon, the title text and the right icon.
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TabLayout) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[6]
            );
        ConstraintLayout titleBar = (ConstraintLayout) bindings[4];
        this.leftIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rightIcon.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        // Sets the full-rebind bit 0x10 in place of the initial -1, so the first pass attaches
        // both click handlers.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 1 (left icon) finishes the activity, and id 2 (right icon) launches the clear request
        // on it. A null activity makes either click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                VideoReminderActivity tabModel = this.tabModel;
                if (tabModel != null) {
                    CoroutineLauncher.launchRequest(tabModel, new ClearClickCoroutine(), null, new ClearResultRequest(tabModel), 6);
                }
            }
        } else {
            Activity activity = this.tabModel;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Dirty bits: 0x1 countriesState (local id 0), 0x2 clearVisible (local id 1), 0x4 tabModel,
     * 0x8 viewModel, 0x10 full rebind. Mask 0x16 = 0x10|0x4|0x2 covers the right icon's
     * visibility, and 0x19 = 0x10|0x8|0x1 covers the title text.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoReminderActivity tabModel = this.tabModel;
        MainViewModel viewModel = this.viewModel;
        long tabModelDirty = 0x16L & dirtyFlags;
        String videoReminderTitle = null;
        boolean clearVisible;
        if (tabModelDirty != 0L) {
            androidx.lifecycle.LiveData tabModelClearVisible;
            if (tabModel != null) {
                tabModelClearVisible = tabModel.clearVisible;
            } else {
                tabModelClearVisible = null;
            }
            // Registering under local id 1 ties later clearVisible changes to bit 0x2 through
            // onFieldChange.
            updateLiveDataRegistration(1, tabModelClearVisible);
            // A missing activity, a missing LiveData or a null value all unbox to false, which
            // hides the right icon.
            clearVisible = ViewDataBinding.safeUnbox(tabModelClearVisible != null ? (Boolean) tabModelClearVisible.getValue() : null);
        } else {
            clearVisible = false;
        }
        long stringsDirty = 0x19L & dirtyFlags;
        if (stringsDirty != 0L) {
            NonNullLiveData<AccountStrings> countriesState;
            if (viewModel != null) {
                countriesState = viewModel.countriesState;
            } else {
                countriesState = null;
            }
            // Local id 0 is the view model's strings; a new value sets 0x1 and the title is read
            // again.
            updateLiveDataRegistration(0, countriesState);
            AccountStrings strings;
            if (countriesState != null) {
                strings = countriesState.getValue();
            } else {
                strings = null;
            }
            // Null strings leave the title text null.
            if (strings != null) {
                videoReminderTitle = strings.getVideo_reminder_title();
            }
        }
        // Click handlers are attached only on a full rebind, each with a delay argument of 0.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(this.leftIcon, 0, mCallback2);
            ViewBindingsKt.setClickListenerWithDelay(this.rightIcon, 0, mCallback1);
        }
        if (tabModelDirty != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.rightIcon, clearVisible);
        }
        if (stringsDirty != 0L) {
            TextBindingAdapter.setText(this.titleView, videoReminderTitle);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a bit: local id 0 maps to 0x1 and local id 1 to 0x2. Other ids
        // return false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData tabModelClearVisible = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        NonNullLiveData countriesState = (NonNullLiveData) object;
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
        // Id 17 sets the activity (0x4) and id 16 the view model (0x8), each followed by a rebind
        // request; other ids return false.
        if (17 == variableId) {
            this.tabModel = (VideoReminderActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            if (16 != variableId) {
                return false;
            }
            this.viewModel = (MainViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
