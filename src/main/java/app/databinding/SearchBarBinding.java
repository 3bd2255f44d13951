/*
 * Abstract base for a search bar layout. It holds three bound variables (a FeedbackViewModel, a
 * MainViewModel and a FeedbackActivity) and seven views set once in the constructor. The
 * BannerAdView argument is stored as backButton, and the last two ImageViews as micIcon and
 * closeIcon.
 */
package app.databinding;

import app.feedback.BannerAdView;
import app.feedback.FeedbackActivity;
import app.feedback2.FeedbackViewModel;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public FeedbackViewModel searchViewModel;
    public MainViewModel mainViewModel;
    public FeedbackActivity activity;

    protected SearchBarBinding(Object holder, View root, BannerAdView bannerAdView, EditText editText, ImageView searchIcon, ImageView clearButton, ShapeableImageView shapeableImageView, ImageView imageView2, ImageView imageView3) {
        // 5 is the number of local fields the layout can observe; ViewDataBinding sizes its
        // listener slots by this count.
        super(holder, root, 5);
        this.backButton = bannerAdView;
        this.searchInput = editText;
        this.searchIcon = searchIcon;
        this.clearButton = clearButton;
        this.avatarView = shapeableImageView;
        this.micIcon = imageView2;
        this.closeIcon = imageView3;
    }

    public final BannerAdView backButton;
    public final ImageView clearButton;
    public final ImageView closeIcon;
    public final ShapeableImageView avatarView;
    public final ImageView micIcon;
    public final ImageView searchIcon;
    public final EditText searchInput;
}
