/*
 * Abstract binding base that holds four TextViews plus the FamilyInvite and MainViewModel
 * variables; subclasses implement the setters and the binding logic.
 */
package app.ui.binding;

import app.model.FamilyInvite;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.TextView;

public abstract class SearchBindingBase extends androidx.databinding.ViewDataBinding {
    public final TextView inputView;

    public FamilyInvite mItem;

    public final TextView statusView;

    public final TextView submitView;

    public final TextView tipView;

    public MainViewModel mViewModel;

    public SearchBindingBase(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The 1 is the count of observable slots a subclass may register.
        super(obj, view, 1);
        this.inputView = textView;
        this.submitView = textView2;
        this.statusView = textView3;
        this.tipView = textView4;
    }

    public abstract void setItem(FamilyInvite familyInvite);

    public abstract void setViewModel(MainViewModel mainViewModel);
}
