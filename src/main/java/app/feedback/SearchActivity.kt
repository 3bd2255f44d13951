/*
 * Search screen. On open it focuses the input, raises the soft keyboard and binds the refresh
 * layout to the paging repository held by SearchViewModel. init attaches an item-click handler and
 * a load-state listener to that repository, and onDestroy detaches both so the view-model-owned
 * repository keeps no reference to a destroyed activity. The scrollToTopPending flag links the
 * Loading and NotLoading phases of one refresh, so a finished new search jumps back to the top.
 */
package app.feedback

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.base.BindingConfig
import app.model.MovieInfo
import app.util.LiveDataUtils
import app.util.ViewUtils
import app.databinding.AbstractSearchBinding
import app.detail.EnterKeyListener
import app.detail.FocusChangeListener
import app.feedback2.SearchViewModel
import app.ui2.BaseBindingDialog
import app.ui3.TouchListeners
import app.viewmodel.MainViewModel
import com.a.R
import kotlinx.coroutines.launch

/**
 * Description: SearchActivity
 */
class SearchActivity :
    BaseBindingDialog<AbstractSearchBinding, SearchViewModel>(R.layout.activity_search, SearchViewModel::class.java) {

    companion object {
        const val SCROLL_TYPE = 0
    }

    override fun createBindingConfig() = BindingConfig(17, this).apply {
        add(44, viewModel)
        add(16, MainViewModel.viewModel)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding?.let { searchBinding ->
            searchBinding.searchInput.run {
                isFocusable = true
                requestFocus()
                // Focus changes and the Enter key are handled by listeners that receive this
                // activity.
                onFocusChangeListener = FocusChangeListener(this@SearchActivity)
                setOnKeyListener(EnterKeyListener(searchBinding, this@SearchActivity))
            }
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the binding work is cancelled when the activity is
                // destroyed.
                ViewUtils.bindRefresh(searchBinding.refreshLayout, viewModel.repository)
            }
            // Bring up the soft keyboard for the focused search field
            WindowInsetsControllerCompat(window, searchBinding.searchInput).show(WindowInsetsCompat.Type.ime())
        }
        viewModel.repository.apply {
            clickListener = onItemClick
            addLoadStateListener(onLoadedListener)
        }
    }

    private val onItemClick = object : (View, MovieInfo?, Int, Int) -> Unit {
        override fun invoke(view: View, info: MovieInfo?, position: Int, extra: Int) {
            // Taps on an item whose data is null are ignored.
            info ?: return
            VideoDetailActivity.Launcher.start(info.id, this@SearchActivity)
        }
    }

    /**
     * Set only when a refresh starts while results are already shown; cleared once that refresh
     * finishes and the list has scrolled.
     */
    private var scrollToTopPending = false

    private val onLoadedListener = object : (CombinedLoadStates) -> Unit {
        override fun invoke(loadStates: CombinedLoadStates) {
            // Example: 20 results are on screen and a new query starts a refresh, so the flag is
            // set. When loading ends, the list scrolls to position 0. A first search on an empty
            // list sets no flag and never scrolls.
            if (loadStates.refresh is LoadState.Loading && viewModel.repository.itemCount > 0) {
                scrollToTopPending = true
            }
            if (loadStates.refresh is LoadState.NotLoading) {
                // results becomes true when a finished refresh left zero items, and false
                // otherwise.
                LiveDataUtils.setValue(viewModel.results, viewModel.repository.itemCount == 0)
                if (scrollToTopPending) {
                    scrollToTopPending = false
                    binding?.resultList?.scrollToPosition(0)
                }
            }
        }
    }

    override fun onDestroy() {
        viewModel.repository.apply {
            // Listeners are removed before super.onDestroy so the repository stops calling into
            // this activity.
            clickListener = null
            removeLoadStateListener(onLoadedListener)
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden through the input's window token whenever the screen stops.
        binding?.let { searchBinding ->
            TouchListeners.hideKeyboard(searchBinding.searchInput.windowToken)
        }
    }
}
