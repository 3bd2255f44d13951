/*
 * Shows a banner of MovieInfo entries, choosing per item between a movie card and an ad card from
 * the item's own viewType. getItemViewType reads that value, and onCreateHolder uses it to pick a
 * holder type. onBindView then fills the holder by type. Both card kinds round their corners only
 * when cornerStyle is 0. Only movie cards get content and a click listener that hands the item to
 * onItemClick.
 */
package app.home

import app.model.MovieInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding
import app.ui.binding.CardItemBindingBase
import app.model.ads.MainApplication
import app.ui3.ImageLoaderHelper
import com.fenvatra.R.drawable
import com.youth.banner.adapter.BannerAdapter
import app.util.ScreenUtils

/**
 * Banner adapter that shows movie cards and ad items.
 */
class BannerAdapter2(
    val cornerStyle: Int,
    val onItemClick: (data: MovieInfo) -> Unit
) : BannerAdapter<MovieInfo, RecyclerView.ViewHolder>(null) {
    /**
     * Four dp converted to pixels once per adapter; used as the card radius only when cornerStyle
     * is 0, otherwise corners are square.
     */
    val cornerRadius = ScreenUtils.dpToPx(4).toFloat()

    class BannerViewHolder(val b: CardItemBindingBase) : RecyclerView.ViewHolder(b.root)
    /**
     * The app bar index is set once here from the adapter's cornerStyle and set again on every
     * bind.
     */
    class AdViewHolder(val b: CardBinding, cornerStyle: Int) : RecyclerView.ViewHolder(b.root) {
        init {
            b.appBar.setIndex(cornerStyle)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the data itself, so an item whose viewType is 8 gets an ad holder
        // and any other value gets a movie card.
        return getRealData(position).viewType
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // View type 8 marks an ad item
        return if (viewType == 8) {
            // A null parent falls back to the application instance for the inflater's context.
            val adBase = CardBinding.inflate(LayoutInflater.from(parent?.context?:MainApplication.instance), parent, false)
            AdViewHolder(adBase, cornerStyle)
        } else {
            val base = CardItemBindingBase.inflate(LayoutInflater.from(parent?.context?:MainApplication.instance), parent, false)
            BannerViewHolder(base)
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: MovieInfo?,
        position: Int,
        size: Int
    ) {
        // A null item binds nothing, leaving whatever the reused holder last showed.
        data?.let { bt ->
            if (holder is BannerViewHolder) {
                val b = holder.b
                b.cardView.radius = if (cornerStyle == 0) cornerRadius else 0f
                b.iconView.run {
                    ImageLoaderHelper.loadImage(
                        this,
                        bt.coverUrl,
                        placeholder = null,
                        com.fenvatra.R.drawable.img_default_movie,
                        crossfade = true
                    )
                }
                b.titleView.text = bt.title
                // The listener is replaced on each bind, so a recycled card reports the item it
                // was last bound to.
                b.root.setOnClickListener {
                    onItemClick.invoke(data)
                }
            } else if (holder is AdViewHolder) {
                val b = holder.b
                b.appBar.setIndex(cornerStyle)
                b.cardView.radius = if (cornerStyle == 0) cornerRadius else 0f

            }
        }
    }
}
