package app.callbacks

import android.text.SpannableString
import app.filter.PreviewActorActivity
import app.ui.binding.FragmentListBinding
import app.ui3.IndentedLeadingMarginSpan
import app.util.ScreenUtils
import kotlin.math.ceil

/**
 * The actor page's intro (was SwitchRunnable kind 0): once the views are measured, the shrunk
 * description keeps one line fewer than fit its height, and the description is set on the intro
 * text with its first lines indented past the avatar. PreviewActorActivity posts it.
 */
class ActorIntroIndentRunnable(val binding: FragmentListBinding, val screen: PreviewActorActivity) : Runnable {
    override fun run() {
        // The shrinkable description is the binding's descriptionText (tvExpandableDes), the
        // avatar its avatarImage and the intro text its titleText (tvDes).
        val textView = binding.descriptionText
        // lines of text that fit in the shrinkable view's height
        val lines = ceil(textView.height / textView.paint.fontSpacing).toInt()
        textView.setMaxLinesOnShrink(lines - 1)
        val actor = screen.actor.value
        if (actor != null) {
            val description = actor.description
            if (description != null) {
                val text = SpannableString(description)
                val length = description.length
                val width = binding.avatarImage.width
                // The indent is the avatar width plus 12 dp. At a density of 3, a 96 px
                // avatar gives 96 + 36 = 132 px.
                val margin = ScreenUtils.dpToPx(12) + width
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the span covers the whole
                // description.
                text.setSpan(IndentedLeadingMarginSpan(lines, margin), 0, length, 17)
                binding.titleText.text = text
            }
        }
    }
}
