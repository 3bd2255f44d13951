/*
 * Feeds MovieInfo entries to a banner, inflates every page from item_banner_a and reports taps
 * through onItemClick. Each bound page gets an ItemClickListener of kind 0, which calls
 * onItemClick with that page's item.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBannerBaseBinding
import app.model.MovieInfo
import app.model.ads.MainApplication
import com.a.R
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(datas: List<MovieInfo>?) :
    BannerAdapter<MovieInfo, RecyclerView.ViewHolder>(datas) {
    var onItemClick: ((MovieInfo) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // getRealData maps the banner position to a data item, and that item's viewType becomes
        // the view type. onCreateHolder ignores that view type.
        return getRealData(position).viewType
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: MovieInfo?,
        position: Int,
        size: Int
    ) {
        data?.let {
            if (holder is BannerViewHolder) {
                holder.binding.setBanner(it)
                // A new listener is set on each bind, so a recycled page always reports the item
                // it currently shows.
                holder.binding.root.setOnClickListener(ItemClickListener(0, this, it))
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Without a parent, the application instance is used as the context for inflation.
        val context = parent?.context ?: MainApplication.instance
        val inflater = LayoutInflater.from(context)
        val binding = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_banner_a, parent, false) as ItemBannerBaseBinding
        return BannerViewHolder(binding)
    }

    class BannerViewHolder(val binding: ItemBannerBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
