package app.ui.binding;

import android.view.View;

import androidx.databinding.j_2;

import com.youth.banner.Banner;

/**
 * Wraps one Banner view and declares no variables.
 */
public abstract class BannerBinding extends j_2 {

    public final Banner bannerView;

    public BannerBinding(Object component,
            View root,
            Banner bannerView
    ) {
        super(root, 0, component);
        this.bannerView = bannerView;
    }

}
