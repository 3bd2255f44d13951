/*
 * Binds a large native-ad layout rooted at a NativeAdView, locating its card, media view, options
 * row, title, body and call-to-action button by id. It takes no variables and sets no view
 * content. executeBindings only clears the single 0x1 flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.a.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLargeBinding extends AbstractNativeAdBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // These ids map to slots 1 to 6, and slot 0 is the root, hence seven slots are requested
        // below.
        viewIdMap.put(R.id.cardView, 1);
        viewIdMap.put(R.id.mediaView, 2);
        viewIdMap.put(R.id.optionsView, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.tvBody, 5);
        viewIdMap.put(R.id.btnCallToAction, 6);
    }

    public NativeAdLargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private NativeAdLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as button 6, media 2, body 5 and title 4 to match the superclass order.
        super(bindingComponent, root, (Button) bindings[6] , (MediaView) bindings[2] , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // These casts check the types of the card and options views, so a layout that changes them
        // fails here with ClassCastException.
        CardView cardView = (CardView) bindings[1];
        LinearLayout optionsView = (LinearLayout) bindings[3];

        ((NativeAdView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Reports success for any id while holding no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
