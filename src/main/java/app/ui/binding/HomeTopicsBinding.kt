/*
 * Binds a row of three included topic items plus a title text and a subtitle text. Six variables
 * each set their own dirty bit and request a rebind: three MovieInfo items, the view model, a
 * title string and a count. executeBindings turns those bits into item updates, hide-or-show
 * animations, the localized more text and the subtitle's background and text. The three child
 * bindings share this binding's invalidation, pending checks and lifecycle owner, and their own
 * bindings run at the end of each parent pass.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R as LibR
import androidx.lifecycle.LifecycleOwner
import com.b.R
import app.model.MovieInfo
import app.ui3.NonNullLiveData
import app.ui3.setInvisibleAnimated
import app.viewmodel.MainViewModel

/**
 * Slots 3, 4 and 5 hold the included item bindings, and slots 1 and 2 the text views handed to the
 * base class. Slot 0 is the container root.
 */
class HomeTopicsBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  os: Array<out Any?>
) : SettingsBinding2(component, root, os[3] as ItemBaseBinding?,
    os[4] as ItemBaseBinding?, os[5] as ItemBaseBinding?, os[2] as TextView?,
    os[1] as TextView?) {

  /**
   * sIncludes makes mapBindings inflate slots 3 to 5 as child bindings. No untagged ids are
   * mapped.
   */
  constructor(component: DataBindingComponent?, root: View) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, null))

  /**
   * Bits are 0x1 countriesState, 0x2, 0x4 and 0x8 for item slots 1 to 3, 0x10 startTime, 0x20
   * selectedTime, 0x40 endTime, 0x80 viewModel, 0x100 title, 0x200 count and 0x400 full rebind.
   */
  var mDirtyFlags: Long = -1L

  init {
    // Each child now routes its rebind requests through this binding, which runs them with
    // executeBindingsOn.
    setContainedBinding(prevButton)
    setContainedBinding(playButton)
    setContainedBinding(nextButton)
    (os[0] as ConstraintLayout).setTag(null)
    titleText.setTag(null)
    subtitleText.setTag(null)
    root.setTag(LibR.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Replaces pending bits with 0x400, which every mask in executeBindings contains. It also
   * invalidates the children, so the whole row is redrawn.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400L
    }
    prevButton.invalidateAll()
    playButton.invalidateAll()
    nextButton.invalidateAll()
    requestRebind()
  }

  /**
   * A child with its own pending work makes this report pending even when mDirtyFlags is zero.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (prevButton.hasPendingBindings()) {
      return true
    }
    if (playButton.hasPendingBindings()) {
      return true
    }
    if (nextButton.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Each known id goes to its setter, and an unknown id returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (6 == variableId) {
      setStartTime(variable as MovieInfo?)
    } else if (8 == variableId) {
      setSelectedTime(variable as MovieInfo?)
    } else if (7 == variableId) {
      setEndTime(variable as MovieInfo?)
    } else if (16 == variableId) {
      setViewModel(variable as MainViewModel?)
    } else if (39 == variableId) {
      setTitle(variable as String?)
    } else if (4 == variableId) {
      setCount(variable as Int?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Each setter stores its value, ORs its own bit (0x10 here), notifies its id and asks for a
   * rebind. Several setters called in a row share one scheduled pass.
   */
  override fun setStartTime(startTime: MovieInfo?) {
    this.startTime = startTime
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(6)
    requestRebind()
  }

  override fun setSelectedTime(selectedTime: MovieInfo?) {
    this.selectedTime = selectedTime
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(8)
    requestRebind()
  }

  override fun setEndTime(endTime: MovieInfo?) {
    this.endTime = endTime
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(7)
    requestRebind()
  }

  override fun setViewModel(viewModel: MainViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x80L
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

  override fun setTitle(title: String?) {
    this.title = title
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x100L
    }
    notifyPropertyChanged(39)
    requestRebind()
  }

  override fun setCount(count: Int?) {
    this.count = count
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x200L
    }
    notifyPropertyChanged(4)
    requestRebind()
  }

  /**
   * Each child gets the same owner, since the LiveData observers in a binding act only once an
   * owner is set.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    prevButton.setLifecycleOwner(lifecycleOwner)
    playButton.setLifecycleOwner(lifecycleOwner)
    nextButton.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Slot 0 is the countriesState LiveData registered in executeBindings. Slots 1 to 3 set bits
   * 0x2, 0x4 and 0x8.
   */
  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelRsLanguageCMore(`object` as NonNullLiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeStartTime(`object` as ItemBaseBinding?, fieldId)
      }
      2 -> {
        return onChangeEndTime(`object` as ItemBaseBinding?, fieldId)
      }
      3 -> {
        return onChangeSelectedTime(`object` as ItemBaseBinding?, fieldId)
      }
      else -> {
        return false
      }
    }
  }

  private fun onChangeViewModelRsLanguageCMore(
    viewModelRsLanguageCMore: NonNullLiveData<*>?,
    fieldId: Int
  ): Boolean {
    // Bit 0x1 is part of moreFlags (0x481), so a language change re-reads c_more into titleText.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeStartTime(startTime: ItemBaseBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeEndTime(endTime: ItemBaseBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeSelectedTime(selectedTime: ItemBaseBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val startTime = startTime
    val selectedTime = selectedTime
    val endTime = endTime
    val viewModel = viewModel
    val title = title
    val count = count
    // Each item mask is the variable's own bit plus 0x400. Example: after setStartTime alone the
    // flags are 0x10, so of the item blocks only the prevButton one runs.
    val startTimeFlags = 0x410L and dirtyFlags
    var backgroundRes = 0
    // An item without data is hidden
    val startTimeMissing = startTimeFlags != 0L && startTime == null
    val selectedTimeFlags = 0x420L and dirtyFlags
    val selectedTimeMissing = if (selectedTimeFlags != 0L) selectedTime == null else false
    val endTimeFlags = dirtyFlags and 0x440L
    val endTimeMissing = if (endTimeFlags != 0L) endTime == null else false
    // 0x481 combines the full-rebind, viewModel and countriesState bits.
    val moreFlags = dirtyFlags and 0x481L
    var viewModelCMore: String? = null
    if (moreFlags != 0L) {
      val viewModelCountriesState = viewModel?.countriesState
      updateLiveDataRegistration(0, viewModelCountriesState)
      val lang = viewModelCountriesState?.value
      if (lang != null) {
        viewModelCMore = lang.c_more
      }
    }
    val titleFlags = dirtyFlags and 0x500L
    val countFlags = dirtyFlags and 0x600L
    // safeUnbox gives 0 for a null count, and setBackgroundResource(0) then removes the subtitle's
    // background. Example: setCount(null) leaves only 0x200 set, which hits countFlags alone.
    if (countFlags != 0L) {
      backgroundRes = ViewDataBinding.safeUnbox(count)
    }
    // startTime goes to prevButton, endTime to playButton and selectedTime to nextButton. Each
    // item is updated and then hidden with an animation when its value is null.
    if (startTimeFlags != 0L) {
      prevButton.setItem(startTime)
      setInvisibleAnimated(prevButton.root, startTimeMissing)
    }
    if (endTimeFlags != 0L) {
      playButton.setItem(endTime)
      setInvisibleAnimated(playButton.root, endTimeMissing)
    }
    if (selectedTimeFlags != 0L) {
      nextButton.setItem(selectedTime)
      setInvisibleAnimated(nextButton.root, selectedTimeMissing)
    }
    if (moreFlags != 0L) {
      // titleText shows c_more. With no view model or no language value, it is set to null.
      TextBindingAdapter.setText(titleText, viewModelCMore)
    }
    if (countFlags != 0L) {
      subtitleText.setBackgroundResource(backgroundRes)
    }
    if (titleFlags != 0L) {
      // The title string becomes subtitleText's text, while count sets its background.
      TextBindingAdapter.setText(subtitleText, title)
    }
    // Children run last, so the items just passed to setItem are drawn in this same pass.
    executeBindingsOn(prevButton)
    executeBindingsOn(playButton)
    executeBindingsOn(nextButton)
  }

  companion object {
    /**
     * Sized 6 to match the six slots that mapBindings fills.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)

    init {
      val layouts = arrayOf("include_home_topic_item", "include_home_topic_item", "include_home_topic_item")
      val includesIds = intArrayOf(3, 4, 5)
      val layoutIds = IntArray(3)
      val includeHomeTopicItem = R.layout.include_home_topic_item
      layoutIds[0] = includeHomeTopicItem
      layoutIds[1] = includeHomeTopicItem
      layoutIds[2] = includeHomeTopicItem
      // Entry 0 describes the root layout. Its include slots 3, 4 and 5 all use
      // include_home_topic_item.
      sIncludes.layouts[0] = layouts
      sIncludes.indexes[0] = includesIds
      sIncludes.layoutIds[0] = layoutIds
    }
  }
}
