/*
 * Shows a full-width, cancelable dialog at the bottom of the screen, bound to itself and the
 * shared `MainViewModel`. Each time it resumes, its navigation bar is painted with the primary
 * color.
 */
package app.dialog

import android.view.Gravity
import android.view.ViewGroup
import app.dialog.BaseDialog
import app.base.BindingConfig
import app.ui.binding.ItemPageBinding
import app.util.ScreenUtils
import app.viewmodel.MainViewModel
import com.b.BR
import com.b.R.layout
import com.common.R.color

class ExitDialog(@JvmField val onConfirm: (() -> Unit)? = null): BaseDialog<ItemPageBinding?>(
    layout.dialog_exit, ViewGroup.LayoutParams.MATCH_PARENT, gravity = Gravity.BOTTOM, cancelable = true
) {

    override fun onResume() {
        super.onResume()
        // This runs in `onResume` rather than once at creation, so the color is reapplied every
        // time the dialog returns to the foreground.
        dialog?.window?.navigationBarColor = ScreenUtils.getColor(color.colorPrimary)
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.data, this).add(
            BR.defaultVM, MainViewModel.viewModel
        )
    }

}
