package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A tab of the face-B home screen (UserPreferences.homeTabs): the genre it lists, its title and
 * the video kind it is limited to.
 */
data class CategoryItem(
    var genreId: Int = 0,
    var title: String? = null,
    var movieType: String? = null,
) {
    companion object {
        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<CategoryItem>() {
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
                oldItem.genreId == newItem.genreId

            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean = oldItem == newItem
        }
    }
}
