/*
 * Shows a two-tab pager of download fragments, titled from the downloaded and downloading strings,
 * and can start a new download passed in the launch intent. In init it feeds three task sources
 * into the download view model's loading state, starts two coroutines in that view model's scope
 * and routes downloader events to it. Only after that does it build the pager and tabs. The tab
 * index goes from the "selectIndex" extra into taskCount, and each page change keeps taskCount in
 * step. Edit mode from the selection view model stops swiping, and back leaves edit mode before
 * closing the screen.
 */
package an

import app.ui.adapter.FragmentListStateAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.ui2.BaseBindingDialog
import com.b.BR
import com.b.R
import com.common.R.color
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.download.DownloadItem
import app.ui3.ActivityStack
import compat.ActivityStarter
import app.callbacks.TabTitleBinder
import app.base.BaseBindingFragment
import app.base.BindingConfig
import k5.StatusBarHelper
import video.DownloadFinishFragment
import video.DownloadListFragment
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.adapter.DownloadTaskListener
import app.adapter.DownloadTaskViewModel
import app.adapter.SelectFinishListCoroutine
import app.adapter.SelectionViewModel
import vm.TaskStateCoroutine
import java.util.ArrayList

class AN : BaseBindingDialog<TabsBinding, SelectionViewModel>(
    R.layout.activity_d,
    SelectionViewModel::class.java
) {
    companion object {
        /**
         * Tab index used when the intent has no "selectIndex". An index equal to it also skips the
         * deferred tab selection in init.
         */
        const val defaultIndex = 0

        /** Opens the screen on tab [position]; see [Launcher.start]. */
        @JvmStatic
        fun start(position: Int, context: Context, m3u8: DownloadItem?) {
            Launcher.start(position, context, m3u8)
        }
    }

    /**
     * The order must match the titles added in init: index 0 is DownloadFinishFragment and index 1
     * is DownloadListFragment.
     */
    private val fragments = arrayListOf<BaseBindingFragment<*, *>>()

    init {
        fragments.add(DownloadFinishFragment())
        fragments.add(DownloadListFragment())
    }

    /**
     * Looked up on first use, which happens in init rather than at construction.
     */
    private val downloadTaskViewModel by lazy {
        getViewModel(DownloadTaskViewModel::class.java)
    }

    fun taskViewModel(): DownloadTaskViewModel = downloadTaskViewModel

    /** The same view model, as the top bar's binding reads it. */
    val downloadViewModel: DownloadTaskViewModel get() = downloadTaskViewModel

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.handler, this).apply {
            add(BR.viewModel, viewModel)
            add(BR.defaultVM, MainViewModel.viewModel)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.of(this).color(color.colorPrimary)//使用顏色
        val titles = ArrayList<String>()
        // The !! throws if countriesState has no value yet. Title order has to match fragment
        // order.
        titles.add(
            MainViewModel.viewModel.countriesState.value!!.video_downloaded
        )
        titles.add(
            MainViewModel.viewModel.countriesState.value!!.video_downloading
        )
        val homeViewModel = taskViewModel()
        val finishStateLiveData = homeViewModel.taskCount
        val downloadStateLiveData = homeViewModel.loadingState
        val stateObserver = homeViewModel.stateObserver
        // All three sources share stateObserver, so a change in any of them updates loadingState.
        downloadStateLiveData.addSource(finishStateLiveData, stateObserver)
        downloadStateLiveData.addSource(homeViewModel.allTasks, stateObserver)
        downloadStateLiveData.addSource(homeViewModel.listTasks, stateObserver)

        homeViewModel.viewModelScope.launch(block = SelectFinishListCoroutine(homeViewModel))
        homeViewModel.viewModelScope.launch(block = TaskStateCoroutine(homeViewModel))

        // Events from the downloader instance reach this view model through DownloadTaskListener.
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(DownloadTaskListener(homeViewModel))
        val binding = binding
        if (binding != null) {
            // The item is read only on a fresh start. After recreation savedInstanceState is
            // non-null, so the same item is not inserted and downloaded a second time.
            val m3u8: DownloadItem? = if (savedInstanceState == null) intent?.getSerializableExtra("m3u8") as DownloadItem? else null
            if (m3u8 != null) {
                with(homeViewModel) {
                    EventTracker.instance.trackDownload("add", m3u8, null)
                    UserPreferences.downloadCount += 1
                    // The item is saved and downloaded, then appended to listTasks. The append
                    // changes the list in place and does not set a new LiveData value.
                    AppDatabase.instance.downloadDao().insertItem(m3u8)
                    M3U8Downloader.getInstance().download(m3u8)
                    val finishTaskList = homeViewModel.listTasks
                    finishTaskList.value?.add(m3u8)
                }

            }
            // getIntExtra returns defaultIndex (0) when the extra is absent.
            homeViewModel.taskCount.value = intent?.getIntExtra("selectIndex", defaultIndex)

            val adapter = FragmentListStateAdapter(this)
            adapter.fragments = fragments

            binding.viewPager.adapter = adapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                TabTitleBinder(titles)
            ).attach()

            // 监听滑动
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps taskCount equal to the visible page. For example, swiping to the second
                // tab sets it to 1.
                override fun onPageSelected(position: Int) {
                    // 切换刷新
                    homeViewModel.taskCount.value = position
                }
            })
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

            // An index of 0 becomes null and skips the deferred selection, because the first tab
            // is already shown. An index of 1 goes on to select the second tab.
            intent?.getIntExtra("selectIndex", defaultIndex)?.let {
                if (it == 0) null else it
            }?.let { selectIndex ->
                val tabLayout = binding.tabLayout
                val viewTreeObserver = tabLayout.viewTreeObserver
                // The selection waits for the tab layout's next global layout pass.
                viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the selection runs only once.
                        this@AN.binding?.tabLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        this@AN.binding?.tabLayout?.getTabAt(selectIndex)?.select()
                    }
                })
            }
        }
        // Paging is blocked while edit mode is on and allowed again when it turns off.
        viewModel.editMode.observe(this) {
            this@AN.binding?.viewPager?.isUserInputEnabled = !it
        }
        // On each emission from the DAO flow, selectedCount is set to the size of the emitted item
        // list.
        lifecycleScope.launch {
            AppDatabase.instance.downloadDao().observeItems()
                .collectLatest { viewModel.selectedCount.value = it.size }
        }
    }

    /**
     * Registered after the callback that syncs taskCount. It does nothing on page selection.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // No extra handling on page selection
        }
    }

    /**
     * In edit mode, the first back press only leaves edit mode. A second press closes the screen.
     */
    override fun onBackPressed() {
        if (viewModel.editMode.value == true) {
            viewModel.editMode.value = false
            return
        }
        super.onBackPressed()
    }

    object Launcher {
        fun start(position: Int, context: Context, m3u8: DownloadItem?) {
            // Any open AN and CB are finished before the new AN is started.
            ActivityStack.finishActivity(AN::class.java)
            ActivityStack.finishActivity(CB::class.java)
            val intent = Intent(context, AN::class.java)
            val bundle = Bundle()
            bundle.putInt("selectIndex", position)
            // m3u8 may be null. In that case init starts no download.
            bundle.putSerializable("m3u8", m3u8)
            intent.putExtras(bundle)
            ActivityStarter.startActivity(context, intent, null)
        }
    }
}
