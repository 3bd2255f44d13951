/*
 * Non-cancelable, full-width confirm dialog with a 36dp margin and 70% dim. Its onConfirm is run
 * by DismissAfterConfirm just before dismissal, once LoadingRequestAction has set that as a
 * request's success callback.
 */
package app.family

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.base.BindingConfig
import app.dialog.BaseDialog
import app.ui.binding.ConfirmDialogBinding2
import app.util.ScreenUtils
import app.viewmodel.MainViewModel
import com.b.R

class TransformVipDialog(
    val onConfirm: (() -> Unit)? = null
) : BaseDialog<ConfirmDialogBinding2>(
    content = R.layout.dialog_transform_vip,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    marginLeft = ScreenUtils.dpToPx(36),
    dimAmount = 0.7f
) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        isCancelable = false
    }

    companion object {
        /** Opens the dialog over [activity] (the mine screen's share row once the first share is done). */
        fun show(activity: FragmentActivity) {
            // Opens a fresh instance with no onConfirm, so a success dismissal from this path runs
            // nothing extra.
            TransformVipDialog().show(activity as FragmentActivity?)
        }
    }

}
