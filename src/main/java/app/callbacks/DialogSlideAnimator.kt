package app.callbacks

import app.adapter.MovieDetailViewModel
import app.filter.DetailLauncher
import app.ui.adapter3.EpisodeAdapter
import com.architecture.R
import android.view.View
import android.view.animation.AnimationUtils
import kotlin.jvm.internal.Lambda

/**
 * Slides the footer panel in or out when its requested visibility differs
 * from its current one.
 */
class DialogSlideAnimator(val owner: DetailLauncher) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        // A null flag throws NullPointerException.
        val visible = p1!!
        val w = owner.binding?.footerPanel ?: return
        // This returns early when the footer already matches the request, so repeated equal values
        // never replay the animation.
        if ((w.visibility == View.VISIBLE) == visible) return

        // Select the slide-in or slide-out animation resource.
        val animResId = if (visible) {
            // Scroll the episode list to the currently selected episode.
            owner.binding?.recyclerPrimary?.let { rv ->
                val vm = owner.viewModel as MovieDetailViewModel
                // A null episode index throws NullPointerException.
                val episodeIndex = vm.episodeIndexLive.value!!
                rv.scrollToPosition(episodeIndex)
            }
            // Refresh the episode adapter.
            ((owner.viewModel as MovieDetailViewModel).mainEpisodesAdapter.value as EpisodeAdapter).notifyDataSetChanged()

            R.anim.dialog_slide_up
        } else {
            R.anim.dialog_slide_down
        }

        val context = owner.context
        val anim = AnimationUtils.loadAnimation(context, animResId)
        // Only an animation is attached here, and the footer's visibility is not changed in this
        // method.
        anim.start()
        w.setAnimation(anim)
    }
}
