/*
 * Shows a notice dialog whose title, content and button labels come from a map passed as the
 * "data" argument. Confirm opens a URL through RouterClickListener, cancel dismisses through
 * DismissClickListener, and any dismissal clears mapLiveData. Launcher.show decides from show_type
 * and the auto-renew state whether to show the dialog at all.
 */
package app.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BindingConfig
import app.databinding.DialogNoticeBinding
import app.dialog.BaseDialogFragment
import app.ext.FragmentArgument
import app.ext.dp
import app.ext.setThrottledClickListener
import app.ext.withArguments
import app.viewmodel.MainViewModel
import com.common.R

class NoticeDialogFragment : BaseDialogFragment<DialogNoticeBinding>(
    R.layout.dialog_notice,
    0,
    0,
    dp(35),
    0,
    0,
    false,
    0.7f,
) {
    @JvmField
    val dataState: Lazy<Map<*, *>?> = lazy(FragmentArgument(this))

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whichever path closed the dialog, so the notice is always
        // cleared.
        MainViewModel.viewModel.mapLiveData.value = null
    }

    override fun createBindingConfig(): BindingConfig? = BindingConfig(17, this)

    override fun bindContent(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the dialog, so it closes through the
        // buttons or from code.
        setCancelable(false)
        // With no binding, nothing is filled in and no listeners are attached.
        val binding = binding ?: return
        dataState.value?.let { map ->
            (map["title"] as String?)?.let { binding.tvTitle.text = it }
        }
        dataState.value?.let { map ->
            (map["content"] as String?)?.let { binding.tvContent.text = it }
        }
        val map = dataState.value
        val str = map?.let { it["confirm_btn_text"] as String? }
        val btnConfirm = binding.btnConfirm
        // The button is hidden when its label is null, empty or only whitespace; for example, " "
        // gives GONE.
        btnConfirm.visibility = if (!str.isNullOrBlank()) View.VISIBLE else View.GONE
        btnConfirm.text = str
        val map2 = dataState.value
        val str2 = map2?.let { it["cancel_btn_text"] as String? }
        val tvCancel = binding.tvCancel
        tvCancel.visibility = if (!str2.isNullOrBlank()) View.VISIBLE else View.GONE
        tvCancel.text = str2
        // Each button ignores repeat clicks within 500 ms. Action 0 of each listener class handles
        // this dialog.
        btnConfirm.setThrottledClickListener(500, RouterClickListener(this, 0))
        tvCancel.setThrottledClickListener(500, DismissClickListener(this, 0))
    }

    companion object Launcher {
        const val defaultFlags = 0

        /** Shows the notice when its "show_type" matches the current auto-renew state ("3" always shows). */
        fun show(
            manager: FragmentManager,
            data: Map<*, *>,
        ) {
            // Type "1" needs auto-renew true and "2" needs it false, so a null auto-renew value
            // shows neither. Any other type, or a missing one, shows nothing.
            val type = data["show_type"] as String?
            if (type == "3" ||
                (type == "1" && MainViewModel.viewModel.autoRenewLiveData.value == true) ||
                (type == "2" && MainViewModel.viewModel.autoRenewLiveData.value == false)
            ) {
                val dialog: BaseDialogFragment<DialogNoticeBinding> = NoticeDialogFragment()
                // The map is stored under the key "data".
                dialog.withArguments("data" to data)
                dialog.show(manager)
            }
        }
    }
}
