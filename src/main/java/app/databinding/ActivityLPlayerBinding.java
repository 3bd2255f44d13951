/*
 * Wraps the player view of activity_l_player with no rebind bookkeeping. The public constructor
 * maps the root and videoPlayer into a two-slot array, and the private one takes slot 1 and tags
 * the root with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.EpisodeView;

import com.main.R;

/**
 * Binding of the local player layout activity_l_player: one full-screen player. It has no
 * variables.
 */
public final class ActivityLPlayerBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final EpisodeView videoPlayer;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
    }

    public ActivityLPlayerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ActivityLPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.videoPlayer = (EpisodeView) bindings[1];
        // Unlike the other layouts here, the root's own tag is left as it is and no rebind is
        // requested.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * No dirty flags are kept and invalidateAll does nothing, so a pending rebind is never
     * reported and executeBindings has nothing to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
