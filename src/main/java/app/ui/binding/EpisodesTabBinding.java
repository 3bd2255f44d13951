/*
 * Binds one of three episode-tab rows from three inputs: a mode key, a checked flag and a label
 * text. Each setter stores its value, sets a dirty bit, notifies its property id and requests a
 * rebind; executeBindings then reads only the groups whose bits are set. The key shows exactly one
 * row when it matches one of three fixed strings and hides all three otherwise. The checked state
 * and the text go to all three labels, so whichever row is visible carries them.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import app.model.bean.EpisodeBean;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui3.ViewBindingsKt;

// 三行中只显示与入口 (frgEpisodes / mainBtEpisodes / dlgEpisodes) 对应的一行
public final class EpisodesTabBinding extends ToggleItemBinding {

    public final ConstraintLayout firstRow;
    public final TextView firstLabel;
    public final ConstraintLayout secondRow;
    public final TextView secondLabel;
    public final ConstraintLayout thirdRow;
    public final TextView thirdLabel;
    /**
     * Dirty bits: 0x2 mode key, 0x4 checked, 0x8 label text, 0x10 full refresh; the constructor's
     * invalidateAll replaces the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1L;

    public EpisodesTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots, the root plus six views, in the order the private
        // constructor reads them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private EpisodesTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: no LiveData is watched, which matches onFieldChange always
        // returning false.
        super(root, 0, bindingComponent);
        final RelativeLayout view0 = (RelativeLayout)bindings[0];
        view0.setTag(null);
        this.firstRow = (ConstraintLayout)bindings[1];
        this.firstRow.setTag(null);
        this.firstLabel = (TextView)bindings[2];
        this.firstLabel.setTag(null);
        this.secondRow = (ConstraintLayout)bindings[3];
        this.secondRow.setTag(null);
        this.secondLabel = (TextView)bindings[4];
        this.secondLabel.setTag(null);
        this.thirdRow = (ConstraintLayout)bindings[5];
        this.thirdRow.setTag(null);
        this.thirdLabel = (TextView)bindings[6];
        this.thirdLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the next pass re-reads the key,
            // the checked flag and the text together.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            final EpisodeBean episode = (EpisodeBean) variable;
        } else if (42 == variableId) {
            setSubtitle((String) variable);
        } else if (23 == variableId) {
            setChecked((Boolean) variable);
        } else if (15 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        // The title is stored in subtitle, and g() reads subtitle as the label text.
        this.subtitle = Title;
        // The lock guards mDirtyFlags because executeBindings swaps it to zero under the same
        // monitor; a setter racing with a bind either lands before the swap or sets a bit for the
        // next pass.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        // The subtitle is stored in title, and g() reads title as the key that picks the visible
        // row.
        this.title = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void reset() {

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take and clear the pending bits in one step, so setters called during the pass schedule
        // a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = this.title;
        Boolean checked = this.checked;
        String title = this.subtitle;

        // 0x12 means key changed or full refresh, 0x14 checked or full, 0x18 text or full.
        // Example: setChecked(true) alone gives 0x4, so only checkedDirty is non-zero and row
        // visibility and text are left alone.
        long modeDirty = dirtyFlags & 0x12L;
        long checkedDirty = dirtyFlags & 0x14L;
        long textDirty = dirtyFlags & 0x18L;

        boolean isMainEpisodes, isFragmentEpisodes, isDialogEpisodes;
        if (modeDirty != 0) {
            // Example: the key "dlgEpisodes" leaves the first two flags false and the third true,
            // so only thirdRow shows; a null or empty key yields false for all three and hides
            // every row.
            if(subtitle == null || subtitle.isEmpty()){
                isMainEpisodes = false;
            }else{
                isMainEpisodes = subtitle.equals("mainBtEpisodes");
            }

            if(subtitle == null || subtitle.isEmpty()){
                isFragmentEpisodes = false;
            }else{
                isFragmentEpisodes = subtitle.equals("frgEpisodes");
            }

            if(subtitle == null || subtitle.isEmpty()){
                isDialogEpisodes = false;
            }else{
                isDialogEpisodes = subtitle.equals("dlgEpisodes");
            }
        } else {
            // These defaults are never applied, because the visibility calls below run under the
            // same modeDirty test.
            isMainEpisodes = false;
            isFragmentEpisodes = false;
            isDialogEpisodes = false;
        }

        boolean booleanChecked = false;
        if (checkedDirty != 0) {
            // A null checked value unboxes to false, so the labels show as not selected.
            booleanChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }

        if (modeDirty != 0) {
            // Row mapping: frgEpisodes to the first row, mainBtEpisodes to the second, dlgEpisodes
            // to the third.
            ViewBindingsKt.setVisibleAnimated(this.firstRow, isFragmentEpisodes);
            ViewBindingsKt.setVisibleAnimated(this.secondRow, isMainEpisodes);
            ViewBindingsKt.setVisibleAnimated(this.thirdRow, isDialogEpisodes);
        }

        if (checkedDirty != 0) {
            ViewBindingsKt.setSelectedState(this.firstLabel, booleanChecked);
            ViewBindingsKt.setSelectedState(this.secondLabel, booleanChecked);
            ViewBindingsKt.setSelectedState(this.thirdLabel, booleanChecked);
        }

        if (textDirty != 0) {
            // The same text goes to all three labels; hidden rows carry it unseen.
            TextBindingAdapter.setText(this.firstLabel, title);
            TextBindingAdapter.setText(this.secondLabel, title);
            TextBindingAdapter.setText(this.thirdLabel, title);
        }
    }

}
