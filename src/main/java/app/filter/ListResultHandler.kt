/*
 * Applies one page of channels loaded for the channel list to that screen's state. A null or empty
 * page leaves the list as it is. A non-empty page either replaces the list or is appended to it. A
 * page is treated as the last one when it holds fewer than 20 items.
 */
package app.filter

import app.model.DeviceInfo
import app.util.LiveDataUtils

class ListResultHandler(
	val replaceMode: Int,
	val viewModel: ChannelListActivity
) : (List<DeviceInfo>?) -> Unit {

	override fun invoke(channels: List<DeviceInfo>?) {
		// Only flags hasPreviousPage when nothing has been shown yet.
		if (channels.isNullOrEmpty()) {
			if (viewModel.channels.value.isNullOrEmpty()) {
				LiveDataUtils.setValue(viewModel.hasPreviousPage, true)
			}
			return
		}

		val merged: MutableList<DeviceInfo>
		// A replaceMode of 0 replaces the list, and any other value appends to it. For example, 40
		// shown items plus 15 new ones gives 55.
		if (replaceMode == 0) {
			merged = channels as MutableList<DeviceInfo>
		} else if (!channels.isEmpty()) {
			val listWithFooter = viewModel.channels.value ?: listOf()
			merged = ArrayList()
			merged.addAll(listWithFooter)
			merged.addAll(channels as MutableList<DeviceInfo>)
		} else {
			merged = ArrayList()
		}

		// Following the example, 15 is less than 20, so noMoreData becomes true.
		LiveDataUtils.setValue(
			viewModel.noMoreData, channels.size < 20
		)
		viewModel.channels.setValue(merged)
		LiveDataUtils.setValue(viewModel.hasPreviousPage, false)
	}
}
