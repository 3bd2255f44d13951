/*
 * Shows one list of video reminders. It links pull-to-refresh to the view model's reminders and
 * loads them on setup. Tapping an item records a click event and then opens a page for that item.
 * An unreleased title opens the preview detail screen with a bundle from ReminderBundleWriter. Any
 * other item opens the player by video id and cover.
 */
package app.filter

import android.content.Intent
import android.os.Bundle
import app.adapter.ReminderViewModel
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.callbacks.CollectRemindersTask
import app.ui.binding.RefreshBindingBase
import app.ext.FragmentArgument
import util.launch
import app.util.ViewUtils
import app.viewmodel.EventTracker
import com.b.R

class VideoReminderFragment : BaseBindingFragment<RefreshBindingBase, ReminderViewModel>(R.layout.fragment_video_reminder, ReminderViewModel::class.java) {
	private val reminderType by lazy(FragmentArgument(this, 1))

	override fun initViews(savedInstanceState: Bundle?) {
		binding?.let {
			ViewUtils.bindRefresh(it.refreshLayout, viewModel.reminders)
		}
		viewModel.reminders.clickListener = { _, item, _ ->
			item?.let {
				val type = it.type
				val state = it.state
				EventTracker.instance.trackClick("video_reminder_item", mapOf("video_id" to it.videoId, "type" to type, "state" to state))
				// Only items with type "COME" and state 0 count as previews. For example, type
				// "COME" with state 1 goes to the player.
				val isPreview = type == "COME" && state == 0
				if (isPreview) {
					val writer = ReminderBundleWriter(it)
					startActivity(Intent(context, PreviewDetailActivity::class.java).apply {
						putExtras(Bundle().apply { writer.invoke(this) })
					})
				} else {
					PlayerActivity.PlayerLauncher.start(requireActivity(), it.videoId, cover = it.cover)
				}
			}
		}
		launch(this, CollectRemindersTask(this, null))
	}

	override fun createBindingConfig(): BindingConfig? {
		return BindingConfig(17, this).apply { add(44, viewModel) }
	}

}
