/*
 * Binds a download-task list screen to two sources: a SelectionViewModel for the edit-mode texts
 * and flags, and a DownloadListFragment whose selectionViewModel supplies the task list and
 * adapter. It also turns two click handlers into select-all and delete actions. Setters, LiveData
 * change callbacks and invalidateAll only OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and updates just the views whose masks
 * intersect them. Its calls to updateLiveDataRegistration subscribe each LiveData, so later value
 * changes come back through onFieldChange as new dirty bits.
 */
package app.ui.binding

import app.model.ads.EmptyStateView
import app.model.ads.MainApplication
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.b.R
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import app.ui3.ViewBindingCalls as ViewBindingsKt
import kotlinx.coroutines.launch
import adapters.TextBindingAdapter
import callback.ClickHandler
import app.adapter.SelectionViewModel
import app.home.DownloadingAdapter
import video.DownloadListFragment
import video.EmptyDeleteTaskListener
import xf.FileUtils
import app.download.DownloadItem
import java.io.File

/**
 * Receives the view array filled by mapBindings. The slot positions are fixed by the layout, so
 * changing its bound views means changing these indices and the count of 11 passed below.
 */
class DownloadListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : BaseListBinding(
    bindingComponent,
    root,
    os[3] as ConstraintLayout,
    os[5] as LinearLayout,
    os[2] as RecyclerView,
    os[6] as TextView,
    os[4] as TextView,
    os[10] as View
), ClickHandler.ClickListener {

    /**
     * Collects the 11 view slots from the inflated root, using VIEW_INDEX_MAP for the id-located
     * views in slots 7 to 10, then hands the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_INDEX_MAP)
    )

    /**
     * Bits 0x1 to 0x20 follow the six INDEX_ slots in order, 0x40 the selectionViewModel variable,
     * 0x100 the fragment variable and 0x400 a full rebind. 0x800 and 0x1000 appear only in
     * executeBindings' local copy. The field starts with all bits set, and init replaces that with
     * 0x400 through invalidateAll.
     */
    var mDirtyFlags: Long = -0x1
    val emptyStateView: EmptyStateView
    val deleteListener: ClickHandler
    val selectAllListener: ClickHandler

    init {
        rootLayout.tag = null
        container.tag = null
        (os[0] as ConstraintLayout).tag = null
        emptyStateView = (os[1] as EmptyStateView).apply {
            tag = null
        }
        recyclerView.tag = null
        titleView.tag = null
        subtitleView.tag = null
        // Stores this binding on the root under the data-binding id, so the library can find the
        // binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Handler ids must match the branches in onClick: 2 is delete and 1 is select-all;
        // executeBindings attaches them to container and subtitleView.
        deleteListener = ClickHandler(this, 2)
        selectAllListener = ClickHandler(this, 1)
        // Schedules the first full bind; no view shows variable data until executeBindings runs.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits. 0x400 is part of every mask in executeBindings,
            // so this bit alone re-reads every LiveData and refreshes every view.
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * True while any change bit is waiting; executeBindings clears them all at once.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 44 and 17 store the variable, set its bit (0x40 or 0x100), notify and request a rebind.
     * Ids 27 and 3 are only cast, so a wrong type throws ClassCastException, and they still return
     * true. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            selectionViewModel = variable as SelectionViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (27 == variableId) {
            variable as RecyclerView.LayoutManager?
        } else if (17 == variableId) {
            viewModel = variable as DownloadListFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else if (3 == variableId) {
            variable as DownloadingAdapter?
        } else {
            return false
        }
        return true
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
     * library schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_LISTTASKS -> {
                return onChangeListTasks(`object`, fieldId)
            }
            INDEX_LISTTASKS_NODATA -> {
                return onChangeListTasksNoData(`object`, fieldId)
            }
            INDEX_PRIMARYDELETETEXT -> {
                return onChangePrimaryDeleteText(`object`, fieldId)
            }
            INDEX_SELECTEDCOUNT -> {
                return onChangeSelectedCount(`object`, fieldId)
            }
            INDEX_EDITMODE -> {
                return onChangeEditMode(`object`, fieldId)
            }
            INDEX_PRIMARYSELECTALLTEXT -> {
                return onChangePrimarySelectAllText(`object`, fieldId)
            }
        }
        return false
    }

    /**
     * Reacts only to fieldId 0, the id a whole-value LiveData change arrives with, and ORs in this
     * slot's bit; any other field id leaves the flags unchanged and returns false.
     */
    private fun onChangeListTasks(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * This is the second registration of the same list LiveData. Its bit 0x2 drives only the
     * empty-state view, while 0x1 drives list submission.
     */
    private fun onChangeListTasksNoData(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePrimaryDeleteText(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSelectedCount(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeEditMode(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePrimarySelectAllText(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives during the bind
     * starts a new cycle instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val selectionViewModel = this.selectionViewModel
        val viewModel = this.viewModel
        var tasksNoData = true
        var listTasks: List<*>? = null
        var primaryDeleteText: String? = null
        var hasSelection = false
        var editMode = false
        var primarySelectAllText: String? = null
        // 0x47c joins the four SelectionViewModel LiveData bits with the variable and full-rebind
        // bits. Each inner block re-reads and re-registers one LiveData. A null selectionViewModel
        // unregisters that slot and leaves the default of null text or false.
        if ((dirtyFlags and 0x47cL) != 0L) {
            if ((dirtyFlags and 0x444L) != 0L) {
                val primaryDeleteTextData = selectionViewModel?.primaryDeleteText
                updateLiveDataRegistration(INDEX_PRIMARYDELETETEXT, primaryDeleteTextData)
                primaryDeleteText = primaryDeleteTextData?.value
            }
            if ((dirtyFlags and 0x448L) != 0L) {
                val selectedCount = selectionViewModel?.selectedCount
                updateLiveDataRegistration(INDEX_SELECTEDCOUNT, selectedCount)
                // Example: a selected count of 3 gives true; null or 0 unboxes to 0 and gives
                // false.
                hasSelection = ViewDataBinding.safeUnbox(selectedCount?.value) > 0
            }
            if ((dirtyFlags and 0x450L) != 0L) {
                val editModeData = selectionViewModel?.editMode
                updateLiveDataRegistration(INDEX_EDITMODE, editModeData)
                editMode = ViewDataBinding.safeUnbox(editModeData?.value)
            }
            if ((dirtyFlags and 0x460L) != 0L) {
                val primarySelectAllTextData = selectionViewModel?.primarySelectAllText
                updateLiveDataRegistration(INDEX_PRIMARYSELECTALLTEXT, primarySelectAllTextData)
                primarySelectAllText = primarySelectAllTextData?.value
            }
        }
        var listTasksIsNull = false
        var adapter: DownloadingAdapter? = null
        var listTasksValue: List<*>? = null
        // 0x503 joins both list slots with the fragment variable bit and the full-rebind bit; the
        // list is read through the fragment's selectionViewModel.
        if ((dirtyFlags and 0x503L) != 0L) {
            if ((dirtyFlags and 0x501L) != 0L) {
                val downloadTaskViewModel = viewModel?.selectionViewModel
                val listTasksData = downloadTaskViewModel?.listTasks
                updateLiveDataRegistration(INDEX_LISTTASKS, listTasksData)
                listTasksValue = listTasksData?.value
                // The adapter is fetched only when the fragment changed or on a full rebind. On a
                // plain list change it stays null, and the setAdapter step below is skipped by its
                // 0x500 mask.
                adapter = if ((dirtyFlags and 0x500L) != 0L && downloadTaskViewModel != null) downloadTaskViewModel.decoration else null
            }
            if ((dirtyFlags and 0x502L) != 0L) {
                val downloadTaskViewModel = viewModel?.selectionViewModel
                val listTasksData = downloadTaskViewModel?.listTasks
                updateLiveDataRegistration(INDEX_LISTTASKS_NODATA, listTasksData)
                if (listTasksData != null) {
                    listTasks = listTasksData.value
                }
                listTasksIsNull = listTasks == null
                // 0x1000: list was null, 0x800: list present and still to be checked for emptiness
                dirtyFlags = dirtyFlags or if (listTasksIsNull) 0x1000L else 0x800L
            }
        }
        // Example: an empty list sets 0x800 and gives true, so tasksNoData becomes true. A list of
        // 2 gives false. A null list never sets 0x800, and tasksNoData keeps its initial true.
        val listTasksEmpty = (dirtyFlags and 0x800L) != 0L && (listTasks == null || listTasks.size == 0)
        val noDataFlags = dirtyFlags and 0x502L
        if (noDataFlags != 0L) {
            if (!listTasksIsNull) {
                tasksNoData = listTasksEmpty
            }
        } else {
            // This value is never applied, since setNoData below is guarded by the same
            // noDataFlags check.
            tasksNoData = false
        }
        if ((dirtyFlags and 0x450L) != 0L) {
            ViewBindingsKt.setVisibleAnimated(rootLayout, editMode)
        }
        if ((dirtyFlags and 0x400L) != 0L) {
            // Attached only when 0x400 is set, that is on the first bind and after any later
            // invalidateAll.
            ViewBindingsKt.setClickListenerWithDelay(container, 0, deleteListener)
            ViewBindingsKt.setClickListenerWithDelay(subtitleView, 0, selectAllListener)
        }
        if (noDataFlags != 0L) {
            emptyStateView.setNoData(tasksNoData)
        }
        if ((dirtyFlags and 0x500L) != 0L) {
            ViewBindingsKt.setAdapter(recyclerView, adapter)
        }
        if ((dirtyFlags and 0x501L) != 0L) {
            // Runs on a list change and on a fragment change, so a newly set fragment resubmits
            // its current list even when the LiveData itself did not change.
            ViewBindingsKt.submitList2(recyclerView, listTasksValue)
        }
        if ((dirtyFlags and 0x448L) != 0L) {
            // titleView's selected state follows whether at least one item is selected, and its
            // text comes from primaryDeleteText below.
            ViewBindingsKt.setSelectedState(titleView, hasSelection)
        }
        if ((dirtyFlags and 0x444L) != 0L) {
            TextBindingAdapter.setText(titleView, primaryDeleteText)
        }
        if ((dirtyFlags and 0x460L) != 0L) {
            TextBindingAdapter.setText(subtitleView, primarySelectAllText)
        }
    }

    override fun onClick(handlerId: Int) {
        if (handlerId == 1) { // select all / deselect all
            val viewModel: DownloadListFragment? = viewModel
            if (viewModel != null) {
                // Each item's checked becomes true when allSelected is currently false, and false
                // when it is true or null. Example: with allSelected false, every row is checked
                // and the flag then flips to true.
                val listTasks = viewModel.selectionViewModel.listTasks.value
                listTasks?.forEach {
                    it.checked = viewModel.downloadViewModel.allSelected.value == false
                }
                val allSelected = viewModel.downloadViewModel.allSelected
                // allSelected must hold a value here; the !! throws NullPointerException when it
                // is null.
                allSelected.setValue(!viewModel.downloadViewModel.allSelected.value!!)
                viewModel.selectionViewModel.decoration.submitList(viewModel.selectionViewModel.listTasks.value)
                // Items were changed in place, so the full notifyDataSetChanged makes every row
                // redraw its check state.
                viewModel.selectionViewModel.decoration.notifyDataSetChanged()
            }
        } else if (handlerId == 2) { // delete selected tasks
            val viewModel: DownloadListFragment? = viewModel
            if (viewModel != null) {

                // A totalCount of 0 ends the click with no effect; a null count does not stop it.
                val taskCount = viewModel.downloadViewModel.totalCount.value
                if (taskCount != null && taskCount == 0) {
                    return
                }

                val taskList = viewModel.selectionViewModel.listTasks.value
                val deletedList = ArrayList<DownloadItem>()
                // selectList starts as the same ArrayList as deletedList. Items added in the loop
                // below are therefore what cancelAndDelete receives, unless the next branch
                // replaces selectList.
                var selectList: List<DownloadItem> = deletedList
                // When totalCount equals the list size, the whole list goes to the downloader and
                // the table is cleared in one call. Example: a count of 5 with 5 items takes this
                // branch, while 2 with 5 items walks the list.
                if (viewModel.downloadViewModel.totalCount.value == taskList?.size) {
                    // every task is selected: drop them all at once
                    selectList = taskList as MutableList<DownloadItem>
                    AppDatabase.sourceDao().clearItems()
                } else if (taskList != null) {
                    taskList.forEachIndexed { _, downloadItem ->
                        if (downloadItem.checked) {
                            // A null fileName is passed as an empty string.
                            AppDatabase.sourceDao().renameItem(downloadItem.id, downloadItem.fileName ?: "")
                            deletedList.add(downloadItem)
                            // Each checked item's folder is resolved under the app's external
                            // "movieDown" files directory and removed from disk if present.
                            val moviesPath = MainApplication.instance.getExternalFilesDir("movieDown")?.path
                            val downloadItemFile = File(moviesPath, downloadItem.folder)
                            if (downloadItemFile.exists()) {
                                FileUtils.delete(downloadItemFile)
                                downloadItemFile.delete()
                            }
                        }
                    }
                }

                // Runs after the database and file work of either branch.
                M3U8Downloader.getInstance().cancelAndDelete(selectList, EmptyDeleteTaskListener())

                // Turning edit mode off and zeroing totalCount reset the screen state before the
                // list data is reset.
                viewModel.downloadViewModel.editMode.setValue(false)
                viewModel.downloadViewModel.totalCount.setValue(0)

                val downloadTaskViewModel = viewModel.selectionViewModel
                // resetData runs on the selection view model's scope, so it is cancelled if that
                // view model is cleared.
                downloadTaskViewModel.viewModelScope.launch {
                    downloadTaskViewModel.resetData()
                }
            }
        }
    }

    companion object {

        /**
         * Maps the four id-located views to slots 7 to 10 of the 11-slot array; slot 10 is the
         * View passed to the base class.
         */
        @JvmField
        val VIEW_INDEX_MAP = SparseIntArray().apply {
            put(R.id.clTitle, 7)
            put(R.id.imageView4, 8)
            put(R.id.textView5, 9)
            put(R.id.vLine, 10)
        }

        /**
         * Slot n sets dirty bit 1 shl n in its onChange handler. Slots 0 and 1 both watch
         * listTasks, so one list change raises both 0x1 and 0x2.
         */
        private const val INDEX_LISTTASKS = 0
        private const val INDEX_LISTTASKS_NODATA = 1
        private const val INDEX_PRIMARYDELETETEXT = 2
        private const val INDEX_SELECTEDCOUNT = 3
        private const val INDEX_EDITMODE = 4
        private const val INDEX_PRIMARYSELECTALLTEXT = 5
    }
}
