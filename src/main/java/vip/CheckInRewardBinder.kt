/*
 * Binds one check-in reward row. The title comes from localized strings in MainViewModel's
 * countriesState, the divider depends on the row's position, and the receive button's text,
 * colours, drawable and enablement follow the item's state and the user's check-in count. Every
 * bound row gets a 500 ms debounced click handler built from the activity and item, whatever its
 * state.
 */
package vip

import app.model.RewardItem
import app.model.movie.CheckInActivity
import app.ui.binding.RewardItemBindingBase
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import android.graphics.Color
import android.view.View
import app.util.ScreenUtils
import app.utils.setDebouncedClick
import app.ui.click.ClickDebounceAction
import compat.ActivityStarter

class CheckInRewardBinder(@JvmField val viewModel: CheckInActivity)
    :Function3<RewardItemBindingBase, RewardItem?, Int, Unit> {


   override fun invoke(
        simpleAdapter: RewardItemBindingBase,
        item: RewardItem?, position: Int
    ) {
        if (item != null) {
            simpleAdapter.item=item
            val mainViewModel = MainViewModel.viewModel
            simpleAdapter.viewModel=mainViewModel
            val total = viewModel.viewModel.maxDayOfMonth
            val countriesState = mainViewModel.countriesState
            val value = countriesState.value
            val checkInRewardsItemTitle = value.check_in_rewards_item_title
            val day = item.day
            // Day 100 is replaced by the month's maximum day; e.g. with maxDayOfMonth 31, an item
            // with day 100 shows 31, while day 7 shows 7.
            val title = LocaleUtils.format2(
                checkInRewardsItemTitle, (if (day != 100) day else total))
            simpleAdapter.titleView.text=title
            //仅最后一个item 显示分隔线
            val rewardList = viewModel.viewModel.rewardList.value
            // A null reward list hides the divider on every row.
            simpleAdapter.lineView.visibility=if (rewardList != null &&
                position == rewardList.lastIndex) View.VISIBLE else View.GONE
            val state = item.state
            val receiveView = simpleAdapter.receiveView
            // State 1 is a received reward; the button is disabled and gets a leading drawable.
            if (state == 1) {
                receiveView.text = countriesState.value.check_in_done
                receiveView.setBackgroundResource(com.common.R.drawable.btn_check_in_received)
                receiveView.setTextColor(Color.parseColor("#AE8A52"))
                receiveView.setEnabled(false)
                val drawable = ScreenUtils.getDrawable(com.fenvatra.R.drawable.img_video_select_sure)
                // setCompoundDrawablesRelative does not set bounds itself, so the drawable is
                // sized to its intrinsic width and height first.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                receiveView.setCompoundDrawablesRelative(drawable, null, null, null)
            } else {
                receiveView.setBackgroundResource(com.common.R.drawable.btn_check_in_receive)
                receiveView.setTextColor(
                    ActivityStarter.getColorStateList(
                        viewModel,
                        com.common.R.color.color_check_in_receive_btn_text
                    )
                )
                // Clears any leading drawable left over when this view was previously bound to a
                // received row.
                receiveView.setCompoundDrawablesRelative(null, null, null, null)
                // Throws if checkInCount has no value yet.
                val dayOfMonth = viewModel.viewModel.checkInCount.value!!
                // Receivable once the count reaches the item's day or equals the month's maximum;
                // e.g. count 5 enables day-3 and day-5 items but not day 7.
                val `val` = if (dayOfMonth >= item.day || dayOfMonth == viewModel.viewModel.maxDayOfMonth)true else false
                receiveView.isEnabled=`val`
                receiveView.text = if (`val`) countriesState.value.check_in_receive else countriesState.value.check_in_undone
            }
            receiveView.setDebouncedClick(500,ClickDebounceAction(3,viewModel, item))
        }
    }
}
