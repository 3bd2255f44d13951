package app.dialog

import app.net.repository.AppServices

/**
 * Sends the quick feedback form: the picked reason's code, its label and the typed text (when
 * any) as one text. The form is not about a video (it is opened from the settings), so no video,
 * season or episode goes with it, nor an attachment. The trailing argument of the Java caller is
 * not used.
 */
class SubmitFeedbackContinuation(private val dialog: FeedbackDialog, completion: Any? = null) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val text = dialog.content.value.orEmpty().trim()
        val reason = if (dialog.titlePrefix.isBlank() || dialog.titlePrefix == dialog.typePrefix) {
            dialog.typePrefix
        } else {
            "${dialog.typePrefix} (${dialog.titlePrefix})"
        }
        val content = if (text.isEmpty()) reason else "$reason: $text"
        return AppServices.saveFeedback(content, "", null, false, null, null, null)
    }
}
