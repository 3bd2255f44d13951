package app.model.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import app.viewmodel.MainViewModel

/**
 * The "no data" / "failed, tap to retry" panel laid over a list. Given a paging adapter it follows
 * the adapter's first-page load: hidden while loading or while rows are shown, "no data" when the
 * load ends with no rows, the retry text when it fails (a tap retries). Without an adapter,
 * [setNoData] shows or hides it.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    private val loadStateListener: (androidx.paging.CombinedLoadStates) -> Unit = { states -> show(states.refresh) }

    init {
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = GONE
    }

    /** The list this panel stands for; replacing it stops following the old one. */
    var pagingAdapter: PagingDataAdapter<*, *>? = null
        set(value) {
            if (field === value) return
            field?.removeLoadStateListener(loadStateListener)
            field = value
            value?.addLoadStateListener(loadStateListener)
        }

    /** Shows the "no data" text when [noData] is true, else hides the panel. */
    fun setNoData(noData: Boolean) {
        setOnClickListener(null)
        isClickable = false
        messageView.text = strings().c_no_data.ifEmpty { "No data" }
        visibility = if (noData) VISIBLE else GONE
    }

    private fun show(refresh: LoadState) {
        val adapter = pagingAdapter ?: return
        when {
            refresh is LoadState.Error && adapter.itemCount == 0 -> {
                messageView.text = strings().c_retry.ifEmpty { "Retry" }
                visibility = VISIBLE
                setOnClickListener { adapter.retry() }
            }
            refresh is LoadState.NotLoading && adapter.itemCount == 0 -> setNoData(true)
            else -> setNoData(false)
        }
    }

    private fun strings() = MainViewModel.viewModel.countriesState.value
}
