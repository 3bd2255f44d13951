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
    public final ImageView backButton;
    public final ShapeableImageView avatarView;
    public final ImageView clearButton;
    public final ImageView closeButton;
    public final ImageView eyeButton;
    public final TextView errorView;
    public final EditText inputField;
    public MainViewModel viewModel;
    public VideoViewModel presenter;
    public FeedbackActivity stateHolder;

    /**
     * Arguments bind by position: the first ImageView is clearButton, then eyeButton, backButton
     * and closeButton. Swapping two same-typed arguments still compiles but wires the wrong view.
     */
    public InputBindingBase(Object obj, View view, EditText editText, ImageView imageView, ImageView imageView2, ShapeableImageView shapeableImageView, ImageView imageView3, ImageView imageView4, TextView textView) {
        super(obj, view, 5);
        this.inputField = editText;
        this.clearButton = imageView;
        this.eyeButton = imageView2;
        this.avatarView = shapeableImageView;
        this.backButton = imageView3;
        this.closeButton = imageView4;
        this.errorView = textView;
    }
}
