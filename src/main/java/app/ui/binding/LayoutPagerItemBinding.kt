package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.player.SampleVideoPlayer
import com.b.R

/**
 * Binding of layout_pager_item, one page of the shorts list (VideoListAdapter): no variables, the
 * views only, all found by id (sViewsWithIds): slot 1 the clickable container, 2 the cover icon,
 * 3 the title, 4 the subtitle and 5 the player (ItemCardBinding's progress).
 */
class LayoutPagerItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    ItemCardBinding(component, view, bindings[1] as ConstraintLayout, bindings[2] as ImageView, bindings[3] as TextView, bindings[4] as TextView, bindings[5] as SampleVideoPlayer) {

    private var dirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /** The clickable container (ItemCardBinding's root) under its layout id. */
    val container: ConstraintLayout get() = root

    /** The cover icon (ItemCardBinding's icon) under its layout id. */
    val ivPlay: ImageView get() = icon

    override fun executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L
        }
        requestRebind()
    }

    override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean = false

    override fun setVariable(i: Int, o: Any?): Boolean = false

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.container, 1)
            sViewsWithIds.put(R.id.ivPlay, 2)
            sViewsWithIds.put(R.id.title, 3)
            sViewsWithIds.put(R.id.sub_title, 4)
            sViewsWithIds.put(R.id.video_item_player, 5)
        }
    }
}
