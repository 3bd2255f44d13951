/*
 * Holds the five views of the confirm dialog, each found once by id when the binding is made. The
 * constructor maps the layout into an array whose slots follow the ids table. It then stores the
 * binding on the root and marks everything dirty. With no variables or observed fields, a rebind
 * only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.R;

/**
 * Binding of the shared confirm dialog, layout dialog_confirm. ConfirmDialog sets every view from
 * code, so the binding only holds them.
 */
public final class ConfirmDialogBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ImageView imgIcon;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button btnCancel;
    public final Button btnConfirm;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number each id gets is its slot in the array that mapBindings fills. Slot 0 is taken
        // by the root, so mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.imgIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.imgIcon = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        this.btnCancel = (Button) bindings[4];
        this.btnConfirm = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
