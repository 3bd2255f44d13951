/*
 * Handles the list returned by an update-info request. A non-empty list becomes a key/value map,
 * and a version above 114 shows the FeedbackActions dialog once the owner is resumed. The dialog
 * is shown only while FeedbackActions.updateChecked is false, unless force is set. In every other
 * case, a latest-version toast appears when showErrorToast is set.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import app.ui3.ToastUtils
import app.viewmodel.MainViewModel
import app.base.FragmentHost
import app.model.ReminderItem

class UpdateInfoCallback(
    private val owner: FragmentHost<*, *>,
    private val force: Boolean,
    private val showErrorToast: Boolean
) : Function1<List<ReminderItem>?, Unit> {

    override fun invoke(o: List<ReminderItem>?) {
        val list: List<ReminderItem>? = o
        val result: Map<String, String>? = list?.takeIf { it.isNotEmpty() }?.let { ReminderItem.listToMap(it) }

        if (result != null) {
            // 服务器返回的版本号大于 114 时才弹出更新框
            val version = result["version"]?.toInt() ?: 0
            if (version > 114) {
                if (!FeedbackActions.updateChecked || force) {
                    owner.lifecycleScope.launchWhenResumed {
                        FeedbackActions(result).show(owner)
                    }
                    // Set at once rather than after the dialog appears, so a repeat call before
                    // resume does not queue a second dialog unless forced.
                    FeedbackActions.updateChecked = true
                }
            } else if (showErrorToast) {
                ToastUtils.show(0, MainViewModel.viewModel.countriesState.value!!.settings_latest_version)
            }
        } else if (showErrorToast) {
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value!!.settings_latest_version)
        }
    }
}
