/*
 * Abstract binding holding six views of an input row (an EditText, two ImageViews, a ProgressBar,
 * a TextView and a plain View) plus MainViewModel and EmailCodeDialog variables for a subclass to
 * bind.
 */
package app.ui.binding;

import app.dialog.EmailCodeDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class EditorBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final EditText urlInput;
    public final ImageView clearIcon;
    public final ImageView pasteIcon;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final View divider;
    // variables
    public MainViewModel viewModel;
    public EmailCodeDialog presenter;

    /**
     * Arguments are stored in order, so the TextView passed fifth, btnScan4, becomes statusText
     * and the View becomes divider.
     */
    public EditorBinding(Object bindingComponent, View rootView, EditText etUrl
            , ImageView ivDelete1
            , ImageView ivPaste2
            , ProgressBar pbScan3
            , TextView btnScan4
            , View divLine5
    ) {
        // 2 is the number of observable local fields a subclass may register.
        super(bindingComponent, rootView, 2);
        this.urlInput = etUrl;
        this.clearIcon = ivDelete1;
        this.pasteIcon = ivPaste2;
        this.progressBar = pbScan3;
        this.statusText = btnScan4;
        this.divider = divLine5;
    }

}
