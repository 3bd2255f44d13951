package app.ui3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The binding adapters of ViewBindings.kt as members of one object, for the Kotlin binding classes
 * that call them the way Java does, through the file's class (they import this object under the
 * name ViewBindingsKt, which Kotlin cannot name itself). Only the adapters they call.
 */
object ViewBindingCalls {
    fun setClickListenerWithDelay(view: View, intervalMs: Int, listener: View.OnClickListener?) =
        app.ui3.setClickListenerWithDelay(view, intervalMs, listener)

    fun setSelectedState(view: View, newState: Boolean) = app.ui3.setSelectedState(view, newState)

    fun setVisibleAnimated(view: View, newState: Boolean) = app.ui3.setVisibleAnimated(view, newState)

    fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) = app.ui3.setAdapter(view, adapter)

    fun submitList2(view: RecyclerView, list: List<*>?) = app.ui3.submitList2(view, list)
}
