/*
 * Binding adapters that push state into views, followed by receiver-form wrappers that call the
 * view-first forms. Several skip the write when the view already holds the value. Images go
 * through ImageLoaderHelper, visibility changes on an animating RecyclerView wait for its item
 * animator, lists go only to a ListAdapter, and the SmartRefreshLayout helpers start, animate or
 * finish refresh and load-more.
 */
package app.ui3

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.util.ViewUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.WindowInsetsListener

/**
 * Always crossfades with no placeholder drawable, so a non-zero errorDrawableRes becomes both
 * placeholder and error image; null or 0 leaves both unset.
 */
fun loadImageInView(view: ImageView, url: String?, errorDrawableRes: Int?) {
    ImageLoaderHelper.loadImage(view, url, null, errorDrawableRes, true)
}

fun setImageRes(view: ImageView, @DrawableRes drawableResId: Int) {
    view.setImageResource(drawableResId)
}

/**
 * Null flags count as false and fill fixed slots among twelve arguments, the rest false. Insets
 * are re-requested only for a view already laid out, whose earlier dispatch came before this
 * listener was set.
 */
fun setBackgroundStyle(view: View, yellow600: Boolean?, red600: Boolean?, green600: Boolean?,
                       blue600: Boolean?, indigo600: Boolean?, purple600: Boolean?) {
    val insetsListener = WindowInsetsListener(
        false, yellow600 ?: false,
        false, red600 ?: false,
        false, green600 ?: false,
        false, blue600 ?: false,
        indigo600 ?: false, purple600 ?: false,
        false, false
    )
    ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener)
    if (ViewCompat.isLaidOut(view)) {
        ViewCompat.requestApplyInsets(view)
    }
}

/**
 * Each flag bit is flipped with xor only when it differs from the wanted state, leaving other
 * paint flags untouched. E.g. strikeThrough true with the bit clear sets it; with the bit set,
 * nothing changes.
 */
fun setTextStyleFlags(textView: TextView, strikeThrough: Boolean, underline: Boolean) {
    if (strikeThrough != ((textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG)) {
        textView.paintFlags = textView.paintFlags xor Paint.STRIKE_THRU_TEXT_FLAG
    }
    if (underline != ((textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG)) {
        textView.paintFlags = textView.paintFlags xor Paint.UNDERLINE_TEXT_FLAG
    }
}

fun setClickListenerWithDelay(view: View, intervalMs: Int, listener: View.OnClickListener?) {
    // An interval of 0 becomes 500; any other value is passed on unchanged.
    ViewUtils.clickWithInterval(view, if (intervalMs == 0) 500 else intervalMs, listener)
}

fun setSelectedState(view: View, newState: Boolean) {
    if (view.isSelected != newState) {
        view.isSelected = newState
    }
}

/**
 * Acts only when being VISIBLE differs from newState, so INVISIBLE counts as hidden: false on an
 * INVISIBLE view leaves it INVISIBLE.
 */
fun setVisibleAnimated(view: View, newState: Boolean) {
    if ((view.visibility == View.VISIBLE) != newState) {
        // On a RecyclerView mid-animation the change is left to GoneAfterAnimation, which the item
        // animator calls when its animations end, and nothing is set now.
        if (view is RecyclerView && view.isAnimating) {
            view.itemAnimator?.isRunning(GoneAfterAnimation(view, newState))
            return
        }
        view.visibility = if (newState) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

/**
 * Acts only when being INVISIBLE differs from newState: a GONE view stays GONE for false and
 * becomes INVISIBLE for true.
 */
fun setInvisibleAnimated(view: View, newState: Boolean) {
    if ((view.visibility == View.INVISIBLE) != newState) {
        // Deferred the same way as in setVisibleAnimated.
        if (view is RecyclerView && view.isAnimating) {
            view.itemAnimator?.isRunning(InvisibleAfterAnimation(view, newState))
            return
        }
        view.visibility = if (newState) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}

fun setEnabledState(view: View, newState: Boolean) {
    if (view.isEnabled != newState) {
        view.isEnabled = newState
    }
}

/**
 * Null or empty text clears the view; otherwise the HTML is parsed in compact mode, one line break
 * between block elements.
 */
fun setHtmlText(textView: TextView, text: String?) {
    textView.text = if (text.isNullOrEmpty()) {
        null
    } else {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }
}

/**
 * Adapters compare by equals; the same adapter is not set again.
 */
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (view.adapter != adapter) {
        view.adapter = adapter
    }
}

/**
 * Returns with no effect unless the adapter is a ListAdapter; the list is then cast unchecked, so
 * its elements must suit that adapter, and a null list clears its items.
 */
@Suppress("UNCHECKED_CAST")
fun submitList2(view: RecyclerView, list: List<*>?) {
    view.run {
        if (adapter is ListAdapter<*, *>) {
            (adapter as ListAdapter<Any, RecyclerView.ViewHolder>)
        } else return
    }.submitList(list as List<Any>?)
}

/**
 * Drops any insets listener the layout holds.
 */
fun clearInsetsListener(view: CollapsingToolbarLayout) {
    ViewCompat.setOnApplyWindowInsetsListener(view, null)
}

fun setRefreshEnabled(view: SmartRefreshLayout, enabled: Boolean) {
    view.setEnableRefresh(enabled)
}

fun setLoadMoreEnabled(view: SmartRefreshLayout, enabled: Boolean) {
    // Also marks load-more as set by hand, so content size no longer toggles it.
    view.setEnableLoadMore(enabled)
}

fun autoRefresh(view: SmartRefreshLayout, refresh: Boolean) {
    // False does nothing; it never stops a refresh in progress.
    if (refresh) {
        view.autoRefresh()
    }
}

fun setSwipeRefreshing(view: SwipeRefreshLayout, refreshing: Boolean) {
    view.setRefreshing(refreshing)
}

fun setRefreshListener(view: SwipeRefreshLayout, value: SwipeRefreshLayout.OnRefreshListener) {
    view.setOnRefreshListener(value)
}

fun setLoadMoreListener(view: SmartRefreshLayout, listener: OnLoadMoreListener) {
    view.setOnLoadMoreListener(listener)
}

/** The pull-to-refresh listener (the bindings give their RefreshHandler). */
fun addMultiListener(view: SmartRefreshLayout, listener: OnRefreshListener) {
    view.setOnRefreshListener(listener)
}

/**
 * A null isRefresh counts as false.
 */
fun finishRefresh(view: SmartRefreshLayout, loading: Boolean, isRefresh: Boolean?) {
    // Loading true plays only the refresh or load-more animation, picked by isRefresh, without
    // calling listeners; false finishes the refresh as successful.
    if (loading) {
        if (isRefresh ?: false) {
            // Delay 0 once attached, else 400; drag rate halfway between trigger and max.
            view.autoRefreshAnimationOnly()
        } else {
            view.autoLoadMoreAnimationOnly()
        }
    } else {
        view.finishRefresh(true)
    }
}

// The same adapters in receiver form (view.setVisibleAnimated(true), ...), as some bindings call
// them. Each one calls the form above.

@JvmName("loadImageInViewOf")
fun ImageView.loadImageInView(url: String?, errorDrawableRes: Int?) = loadImageInView(this, url, errorDrawableRes)

/**
 * JvmName is needed because each receiver form compiles to a static method with the same
 * parameters as its view-first form in this file.
 */
@JvmName("setTextStyleFlagsOf")
fun TextView.setTextStyleFlags(strikeThrough: Boolean, underline: Boolean) = setTextStyleFlags(this, strikeThrough, underline)

@JvmName("setClickListenerWithDelayOf")
fun View.setClickListenerWithDelay(intervalMs: Int, listener: View.OnClickListener?) =
    setClickListenerWithDelay(this, intervalMs, listener)

@JvmName("setSelectedStateOf")
fun View.setSelectedState(newState: Boolean) = setSelectedState(this, newState)

@JvmName("setVisibleAnimatedOf")
fun View.setVisibleAnimated(newState: Boolean) = setVisibleAnimated(this, newState)

@JvmName("setEnabledStateOf")
fun View.setEnabledState(newState: Boolean) = setEnabledState(this, newState)

@JvmName("submitList2Of")
fun RecyclerView.submitList2(list: List<*>?) = submitList2(this, list)

@JvmName("autoRefreshOf")
fun SmartRefreshLayout.autoRefresh(refresh: Boolean) = autoRefresh(this, refresh)

@JvmName("setSwipeRefreshingOf")
fun SwipeRefreshLayout.setSwipeRefreshing(refreshing: Boolean) = setSwipeRefreshing(this, refreshing)

@JvmName("setRefreshListenerOf")
fun SwipeRefreshLayout.setRefreshListener(value: SwipeRefreshLayout.OnRefreshListener) = setRefreshListener(this, value)

@JvmName("setLoadMoreListenerOf")
fun SmartRefreshLayout.setLoadMoreListener(listener: OnLoadMoreListener) = setLoadMoreListener(this, listener)

@JvmName("addMultiListenerOf")
fun SmartRefreshLayout.addMultiListener(listener: OnRefreshListener) = addMultiListener(this, listener)

@JvmName("finishRefreshOf")
fun SmartRefreshLayout.finishRefresh(loading: Boolean, isRefresh: Boolean?) = finishRefresh(this, loading, isRefresh)
