/*
 * Gives HomeFragment's pager one FeedPresenter per entry of the view model's cachedList, with the
 * count and titles read from that same list.
 */
package app.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.CategoryItem

class HomePagerAdapter(
    private val fragment: HomeFragment,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return fragment.viewModel.cachedList.value?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragment.viewModel.cachedList.value?.get(position)?.title
    }

    /**
     * Returns the fragment cached for this position if there is one. Otherwise it creates a
     * FeedPresenter from the position and item and caches it, and it throws when the list is null
     * or too short.
     */
    override fun getItem(position: Int): Fragment {
        val filter: Pair<CategoryItem, Fragment>? =
            fragment.fragmentCache[position]
        if (filter != null) {
            return filter.second
        }
        val item: CategoryItem = fragment.viewModel.cachedList.value?.get(position)!!
        val pair = Pair(
            item,
            FeedPresenter(
                position,
                item
            )
        )
        fragment.fragmentCache[position] = pair
        return pair.second
    }
}
