/*
 * homePath picks the owner type. A value of 0 recomputes sendEnabled on a VerificationViewModel,
 * and any other value recomputes loadingState on a DownloadTaskViewModel. A mismatched owner
 * throws ClassCastException.
 */
package app.adapter

import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.util.EmailValidator

class ViewModelObserver(val owner: BaseViewModel, val homePath: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (homePath) {
            0 -> {
                val request = owner as VerificationViewModel
                // Enabled only when verifyCode passes isValid and inputText has a length of
                // exactly 6.
                request.sendEnabled.setValue(EmailValidator.isValid(request.verifyCode.value) && EmailValidator.lengthOf(request.inputText.value) == 6)
            }
            else -> {
                val request = owner as DownloadTaskViewModel
                // A taskCount of 0 checks allTasks; anything else, including null, checks
                // listTasks. For example, taskCount 2 with an empty listTasks gives false.
                request.loadingState.setValue(if (request.taskCount.value == 0) !request.allTasks.value.isNullOrEmpty() else !request.listTasks.value.isNullOrEmpty())
            }
        }
    }
}
