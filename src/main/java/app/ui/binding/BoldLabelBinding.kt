/*
 * Binds one TextView label to a nullable bold flag, turning on both its selected state and a bold
 * typeface when the flag is true. setVariable stores the flag and marks bit 2, and invalidateAll
 * marks bit 4. executeBindings consumes both bits under the same lock before it touches the view.
 */
package app.ui.binding

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import ui.ViewBindingAdapters

class BoldLabelBinding(component: Any?, view: View, label: TextView) : TextPanelBinding(component, view, label) {
    @JvmField
    var dirtyFlags: Long = 0

    override fun executeBindings() {
        val j: Long
        // Reads and clears the flags in one locked step, so any mark made while the view is being
        // updated stays set for the next pass.
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val mFlag = mBold as Boolean?
        val boldDirty = j and 6L
        // 1 is Typeface.BOLD, 0 Typeface.NORMAL
        val style: Int = if (boldDirty != 0L) {
            // A null flag unboxes to false, so setVariable(34, null) gives normal style. Example:
            // after setVariable(34, true), j is 2, 2 and 6 is non-zero, so style is 1.
            if (ViewDataBinding.safeUnbox(mFlag)) 1 else 0
        } else {
            0
        }
        if (boldDirty != 0L) {
            ViewBindingAdapters.setSelected(label, style != 0)
            label.typeface = Typeface.defaultFromStyle(style)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. Bit 4 is inside the 6 mask, so the next pass reapplies
            // whatever flag is currently stored.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, o: Any?): Boolean {
        var z = false
        if (41 == i) {
            mTextSize = o as Int?
            z = true
        } else if (34 == i) {
            mBold = o as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            notifyPropertyChanged(34)
            requestRebind()
            z = true
        }
        return z

    }

    /** The label is the layout's root; the mapper clears its binding tag through this name. */
    @JvmField
    val rootView: TextView = label
}
