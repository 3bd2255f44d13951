/*
 * A list of ProductItem plans that keeps a single selected row, tracked by selectedPosition and
 * shown through the binding's flag. The first bind of position 0 makes it the default and reports
 * it through onItemClick. Later binds set each row's flag from selectedPosition. A click on an
 * unflagged row flags it directly, moves selectedPosition and rebinds the previous row so its flag
 * is cleared.
 */
package app.home

import android.view.View
import androidx.databinding.DataBindingUtil
import app.entity.ProductItem
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.TypedBindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.StatusTextBinding2
import com.b.R

class VipSchemeAdapter(val onItemClick: (ProductItem) -> Unit) :
    TypedBindingListAdapter<ProductItem, StatusTextBinding2>(R.layout.item_vip_scheme, ProductItem.differCallback) {

    /**
     * -1 means no row has been chosen yet.
     */
    private var selectedPosition = -1

    override fun getItemClickListener(): (View, ProductItem?, Int) -> Unit = { view, item, position ->
        if (item != null) {
            val binding = DataBindingUtil.bind<StatusTextBinding2>(view)
            // A click on the row that is already flagged does nothing, so onItemClick is not
            // repeated.
            if (binding != null && binding.flag != true) {
                binding.setFlag(true)
                val oldPosition = selectedPosition
                selectedPosition = position
                // Rebinding the old position lets bindItem clear its flag, while the new row was
                // already flagged above.
                notifyItemChanged(oldPosition)
                onItemClick(item)
            }
        }
    }

    override fun bindItem(holder: BindingViewHolder, binding: StatusTextBinding2, item: ProductItem?, position: Int) {
        item?.let {
            if (selectedPosition == -1) {
                // Nothing selected yet: the first item becomes the default selection
                if (position == 0) {
                    selectedPosition = 0
                    binding.setFlag(true)
                    // This default choice is reported from inside binding, so the callback runs
                    // while the list lays out.
                    onItemClick(it)
                } else if (binding.flag == true) {
                    binding.setFlag(false)
                }
            } else {
                val isSelected = selectedPosition == position
                if (binding.flag != isSelected) binding.setFlag(isSelected)
            }
            binding.setItem(it)
        }
    }
}
