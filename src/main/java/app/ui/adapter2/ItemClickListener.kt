/*
 * Dispatches clicks by type. Kind 0 hands a banner item to HomeBannerAdapter.onItemClick, and kind
 * 1 passes the clicked topic item's banner to itemClickListener2. Any other kind forwards data to
 * the owner's i. Owner and data are cast per kind, so a wrong pairing throws on click.
 */
package app.ui.adapter2

import android.view.View
import app.model.MovieInfo
import app.home.TopicAdapter2
import app.ui.adapter.BindingViewHolder
import com.ironsource.x6_2

class ItemClickListener(val type: Int, val owner: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = owner as HomeBannerAdapter
                adapter.onItemClick?.invoke(data as MovieInfo)
            }

            1 -> {
                val holder = owner as BindingViewHolder
                val adapter = data as TopicAdapter2
                val position = holder.bindingAdapterPosition
                // A failed lookup or a non-MovieInfo item yields null, and then the click does
                // nothing.
                val item = runCatching { adapter.getItem(position) as MovieInfo }.getOrNull()
                item?.let { adapter.itemClickListener2(it.banner) }
            }

            else -> {
                val adapter = owner as x6_2
                val scheme = data as x6_2.b_2
                adapter.i?.a(scheme)
            }
        }
    }
}
