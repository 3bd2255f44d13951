package app.callbacks

import androidx.lifecycle.withCreated
import app.adapter.ReminderListCoroutine
import app.filter.VideoReminderFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one reminder tab: waits until the page exists (its view model can only be had then), then
 * collects the paged reminders of the page's "type" argument into its adapter. The trailing
 * argument of the callers (always null) is ignored.
 */
class CollectRemindersTask(
    private val fragment: VideoReminderFragment,
    completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.withCreated {}
        ReminderListCoroutine(fragment.arguments?.getInt("type") ?: 0, fragment.viewModel).load()
    }
}
