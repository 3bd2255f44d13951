/*
 * Abstract data-binding holder for a layout whose one exposed view is a Banner; it tells the base
 * class it observes zero fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {

    public final Banner bannerView;

    public BannerBinding(Object component,
            View root,
            Banner bannerView
    ) {
        super(component, root, 0);
        this.bannerView = bannerView;
    }

}
