/*
 * Binds one label whose bold face and selected state follow a single Boolean. setEnabled marks bit
 * 0x1 and invalidateAll sets 0x2, and executeBindings applies the state when either bit is set.
 */
package app.ui.binding

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui3.setSelectedState

class TitleBoldBinding(
  component: Any?,
  root: View,
  labelText: TextView
) : ToggleTextBinding2(component, root, labelText) {

  /**
   * Starts at zero and no init calls invalidateAll, so nothing is drawn until setEnabled or
   * invalidateAll runs.
   */
  var mDirtyFlags: Long = 0L

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (34 == variableId) {
      setEnabled(variable as Boolean?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun setEnabled(enabled: Boolean?) {
    this.enabled = enabled
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(34)
    requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    // Nothing observable is registered, so no field change is ever acted on.
    return false
  }

  override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val enabled = enabled
    val enabledFlags = dirtyFlags and 0x3L
    // Typeface style: 1 (bold) when enabled, 0 (normal) otherwise
    val textStyle: Int
    if (enabledFlags != 0L) {
      // safeUnbox turns null into false. For example, setEnabled(null) yields style 0, a normal
      // face and an unselected label.
      textStyle = if (ViewDataBinding.safeUnbox(enabled)) 1 else 0
    } else {
      textStyle = 0
    }
    if (enabledFlags != 0L) {
      // The selected state and the typeface are both derived from textStyle, so they always change
      // together.
      setSelectedState(labelText, textStyle != 0)
      val labelText = labelText
      labelText.setTypeface(Typeface.defaultFromStyle(textStyle))
    }
  }

  /** The label is the layout's root; the mapper clears its binding tag through this name. */
  @JvmField
  val rootView: TextView = labelText
}
