/*
 * Binds finished download rows. It sets the item and selection flag on the binding, then writes
 * name, title and info texts. The check state is shown only while selection mode is on.
 */
package app.home

import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ItemFileBinding
import androidx.databinding.ViewDataBinding
import com.b.R
import app.download.DownloadItem

class DownloadAdapter : BindingListAdapter<DownloadItem>(R.layout.item_download, DownloadItem.diffCallback, true) {
    /**
     * Read only during binding, so changing it affects rows as they are next bound.
     */
    var selectionMode: Boolean = false
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: DownloadItem?,
        position: Int
    ) {
        val binding = binding as ItemFileBinding?
        item?.let { item ->
            binding?.setItem(item)
            binding?.setSelected(selectionMode)
            // The name field shows the item's id as text.
            binding?.nameText?.text = "" + item.id
            // A series with season 0 shows just the title; season 2 gives "Title Season 2"; a
            // movie always shows the bare title.
            binding?.sizeText?.text =
                if (item.isSeries) (if (item.season == 0) item.title else item.title + " Season " + item.season) else item.title
            binding?.countText?.text =
                if (item.isSeries) "TV Shows" else item.firstInfo + " · Movies · " + item.secondInfo

            // Outside selection mode the icon's selected state is left as the recycled view had
            // it.
            if (selectionMode) {
                binding?.selectedIcon?.isSelected = item.isChecked
            }
        }
    }
}
