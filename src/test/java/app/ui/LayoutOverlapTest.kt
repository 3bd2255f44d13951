package app.ui

import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Every layout of the app, inflated at phone size (1080 x 2340 px) with a text in each empty text
 * view, shows its texts and buttons each in a place of its own: no two shown ones overlap, and none
 * lies over a shown picture or list (each empty one at least 40dp square); and each SmartRefreshLayout
 * holds its content.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class LayoutOverlapTest {

    @Test
    fun shownTextsAndButtonsDoNotOverlap() {
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, com.b.R.style.Theme_B)
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val faults = names.flatMap { name ->
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            val root = LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
            fillTexts(root)
            val height = if (root.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, height))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            val shown = mutableListOf<Pair<View, Rect>>()
            collect(root, 0, 0, Rect(0, 0, 1080, 2340), shown)
            val empty = refreshLayoutsWithoutContent(root).map { "$name: ${describe(it)} holds no content (the library draws its warning)" }
            empty + shown.indices.flatMap { i -> (i + 1 until shown.size).map { shown[i] to shown[it] } }
                .filter { (a, b) -> (a.first is TextView || b.first is TextView) && Rect.intersects(a.second, b.second) }
                .map { (a, b) -> "$name: ${describe(a.first)} ${a.second} over ${describe(b.first)} ${b.second}" }
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    private fun refreshLayoutsWithoutContent(view: View): List<View> = when {
        view is com.scwang.smart.refresh.layout.SmartRefreshLayout && view.childCount == 0 -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { refreshLayoutsWithoutContent(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fillTexts(view: View) {
        if (view is TextView && view.text.isNullOrEmpty()) view.text = "Sample"
        if (view is ImageView && view.drawable == null || view is RecyclerView) { view.minimumWidth = 120; view.minimumHeight = 120 }
        if (view is ViewGroup) for (i in 0 until view.childCount) fillTexts(view.getChildAt(i))
    }

    /**
     * The shown texts, buttons, pictures and lists under [view], with their bounds in the root's
     * coordinates cut to [clip] (what the parents show). A picture or list that fills its parent is a
     * backdrop (a video's cover under its title, a page's list under its floating bar): it is left out.
     */
    private fun collect(view: View, x: Int, y: Int, clip: Rect, out: MutableList<Pair<View, Rect>>) {
        val box = Rect(x + view.left, y + view.top, x + view.right, y + view.bottom)
        if (view.visibility != View.VISIBLE || !box.intersect(clip) || box.isEmpty) return
        val parent = view.parent as? View
        val backdrop = parent != null && view.width == parent.width && view.height == parent.height
        if (view is TextView || (view is ImageView || view is RecyclerView) && !backdrop) out += view to box
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), x + view.left - view.scrollX, y + view.top - view.scrollY, box, out)
    }

    private fun describe(view: View): String =
        view.javaClass.simpleName + "(" + (view.tag ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")) + ")"
}
