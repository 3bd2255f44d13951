/*
 * Binds a product row to a ProductItem and a nullable flag. The flag switches the selected state
 * of the root and all five text views and makes the name bold, while the item fills the name,
 * discount and both price texts. setFlag marks bit 1, setItem bit 2 and invalidateAll bit 4.
 * executeBindings tests mask 5 for the flag and 6 for the item, and bit 4 alone reapplies the
 * strike-through.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import app.entity.ProductItem
import ui.ViewBindingAdapters

class ProductItemBinding private constructor(component: DataBindingComponent?, view: View, array: Array<Any?>) : StatusTextBinding2(component, view, array[4] as TextView, array[5] as TextView, array[3] as TextView, array[1] as TextView, array[2] as TextView) {
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout

    /**
     * mapBindings fills 6 slots with no extra id map. Slot 0 is the root layout, and slots 1 to 5
     * go to the base class.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null))

    init {
        rootLayout = array[0] as ConstraintLayout
        rootLayout.tag = null
        oldPriceText.tag = null
        discountText.tag = null
        priceText.tag = null
        nameText.tag = null
        labelText.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setItem(item: ProductItem?) {
        mItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun setFlag(flag: Boolean?) {
        mFlag = flag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val mValue = mFlag
        val itemText = mItem
        val flagDirty = j and 5L
        // 1 is Typeface.BOLD, 0 Typeface.NORMAL
        val i: Int = if (flagDirty != 0L) {
            // A null flag unboxes to false, giving the unselected state and a normal typeface.
            if (ViewDataBinding.safeUnbox(mValue)) {
                1
            } else {
                0
            }
        } else {
            0
        }
        val itemDirty = j and 6L
        var oldPriceLabel: String? = null
        var name: String? = null
        var discountRate: String? = null
        var priceLabel: String? = null
        if (itemDirty != 0L) {
            // Prices default to 0, so a null item still yields labels: "0.0" and "$0.0", with name
            // and discount null.
            var price = 0.0F
            var oldPrice = 0.0F
            if (itemText != null) {
                price = itemText.price
                name = itemText.name
                discountRate = itemText.discountRate
                oldPrice = itemText.oldPrice
            }
            // Example: price 9.5f and oldPrice 12.0f give "9.5" and "$12.0". Only the old price
            // carries the dollar sign.
            priceLabel = price.toString()
            oldPriceLabel = "\$" + oldPrice
        }
        if (flagDirty != 0L) {
            ViewBindingAdapters.setSelected(rootLayout, i != 0)
            ViewBindingAdapters.setSelected(oldPriceText, i != 0)
            ViewBindingAdapters.setSelected(discountText, i != 0)
            ViewBindingAdapters.setSelected(priceText, i != 0)
            ViewBindingAdapters.setSelected(nameText, i != 0)
            // Only the name view changes typeface; the other views change only their selection.
            nameText.typeface = Typeface.defaultFromStyle(i)
            ViewBindingAdapters.setSelected(labelText, i != 0)
        }
        if (itemDirty != 0L) {
            TextBindingAdapter.setText(oldPriceText, oldPriceLabel)
            TextBindingAdapter.setText(discountText, discountRate)
            TextBindingAdapter.setText(priceText, priceLabel)
            TextBindingAdapter.setText(nameText, name)
        }
        // Bit 4 is set only by invalidateAll, so the strike-through is applied on full rebinds and
        // not on item or flag changes.
        if (j and 4L != 0L) {
            ViewBindingAdapters.setStrikeThrough(oldPriceText, true, false)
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
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, o: Any?): Boolean {
        // Id 25 routes to setFlag and 5 to setItem; any other id returns false.
        return if (25 == i) {
            setFlag(o as Boolean?)
            true
        } else if (5 != i) {
            false
        } else {
            setItem(o as ProductItem?)
            true
        }
    }

}
