/*
 * Binds a movie card to a MovieInfo item and a separate text. The item drives the poster image, a
 * cam badge and the year shown in titleText, while the text goes to textView. setItem marks bit 1,
 * setText bit 2 and invalidateAll bit 4. executeBindings tests masks 5 and 6, so a full rebind
 * refreshes both parts.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.b.R
import com.fenvatra.R.drawable
import app.model.MovieInfo
import ui.ViewBindingAdapters

class MovieCardBinding4 private constructor(component: DataBindingComponent?, view: View, binding: Array<Any?>) : ItemDetailBinding(component, view, binding[1] as ImageView, binding[4] as TextView) {
    var dirtyFlags: Long = -1
    val textView: TextView
    val camBadge: ImageView

    /**
     * mapBindings fills 6 slots, and the cardView id lands in slot 5.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    init {
        poster.tag = null
        (binding[0] as ConstraintLayout).tag = null
        textView = binding[2] as TextView
        textView.tag = null
        camBadge = binding[3] as ImageView
        camBadge.tag = null
        titleText.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setItem(item: MovieInfo?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val presenter = item
        val str2 = text
        val itemDirty = j and 5L
        var i2 = 0
        var str3: String? = null
        val str: String?
        val isCam: Boolean
        if (itemDirty != 0L) {
            // The placeholder drawable is passed whenever the item bits are set, including for a
            // null item.
            i2 = drawable.img_default_movie
            if (presenter != null) {
                // Items recorded in cinema are marked with a badge
                isCam = presenter.lib == "CAM"
                str3 = presenter.img
                str = presenter.year
            } else {
                // A null item hides the badge, clears the title and passes a null image along with
                // the placeholder.
                isCam = false
                str = null
            }
        } else {
            isCam = false
            str = null
        }
        // Example: setText("4K") sets bit 2. 2 and 6 is non-zero but 2 and 5 is zero, so only
        // textView is updated.
        val textDirty = j and 6L
        if (itemDirty != 0L) {
            ViewBindingAdapters.loadImage(poster, str3, i2)
            ViewBindingAdapters.setVisible(camBadge, isCam)
            TextBindingAdapter.setText(titleText, str)
        }
        if (textDirty != 0L) {
            TextBindingAdapter.setText(textView, str2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit still set means a bind pass is pending.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, o: Any?): Boolean {
        // Id 30 routes to setItem and 45 to setText, so both paths set the same bits as the direct
        // setters. Any other id returns false.
        if (30 == i) {
            setItem(o as MovieInfo?)
        } else {
            if (45 != i) {
                return false
            }
            setText(o as String?)
        }
        return true
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cardView, 5)
        }
    }
}
