package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.SwitchingObserver
import app.base.BindingConfig
import app.ui.binding.RadioFormBinding
import app.viewmodel.MainViewModel
import com.b.R

/**
 * The quick feedback form (dialog_feedback), a bottom sheet: the user picks a reason (cannot
 * play, content mismatch, subtitle mismatch, want subtitle) and may add a text. [loading] is true
 * while the "more subtitles" reason is picked: that reason needs the text, so submitting
 * ([enableFlag]) waits for a non-blank [content]. [typePrefix] and [titlePrefix] are the picked
 * reason's code and label (ReportReasonListener sets them).
 */
class FeedbackDialog : BaseDialog<RadioFormBinding>(
    R.layout.dialog_feedback, ViewGroup.LayoutParams.MATCH_PARENT, gravity = Gravity.BOTTOM,
) {
    @JvmField
    val content = MutableLiveData("")
    @JvmField
    val loading = MutableLiveData(false)
    @JvmField
    val enableFlag = MediatorLiveData<Boolean>()

    /** Whether the subtitle reasons are offered (a plain field: read when the form is bound). */
    @JvmField
    var showSubtitleOptions = true

    var typePrefix = "Want subtitle"
    var titlePrefix = ""

    /** Whether back and an outside tap close the form. */
    private var closable = true

    init {
        val observer = SwitchingObserver(3, this)
        enableFlag.addSource(loading, observer)
        enableFlag.addSource(content, observer)
    }

    override fun createBindingConfig(): BindingConfig =
        BindingConfig(17, this).add(16, MainViewModel.viewModel)

    override fun bindContent(savedInstanceState: Bundle?) {
        isCancelable = closable
        val form = binding ?: return
        form.mOptionGroup.setOnCheckedChangeListener(ReportReasonListener(this, form))
    }

    companion object {
        /** Shows the form on [host]; [showSubtitleOptions] offers the subtitle reasons. */
        fun show(host: FragmentActivity, showSubtitleOptions: Boolean, cancelable: Boolean) {
            val dialog = FeedbackDialog()
            dialog.showSubtitleOptions = showSubtitleOptions
            dialog.closable = cancelable
            dialog.show(host)
        }
    }
}
