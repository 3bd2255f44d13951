/*
 * Routes clicks for several lists and screens through one listener class. The type picks the
 * branch, and owner and data are cast to the types that branch expects, so a mismatched pair
 * throws ClassCastException on click. Kinds 0 and 3 report a feed item's first tag to a
 * ResultHandler, and kind 1 retries a failed page load. Kinds 2 and 5 look up the clicked adapter
 * item by holder position, and kind 4 launches FamilyQuitCoroutine.quit for an invite's id.
 */
package app.ui.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FamilyQuitCoroutine
import app.adapter.FamilyViewModel2
import app.adapter.LoadingRequestLambda
import app.model.FamilyInvite
import app.model.FeedItem
import app.model.MovieInfo
import app.home.LoadStateAdapter
import app.home.TopicAdapter2
import app.coroutine.CoroutineLauncher
import app.model.movie.ManageFamilyActivity
import androidx.paging.LoadState
import app.ui.adapter.BindingDiffAdapter
import app.ui.adapter.BindingViewHolder
import com.youth.banner.adapter.BannerAdapter

class ActionClickListener(val type: Int, val owner: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val it = data
        when (type) {
            0 -> {
                val owner = owner as ResultHandler
                val item = it as FeedItem
                // This is null when the item has no id list or the list is empty. The handler
                // receives the tag with true, while kind 3 sends a name with false.
                val tag = item.tags.ids?.getOrNull(0)
                owner.onResult(tag, true)
            }
            1 -> {
                val o = owner as LoadState
                val adapter = it as LoadStateAdapter
                // Only an Error state runs the adapter's retry action; any other load state
                // ignores the click.
                if (o is LoadState.Error) adapter.retryAction?.invoke()
            }
            2 -> {
                val o = owner as BindingViewHolder
                val adapter = it as TopicAdapter2
                // The lookup is wrapped, so a bad position, a non-MovieInfo item or fewer than
                // three children give null and the click is dropped. A null children list gives
                // null without an exception.
                val position = o.bindingAdapterPosition
                val item = runCatching { (adapter.getItem(position) as MovieInfo).children?.get(2) }.getOrNull()
                if (item != null) {
                    adapter.itemClickListener?.invoke(view, item, position)
                }
            }
            3 -> {
                val owner = owner as ResultHandler
                val item = it as FeedItem
                val tag = item.tags.names?.getOrNull(0)
                owner.onResult(tag, false)
            }

            4 -> {
                val activity = owner as ManageFamilyActivity
                val invite = it as FamilyInvite
                val viewModel = activity.viewModel as FamilyViewModel2
                val id = invite.id
                // The quit call runs with the invite's id through CoroutineLauncher, paired with a
                // LoadingRequestLambda bound to the same view model.
                CoroutineLauncher.launch(
                    viewModel,
                    FamilyQuitCoroutine(id)::quit,
                    LoadingRequestLambda(null, viewModel)
                )
            }

            5 -> {
                val o = owner as BindingDiffAdapter<Any, *>
                val holder = it as BindingViewHolder
                val clickListener = o.clickListener
                // Unlike kind 2, the listener still fires when the item lookup fails, and then
                // receives null as the item.
                clickListener?.let {
                    val position = holder.bindingAdapterPosition
                    val item = runCatching { o.getItemSafe(position) }.getOrNull()
                    it.invoke(view, item, position)
                }
            }

            else -> {
                // Higher kinds were the banner library's own click lambda (the private listener of
                // BannerAdapter), merged in by the shrinker; the library handles those clicks itself.
                throw IllegalArgumentException("ActionClickListener kind $type")
            }
        }

    }
}
