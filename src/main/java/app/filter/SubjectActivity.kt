/*
 * Shows one subject's topics in a paged list with pull-to-refresh, drawing edge to edge under a
 * transparent status bar. Starter.start packs the topic id into the intent extras, and init reads
 * it back, wires the list, refresh and app-bar offset listener, then launches the detail and
 * feedback loads. The three LiveData fields are filled elsewhere and pushed to the screen by the
 * observer objects registered at the end of init. Because LiveData delivers its latest value when
 * an observer becomes active, values set before those observe calls still arrive.
 */
package app.filter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.callbacks.AppBarOffsetListener
import app.callbacks.BackgroundObserver
import app.callbacks.DetailHandler
import app.callbacks.DetailLoader
import app.callbacks.DetailObserver
import app.callbacks.FeedbackLoader
import app.callbacks.LoadingObserver
import app.home.TopicAdapter
import androidx.paging.LoadState
import app.ui.binding.MainScreenBinding2
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import com.b.R
import com.common.R.color
import compat.WindowHelper
import compat.ActivityStarter
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.DetailState
import app.base.BaseViewModel
import app.base.BindingConfig
import app.util.CoroutineUtil
import utils.ResUtils
import k5.StatusBarHelper

class SubjectActivity : BaseBindingDialog<MainScreenBinding2, BaseViewModel>(R.layout.activity_subject, BaseViewModel::class.java) {
    var topicId: Int = 0

    /**
     * The primary colour with alpha 0, so the background starts fully transparent. It must stay
     * declared before backgroundLiveData, which uses it as its initial value.
     */
    val transparentBackground: ColorDrawable = ColorDrawable(ResUtils.getColor(color.colorPrimary)).apply { alpha = 0 }
    val detailLiveData: MutableLiveData<DetailState?> = MutableLiveData()
    /**
     * Starts false, so the loading observer first sees a non-loading state.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val backgroundLiveData: MutableLiveData<Drawable?> = MutableLiveData(transparentBackground)

    // paging管理
    val pagingAdapter: TopicAdapter = TopicAdapter().apply {
        // Only the middle argument is used. A null topic is ignored, otherwise the player opens
        // with that topic's id and title.
        clickListener = { _, topic, _ ->
            topic?.let { PlayerLauncher.start(this@SubjectActivity, it.id, title = it.title) }
        }
    }



    override fun createBindingConfig(): BindingConfig = BindingConfig(17, this).apply {
        // 主页ViewModel
        add(16, MainViewModel.viewModel)
    }

    override fun init(savedInstanceState: Bundle?) {
        // 浸入式状态栏
        StatusBarHelper.of(this).window.apply {
            // Lets content draw behind the status bar, which is then made fully transparent.
            WindowHelper.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
        }
        /** 页面跳转携带的参数解析 */
        topicId = intent?.getIntExtra("topicId", 0) ?: 0
        // 标题栏滑动
        binding?.let {
            val listener = AppBarOffsetListener(it, this, 0)
            it.appBar.addOnOffsetChangedListener(listener)                      // AppBar的偏移量监听
            it.swipeRefresh.setOnRefreshListener { pagingAdapter.refresh() }    // 下拉刷新
            /**
             * 订阅load状态
             * 用于更新下拉刷新的加载动画
             */
            lifecycleScope.launch {
                // collectLatest keeps only the newest load state, and the spinner shows exactly
                // while a refresh is loading, for a pull-down as well as for the first load.
                pagingAdapter.loadStateFlow.collectLatest { loadState ->
                    it.swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading
                }
            }
            it.emptyBinding.pagingAdapter = pagingAdapter
            // The list takes the adapter's lazyAdapter.value rather than pagingAdapter itself.
            it.rvList.adapter = pagingAdapter.lazyAdapter.value          // 绑定适配器
        }

        // The detail load is skipped when a detail state is already present.
        if (detailLiveData.value == null) {
            CoroutineLauncher.launch(this, DetailLoader(this, null), DetailHandler(this))
        }

        // 请求信息
        lifecycleScope.launchWhenCreated { CoroutineUtil.launch(this@SubjectActivity, block = FeedbackLoader(this@SubjectActivity, null)) }


        // 设置监听器
        detailLiveData.observe(this, DetailObserver(this))
        // Registered after the loads are launched; a value posted meanwhile is still delivered
        // once the observer is active.
        loadingState.observe(this, LoadingObserver(this))
        backgroundLiveData.observe(this, BackgroundObserver(this))
    }

    companion object Starter {
        /**
         * init reads the extra named topicId, so the bundle written here must carry the id under
         * that key. The activity is started with no options bundle.
         */
        fun start(topicId: Int, context: Context) {
            val intent = Intent(context, SubjectActivity::class.java)
            intent.putExtras(Bundle().also { TopicBundleWriter(topicId).invoke(it) })
            ActivityStarter.startActivity(
                context,
                intent,
                null)
        }
    }
}
