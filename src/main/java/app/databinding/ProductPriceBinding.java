/*
 * Binds a ProductItem and a Boolean priceVisible flag onto a price row. Each setter stores its
 * value, sets its own dirty bit (1 for priceVisible, 2 for product) and asks for a rebind, while
 * invalidateAll sets bit 4. executeBindings then updates only the groups whose bits are set. The
 * selected state of six views follows priceVisible, the six text views follow the product, and a
 * text-style call on the old price runs only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.ui3.ViewBindingsKt;

import com.app.R;

import app.entity.ProductItem;

public final class ProductPriceBinding extends MoviePriceBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIndexMap.put(R.id.line1, 7);
    }

    public ProductPriceBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Eight slots: line1 is found at index 7 by id, index 0 is the root layout, and indices 1
        // to 6 go to the parent's text views.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 8, null, viewIndexMap));
    }

    private ProductPriceBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[3],
                (TextView) views[1], (TextView) views[2]);
        LinearLayout lineLayout = (LinearLayout) views[7];
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        nameLabel.setTag(null);
        oldPriceText.setTag(null);
        dayPriceText.setTag(null);
        priceText.setTag(null);
        nameText.setTag(null);
        unitText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setProduct(ProductItem product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setPriceVisible(Boolean priceVisible) {
        this.priceVisible = priceVisible;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter running mid-pass
            // marks its bit again for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean priceVisible = this.priceVisible;
        ProductItem product = this.product;
        // Mask 5 means priceVisible changed or a full invalidation. A null Boolean unboxes to
        // false, so the views lose the selected state.
        long visibleDirty = dirty & 5L;
        boolean visible;
        if (visibleDirty != 0L) {
            visible = androidx.databinding.ViewDataBinding.safeUnbox(priceVisible);
        } else {
            visible = false;
        }
        // Mask 6 means product changed or a full invalidation. For a product whose Google price is
        // 2.5 the price text is "2.5"; a null product gives "0.0" and null for the other texts.
        long productDirty = dirty & 6L;
        String name = null;
        String oldGooglePriceAndUnit;
        String dayGooglePrice;
        String googleUnit;
        String price;
        if (productDirty != 0L) {
            float googlePrice;
            if (product != null) {
                googleUnit = product.getGoogleUnit();
                oldGooglePriceAndUnit = product.getOldGooglePriceAndUnit();
                name = product.getName();
                dayGooglePrice = product.getDayGooglePrice();
                googlePrice = product.getGooglePrice();
            } else {
                googlePrice = 0.0F;
                oldGooglePriceAndUnit = null;
                googleUnit = null;
                dayGooglePrice = null;
            }
            price = String.valueOf(googlePrice);
        } else {
            price = null;
            oldGooglePriceAndUnit = null;
            googleUnit = null;
            dayGooglePrice = null;
        }
        if (visibleDirty != 0L) {
            ViewBindingsKt.setSelectedState(rootLayout, visible);
            ViewBindingsKt.setSelectedState(oldPriceText, visible);
            ViewBindingsKt.setSelectedState(dayPriceText, visible);
            ViewBindingsKt.setSelectedState(priceText, visible);
            ViewBindingsKt.setSelectedState(nameText, visible);
            ViewBindingsKt.setSelectedState(unitText, visible);
        }
        if (productDirty != 0L) {
            // The product name goes to both nameLabel and nameText.
            TextBindingAdapter.setText(nameLabel, name);
            TextBindingAdapter.setText(oldPriceText, oldGooglePriceAndUnit);
            TextBindingAdapter.setText(dayPriceText, dayGooglePrice);
            TextBindingAdapter.setText(priceText, price);
            TextBindingAdapter.setText(nameText, name);
            TextBindingAdapter.setText(unitText, googleUnit);
        }
        // The style arguments never vary, so they are applied only on a full invalidation, such as
        // the one the constructor requests.
        if ((dirty & 4L) != 0L)
            ViewBindingsKt.setTextStyleFlags(oldPriceText, true, false);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 25 goes to setPriceVisible and id 5 to setProduct; any other id returns
        // false.
        boolean handled = true;
        if (25 != variableId) {
            if (5 == variableId) {
                setProduct((ProductItem) value);
            } else {
                handled = false;
            }
        } else {
            setPriceVisible((Boolean) value);
        }
        return handled;
    }
}
