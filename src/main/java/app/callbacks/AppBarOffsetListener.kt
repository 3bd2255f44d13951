package app.callbacks

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import androidx.databinding.ViewDataBinding
import app.adapter.FilterViewModel
import app.adapter.TrailerViewModel
import app.filter.FilterActivity
import app.filter.PreviewDetailActivity
import app.filter.SubjectActivity
import app.ui.binding.ListScreenBinding2
import app.ui.binding.ListScreenBinding5
import app.ui.binding.MainScreenBinding2
import com.common.R.color
import com.google.android.material.appbar.AppBarLayout
import utils.ResUtils
import kotlin.math.abs

/**
 * Follows a screen's app bar as it scrolls away. [kind] 0: the subject screen's title bar fades from
 * transparent to the primary colour as the bar collapses. Kind 1: the preview detail screen's top bar
 * fades in its (window colour) background as the header scrolls away, and pull-to-refresh works
 * only while the header is fully open. Kind 2: the filter screen remembers whether the bar is fully
 * open and shows the choices' summary line once the tabs are gone.
 */
class AppBarOffsetListener(
    val binding: ViewDataBinding,
    val activity: Activity,
    val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {

    constructor(activity: FilterActivity, binding: ListScreenBinding5) : this(binding, activity, 2)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // 0 while fully open, 1 once collapsed.
        val fraction = if (range > 0) (abs(verticalOffset).toFloat() / range).coerceIn(0f, 1f) else 0f
        when (kind) {
            0 -> {
                val screen = activity as SubjectActivity
                val alpha = (fraction * 255).toInt()
                val current = screen.backgroundLiveData.value
                if (current?.alpha != alpha) {
                    screen.backgroundLiveData.value = if (alpha == 0) screen.transparentBackground
                    else ColorDrawable(ResUtils.getColor(color.colorPrimary)).apply { this.alpha = alpha }
                }
                (binding as MainScreenBinding2).tvTitle.alpha = fraction
            }
            1 -> {
                val viewModel: TrailerViewModel = (activity as PreviewDetailActivity).viewModel
                val screen = binding as ListScreenBinding2
                val background = viewModel.background
                background.alpha = (fraction * 255).toInt()
                if (screen.rootLayout.background !== background) screen.rootLayout.background = background
                else screen.rootLayout.invalidate()
                screen.refreshLayout.isEnabled = verticalOffset == 0
            }
            2 -> {
                val viewModel = (activity as FilterActivity).viewModel as FilterViewModel
                viewModel.appBarExpanded = verticalOffset == 0
                (binding as ListScreenBinding5).subtitleText.alpha = fraction
            }
        }
    }
}
