package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils

/**
 * Face B's one-line search rows (the history's keywords, the previews while typing): the row
 * layout is a single TextView showing [label] of the item; a click goes to [onItemClick] with the
 * row, its item and position (debounced, 500 ms).
 */
class SearchRowAdapter<T : Any>(
    @LayoutRes private val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val label: (T) -> String?,
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    var onItemClick: ((View, T?, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text = label(item)
        ViewUtils.clickWithInterval(holder.itemView, 500) {
            onItemClick?.invoke(holder.itemView, item, holder.bindingAdapterPosition)
        }
    }
}
