/*
 * Binds a card layout that holds a banner ad view but binds no data: each refresh only clears the
 * pending flag, so the binding's use is exposing the card and ad view to callers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.feedback.BannerAdView;

import com.banner.R;

public final class AdBannerBinding3 extends CardBinding {
    /**
     * Maps the ad view's id to slot 1 of the view array, marking it as a view with an id but no
     * bound expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /** The root card, whose binding tag the mapper clears. */
    public final CardView rootView;

    static {
        sViewsWithIds.put(R.id.adView, 1);
    }

    public AdBannerBinding3(Object obj, View view, BannerAdView bannerAdView, CardView cardView) {
        super(obj, view, bannerAdView, cardView);
        this.rootView = cardView;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obg, int index23) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object obg) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
