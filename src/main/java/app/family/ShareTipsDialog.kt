/*
 * Full-width dialog with a 36dp left margin and 70% background dim, driven only by its layout and
 * bindings; it adds no content logic of its own, and onConfirm is a Java-visible field.
 */
package app.family

import android.view.ViewGroup
import app.base.BindingConfig
import app.dialog.BaseDialog
import app.ui.binding.DialogBinding
import app.util.ScreenUtils
import app.viewmodel.MainViewModel
import com.b.R

class ShareTipsDialog(
    @JvmField
    val onConfirm:(() -> Unit)? = null
) : BaseDialog<DialogBinding>(
    content = R.layout.dialog_share_tips,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    marginLeft = ScreenUtils.dpToPx(36),
    dimAmount = 0.7f
) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

}
