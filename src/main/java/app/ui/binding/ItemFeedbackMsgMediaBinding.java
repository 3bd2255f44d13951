package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.AbstractPosterBinding;
import app.model.BadgeInfo;

import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_feedback_msg_media (face B's copy of the face A media message row). Binds a
 * layout whose root is a LinearLayout. Slots 1 to 4 of the bindings array become the view
 * fields, and no value is written into them.
 */
public final class ItemFeedbackMsgMediaBinding extends AbstractPosterBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // These slot numbers must match the indices cast in the private constructor. mapBindings
        // is sized 5, so slots 0 to 4 exist.
        viewIdMap.put(R.id.tvTime, 1);
        viewIdMap.put(R.id.clMedia, 2);
        viewIdMap.put(R.id.imgMedia, 3);
        viewIdMap.put(R.id.imgPlay, 4);
    }

    public ItemFeedbackMsgMediaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ItemFeedbackMsgMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2] , (ShapeableImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirty bit 0x2, so hasPendingBindings reports true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        if (5 == variableId) {
            BadgeInfo badge = (BadgeInfo) variable;
        }
        else {
            variableSet = false;
        }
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
