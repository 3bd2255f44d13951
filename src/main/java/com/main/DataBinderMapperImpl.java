/*
 * Turns a layout resource id into a binding for the data binding runtime, and a root tag back into
 * a layout id. The static table gives each known layout a small local code, and getDataBinder
 * checks that the view's tag names the same layout before it builds the binding. Multi-root views,
 * variable names and dependent mappers have no entries here.
 */
package com.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.databinding.ActivityLPlayerBinding;
import app.databinding.ActivityMainBinding;

/**
 * The binder mapper of the main module: the splash layout activity_main and the local player
 * activity_l_player. Layouts it does not know
 * return null so that the other mappers can answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYLPLAYER = 2;
    /**
     * SparseIntArray.get answers 0 for an id not in the table, and 0 matches neither code, so both
     * codes start at 1.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_IDS.put(R.layout.activity_l_player, LAYOUT_ACTIVITYLPLAYER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (LAYOUT_IDS.get(layoutId) == LAYOUT_ACTIVITYMAIN) {
            Object tag = view.getTag();
            // A view inflated from another layout, or one whose tag was changed, fails here with
            // the tag it had rather than being bound to the wrong class.
            if (!"layout/activity_main_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            return new ActivityMainBinding(component, view);
        }
        if (LAYOUT_IDS.get(layoutId) == LAYOUT_ACTIVITYLPLAYER) {
            if (!"layout/activity_l_player_0".equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for activity_l_player is invalid. Received: " + view.getTag());
            }
            return new ActivityLPlayerBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_l_player_0".equals(tag)) {
            return R.layout.activity_l_player;
        }
        // Any other tag, null included, gives 0, which no layout id uses.
        return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
