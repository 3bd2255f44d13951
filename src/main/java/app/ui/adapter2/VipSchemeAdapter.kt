/*
 * Shows VIP product options with one selected at a time: the selected row shows its price, and
 * onItemSelected is told of each new selection. selectedPosition is shared between the click
 * handler, which moves it, and bindItem, which draws each row from it.
 */
package app.ui.adapter2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.MoviePriceBinding as ProductBaseBinding
import app.entity.ProductItem
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import com.a.R

class VipSchemeAdapter(
    val onItemSelected: (ProductItem) -> Unit
) :
    BindingListAdapter<ProductItem>(
        R.layout.item_vip_scheme_a,
        ProductItem.differCallback
    ) {
    /**
     * Stays -1 until the first bind of position 0 or a click picks a row.
     */
    var selectedPosition = -1

    /**
     * Does nothing if the clicked view has no binding or its price is already showing. Example:
     * with row 0 selected, tapping row 2 shows row 2's price and sets selectedPosition to 2. Row 0
     * is then rebound and, no longer matching, hides its price.
     */
    val itemClickHandler: ((View, ProductItem?, Int) -> Unit)? = { view, item, clickedPosition ->
        item?.let {
            val binding = DataBindingUtil.getBinding<ProductBaseBinding>(view)
            binding?.let {
                if (it.priceVisible != true) {
                    // 1. 更新UI局部状态
                    it.setPriceVisible(true)
                    // 2. 更新适配器的逻辑位置
                    val previousSelectedPos = selectedPosition
                    selectedPosition = clickedPosition
                    // 3. 通知之前选中项刷新
                    notifyItemChanged(previousSelectedPos)
                    // 4. 执行业务回调
                    onItemSelected(item)
                }
            }
        }
    }

    override fun getItemClickListener(): ((View, ProductItem?, Int) -> Unit)? = itemClickHandler

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: ProductItem?, position: Int) {
        binding as ProductBaseBinding
        item ?: return
        // Before any selection, position 0 selects itself and fires onItemSelected during binding.
        // Other rows hide a price left over from a recycled view.
        if (selectedPosition == -1) {
            if (position == 0) {
                selectedPosition = 0
                binding.setPriceVisible(true)
                onItemSelected(item)
            } else if (binding.priceVisible == true) {
                binding.setPriceVisible(false)
            }
        } else {
            val selected = selectedPosition == position
            // The binding is written only when its visibility differs from the selection state.
            if (binding.priceVisible != selected) {
                binding.setPriceVisible(selected)
            }
        }
        binding.setProduct(item)

    }
}
