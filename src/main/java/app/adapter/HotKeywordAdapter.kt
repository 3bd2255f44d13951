/*
 * Lists hot search words, using a plain ViewHolder and finding the rank and word views by id on
 * every bind. Rows are diffed by keyword.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.HistoryItem
import app.util.ViewUtils
import com.b.R

/**
 * Face B's hot search words (item_search_hot): the rank from 1 and the word; a click hands the
 * word to [onItemClick] (debounced, 500 ms).
 */
class HotKeywordAdapter : ListAdapter<HistoryItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read only when a row is tapped, so it can be set after rows are bound; null makes taps do
     * nothing.
     */
    var onItemClick: ((HistoryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_hot, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The rank comes from the row's position, not the item: the third row (position 2) shows
        // 3.
        holder.itemView.findViewById<TextView>(R.id.tvIndex)?.text = (position + 1).toString()
        holder.itemView.findViewById<TextView>(R.id.tvName)?.text = item.keyword
        // The listener is set again on each bind, so it holds the item bound this time, not one
        // from an earlier bind.
        ViewUtils.clickWithInterval(holder.itemView, 500) { onItemClick?.invoke(item) }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<HistoryItem>() {
            // The keyword alone identifies an item, so two entries with the same word are treated
            // as one.
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem.keyword == newItem.keyword
            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
        }
    }
}
