package app.feedback

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.BindingConfig
import app.databinding.ToolbarBaseBinding
import app.model.BadgeItem
import app.detail.RefreshAction
import app.request.launchUiRequest
import app.ui.adapter2.FeedbackAdapter
import app.ui2.BaseBindingDialog
import com.a.R
import feedback.FeedbackBundleWriter
import feedback.RefreshFeedbackCoroutine

/**
 * Face A's feedback history (layout activity_feedback_history_a): the user's feedback threads,
 * reloaded each time the screen comes to the front and on a pull. A tap opens the thread in
 * FeedbackActivity2. A thread with a staff reply (type 1) lights the history badge.
 */
class FeedbackHistoryActivity :
    BaseBindingDialog<ToolbarBaseBinding, BaseViewModel>(R.layout.activity_feedback_history_a, BaseViewModel::class.java) {

    @JvmField
    val items = MutableLiveData<List<BadgeItem>>()

    /** True while the list loads; the pull indicator follows it. */
    @JvmField
    val refreshing = MutableLiveData(true)

    @JvmField
    val adapter = FeedbackAdapter().apply {
        itemClickListener = { _, item, _ ->
            if (item != null) {
                val intent = Intent(this@FeedbackHistoryActivity, FeedbackActivity2::class.java)
                val bundle = Bundle()
                FeedbackBundleWriter(item.id, item.type).invoke(bundle)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun createBindingConfig(): BindingConfig? = BindingConfig(17, this)

    override fun onResume() {
        // Also runs on first start, so this is the first load too.
        super.onResume()
        refresh()
    }

    /** Loads the first page of threads into [items]; the empty view shows for none. */
    fun refresh() {
        refreshing.value = true
        launchUiRequest(RefreshFeedbackCoroutine(1, null), RefreshAction(this))
    }
}
