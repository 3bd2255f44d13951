package adapters

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The text binding adapter the bindings call for android:text and its two-way binding. Each
 * member hands the work to the data-binding library's TextViewBindingAdapter.
 */
object TextBindingAdapter {

    /**
     * Leaves the view alone when the text is unchanged, so a rebind keeps the cursor and the
     * selection of an edit field.
     */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun getTextString(view: TextView): String = TextViewBindingAdapter.getTextString(view)

    /**
     * Calls listener after every change of the view's text, so the binding can write it back into
     * its variable. A new listener replaces the one set before; null removes it.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, listener: InverseBindingListener?) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener)
    }

    /**
     * The same as setTextWatcher, under the name of the android:textAttrChanged attribute.
     */
    @JvmStatic
    fun setTextAttrChanged(view: TextView, listener: InverseBindingListener?) {
        setTextWatcher(view, listener)
    }
}
