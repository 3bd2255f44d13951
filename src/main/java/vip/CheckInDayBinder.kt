/*
 * Binds one day cell of a check-in calendar. It writes the day number as text, then decides
 * enablement, text colour and background by comparing the item's day with today's day from the
 * activity's view model and by whether item.type is set. A null item leaves the cell untouched.
 */
package vip

import app.model.movie.CheckInActivity
import app.ui.binding.ImageItemBinding
import app.model.ItemModel
import compat.ActivityStarter

class CheckInDayBinder(@JvmField val viewModel: CheckInActivity) :Function3<ImageItemBinding, ItemModel?, Int, Unit> {
   override fun invoke(
        simpleAdapter: ImageItemBinding,
        item: ItemModel?, position: Int
    ) {
        if (item != null) {
            simpleAdapter.itemModel=item
            val day = item.dayOfMonth.toString()
            simpleAdapter.nameView.text = day
            // Enabled only when checked in (type set) or for today; e.g. with today 10, an
            // unchecked day 5 is disabled.
            simpleAdapter.nameView.isEnabled =
                item.type != null || item.dayOfMonth == viewModel.viewModel.dayOfMonth
            // Past unchecked days get -0x1, the ARGB int 0xFFFFFFFF (opaque white); all other days
            // take the colour state list.
            if (item.type == null && item.dayOfMonth < viewModel.viewModel.dayOfMonth) {
                simpleAdapter.nameView.setTextColor(-0x1)
            } else {
                simpleAdapter.nameView.setTextColor(
                    ActivityStarter.getColorStateList(
                        viewModel,
                        com.common.R.color.color_check_in_receive_btn_text
                    )
                )
            }
            // Today is tested first, so a checked-in current day still gets the today background.
            val bg = when {
                //当天
                item.dayOfMonth == viewModel.viewModel.dayOfMonth -> com.common.R.drawable.bg_check_in_today
                //已签到
                item.type != null -> com.common.R.drawable.bg_check_in_checked
                //未签到
                else -> com.common.R.drawable.bg_check_in_not_checked
            }
            simpleAdapter.root.setBackgroundResource(bg)
        }
    }

}
