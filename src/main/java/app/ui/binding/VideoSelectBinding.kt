/*
 * Binds the video-selection screen's layout to a VideoSelectActivity presenter, a
 * SelectionViewModel, an EpisodeAdapter and a MainViewModel, and handles its five tap targets.
 * Each observed LiveData slot and each bound variable owns a bit in mDirtyFlags. Change callbacks
 * and setVariable set bits and request a rebind; executeBindings takes and clears them under the
 * lock, then refreshes only the views whose masks match. onClick switches edit mode through
 * SelectionViewModel.loading, selects or clears all entries, finishes the activity, or deletes
 * selected downloads from the database and from the movieDown folder on external storage.
 */
package app.ui.binding

import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectionViewModel
import app.download.DownloadItem
import app.home.EpisodeAdapter
import app.model.ads.MainApplication
import app.storage.SourceDao
import adapters.TextBindingAdapter
import callback.ClickHandler
import app.ui3.NonNullLiveData
import app.ui3.setClickListenerWithDelay
import app.ui3.setAdapter
import app.ui3.submitList2
import app.ui3.setSelectedState
import app.ui3.setVisibleAnimated
import app.viewmodel.MainViewModel
import com.b.R
import com.common.database.AppDatabase
import java.io.File
import an.VideoSelectActivity

/**
 * The private constructor maps slots from mapBindings onto the superclass's named views. Slot 0 is
 * the root layout, and slot 11 (clTitle) is filled but not passed on.
 */
class VideoSelectBinding private constructor(bindingComponent: DataBindingComponent?, root: View, _bindings: Array<Any?>) : ProfileListBinding(bindingComponent, root, _bindings[6] as ConstraintLayout, _bindings[1] as ImageView, _bindings[8] as LinearLayout, _bindings[5] as RecyclerView, _bindings[4] as TextView, _bindings[9] as TextView, _bindings[3] as TextView, _bindings[10] as TextView, _bindings[7] as TextView, _bindings[2] as TextView, _bindings[12] as View), ClickHandler.ClickListener {

  /**
   * Collects 13 slots; sViewsWithIds supplies the slot numbers for the clTitle and vLine views.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

  /**
   * Pending-work bits: 0x1 countriesState, 0x2 selectAllText, 0x4 loading, 0x8 titleText, 0x10
   * secondaryCount, 0x20 deleteText, 0x40 schemes, 0x80 selectionViewModel, 0x100 listAdapter,
   * 0x400 presenter, 0x800 viewModel, 0x1000 full rebind. Starts at -1 until init's invalidateAll
   * narrows it. Read and written only inside synchronized(this).
   */
  var mDirtyFlags: Long = -1L

  val finishCallback: ClickHandler

  val deleteCallback: ClickHandler

  val enableEditCallback: ClickHandler

  val disableEditCallback: ClickHandler

  val selectAllCallback: ClickHandler

  init {
    editLayout.setTag(null)
    avatar.setTag(null)
    contentLayout.setTag(null)
    (_bindings[0] as ConstraintLayout).setTag(null)
    recyclerView.setTag(null)
    titleView.setTag(null)
    subtitleView.setTag(null)
    actionView.setTag(null)
    footerView.setTag(null)
    emptyView.setTag(null)
    badgeView.setTag(null)
    // Registers this binding on root under the data binding tag so it can be looked up from the
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // The ids given here come back as sourceId in onClick: 1 finishes, 2 and 3 set loading to true
    // and false, 4 toggles select-all and 5 deletes.
    finishCallback = ClickHandler(this, 1)
    deleteCallback = ClickHandler(this, 5)
    enableEditCallback = ClickHandler(this, 2)
    disableEditCallback = ClickHandler(this, 3)
    selectAllCallback = ClickHandler(this, 4)
    // Schedules the first pass with only the full-rebind bit, which installs the click listeners
    // even before any variable arrives.
    invalidateAll()
  }

  /**
   * Each branch reads presenter at tap time and skips the work when it is null.
   * presenter.viewModel is cast to SelectionViewModel, so it must be one.
   */
  override fun onClick(sourceId: Int) {
    when(sourceId) {
    3 -> {
      val activity = presenter
      if (activity != null) {
        (activity.viewModel as SelectionViewModel).loading.value = false
      }
    }
    1 -> {
      val activity = presenter
      activity?.finish()
    }
    2 -> {
      val activity = presenter
      if (activity != null) {
        (activity.viewModel as SelectionViewModel).loading.value = true
      }
    }
    5 -> {
      val activity = presenter
      if (activity != null) {
        val count = (activity.viewModel as SelectionViewModel).secondaryCount.value
        // Proceeds when the count is null or nonzero, so a delete tap with zero entries selected
        // does nothing.
        if (count == null || count != 0) {
          val list = (activity.viewModel as SelectionViewModel).schemes.value
          // Equal counts mean every entry is selected; a null count with a null list also matches.
          // One deleteItem call with episode -1 uses the first entry's season, or 0 for an empty
          // or null list. The folder is chosen from activity.season. Example: season 2 of
          // videoName X targets movieDown/X/Season2, while season 0 targets movieDown/X.
          if ((activity.viewModel as SelectionViewModel).secondaryCount.value == list?.size) {
            // Everything is selected: remove the whole season (or the whole video) and its folder
            val dao: SourceDao = AppDatabase.instance.sourceDao()
            dao.deleteItem(activity.videoId, list?.getOrNull(0)?.season ?: 0, -1)
            val filesDir = if (activity.season > 0) File(
                MainApplication.instance.getExternalFilesDir("movieDown")?.path, activity.videoName + "/Season" + activity.season
            ) else File(
                MainApplication.instance.getExternalFilesDir("movieDown")?.path, activity.videoName
            )
            if (filesDir.exists()) {
              filesDir.deleteRecursively()
              filesDir.delete()
            }
          } else if (list != null) {
            // Partial selection: each selected entry is removed by its own videoId, season and
            // episode, and its folder is found by its path under movieDown.
            for (it in list) {
              if (it.selected) {
                AppDatabase.instance.sourceDao().deleteItem(it.videoId, it.season, it.episode)
                val dir = File(MainApplication.instance.getExternalFilesDir("movieDown")?.path, it.path)
                if (dir.exists()) {
                  dir.deleteRecursively()
                  dir.delete()
                }
              }
            }
          }
          (activity.viewModel as SelectionViewModel).loading.value = false
          (activity.viewModel as SelectionViewModel).secondaryCount.value = 0
        }
      }
    }
    4 -> {
      val activity = presenter
      if (activity != null) {
        val collection = (activity.viewModel as SelectionViewModel).schemes.value
        if (collection != null) {
          // Each item's selected flag becomes the inverse of the current secondaryChecked: false
          // selects all, while true or null clears all. secondaryChecked must hold a value,
          // because the !! below throws on null.
          for (item in collection) {
            item.selected = (activity.viewModel as SelectionViewModel).secondaryChecked.value == false
          }
        }
        val secondaryChecked = (activity.viewModel as SelectionViewModel).secondaryChecked
        val checked = (activity.viewModel as SelectionViewModel).secondaryChecked.value
        secondaryChecked.value = !checked!!
        val schemas = (activity.viewModel as SelectionViewModel).schemes.value
        val adapter = activity.adapter
        // Items were changed in place, so notifyDataSetChanged redraws every row after the list is
        // submitted.
        adapter.submitList(schemas)
        adapter.notifyDataSetChanged()
      }
    }
    }
  }

  // Applies the values whose dirty flags are set to the views.
  override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Snapshot and clear the flags atomically, so changes that arrive during this pass set fresh
    // bits and schedule another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val selectionModel: SelectionViewModel? = selectionViewModel
    val adapter: EpisodeAdapter? = listAdapter
    val activity: VideoSelectActivity? = presenter
    val mainViewModel: MainViewModel? = viewModel
    var loading: Boolean = false
    var notLoading: Boolean = false
    var deleteText: String? = null
    var schemes: List<DownloadItem>? = null
    var hasSelection: Boolean = false
    var selectAllText: String? = null
    // 0x10f6 is the union of the five selectionViewModel field masks. Each mask also includes 0x80
    // (new selectionViewModel) and 0x1000 (full rebind). Example: 0x1084 = 0x1000 | 0x80 | 0x4
    // covers loading.
    if ((dirtyFlags and 0x10f6L) != 0L) {
      if ((dirtyFlags and 0x1082L) != 0L) {
        val presenterSelectAllText = selectionModel?.tertiarySelectAllText
        updateLiveDataRegistration(1, presenterSelectAllText)
        selectAllText = presenterSelectAllText?.value
      }
      if ((dirtyFlags and 0x1084L) != 0L) {
        val presenterLoading = selectionModel?.loading
        updateLiveDataRegistration(2, presenterLoading)
        loading = ViewDataBinding.safeUnbox(presenterLoading?.value)
        notLoading = !loading
      }
      if ((dirtyFlags and 0x1090L) != 0L) {
        val presenterSecondaryCount = selectionModel?.secondaryCount
        updateLiveDataRegistration(4, presenterSecondaryCount)
        // safeUnbox turns a null count into 0, so hasSelection is true only for counts of 1 or
        // more.
        hasSelection = ViewDataBinding.safeUnbox(presenterSecondaryCount?.value) > 0
      }
      if ((dirtyFlags and 0x10a0L) != 0L) {
        val presenterTertiaryDeleteText = selectionModel?.tertiaryDeleteText
        updateLiveDataRegistration(5, presenterTertiaryDeleteText)
        deleteText = presenterTertiaryDeleteText?.value
      }
      if ((dirtyFlags and 0x10c0L) != 0L) {
        val presenterSchemes = selectionModel?.schemes
        updateLiveDataRegistration(6, presenterSchemes)
        schemes = presenterSchemes?.value
      }
    }
    // The adapter is rebound only on a full rebind or a new listAdapter (0x100).
    val adapterFlags = dirtyFlags and 0x1100L
    // titleText is read from the presenter, so 0x1408 reacts to its emissions (0x8), a new
    // presenter (0x400) or a full rebind.
    val titleFlags = dirtyFlags and 0x1408L
    var viewModelTitleTextGetValue: Spanned? = null
    if (titleFlags != 0L) {
      // read presenter.titleText
      val viewModelTitleText = activity?.titleText
      updateLiveDataRegistration(3, viewModelTitleText)
      viewModelTitleTextGetValue = viewModelTitleText?.value
    }
    // 0x1801 covers a countriesState emission, a new viewModel or a full rebind. A null state
    // leaves the three strings null for the views below.
    val stringsFlags = dirtyFlags and 0x1801L
    var cancelText: String? = null
    var editText: String? = null
    var contentText: String? = null
    if (stringsFlags != 0L) {
      // read viewModel.countriesState
      val viewModelCountriesState = mainViewModel?.countriesState
      updateLiveDataRegistration(0, viewModelCountriesState)
      val viewModelCountriesStateGetValue = viewModelCountriesState?.value
      if (viewModelCountriesStateGetValue != null) {
        cancelText = viewModelCountriesStateGetValue.c_cancel
        contentText = viewModelCountriesStateGetValue.video_select_content
        editText = viewModelCountriesStateGetValue.c_edit
      }
    }
    // loading doubles as the edit-mode switch: true shows editLayout and titleView (cancel), while
    // false shows actionView (edit).
    if ((dirtyFlags and 0x1084L) != 0L) {
      setVisibleAnimated(editLayout, loading)
      setVisibleAnimated(titleView, loading)
      setVisibleAnimated(actionView, notLoading)
    }
    // Click listeners are attached only on a full rebind, never on field changes.
    if ((dirtyFlags and 0x1000L) != 0L) {
      setClickListenerWithDelay(avatar, 0, finishCallback)
      setClickListenerWithDelay(contentLayout, 0, deleteCallback)
      setClickListenerWithDelay(titleView, 0, disableEditCallback)
      setClickListenerWithDelay(actionView, 0, enableEditCallback)
      setClickListenerWithDelay(emptyView, 0, selectAllCallback)
    }
    if (adapterFlags != 0L) {
      setAdapter(recyclerView, adapter)
    }
    if ((dirtyFlags and 0x10c0L) != 0L) {
      // schemes is null when selectionViewModel or its value is missing, and submitList2 receives
      // that null.
      submitList2(recyclerView, schemes)
    }
    if (stringsFlags != 0L) {
      TextBindingAdapter.setText(titleView, cancelText)
      TextBindingAdapter.setText(actionView, editText)
      TextBindingAdapter.setText(badgeView, contentText)
    }
    if ((dirtyFlags and 0x1090L) != 0L) {
      // subtitleView's selected state follows hasSelection, and its text is the delete label set
      // under 0x10a0 below.
      setSelectedState(subtitleView, hasSelection)
    }
    if ((dirtyFlags and 0x10a0L) != 0L) {
      TextBindingAdapter.setText(subtitleView, deleteText)
    }
    if (titleFlags != 0L) {
      TextBindingAdapter.setText(footerView, viewModelTitleTextGetValue)
    }
    if ((dirtyFlags and 0x1082L) != 0L) {
      TextBindingAdapter.setText(emptyView, selectAllText)
    }
  }

  /**
   * Reports pending work while any dirty bit is still set, that is, until executeBindings has
   * consumed it.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
          return false
        }
      }
    return true
  }

  /**
   * Every mask in executeBindings contains 0x1000, so this refreshes all views on the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1000L
    }
    requestRebind()
  }

  /**
   * Maps the slot index given to updateLiveDataRegistration to its handler; an unknown slot
   * returns false, meaning no rebind.
   */
  protected override fun onFieldChange(localFieldId: Int, ui: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeCountriesState(ui as NonNullLiveData<*>?, fieldId)
      }
      1 -> {
        return onChangePresenterSelectAllText(ui as MutableLiveData<*>?, fieldId)
      }
      2 -> {
        return onChangePresenterLoading(ui as MutableLiveData<*>?, fieldId)
      }
      3 -> {
        return onChangeTitleText(ui as MutableLiveData<*>?, fieldId)
      }
      4 -> {
        return onChangePresenterSecondaryCount(ui as MutableLiveData<*>?, fieldId)
      }
      5 -> {
        return onChangePresenterTertiaryDeleteText(ui as MutableLiveData<*>?, fieldId)
      }
      6 -> {
        return onChangePresenterSchemes(ui as MutableLiveData<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Each change handler sets its bit only for fieldId 0 and returns true to schedule a rebind.
   * Slots run 0 countriesState, 1 selectAllText, 2 loading, 3 titleText, 4 secondaryCount, 5
   * deleteText and 6 schemes.
   */
  private fun onChangeCountriesState(ui: NonNullLiveData<*>?, fieldId: Int): Boolean {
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

  private fun onChangePresenterSelectAllText(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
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

  private fun onChangePresenterLoading(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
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

  private fun onChangeTitleText(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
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

  private fun onChangePresenterSecondaryCount(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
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

  private fun onChangePresenterTertiaryDeleteText(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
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

  private fun onChangePresenterSchemes(ui: MutableLiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
    0 -> {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
      return true
    }
    }
    return false
  }

  /**
   * Ids 44, 3, 17 and 16 store selectionViewModel, listAdapter, presenter and viewModel. Each sets
   * its own bit (0x80, 0x100, 0x400, 0x800), notifies observers and requests a rebind. Ids not
   * listed return false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    when (variableId) {
      44 -> {
        selectionViewModel = variable as SelectionViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(44)
        requestRebind()
        return true
      }
      3 -> {
        listAdapter = variable as EpisodeAdapter?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(3)
        requestRebind()
        return true
      }
      27 -> {
        variable as RecyclerView.LayoutManager?
        return true
      }
      17 -> {
        presenter = variable as VideoSelectActivity?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(17)
        requestRebind()
        return true
      }
      16 -> {
        viewModel = variable as MainViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(16)
        requestRebind()
        return true
      }
    }
    return false
  }

  /**
   * Gives the clTitle and vLine views slots 11 and 12 so that mapBindings places them in the
   * array.
   */
  public companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      sViewsWithIds.put(R.id.clTitle, 11)
      sViewsWithIds.put(R.id.vLine, 12)
    }
  }
}
