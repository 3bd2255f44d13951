package app.ui

import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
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
 * view, shows its texts and buttons each in a place of its own: no two shown ones overlap; and each
 * SmartRefreshLayout holds its content.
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
            collect(root, 0, 0, shown)
            val empty = refreshLayoutsWithoutContent(root).map { "$name: ${describe(it)} holds no content (the library draws its warning)" }
            empty + shown.indices.flatMap { i -> (i + 1 until shown.size).map { shown[i] to shown[it] } }
                .filter { (a, b) -> Rect.intersects(a.second, b.second) }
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
        if (view is ViewGroup) for (i in 0 until view.childCount) fillTexts(view.getChildAt(i))
    }

    /** The shown texts and buttons under [view], with their bounds in the root's coordinates. */
    private fun collect(view: View, x: Int, y: Int, out: MutableList<Pair<View, Rect>>) {
        if (view.visibility != View.VISIBLE) return
        val left = x + view.left
        val top = y + view.top
        if (view is TextView && view.width > 0 && view.height > 0) out += view to Rect(left, top, left + view.width, top + view.height)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), left - view.scrollX, top - view.scrollY, out)
    }

    private fun describe(view: View): String =
        view.javaClass.simpleName + "(" + (view.tag ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")) + ")"
}
