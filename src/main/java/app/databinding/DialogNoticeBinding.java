/*
 * Gives NoticeDialogFragment the title, content, confirm button and cancel text of dialog_notice,
 * with the flag handling of a variable-free binding. The public constructor lets mapBindings
 * gather the root and the four ids of sViewsWithIds into five slots. The private one casts slots 1
 * to 4, clears the root's tag, registers itself as the root's binding and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.R;

/**
 * Binding of the server's notice dialog, layout dialog_notice. NoticeDialogFragment sets every view
 * from its arguments, so the binding only holds them.
 */
public final class DialogNoticeBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button btnConfirm;
    public final TextView tvCancel;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }

    public DialogNoticeBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots hold the root in slot 0 and the mapped ids in slots 1 to 4, so a further id
        // would need a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogNoticeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.btnConfirm = (Button) bindings[3];
        this.tvCancel = (TextView) bindings[4];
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
        // Nothing is bound, so a rebind only clears the flag that invalidateAll set, and
        // hasPendingBindings then reads false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
