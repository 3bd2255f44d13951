package app.ui.binding;

import android.view.View;

import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the single recycler view of its layout.
 */
public abstract class RecyclerBinding2 extends j_2 {
    public final RecyclerView recyclerView;

    public RecyclerBinding2(Object obj, View root, RecyclerView recyclerView) {
        super(root, 0, obj);
        this.recyclerView = recyclerView;
    }
}
