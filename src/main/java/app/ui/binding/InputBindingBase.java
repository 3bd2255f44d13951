/*
 * Abstract binding for a feedback input screen: an edit field, a title, a file thumbnail and
 * several icon buttons, plus three bindable variables. It holds view references only and renders
 * nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.VideoViewModel;
import app.viewmodel.MainViewModel;

import com.google.android.material.imageview.ShapeableImageView;

import feedback2.FeedbackActivity;

public abstract class InputBindingBase extends ViewDataBinding {
    public final ImageView historyButton;
    public final ShapeableImageView imgFile;
    public final ImageView clearEmailButton;
    public final ImageView imgPlay;
    public final ImageView imgDelete;
    public final TextView title;
    public final EditText feedbackInput;
    /**
     * The three variables are plain public fields. Nothing in this base writes them, so they stay
     * null until something assigns them.
     */
    public MainViewModel viewModel;
    public VideoViewModel presenter;
    public FeedbackActivity stateHolder;

    /**
     * Arguments bind by position: the first ImageView is clearEmailButton, then imgDelete, historyButton
     * and imgPlay. Swapping two same-typed arguments still compiles but wires the wrong view.
     */
    public InputBindingBase(Object obj, View view, EditText editText, ImageView imageView, ImageView imageView2, ShapeableImageView shapeableImageView, ImageView imageView3, ImageView imageView4, TextView textView) {
        // Reserves five observable-field slots, indices 0 through 4, for a subclass to register
        // LiveData or observables against.
        super(obj, view, 5);
        this.feedbackInput = editText;
        this.clearEmailButton = imageView;
        this.imgDelete = imageView2;
        this.imgFile = shapeableImageView;
        this.historyButton = imageView3;
        this.imgPlay = imageView4;
        this.title = textView;
    }
}
