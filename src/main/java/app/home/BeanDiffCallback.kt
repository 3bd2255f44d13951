/*
 * Diffs Pair items so that every pair counts as the same item, and changes are detected only by
 * pair equality.
 */
package app.home

import androidx.recyclerview.widget.DiffUtil

class BeanDiffCallback : DiffUtil.ItemCallback<Pair<*, *>>() {
    override fun areItemsTheSame(oldItem: Pair<*, *>, newItem: Pair<*, *>): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Pair<*, *>, newItem: Pair<*, *>): Boolean {
        return oldItem == newItem
    }
}
