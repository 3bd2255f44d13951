package ui

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui3.loadImageInView
import app.util.ViewUtils

/**
 * View binding adapters that some bindings call by this name: selection, visibility, a debounced
 * click and text decoration.
 */
object ViewBindingAdapters {

    /**
     * Changes the state only when it differs, so an unchanged rebind triggers no state refresh.
     */
    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        if (view.isSelected != selected) {
            view.isSelected = selected
        }
    }

    /**
     * VISIBLE for true, GONE for false.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        ViewUtils.setVisible(view, visible)
    }

    /**
     * A click listener that drops repeated clicks within intervalMs; 0 means the usual 500 ms.
     */
    @JvmStatic
    fun onViewClick(view: View, intervalMs: Int, listener: View.OnClickListener?) {
        ViewUtils.clickWithInterval(view, if (intervalMs == 0) 500 else intervalMs, listener)
    }

    /**
     * Loads the image at url, with the drawable [placeholder] shown when there is none or it fails.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        loadImageInView(view, url, placeholder)
    }

    /**
     * Turns the strike-through and underline of the text on or off.
     */
    @JvmStatic
    fun setStrikeThrough(view: TextView, strikeThrough: Boolean, underline: Boolean) {
        var flags = view.paintFlags
        flags = if (strikeThrough) flags or Paint.STRIKE_THRU_TEXT_FLAG else flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        flags = if (underline) flags or Paint.UNDERLINE_TEXT_FLAG else flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        if (flags != view.paintFlags) {
            view.paintFlags = flags
        }
    }
}
