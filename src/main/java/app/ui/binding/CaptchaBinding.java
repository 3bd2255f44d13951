/*
 * Connects a code-entry dialog layout to an EmailCodeDialog presenter and to MainViewModel: typed
 * text flows back into the presenter's emailLiveData, and the input hint and confirm label come
 * from the view model's countriesState strings. Changes are kept as bits in dirtyFlags (1 strings
 * LiveData, 2 emailLiveData, 4 presenter, 8 viewModel, 16 one-time setup). setVariable,
 * onFieldChange and invalidateAll set bits, and executeBindings clears them and redoes only the
 * blocks whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.EmailCodeDialog;
import app.model.AccountStrings;
import app.ui3.NonNullLiveData;
import app.ui3.TouchListeners;
import app.ui3.ToastUtils;
import app.ui3.ViewBindingsKt;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.viewmodel.MainViewModel;

import com.b.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptchaBinding extends EditorBinding implements ClickHandler.ClickListener {
    /**
     * Maps ids of views without binding expressions to their slots in the mapBindings array; the
     * static block fills slots 4 to 7.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public final ClickHandler clickCallback1;

    public final ClickHandler clickCallback2;

    public final androidx.databinding.InverseBindingListener searchTextListener;

    public long dirtyFlags;

    public CaptchaBinding(androidx.databinding.DataBindingComponent d_2, View view) {
        this(d_2, view, androidx.databinding.ViewDataBinding.mapBindings(d_2, view, 8, null, sparseIds));
    }

    private CaptchaBinding(androidx.databinding.DataBindingComponent d_2, View view, Object[] objArr) {
        // Each cast is tied to a slot number from mapBindings, so the layout's tags, sparseIds and
        // these indexes must stay in step or a cast fails.
        super(d_2, view, (EditText) objArr[2], (ImageView) objArr[1], (ImageView) objArr[5], (ProgressBar) objArr[6], (TextView) objArr[3], (View) objArr[7]);
        // Two-way path from the input back to the model: each text change is read as a string and
        // written into presenter.emailLiveData; while no presenter or LiveData is set, the typed
        // text is not stored anywhere.
        this.searchTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                CaptchaBinding binding = CaptchaBinding.this;
                String text = TextBindingAdapter.getTextString(binding.urlInput);
                EmailCodeDialog presenter = binding.presenter;
                if (presenter != null) {
                    androidx.lifecycle.MutableLiveData<String> emailLiveData = presenter.emailLiveData;
                    if (emailLiveData != null) {
                        emailLiveData.setValue(text);
                    }
                }
            }
        };
        // -1 marks every bit dirty; invalidateAll below replaces it with the setup bit 16.
        this.dirtyFlags = -1;
        this.urlInput.setTag((Object) null);
        this.clearIcon.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.statusText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // In onClick, id 2 is the confirm action and id 1 the close action; executeBindings
        // attaches clickCallback1 to statusText and clickCallback2 to clearIcon.
        this.clickCallback1 = new ClickHandler(this, 2);
        this.clickCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        sparseIds.put(R.id.textView19, 4);
        sparseIds.put(R.id.imgCode, 5);
        sparseIds.put(R.id.progressBar, 6);
        sparseIds.put(R.id.view3, 7);
    }

    @Override
    public final void onClick(int i) {
        // Id 1 dismisses without delivering anything, id 2 delivers the entered code, and any
        // other id does nothing.
        if (i != 1) {
            if (i == 2) {
                EmailCodeDialog dialog = this.presenter;
                if (dialog != null) {
                    // A non-null code, even an empty string, goes to onResultListener when one is
                    // set, and the dialog is dismissed; only a null value keeps the dialog open
                    // and shows a toast.
                    String value = dialog.emailLiveData.getValue();
                    if (value != null) {
                        Function1<String, Unit> function1 = dialog.onResultListener;
                        if (function1 != null) {
                            function1.invoke(value);
                        }
                        dialog.dismissAllowingStateLoss();
                    } else {
                        value = null;
                    }
                    if (value == null) {
                        AccountStrings value2 = MainViewModel.viewModel.countriesState.getValue();
                        ToastUtils.showToast(0, value2.getAccount_input_verification_code());
                    }
                }
            }
        } else {
            androidx.fragment.app.DialogFragment dialogFragment = this.presenter;
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock, so a bit set during this pass survives for
        // the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailCodeDialog emailCodeDialog = this.presenter;
        MainViewModel mainViewModel = this.viewModel;
        String str;
        // 22 = 16|4|2: setup, a new presenter, or a change to its emailLiveData; later changes to
        // the LiveData registered in slot 1 arrive in onFieldChange with i == 1.
        if ((j & 22) != 0) {
            androidx.lifecycle.LiveData emailLiveData = emailCodeDialog != null ? emailCodeDialog.emailLiveData : null;
            updateLiveDataRegistration(1, emailLiveData);
            str = emailLiveData != null ? (String) emailLiveData.getValue() : null;
        } else {
            str = null;
        }
        View.OnTouchListener onTouchListener = null;
        if ((j & 16) != 0) {
            onTouchListener = TouchListeners.INSTANCE;
        }
        String str2 = null;
        String str3 = null;
        // 25 = 16|8|1: setup, a new viewModel, or a strings change observed in slot 0; with no
        // strings value both texts stay null.
        if ((j & 25) != 0) {
            NonNullLiveData<AccountStrings> strings = mainViewModel != null ? mainViewModel.countriesState : null;
            updateLiveDataRegistration(0, strings);
            AccountStrings value = strings != null ? strings.getValue() : null;
            if (value != null) {
                str2 = value.getC_confirm();
                str3 = value.getAccount_input_the_captcha();
            } else {
                str2 = null;
            }
        }
        if ((j & 25) != 0) {
            this.urlInput.setHint(str3);
            TextBindingAdapter.setText(this.statusText, str2);
        }
        if ((j & 22) != 0) {
            TextBindingAdapter.setText(this.urlInput, str);
        }
        // Bit 16 is set only by invalidateAll, so the text watcher, click listeners and touch
        // listener are attached on that pass and not on ordinary updates.
        if ((16 & j) != 0) {
            TextBindingAdapter.setTextWatcher(this.urlInput, this.searchTextListener);
            ViewBindingsKt.setClickListenerWithDelay(this.clearIcon, 0, this.clickCallback2);
            this.rootLayout.setOnTouchListener(onTouchListener);
            ViewBindingsKt.setClickListenerWithDelay(this.statusText, 0, this.clickCallback1);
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
            // Assigns rather than ORs: pending bits are replaced by the setup bit, which alone
            // triggers every block because every mask includes 16.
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
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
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
        // Id 17 sets the presenter (bit 4) and id 16 the view model (bit 8), each notifying its id
        // and scheduling a rebind; unknown ids return false.
        if (17 == i) {
            this.presenter = (EmailCodeDialog) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (16 != i) {
            return false;
        } else {
            this.viewModel = (MainViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
