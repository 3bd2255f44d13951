/*
 * Binds a collapsing-toolbar header to an ActorActivity. It shows the actor from the activity's
 * actorLiveData, and a back click finishes the activity. Setters and LiveData changes OR dirty
 * bits under the instance lock. executeBindings then takes and clears those bits and updates only
 * what they cover: 0x1 is a LiveData change, 0x2 a new activity and 0x4 a full invalidate.
 */
package app.databinding;

import app.feedback.ActorActivity;

import app.model.Actor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.a.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import callback.ClickHandler;
import app.ui3.ViewBindingsKt;
import adapters.TextBindingAdapter;

public final class DetailToolbarBinding extends ActorBinding implements ClickHandler.ClickListener {

    /**
     * Adds untagged views found by id to the mapBindings array: imgCover goes to slot 6 and view2
     * to slot 7, after the root and tagged views in slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ClickHandler backListener;
    public long mDirtyFlags = -1L;
    public final TextView titleText;

    public final CollapsingToolbarLayout toolbarLayout;

    static {
        sViewsWithIds.put(R.id.imgCover, 6);
        sViewsWithIds.put(R.id.view2, 7);
    }

    public DetailToolbarBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private DetailToolbarBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[2], (TextView) bindings[4], (View) bindings[7]);

        backButton.setTag(null);

        toolbarContainer.setTag(null);

        ((CoordinatorLayout) bindings[0]).setTag(null);

        toolbarLayout = (CollapsingToolbarLayout) bindings[1];
        toolbarLayout.setTag(null);

        titleText = (TextView) bindings[5];
        titleText.setTag(null);

        headerText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created with id 1 and this binding as its listener. onClick ignores the id, so any click
        // through this handler finishes the activity if one is set.
        backListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void onClick(int position) {

        ActorActivity activityValue = activity;
        if (activityValue != null) {
            activityValue.finish();
        }
    }

    @Override
    public void executeBindings() {

        String name;
        ActorActivity activityValue = null;
        long flags;
        long var = 0;

        // Taking and clearing the bits in one locked step means a change flagged while this pass
        // runs stays set for the next pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        activityValue = activity;
        String description = null;

        // Any of the three bits re-reads the actor. Example: a LiveData change gives flags 0x1,
        // and 0x1 & 0x7 = 1, so the texts refresh while the 0x4-only setup is skipped.
        var = flags & 0x7;
        if (var != 0) {
            LiveData<Actor> actorLiveData = activityValue != null ? activityValue.actorLiveData : null;
            // Re-registers local field 0 on the current activity's LiveData. Emissions from it
            // then reach onFieldChange, and a replaced activity's LiveData no longer does.
            updateLiveDataRegistration(0, actorLiveData);
            Actor localData = actorLiveData != null ? actorLiveData.getValue() : null;

            if (localData != null) {
                name = localData.name;
                description = localData.description;
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        // Only invalidateAll sets 0x4, so the listener, styles and inset handling are reapplied on
        // each full invalidate, not on each data change.
        if ((flags & 0x4) != 0) {
            ViewBindingsKt.setClickListenerWithDelay(backButton, 0, backListener);

            ViewBindingsKt.setBackgroundStyle(toolbarContainer, true, null, null, null, null, null);

            ViewBindingsKt.clearInsetsListener(toolbarLayout);

            ViewBindingsKt.setBackgroundStyle(titleText, null, null, null, true, null, null);
        }
        if (var != 0) {

            // The description goes into titleText and the name into headerText.
            TextBindingAdapter.setText(titleText, description);
            TextBindingAdapter.setText(headerText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The other bits are not needed, because 0x4 lies inside the
            // 0x7 mask that re-reads everything.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeActivityActorLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityActorLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {

        // LiveData changes arrive with fieldId 0, and returning true makes the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localVariable, Object variableObject) {
        var variableSet = false;

        // 17 is the activity's variable id; other ids return false as unhandled.
        if (17 == localVariable) {
            this.activity = (ActorActivity) variableObject;
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }

            notifyPropertyChanged(17);
            requestRebind();
            variableSet = true;
        }

        return variableSet;
    }

}
