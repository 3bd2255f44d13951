/*
 * Shows a recommendation item in a centered, 220dp-wide, heavily dimmed dialog that back press and
 * outside taps cannot close. `openRecommendation` navigates according to the item's `openType` and
 * then calls `confirmSelection`. `confirmSelection` records the item id as not-to-show-again when
 * the checkbox is ticked, and always dismisses.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import app.filter.FilterActivity
import app.list.SearchActivity
import app.model.RecommendItem
import app.filter.PlayerActivity
import app.filter.SubjectActivity
import app.dialog.BaseDialog
import app.base.BindingConfig
import app.ui.binding.CheckableItemBinding
import app.util.ScreenUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.b.BR
import com.b.R.layout
import com.fenvatra.R.drawable

class HomeRecommendDialog(
    val item: RecommendItem? = null,
    val defaultImage: Drawable? = null
): BaseDialog<CheckableItemBinding?>(
    layout.dialog_home_recommend, width = ScreenUtils.dpToPx(220), gravity = Gravity.CENTER,
    dimAmount = .8f
) {

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.data, this).add(
            BR.defaultVM, MainViewModel.viewModel
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            attributes = attributes.apply {
                // Offsets the centered window vertically by 5% of the available height.
                verticalMargin = .05f
            }
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        // Set here, once the content is bound, so the user can't close the dialog by pressing back
        // or tapping outside it.
        isCancelable = false
        // Falls back to the bundled default image when no drawable was passed in.
        binding?.badgeView?.setImageDrawable(defaultImage ?: ScreenUtils.getDrawable(drawable.img_default_movie))
    }

    fun confirmSelection() {
        binding?.checkBox?.let {
            if (it.isChecked) {
                // When the checkbox is ticked but `item` is null, 0 is stored as the id.
                UserPreferences.instance.notShowDialogId = item?.id ?: 0
            }
        }
        dismissAllowingStateLoss()
    }

    fun openRecommendation() {
        item?.let { item ->
            when (item.openType) {
                // Types 1 and 2 need a numeric `openValue`. A value such as "abc" parses to null,
                // so no screen opens, but the dialog is still confirmed and dismissed below.
                1 -> {
                    item.openValue.toIntOrNull()?.let { id ->
                        PlayerActivity.Launcher.start(activity = requireActivity(), id = id)
                    }
                }
                2 -> {
                    item.openValue.toIntOrNull()?.let { id ->
                        SubjectActivity.Starter.start(id, requireContext())
                    }
                }
                3 -> {
                    val keyword = item.openValue
                    SearchActivity.Launcher.start(requireContext(), keyword)
                }
                4 -> {
                    FilterActivity.Launcher.start(requireContext(), null)
                }
            }
        }
        // Runs for every `openType`, including unmatched ones. So the dialog always closes, and
        // the do-not-show choice is saved whenever the checkbox is ticked.
        confirmSelection()
    }


}
