/*
 * Binds a header of an image and two texts. The title and subtitle show the account_login and
 * c_google strings from the view model's countriesState LiveData, and clicks on the image or the
 * subtitle call startGoogleSignIn on the GoogleLoginDialog presenter. setVariable and LiveData
 * changes set bits in mDirtyFlags and request a rebind, and executeBindings then updates only the
 * views those bits cover. Bit 0x1 is a new countries value, 0x2 a new presenter, 0x4 a new view
 * model and 0x8 a full rebind.
 */
package app.ui.binding;

import app.dialog.GoogleLoginDialog;
import app.model.AccountStrings;
import callback.ClickHandler;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class ClipItemBinding extends ItemHeaderBinding implements ClickHandler.ClickListener {
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;

    public ClipItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into four slots, with slot 0 as the root
        // ConstraintLayout; no id map is passed, so the other slots come from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ClipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
, (ImageView) bindings[2]
, (TextView) bindings[1]
, (TextView) bindings[3]
        );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Registering this binding on the root lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings, 0xd and
                // 0x8, contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 17 stores the presenter and id 16 the view model, each marking its bit and notifying
     * listeners; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            this.presenter = (GoogleLoginDialog) variable;
            synchronized(this) {
                // No mask in executeBindings tests 0x2: onClick reads presenter at click time, so
                // a new presenter needs no view update.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else if (16 == variableId) {
            this.viewModel = (MainViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Called when an observed field changes: (localFieldId, fieldId, object)
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings fills with viewModel.countriesState through
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountries((NonNullLiveData<AccountStrings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountries(NonNullLiveData<AccountStrings> ViewModelCountries, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks bit 0x1; returning true
        // tells the library a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCountriesValueAccountLogin = null;
        MainViewModel viewModel = this.viewModel;
        String viewModelCountriesValueCGoogle = null;
        NonNullLiveData<AccountStrings> viewModelCountries = null;
        AccountStrings viewModelCountriesValue = null;

        // 0xd is 0x1, 0x4 and 0x8, so a new countries value, a new view model or a full rebind
        // re-reads both strings; a missing view model or value leaves both null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.countries
                    viewModelCountries = viewModel.countriesState;
                }
                // Registering even a null LiveData drops the observer from any earlier one, so a
                // replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelCountries);


                if (viewModelCountries != null) {
                    // read viewModel.countries.getValue()
                    viewModelCountriesValue = viewModelCountries.getValue();
                }


                if (viewModelCountriesValue != null) {
                    // read viewModel.countries.getValue().c_google
                    viewModelCountriesValueCGoogle = viewModelCountriesValue.getC_google();
                    // read viewModel.countries.getValue().account_login
                    viewModelCountriesValueAccountLogin = viewModelCountriesValue.getAccount_login();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached on a full rebind only, because the two ClickHandler objects
            // never change after construction.
            ViewBindingsKt.setClickListenerWithDelay(this.imageView, 0, this.mCallback2);
            ViewBindingsKt.setClickListenerWithDelay(this.subtitleText, 0, this.mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelCountriesValueAccountLogin);
            TextBindingAdapter.setText(this.subtitleText, viewModelCountriesValueCGoogle);
        }
    }
    /**
     * Both handler ids lead to presenter.startGoogleSignIn(); a click before any presenter is set
     * does nothing.
     */
    @Override
    public final void onClick(int callbackId) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                GoogleLoginDialog presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.startGoogleSignIn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                GoogleLoginDialog presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.startGoogleSignIn();
                }
                break;
            }
        }
    }
}
