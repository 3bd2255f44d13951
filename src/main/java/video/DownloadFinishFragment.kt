/*
 * Shows finished downloads in an adapter held by a host-scoped DownloadTaskViewModel, while the
 * activity-scoped SelectionViewModel carries edit mode, the checked count and the label texts.
 * Edit mode switches the adapter to selection mode. In that mode taps toggle a row's checked flag
 * and post a new count, which the count observer turns into delete and select-all labels. Outside
 * edit mode a tap opens VideoSelectActivity for a series, or the offline player otherwise. The
 * listener set in initViews is cleared in onDestroyView.
 */
package video

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment
import app.base.BindingConfig
import an.VideoSelectActivity
import app.adapter.DownloadTaskViewModel
import app.adapter.SelectionViewModel
import app.filter.PlayerActivity
import app.ui.binding.DownloadFinishBinding
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import com.b.R
import compat.ActivityStarter
import app.download.DownloadItem

class DownloadFinishFragment : BaseBindingFragment<DownloadFinishBinding, SelectionViewModel>(
    layout = R.layout.fragment_download_finish,
    viewModelClass = SelectionViewModel::class.java
) {
    val downloadViewModel by lazy { getViewModel(SelectionViewModel::class.java, requireActivity()) }
    /**
     * Host scope keeps the adapter and task list alive across view recreation; host must be
     * non-null on first access or the !! throws.
     */
    val selectionViewModel by lazy { getViewModel(DownloadTaskViewModel::class.java, host!!) }

    override fun createBindingConfig(): BindingConfig? {
        return BindingConfig(17, this).add(44, downloadViewModel)
    }

    override fun onDestroyView() {
        // The adapter outlives this view, so it is detached here. The listener, which captures
        // this fragment, is also dropped, so neither is held after destruction.
        binding?.recyclerView?.adapter = null
        selectionViewModel.adapter.itemClickListener = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A full rebind runs only on an actual mode change, since every row may draw differently
        // in selection mode.
        downloadViewModel.editMode.observe(viewLifecycleOwner) {
            if (it != selectionViewModel.adapter.selectionMode) {
                selectionViewModel.adapter.selectionMode = it
                selectionViewModel.adapter.notifyDataSetChanged()
            }
        }
        selectionViewModel.adapter.itemClickListener = itemClickListener
        // With 3 tasks, a count of 2 yields the formatted delete-count text and select all, 3
        // yields deselect all, and 0 yields the plain delete text with select all.
        downloadViewModel.primaryCount.observe(viewLifecycleOwner) {
            val languageState = MainViewModel.viewModel.countriesState
            if (it > 0)
                downloadViewModel.secondaryDeleteText.postValue(LocaleUtils.format2(languageState.value.c_delete_count, it))
            else
                downloadViewModel.secondaryDeleteText.postValue(languageState.value.c_delete)
            if (it > 0) {
                if (it == selectionViewModel.allTasks.value?.size) {
                    downloadViewModel.secondarySelectAllText.postValue(languageState.value.c_deselect_all)
                } else {
                    downloadViewModel.secondarySelectAllText.postValue(languageState.value.c_select_all)
                }
            } else {
                downloadViewModel.secondarySelectAllText.postValue(languageState.value.c_select_all)
            }
        }
        downloadViewModel.primaryChecked.observe(viewLifecycleOwner) {
            if (it) {
                // Only the count is set here; the per-row checked flags are left as they are, and
                // the label observer above reacts to the new count.
                downloadViewModel.primaryCount.postValue(selectionViewModel.allTasks.value?.size)
            } else {
                downloadViewModel.primaryCount.postValue(0)
            }
        }
    }

    private val itemClickListener = { _: View, data: DownloadItem?, position: Int ->
        if (data != null) {
            if (selectionViewModel.adapter.selectionMode) {
                if (data.checked) {
                    // Writes the list entry at position rather than data itself; primaryCount must
                    // already hold a value or the !! throws.
                    selectionViewModel.allTasks.value!![position].checked = false
                    downloadViewModel.primaryCount.postValue(downloadViewModel.primaryCount.value!!.minus(1))
                } else {
                    selectionViewModel.allTasks.value!![position].checked = true
                    downloadViewModel.primaryCount.postValue(downloadViewModel.primaryCount.value!!.plus(1))
                }
                selectionViewModel.adapter.notifyItemChanged(position)
            } else {
                if (data.isSeries) {
                    val context = requireContext()
                    val videoName: String = data.name
                    val intent = Intent(context, VideoSelectActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("videoId", data.videoId)
                    bundle.putInt("season", data.season)
                    bundle.putString("videoName", videoName)
                    intent.putExtras(bundle)
                    ActivityStarter.startActivity(context, intent, null)
                } else {
                    PlayerActivity.startActivity(requireActivity(), data.videoId, isOffline = true)
                }
            }
        }
    }

}
