/*
 * Binds a home TV layout to MainViewModel: labelText shows a localized string from countriesState,
 * and leftPanel is shown with animation only when the current user is not VIP. dirtyFlags bits are
 * 1 for the strings LiveData, 2 for the user LiveData, 8 for the view model and 16 for one-time
 * setup; executeBindings clears them and reruns only the matching blocks.
 */
package app.ui.binding;

import app.feed.LiveFragment;
import app.model.AccountStrings;
import model.UserInfo;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import adapters.TextBindingAdapter;
import app.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.b.R;

public final class HomeTvBinding extends PanelBinding {
    public static final SparseIntArray sparseIds = new SparseIntArray();

    public long dirtyFlags;

    public HomeTvBinding(androidx.databinding.DataBindingComponent d_2, View view) {
        // Four slots: 0 to 2 come from tagged views and slot 3 from sparseIds.
        this(d_2, view, androidx.databinding.ViewDataBinding.mapBindings(d_2, view, 4, null, sparseIds));
    }

    private HomeTvBinding(androidx.databinding.DataBindingComponent d_2, View view, Object[] objArr) {
        super(d_2, view, (FrameLayout) objArr[2], (FrameLayout) objArr[3], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        this.leftPanel.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.labelText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sparseIds.put(R.id.id_fragment, 3);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mViewModel;
        boolean z = false;
        UserInfo userInfo = null;
        String str = null;
        // 27 = 16|8|2|1, the union of both inner masks, so neither LiveData is read unless one of
        // them could have changed.
        if ((j & 27) != 0) {
            // 25 = 16|8|1: setup, a new view model or a strings change; registering slot 0 routes
            // later string changes to onFieldChange with i == 0.
            if ((j & 25) != 0) {
                NonNullLiveData<AccountStrings> strings = mainViewModel != null ? mainViewModel.countriesState : null;
                updateLiveDataRegistration(0, strings);
                AccountStrings value = strings != null ? strings.getValue() : null;
                if (value != null) {
                    str = value.getHome_live_tv();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 26 = 16|8|2 covers userBeanState, observed in slot 1.
            if ((j & 26) != 0) {
                NonNullLiveData<UserInfo> userLiveData = mainViewModel != null ? mainViewModel.userBeanState : null;
                updateLiveDataRegistration(1, userLiveData);
                if (userLiveData != null) {
                    userInfo = userLiveData.getValue();
                }
                if (userInfo != null) {
                    z = userInfo.isVip();
                }
                // Inverted so a missing LiveData, a null user or a non-VIP user all give true and
                // show the panel; for a VIP user isVip() is true and the panel is hidden.
                z = !z;
            }
        }
        if ((j & 26) != 0) {
            ViewBindingsKt.setVisibleAnimated(this.leftPanel, z);
        }
        if ((j & 25) != 0) {
            TextBindingAdapter.setText(this.labelText, str);
        }
        // Setup-only styling of labelText, with only the first and fifth flags set.
        if ((16 & j) != 0) {
            TextView textView = this.labelText;
            ViewBindingsKt.setBackgroundStyle(textView, Boolean.TRUE, (Boolean) null, (Boolean) null, (Boolean) null, Boolean.TRUE, (Boolean) null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            NonNullLiveData liveData = (NonNullLiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        NonNullLiveData strings = (NonNullLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 17 is accepted and cast, which throws for a value of another type, but the value is
        // not kept and no bit is set.
        if (17 == i) {
            LiveFragment fragment = (LiveFragment) obj;
        } else if (16 != i) {
            return false;
        } else {
            this.mViewModel = (MainViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
