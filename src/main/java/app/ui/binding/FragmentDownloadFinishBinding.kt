package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectionViewModel
import app.home.DownloadAdapter
import app.ui3.setAdapter
import app.ui3.submitList2
import com.b.R
import video.DownloadFinishFragment

/**
 * Binds the finished-downloads tab (fragment_download_finish). The list gets the fragment's task
 * view model's adapter when the fragment is set, and that model's allTasks whenever they change.
 * Slot 0 is the root layout, slot 1 the list, found by id.
 */
class FragmentDownloadFinishBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : DownloadFinishBinding(bindingComponent, root, 1, views[1] as RecyclerView) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_INDEX_MAP)
    )

    /** Bits: 0x1 allTasks, 0x2 selection model, 0x4 fragment, 0x8 everything. */
    var mDirtyFlags: Long = -0x1

    init {
        (views[0] as ConstraintLayout).tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /** Takes 44 (the selection model, only stored) and 17 (the fragment); false for other ids. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            44 -> {
                selectionViewModel = variable as SelectionViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(44)
            }
            17 -> {
                viewModel = variable as DownloadFinishFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(17)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    /** Registration 0 is allTasks; a change of its whole value marks 0x1. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = viewModel
        var adapter: DownloadAdapter? = null
        var allTasks: List<*>? = null
        if ((dirtyFlags and 0xdL) != 0L) {
            val taskViewModel = fragment?.selectionViewModel
            val allTasksData = taskViewModel?.allTasks
            updateLiveDataRegistration(0, allTasksData)
            allTasks = allTasksData?.value
            // The adapter is read only when the fragment changed or on a full rebind.
            if ((dirtyFlags and 0xcL) != 0L) {
                adapter = taskViewModel?.adapter
            }
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            setAdapter(recyclerView, adapter)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            submitList2(recyclerView, allTasks)
        }
    }

    companion object {
        @JvmField
        val VIEW_INDEX_MAP = SparseIntArray().apply {
            put(R.id.recyclerView, 1)
        }
    }
}
