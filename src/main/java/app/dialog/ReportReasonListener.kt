/*
 * A radio-group listener for FeedbackDialog that turns the checked reason into the dialog's
 * typePrefix and titlePrefix, and sets its loading flag only for rbMoreSubtitle.
 */
package app.dialog

import android.widget.RadioGroup
import android.widget.TextView
import app.ui.binding.RadioFormBinding
import com.app.R
import app.util.LiveDataUtils

class ReportReasonListener(
    private val owner: FeedbackDialog,
    private val binding: RadioFormBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(rg: RadioGroup, checkedId: Int) {
        LiveDataUtils.setValue(owner.loading, checkedId == R.id.rbMoreSubtitle)

        // Any id not matched here, including rbMoreSubtitle, maps to "Want subtitle".
        owner.typePrefix = when (checkedId) {
            R.id.rbCannotPlay -> "Cannot play"
            R.id.rbContentError -> "Content mismatch"
            R.id.rbSubtitleError -> "Subtitle mismatch"
            else -> "Want subtitle"
        }
        val radioBtn = binding.mOptionGroup.findViewById<TextView>(checkedId)
        // An id that is not found in the group gives an empty title.
        owner.titlePrefix = radioBtn?.text?.toString() ?: ""
    }
}
