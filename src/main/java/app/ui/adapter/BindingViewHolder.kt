/*
 * Wraps a data-binding object so that adapters can read the row's binding back from its
 * ViewHolder.
 */
package app.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)
