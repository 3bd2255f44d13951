/*
 * Shows in-progress downloads and starts or resumes a download when a row is tapped outside edit
 * mode, sharing edit mode, the checked count and the labels with the activity-scoped
 * SelectionViewModel. In edit mode taps toggle rows and post a new totalCount that the count
 * observer turns into labels. A failure arrives as an errorEvent triple of flag, item and
 * position. Confirming the redownload dialog waits, arms readyForRedownload, then restarts the
 * task or reports the failure back. The emptyState observer is a second path that restarts the
 * failed item once armed.
 */
package video

import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.adapter.DownloadTaskViewModel
import app.adapter.SelectionViewModel
import app.ui.binding.BaseListBinding
import app.ui2.ConfirmDialog
import app.ui3.ToastUtils
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import com.b.R
import com.common.m3u8.M3U8Downloader
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.delay
import app.download.DownloadItem

class DownloadListFragment : BaseBindingFragment<BaseListBinding, SelectionViewModel>(
    layout = R.layout.fragment_download_list,
    viewModelClass = SelectionViewModel::class.java
) {
    val downloadViewModel by lazy { getViewModel(SelectionViewModel::class.java, requireActivity()) }
    val selectionViewModel by lazy { getViewModel(DownloadTaskViewModel::class.java, host!!) }

    /**
     * Time of the previous accepted-or-dropped tap, read by startDownloadTask to drop taps within
     * 500 ms of it.
     */
    private var lastClickTime: Long = 0
    /**
     * Armed only after the dialog's delay, so the emptyState observer cannot restart the failed
     * item before the user confirms.
     */
    private var readyForRedownload = false

    override fun createBindingConfig(): BindingConfig? {
        return BindingConfig(17, this).add(44, downloadViewModel)
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        selectionViewModel.decoration.itemClickListener = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        downloadViewModel.editMode.observe(viewLifecycleOwner) {
            if (it != selectionViewModel.decoration.selectionMode) {
                selectionViewModel.decoration.selectionMode = it
                selectionViewModel.decoration.notifyDataSetChanged()
            }
        }
        selectionViewModel.decoration.itemClickListener = itemClickListener
        downloadViewModel.totalCount.observe(viewLifecycleOwner) {
            val languageState = MainViewModel.viewModel.countriesState
            if (it > 0)
                downloadViewModel.primaryDeleteText.postValue(LocaleUtils.format2(languageState.value.c_delete_count, it))
            else
                downloadViewModel.primaryDeleteText.postValue(languageState.value.c_delete)
            if (it > 0) {
                if (it == selectionViewModel.listTasks.value?.size) {
                    downloadViewModel.primarySelectAllText.postValue(languageState.value.c_deselect_all)
                } else {
                    downloadViewModel.primarySelectAllText.postValue(languageState.value.c_select_all)
                }
            } else {
                downloadViewModel.primarySelectAllText.postValue(languageState.value.c_select_all)
            }
        }
        downloadViewModel.allSelected.observe(viewLifecycleOwner) {
            if (it) {
                downloadViewModel.totalCount.postValue(selectionViewModel.listTasks.value?.size)
            } else {
                downloadViewModel.totalCount.postValue(0)
            }
        }
        selectionViewModel.errorEvent.observe(viewLifecycleOwner) {
            // Only a raised flag with a non-null item opens the dialog; the cleared event (false,
            // null, -1) posted below is ignored here.
            if (it.first) {
                it.second?.let { data ->
                    readyForRedownload = false
                    val position = it.third
                    val languageState = MainViewModel.viewModel.countriesState
                    ConfirmDialog(
                        title = languageState.value.video_redownload_dialog_title,
                        content = languageState.value.video_redownload_dialog_content,
                        confirmText = languageState.value.video_redownload_dialog_btn_redownload,
                        onConfirm = {
                            ToastUtils.show(0, languageState.value.c_loading)
                            CoroutineLauncher.launch(this) {
                                delay(1500)
                                readyForRedownload = true
                                // When the list is flagged empty, the flag is reset, the task at
                                // the event's position is restarted from the current list, and the
                                // event is cleared so this observer ignores it. Otherwise the
                                // failed item is set to status 1 and passed to notifyTaskFailure
                                // with 0.
                                if (selectionViewModel.emptyState.value == true) {
                                    selectionViewModel.emptyState.postValue(false)
                                    selectionViewModel.listTasks.value?.let { task ->
                                        task[position]?.let { item ->
                                            startDownloadTask(this@DownloadListFragment, item)
                                        }
                                    }
                                    selectionViewModel.errorEvent.postValue(Triple(false, null, -1))
                                } else {
                                    data.status = 1
                                    DownloadTaskViewModel.notifyTaskFailure(selectionViewModel, data, 0)
                                }
                            }
                        }
                    ).show(requireActivity())
                }
            }
        }
        selectionViewModel.emptyState.observe(viewLifecycleOwner) {
            // All three must hold: the dialog was confirmed and its delay passed, the list is
            // flagged empty, and the error event is still raised; the event's own item is then
            // restarted.
            if (readyForRedownload && it && selectionViewModel.errorEvent.value?.first == true) {
                selectionViewModel.errorEvent.value?.second?.let { data ->
                    selectionViewModel.listTasks.value?.get(selectionViewModel.errorEvent.value?.third ?: 0)?.let { task ->
                        startDownloadTask(this@DownloadListFragment, data)
                    }
                }
            }
        }
    }

    private val itemClickListener = { _: View, data: DownloadItem?, position: Int ->
        if (data != null) {
            if (selectionViewModel.decoration.selectionMode) {
                if (data.checked) {
                    selectionViewModel.listTasks.value!![position].checked = false
                    // totalCount must already hold a value or the !! throws.
                    downloadViewModel.totalCount.postValue(downloadViewModel.totalCount.value!!.minus(1))
                } else {
                    selectionViewModel.listTasks.value!![position].checked = true
                    downloadViewModel.totalCount.postValue(downloadViewModel.totalCount.value!!.plus(1))
                }
                selectionViewModel.decoration.submitList(selectionViewModel.listTasks.value)
                selectionViewModel.decoration.notifyDataSetChanged()
            } else {
                startDownloadTask(this, data)
            }
        }
    }

    companion object {
        /**
         * Items with status 7 are ignored without touching the click time. Every other tap resets
         * lastClickTime even when dropped, so taps at 1000, 1300 and 1700 ms start only the first:
         * each gap is measured from the previous tap, not the last start.
         */
        fun startDownloadTask(fragment: DownloadListFragment, item: DownloadItem) {
            if (item.status != 7) {
                if (System.currentTimeMillis() - fragment.lastClickTime > 500L) {
                    // Skip items in status -1 or 1 that are already marked as downloading
                    if (item.status != -1 && item.status != 1 || !item.downloading) {
                        // Set before the call, so a later tap on the same item in status -1 or 1
                        // is skipped by the check above.
                        item.downloading = true
                        M3U8Downloader.getInstance().download(item)
                    }
                }
                fragment.lastClickTime = System.currentTimeMillis()
            }
        }
    }
}
