/*
 * Lists play history or favourites from the local database and lets the user switch into a
 * selection mode for deleting entries. The type extra picks the list, with 1 meaning history and
 * anything else favourites. The database flow feeds DeleteCountViewModel.selectedList, and
 * canDelete drives the adapter's selection mode and the status bar style. An empty list or the
 * back key turns delete mode off.
 */
package app.filter

import android.annotation.SuppressLint
import android.os.Bundle
import app.adapter.DeleteCountViewModel
import app.home.MovieListAdapter
import app.ui.binding.ContentBinding
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import com.b.R
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.collectLatest
import app.base.BindingConfig
import app.util.CoroutineUtil
import k5.StatusBarHelper

/**
 * 收藏/历史记录界面
 * @property videoAdapter MovieListAdapter - 界面列表的适配器
 * @property listType Int - 1：历史记录；其他：收藏
 */
@SuppressLint("NotifyDataSetChanged")
class VideoListActivity : BaseBindingDialog<ContentBinding, DeleteCountViewModel>(R.layout.activity_video_list, DeleteCountViewModel::class.java) {

    var listType: Int = 1
    /**
     * The second callback reassigns selectedList to its own value, so observers are notified again
     * after an item's selected flag changes in place.
     */
    val videoAdapter = MovieListAdapter(true, true, { movie, _ -> PlayerLauncher.start(this@VideoListActivity, movie.id) }, { viewModel.selectedList.value = viewModel.selectedList.value })

    override fun createBindingConfig(): BindingConfig? = BindingConfig(17, this).apply {
        add(44, viewModel)
        add(3, videoAdapter)
        // 主页ViewModel
        add(16, MainViewModel.viewModel)
    }

    override fun init(savedInstanceState: Bundle?) {
        listType = intent?.getIntExtra("type", 1) ?: 1
        // The delete prompt text comes from the shared countriesState, matching the chosen list.
        viewModel.deleteMessage.value = when (listType) {
            1 -> MainViewModel.viewModel.countriesState.value.home_play_record
            else -> MainViewModel.viewModel.countriesState.value.home_collection
        }
        //region button删除状态切换
        viewModel.canDelete.observe(this) {
            // notifyDataSetChanged runs only when selection mode actually flips, so repeated
            // values do not redraw the list.
            when {
                it -> {
                    if (!videoAdapter.selectionMode) {
                        videoAdapter.selectionMode = true
                        videoAdapter.notifyDataSetChanged()
                    }
                    PrimaryColorStyler(StatusBarHelper.WindowHolder(window))
                }
                else -> {
                    // Leaving delete mode clears every item's selected flag. Reassigning the list
                    // then pushes those in-place changes to observers.
                    viewModel.selectedList.value?.forEach { it.selected = false }
                    viewModel.selectedList.value = viewModel.selectedList.value
                    if (videoAdapter.selectionMode) {
                        videoAdapter.selectionMode = false
                        videoAdapter.notifyDataSetChanged()
                    }
                    WindowBackgroundStyler(StatusBarHelper.WindowHolder(window))
                }
            }
        }
        //endregion
        //region 数据监听
        CoroutineUtil.launch(this, block = {
            (when (listType) {
                // Each emission from the database flow replaces the whole list, and collectLatest
                // drops work for a value that a newer one replaced.
                1 -> AppDatabase.database().playRecords()
                else -> AppDatabase.database().collections()
            }).collectLatest {
                viewModel.selectedList.value = it
                // When the last entry disappears while delete mode is on, the mode is switched
                // off, which runs the cleanup above.
                if (it.isEmpty() && viewModel.canDelete.value == true)
                    viewModel.canDelete.value = false
            }
        })
        //endregion
    }

    override fun onBackPressed() {
        // The first back press only leaves delete mode. A false or null canDelete closes the
        // screen.
        when (viewModel.canDelete.value) {
            true -> viewModel.canDelete.value = false
            else -> super.onBackPressed()
        }
    }
}
