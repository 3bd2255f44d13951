/*
 * Shows topic rows through SettingsBinding2, each with a cover, a title and up to three sub items.
 * Click handlers are attached once per holder, with a 500 ms debounce, and read the holder's
 * current position when tapped. The title forwards the row itself to itemClickListener. The prev,
 * play and next buttons forward sub items 0, 1 and 2, and prev does so through
 * HomeItemClickListener kind 0.
 */
package app.home

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.BannerInfo
import app.model.MovieInfo
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.SettingsBinding2
import app.ext.setThrottledClickListener as setOnDebounceClickListener
import app.viewmodel.MainViewModel
import com.b.R

class TopicAdapter2(val itemClickListener2: ((BannerInfo) -> Unit)) :
    BindingListAdapter<MovieInfo>(R.layout.item_home_topic, MovieInfo.diffCallback) {


    /**
     * Covers cycle by position, so position 5 uses index 1.
     */
    val coverIds = arrayOf(
        com.fenvatra.R.drawable.img_home_topic_cover_1,
        com.fenvatra.R.drawable.img_home_topic_cover_2,
        com.fenvatra.R.drawable.img_home_topic_cover_3,
        com.fenvatra.R.drawable.img_home_topic_cover_4
    )

    /** The row at [position], for the click handlers that read it from outside. */
    public override fun getItem(position: Int): MovieInfo = super.getItem(position)

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int
    ) {
        // The cast throws if item_home_topic does not inflate SettingsBinding2.
        val b = binding as SettingsBinding2
        b.setCount(coverIds[position % coverIds.size])
        b.setTitle(item?.title)
        b.setViewModel(MainViewModel.viewModel)
        // getOrNull binds null for any sub item the topic lacks, so a topic with one sub item
        // leaves the end and selected slots empty.
        b.setStartTime(item?.subItems?.getOrNull(0))
        b.setEndTime(item?.subItems?.getOrNull(1))
        b.setSelectedTime(item?.subItems?.getOrNull(2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.binding as SettingsBinding2
        binding.titleText.setOnDebounceClickListener(500) {
            val pos = holder.bindingAdapterPosition
            // A holder being removed reports NO_POSITION, and then the click does nothing.
            if (pos != RecyclerView.NO_POSITION) {
                val item = getItem(pos)
                itemClickListener?.invoke(it, item, pos)
            }
        }
        binding.prevButton.root.setOnDebounceClickListener(500, HomeItemClickListener(0, holder, this))
        binding.playButton.root.setOnDebounceClickListener(500) {
            val pos = holder.bindingAdapterPosition
            // runCatching turns NO_POSITION or a list with fewer than two sub items into null, and
            // the tap is then dropped.
            val newItem = runCatching { getItem(pos)?.subItems?.get(1) }.getOrNull()
            if (newItem != null) {
                itemClickListener?.invoke(it, newItem, pos)
            }
        }
        binding.nextButton.root.setOnDebounceClickListener(500) {
            val pos = holder.bindingAdapterPosition
            val newItem = runCatching { getItem(pos)?.subItems?.get(2) }.getOrNull()
            if (newItem != null) {
                itemClickListener?.invoke(it, newItem, pos)
            }
        }
        return holder
    }
}
