package app.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BindingConfig
import app.base.ConfigEvent
import app.databinding.SearchBarBinding
import app.feedback2.FeedbackViewModel
import app.feedback2.UploadUriCoroutine
import app.ui2.BaseBindingDialog
import app.ui3.loadImageInView
import app.viewmodel.MainViewModel
import com.a.R

/**
 * Face A's feedback form (layout activity_feedback_a, ProfileEditBinding): the text, a reply
 * e-mail and at most one picture or video, uploaded as soon as it is picked. The binding sends
 * the form (SaveFeedbackContinuation); once the server has it, the history opens in place of
 * this screen.
 */
class FeedbackActivity :
    BaseBindingDialog<SearchBarBinding, FeedbackViewModel>(R.layout.activity_feedback_a, FeedbackViewModel::class.java) {

    /** Picks the attachment (an image or a video); the binding launches it. */
    lateinit var pickPictureLauncher: ActivityResultLauncher<Array<String>>

    override fun createBindingConfig(): BindingConfig? = BindingConfig(17, this).apply {
        add(44, viewModel)
        add(16, MainViewModel.viewModel)
    }

    override fun init(savedInstanceState: Bundle?) {
        pickPictureLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            // A cancelled pick keeps the attachment there was. The upload hides the dialog.
            if (uri != null) {
                showLoading(null, false)
                viewModel.launch(routine = UploadUriCoroutine(viewModel, uri))
            }
        }
        // The attachment box: the picked media, its delete icon, and the play mark for a video.
        viewModel.screenshotUri.observe(this) { uri ->
            val b = binding ?: return@observe
            loadImageInView(b.avatarView, uri?.toString(), null)
            b.clearButton.visibility = if (uri != null) View.VISIBLE else View.GONE
            b.root.findViewById<View>(R.id.imgPlay)?.visibility =
                if (uri != null && !viewModel.isImage) View.VISIBLE else View.GONE
        }
    }

    /** A Loading(1) event is the sent form (ShowLoadingResult): the history takes this screen's place. */
    override fun viewModelObserve(config: ConfigEvent?) {
        if (config is ConfigEvent.Loading && config.code == 1) {
            hideLoading()
            startActivity(Intent(this, FeedbackHistoryActivity::class.java))
            finish()
        }
    }
}
