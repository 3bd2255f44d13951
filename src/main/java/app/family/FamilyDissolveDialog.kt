/*
 * Builds the dissolve dialog's message from the remaining count and end date, choosing between two
 * localized templates in the view model's country strings and putting the result in the content
 * text view.
 */
package app.family

import android.os.Bundle
import app.base.BindingConfig
import app.dialog.BaseDialog
import app.ui.binding.ButtonPanelBinding
import app.viewmodel.MainViewModel
import app.viewmodel.format2
import com.b.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FamilyDissolveDialog(
    private val remainCount: Int = 0,
    private val endDate: Long = 0,
    @JvmField
    val onDismiss: (() -> Unit)? = null,
) : BaseDialog<ButtonPanelBinding>(
    R.layout.dialog_family_dissolve, -1, 0, 0, 0, 80, false, 0f
) {
    override fun createBindingConfig(): BindingConfig {
        // 17 and 16 are data binding variable ids (dialog, view model)
        return BindingConfig(17, this).apply { add(16, MainViewModel.viewModel) }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        binding?.let {
            // An endDate of 0 (the default) leaves the date empty rather than formatting the
            // epoch.
            val dateString = if (endDate == 0L) ""
            else SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(endDate))

            // A remainCount of 3 fills the with-times template with 2; 1 or less, including the
            // default 0, uses the no-times template with only the date.
            val content = if (remainCount > 1) {
                MainViewModel.viewModel.countriesState.value.family_dialog_dissolve_content.format2(
                    remainCount - 1, dateString
                )
            } else {
                MainViewModel.viewModel.countriesState.value.family_dialog_dissolve_content_no_times.format2(dateString)
            }
            it.tvContent.text = content
        }
    }
}
