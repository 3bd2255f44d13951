/*
 * Paged "see all" movie list. Launcher packs type and an optional topicId into extras, and init
 * reads them back with defaults 2 and 0. init then installs a refresh/load-more listener on the
 * SmartRefresh layout and calls autoRefresh to start the first load. Both callbacks launch
 * DataLoadCoroutine(this).getData() through CoroutineLauncher, paired with a LaunchRequestLambda
 * built from the current page. Those helpers receive the activity itself, so its public type,
 * topicId, page and LiveData fields are state shared with them.
 */
package app.feedback

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.BindingConfig
import app.model.MovieInfo
import app.coroutine.CoroutineLauncher
import app.databinding.AbstractPagingBinding
import app.detail.DataLoadCoroutine
import app.detail.LaunchRequestLambda
import app.ui.adapter2.BigMovieAdapter
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import com.a.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description: SeeAllActivity
 */
class SeeAllActivity : BaseBindingDialog<AbstractPagingBinding, BaseViewModel>(
    R.layout.activity_see_all,
    BaseViewModel::class.java
) {

    companion object {
        const val REQUEST_TOPIC = 0
    }

    override fun createBindingConfig() = BindingConfig(17, this).apply {
        add(16, MainViewModel.viewModel)
    }

    /**
     * The defaults match the defaults used when reading the intent, so a launch without extras
     * behaves the same as type 2, topic 0.
     */
    var type = 2
    var topicId = 0
    var page = 1
    val loadingLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val itemsLiveData = MutableLiveData<List<MovieInfo>>()

    override fun init(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        intent?.let { type = it.getIntExtra("type", 2) }
        intent?.let { topicId = it.getIntExtra("topicId", 0) }

        val refreshListener = object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh resets page to 1 before launching, so the request starts from
                // the first page.
                page = 1
                CoroutineLauncher.launch(
                    this@SeeAllActivity,
                    { DataLoadCoroutine(this@SeeAllActivity).getData() },
                    LaunchRequestLambda(this@SeeAllActivity, page)
                )
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more passes whatever value page currently holds.
                CoroutineLauncher.launch(
                    this@SeeAllActivity,
                    { DataLoadCoroutine(this@SeeAllActivity).getData() },
                    LaunchRequestLambda(this@SeeAllActivity, page)
                )
            }
        }
        binding?.run {
            // The listener is set before autoRefresh so the initial refresh reaches onRefresh.
            smartRefresh.setOnRefreshLoadMoreListener(refreshListener)
            smartRefresh.autoRefresh()
            // The label follows type: 2 gives "Movies", 3 gives "TV", and any other value gives
            // "Featured Today".
            emptyText.text = when (type) {
                2 -> "Movies"
                3 -> "TV"
                else -> "Featured Today"
            }
        }
    }

    val listAdapter = BigMovieAdapter().apply {
        // A tap opens the detail screen for the tapped movie's id; a null item does nothing.
        clickListener = { view, info, i, j ->
            info?.run { VideoDetailActivity.Launcher.start(id, this@SeeAllActivity) }
        }
    }

    object Launcher {
        fun start(context: Context, type: Int, topicId: Int?) {
            val bundleSetter: Bundle.() -> Unit = {
                putInt("type", type)
                topicId?.let { putInt("topicId", it) }
            }
            val intent = android.content.Intent(context, SeeAllActivity::class.java)
            val bundle = android.os.Bundle()
            bundleSetter.invoke(bundle)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
