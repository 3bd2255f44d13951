/*
 * Builds a confirm dialog whose icon, title, message and two buttons each appear only when their
 * value is given. bindContent hides every missing part and wires the confirm button to
 * ClickDispatcher type 0, which runs onConfirm and then dismisses the dialog.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.common.R
import databinding.ConfirmDialogBinding
import app.dialog.BaseDialog
import app.base.BindingConfig
import app.util.ScreenUtils
import app.util.ViewUtils
import app.viewmodel.MainViewModel

class ConfirmDialog(
    val title: String? = null,                  // 主标题
    val content: String? = null,                //内容
    val cancelText: String? = MainViewModel.viewModel.countriesState.value!!.c_cancel,             //取消按钮内容
    val confirmText: String? = MainViewModel.viewModel.countriesState.value!!.c_confirm,           //确定按钮内容
    @DrawableRes val iconRes: Int? = null,          //图标资源
    val onCancel: (() -> Unit)? = null,
    val onConfirm: (() -> Unit)? = null
): BaseDialog<ConfirmDialogBinding>(
    R.layout.dialog_confirm, 0, 0, ScreenUtils.dpToPx(4 * 9),
    ScreenUtils.dpToPx(320)
) {

    override fun createBindingConfig(): BindingConfig? {
        return BindingConfig(17, this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        binding?.run {
            // iconRes is copied into a local so the null check smart-casts it for
            // setImageResource.
            val icon = iconRes
            if (icon == null) {
                imgIcon.visibility = View.GONE
            } else {
                imgIcon.visibility = View.VISIBLE
                imgIcon.setImageResource(icon)
            }

            val titleLabel = title
            // Blank strings count as missing, so a title of only spaces hides the view instead of
            // showing an empty line.
            if (!titleLabel.isNullOrBlank()) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = titleLabel
            } else {
                tvTitle.visibility = View.GONE
            }

            val contentLabel = content
            if (!contentLabel.isNullOrBlank()) {
                tvContent.visibility = View.VISIBLE
                tvContent.text = contentLabel
            } else {
                tvContent.visibility = View.GONE
            }

            val cancelLabel = cancelText
            if (!cancelLabel.isNullOrBlank()) {
                btnCancel.visibility = View.VISIBLE
                btnCancel.text = cancelLabel
                ViewUtils.clickWithInterval(btnCancel, 500, ViewClickListener(this@ConfirmDialog, 0))
            } else {
                btnCancel.visibility = View.GONE
            }

            val confirmLabel = confirmText
            if (!confirmLabel.isNullOrBlank()) {
                btnConfirm.visibility = View.VISIBLE
                btnConfirm.text = confirmLabel
                // Confirm goes through ClickDispatcher type 0, so onConfirm runs before
                // dismissAllowingStateLoss; a blank confirmText hides the button and no listener
                // is attached.
                ViewUtils.clickWithInterval(btnConfirm, 500, ClickDispatcher(this@ConfirmDialog, 0))
            } else {
                btnConfirm.visibility = View.GONE
            }
        }
    }

}
