/*
 * Shows an undimmed, full-width dialog near the top of the screen, bound to itself as `data`. The
 * `filters` list and `selectedIndex` are exposed as fields. While the view exists, `visibility` is
 * set to true: `bindContent` sets it and `onDestroyView` clears it. When `visibility` is null,
 * that mirroring is skipped.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialog
import app.base.BindingConfig
import app.ui.binding.DialogBindingBase
import app.util.LiveDataUtils
import app.util.ScreenUtils
import com.b.BR
import com.b.R.layout

class FilterDialog(
    @JvmField
    val filters: List<Pair<String, String>>? = null,
    @JvmField
    val selectedIndex: MutableLiveData<Int>? = null,
    val visibility: MutableLiveData<Boolean>? = null
): BaseDialog<DialogBindingBase?>(
    layout.dialog_filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL, dimAmount = 0f
) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.data, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The no-title feature is requested on the freshly created dialog, before the fragment
            // gives it a content view. Window features can't be requested after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            attributes = attributes.apply {
                val statusHeight = ScreenUtils.dpToPx(44)
                val height = ScreenUtils.height() - statusHeight
                // `verticalMargin` is a fraction of the available height. At density 3 with a 2000
                // px screen height, `statusHeight` is 132 px and `height` is 1868. The margin is
                // then 132 × 0.9 / 1868 ≈ 0.064, which places the dialog just under a 44dp band at
                // the top.
                val margin = statusHeight * .9f / height
                verticalMargin = margin
            }
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        // `LiveDataUtils` sets the value, and `onDestroyView` resets it to false, so observers see
        // true only while the dialog's view exists.
        visibility?.let { LiveDataUtils.setValue(it, true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visibility?.let { LiveDataUtils.setValue(it, false) }
    }

}
