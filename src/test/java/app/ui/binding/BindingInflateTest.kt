/*
 * Checks that a LoadingRetryBinding built over an inflated item_loading_status finds its labels by
 * fixed numeric ids and stores itself as the root's data-binding tag.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.b.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun loadingStatusLayoutBindsItsViewsByTheirPinnedIds() {
        // The ids keep the numbers that the first commit's com/b/R files give them.
        assertEquals(0x7f0d00e5, R.layout.item_loading_status)
        assertEquals(0x7f0a04d4, R.id.tvLoading)

        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.item_loading_status, FrameLayout(context), false)
        val binding = LoadingRetryBinding(null, root)

        // The checks use raw ids, not R names, so the test fails if either the binding's lookup or
        // the resource numbers change.
        assertSame(root.findViewById(0x7f0a04d4), binding.firstLabel)
        assertSame(root.findViewById(0x7f0a04e4), binding.secondLabel)
        assertSame(binding, root.getTag(androidx.databinding.library.R.id.dataBinding))
    }
}
