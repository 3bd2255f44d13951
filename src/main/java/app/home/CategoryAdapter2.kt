package app.home

import app.model.CategoryItem
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.TypedBindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.CategoryItemBinding
import com.b.R

class CategoryAdapter2(
) : TypedBindingListAdapter<CategoryItem, CategoryItemBinding>(R.layout.item_home_category, CategoryItem.differCallback) {

    override fun bindItem(holder: BindingViewHolder, binding: CategoryItemBinding, item: CategoryItem?, position: Int) {
        // A null item or title binds an empty string, so a recycled row never keeps its old text.
        val title = item?.title ?: ""
        binding.titleView.text = title
    }
}
