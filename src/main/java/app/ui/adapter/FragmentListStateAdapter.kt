/*
 * Supplies ViewPager2 pages from a fixed list of already-created Fragment instances, with the page
 * count equal to the list size.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListStateAdapter : FragmentStateAdapter {

	/**
	 * Assigning a new list does not itself notify the adapter, so pages already created keep
	 * showing until the adapter is notified.
	 */
	var fragments: List<Fragment> = emptyList()


	final override fun getItemCount(): Int {
		return fragments.size
	}

	final override fun createFragment(position: Int): Fragment {
		// An index outside the list throws instead of creating a page.
		return fragments[position]
	}

	constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

	/**
	 * Uses the activity's support fragment manager and its lifecycle.
	 */
	constructor(fragmentActivity: FragmentActivity) : this(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle)
}
