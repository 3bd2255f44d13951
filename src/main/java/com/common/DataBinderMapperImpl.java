/*
 * Maps the common module's two dialog layouts to their binding classes. A layout resource id
 * becomes a small code through LAYOUT_IDS, and the inflated root's tag must name that layout
 * before its binding is built. getLayoutId goes the other way, from a tag to its resource id.
 */
package com.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.databinding.DialogNoticeBinding;
import databinding.ConfirmDialogBinding;

/**
 * The binder mapper of the common module: the shared confirm dialog (layout dialog_confirm) and the server's notice
 * dialog (layout dialog_notice). Layouts it does not know
 * return null so that the other mappers can answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes start at 1 because SparseIntArray.get returns 0 for a missing key, so an unknown
     * layout matches neither code.
     */
    private static final int LAYOUT_DIALOGCONFIRM = 1;
    private static final int LAYOUT_DIALOGNOTICE = 2;
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
        LAYOUT_IDS.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (LAYOUT_IDS.get(layoutId) == LAYOUT_DIALOGCONFIRM) {
            Object tag = view.getTag();
            // A root whose tag names another layout fails here, and the message shows that tag,
            // rather than getting a binding built for the wrong layout.
            if (!"layout/dialog_confirm_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
            }
            return new ConfirmDialogBinding(component, view);
        }
        if (LAYOUT_IDS.get(layoutId) == LAYOUT_DIALOGNOTICE) {
            Object tag = view.getTag();
            if (!"layout/dialog_notice_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
            }
            return new DialogNoticeBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout can be bound from several root views, so the answer is always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_confirm_0".equals(tag)) {
            return R.layout.dialog_confirm;
        }
        // An unknown tag gives 0, which is never a real resource id.
        return "layout/dialog_notice_0".equals(tag) ? R.layout.dialog_notice : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // This mapper names no other mappers to consult.
        return Collections.emptyList();
    }
}
