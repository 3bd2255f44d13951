/*
 * Hosts a dialog with two reminder lists in a pager, each with a tab title. A reminder-count
 * observer keeps the unread flag and the first tab's badge current. The dialog also asks both
 * lists to collect their reminders again on every start.
 */
package app.filter

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.BindingConfig
import app.callbacks.CollectRemindersTask
import app.callbacks.TabTitleBinder
import app.ui.adapter.FragmentListStateAdapter
import app.ui.binding.TabPagerBinding2
import app.ui2.BaseBindingDialog
import util.launch
import app.ext.withArguments
import utils.ResUtils as ResourceUtils
import k5.StatusBarHelper
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import com.b.R
import com.google.android.material.tabs.TabLayoutMediator

class VideoReminderActivity : BaseBindingDialog<TabPagerBinding2, BaseViewModel>(R.layout.activity_video_reminder, BaseViewModel::class.java) {

	val hasUnread = MutableLiveData(false)
	/** [hasUnread] as the title bar's binding reads it: the clear icon shows while reminders are unread. */
	@JvmField val clearVisible = hasUnread
	/**
	 * The list order has to match the order of the tab titles built in init: type 1 goes under
	 * video_reminder_updated and type 2 under video_reminder_wait.
	 */
	val fragments = listOf(VideoReminderFragment().withArguments("type" to 1), VideoReminderFragment()
		.withArguments("type" to 2))

	override fun init(savedInstanceState: Bundle?) {
		// Colors the navigation bar with the window background color.
		WindowColorStyler.invoke(StatusBarHelper.Builder(window))
		EventTracker.instance.trackInPage("video_reminder", null)
		val tabs = arrayListOf(MainViewModel.viewModel.countriesState.value.video_reminder_updated,
		                       MainViewModel.viewModel.countriesState.value.video_reminder_wait)
		binding?.run {
			pager.adapter = FragmentListStateAdapter(this@VideoReminderActivity).also {
				it.fragments = this@VideoReminderActivity.fragments
			}
			TabLayoutMediator(tabLayout, pager, TabTitleBinder(tabs, 0)).attach()
		}

		// The observer is tied to this dialog's lifecycle. Each new count updates hasUnread and
		// then the badge.
		MainViewModel.viewModel.reminderCountState.observe(this) { count ->
			hasUnread.setValue(count > 0)
			// The first tab carries a badge with the reminder count
			binding?.tabLayout?.getTabAt(INITIAL_TAB)?.run {
				// With maxCharacterCount set to 3, large counts are shortened. For example, 150
				// shows as "99+". A count of 0 removes the badge.
				if (count != 0) {
					orCreateBadge.apply {
						backgroundColor = ResourceUtils.getColor(com.common.R.color.colorAccent)
						badgeTextColor = Color.WHITE
						maxCharacterCount = 3
						number = count
					}
				} else removeBadge()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		fragments.forEach {
			// Reloading on each start refreshes both lists after returning to the dialog.
			launch(it, CollectRemindersTask(it, null))
		}
	}

	override fun createBindingConfig(): BindingConfig? {
		return BindingConfig(17, this).apply { add(16, MainViewModel.viewModel) }
	}

	companion object {
		const val INITIAL_TAB = 0
	}
}
