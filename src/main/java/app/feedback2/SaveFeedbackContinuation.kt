package app.feedback2

import app.net.repository.AppServices

/**
 * Sends face A's feedback form as FeedbackViewModel.saveFeedback does: the text field (name), the
 * e-mail, the uploaded attachment's url (attachmentUrl) and whether it is a picture (isImage). The
 * completion argument is the lambda's shape and is not used.
 */
class SaveFeedbackContinuation(private val viewModel: FeedbackViewModel, completion: Any? = null) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        AppServices.instance.saveFeedback(viewModel.name.value ?: "", viewModel.email.value ?: "", viewModel.attachmentUrl, viewModel.isImage)
}
