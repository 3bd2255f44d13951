/*
 * Bottom-anchored, full-width dialog whose message depends on how many times remain and on the
 * join date. bindContent builds an optional date string from joinTime, then picks one of two
 * localized templates from MainViewModel and formats it.
 */
package app.family

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.base.BindingConfig
import app.dialog.BaseDialog
import app.ui.binding.ShareTipsBindingBase
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FamilyQuitDialog(
    /**
     * 剩余次数
     */
    val remainingTimes: Int = 0,
    /**
     * 时间戳，为 0 时不显示日期
     */
    val joinTime: Long = 0,
    @JvmField
    val onConfirm:(() -> Unit)? = null
) : BaseDialog<ShareTipsBindingBase>(
    content = R.layout.dialog_family_quit,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.BOTTOM
) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        binding?.run {
            var dateTime: String = ""
            // joinTime is epoch milliseconds; at 0 nothing is formatted and the date argument
            // stays empty.
            if(joinTime != 0L) {
                val date = Date(joinTime)
                dateTime = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
            }
            // Above 1 the shown count is one less, e.g. remainingTimes 3 formats 2 together with
            // the date; 1, 0 or negative values use the no-times template with only the date.
            messageView.text = if(remainingTimes > 1) {
                val leftTimes = remainingTimes - 1
                LocaleUtils.format(MainViewModel.viewModel.countriesState.localize().family_dialog_quit_content, leftTimes, dateTime)
            } else {
                LocaleUtils.format(MainViewModel.viewModel.countriesState.localize().family_dialog_quit_content_no_times, dateTime)
            }
        }
    }

}
