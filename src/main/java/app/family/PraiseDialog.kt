/*
 * Centered, full-width dialog that back presses and outside touches cannot dismiss; onConfirm is
 * kept as a Java-visible field.
 */
package app.family

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.base.BindingConfig
import app.dialog.BaseDialog
import app.ui.binding.DialogBinding
import app.viewmodel.MainViewModel
import com.b.R

class PraiseDialog(
    @JvmField
    val onConfirm: (() -> Unit)? = null
) : BaseDialog<DialogBinding>(
    content = R.layout.dialog_praise,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.CENTER,
    cancelable = false
) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(43, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    /**
     * Sets isCancelable again once content is bound, alongside the cancelable = false already
     * passed to the base dialog.
     */
    override fun bindContent(savedInstanceState: Bundle?) {
        isCancelable = false
    }
}
