/*
 * Binds one view holder from DialogVideoAdapter to two items in turn, the way a RecyclerView
 * reuses a row, and checks that label2 follows each item. executePendingBindings is called after
 * each bind so that the text is read after the binding has applied it, not before.
 */
package app.ui

import android.widget.FrameLayout
import app.model.bean.EpisodeBean
import app.ui.adapter.BindingViewHolder
import app.ui.adapter3.DialogVideoAdapter
import app.ui.binding.ToggleTextBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list row that a RecyclerView binds again to another item shows that item, not the one before. */
@RunWith(RobolectricTestRunner::class)
class RecycledRowTest {

    @Test
    fun aReboundRowShowsItsNewItem() {
        val adapter = DialogVideoAdapter()
        adapter.submitList(mutableListOf(EpisodeBean(name = "English"), EpisodeBean(name = "Spanish", selected = true)))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as BindingViewHolder
        val binding = holder.binding as ToggleTextBinding
        adapter.onBindViewHolder(holder, 0)
        binding.executePendingBindings()
        assertEquals("English", binding.label2.text.toString())
        // Binding the same holder to another position, with no new inflate, is the reused-row
        // case.
        adapter.onBindViewHolder(holder, 1)
        binding.executePendingBindings()
        assertEquals("Spanish", binding.label2.text.toString())
    }
}
