package app.callbacks

import android.text.SpannableString
import android.text.Spanned
import app.model.Actor
import app.ui.binding.DetailBinding2
import app.ui3.IndentedLeadingMarginSpan
import app.util.ScreenUtils
import kotlin.math.ceil

/**
 * The player banner's title (was SwitchRunnable2 kind 0): once the views are measured, the
 * shrunk text keeps one line fewer than fit its height, and the actor's name is set on the title
 * with its first lines indented past the cover image. TitleUpdateLambda posts it.
 */
class BannerTitleIndentRunnable(val banner: DetailBinding2, val actor: Actor) : Runnable {
    override fun run() {
        val view = banner.expandableView
        // Reads measured sizes, so it must run after layout; TitleUpdateLambda posts it
        // for that. Example: height 130 px at 40 px spacing gives ceil(3.25) = 4 lines.
        val initialLines = ceil(view.height / view.paint.fontSpacing).toInt()
        // The shrunk state shows one line fewer than the lines counted now, e.g. 3 of 4.
        view.setMaxLinesOnShrink(initialLines - 1)
        val label = actor.name
        val spannable = SpannableString(label)
        val end = actor.name.length
        val margin = banner.coverImage.width + ScreenUtils.dpToPx(12)
        // Indents the first initialLines lines of the title by the cover image width plus
        // 12 dp. The span covers the whole name.
        spannable.setSpan(IndentedLeadingMarginSpan(initialLines, margin), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        banner.titleView.text = spannable
    }
}
