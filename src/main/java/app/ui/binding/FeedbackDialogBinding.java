/*
 * Binds the feedback dialog: the quick-feedback radio options, a free-text input, a help avatar
 * and cancel and submit buttons. A FeedbackDialog variable (id 17) and a MainViewModel variable
 * (id 16) drive it. setVariable and the LiveData observers only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits, re-reads only the
 * values whose bits are set and pushes them to the views. Text typed into the input flows back
 * through feedbackWatcher into the dialog's content LiveData, and the three click handlers route
 * into onClick by source id.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.FeedbackDialog;
import app.dialog.RequestLoadingBlock;
import app.dialog.SubmitFeedbackContinuation;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import adapters.TextBindingAdapter;

import callback.ClickHandler;

import com.app.R;

import app.coroutine.CoroutineLauncher;

import feedback2.FeedbackActivity;

import app.model.AccountStrings;

public final class FeedbackDialogBinding extends RadioFormBinding implements ClickHandler.ClickListener {

  /**
   * Only the radio group is found by id, into slot 10; the other views are found through binding
   * tags.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // writes edits of the input back into the dialog's content
  public final androidx.databinding.InverseBindingListener feedbackWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      // Reads the current text and stores it in the dialog's content LiveData when both exist;
      // with no entry bound, the edit is dropped.
      String text = TextBindingAdapter.getTextString(mInput);
      FeedbackDialog entry = mEntry;
      if (entry != null) {
        androidx.lifecycle.MutableLiveData<String> content = entry.content;
        if (content != null) {
          content.setValue(text);
        }
      }
    }
  };
  /**
   * Bits: 0x1 enableFlag, 0x2 user strings, 0x4 loading, 0x8 content, 0x10 entry replaced, 0x20
   * user replaced, 0x40 full rebind including listeners. The value stays -1 until the
   * constructor's invalidateAll sets only 0x40.
   */
  public long mDirtyFlags = -1L;
  public final ClickHandler dismissCallback;
  public final ClickHandler helpCallback;
  public final ClickHandler submitCallback;

  static {
    VIEW_IDS.put(R.id.radioGroup, 10);
  }

  public FeedbackDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private FeedbackDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
      ((EditText) bindings[7]),
      ((ImageView) bindings[2]),
      ((RadioGroup) bindings[10]),
      ((RadioButton) bindings[3]),
      ((RadioButton) bindings[4]),
      ((RadioButton) bindings[6]),
      ((RadioButton) bindings[5]),
      ((TextView) bindings[1]),
      ((TextView) bindings[9]),
      ((TextView) bindings[8]));
    // Clearing each view's tag removes the binding marker the layout left on it once the view has
    // been mapped.
    this.mInput.setTag(null);
    this.mAvatar.setTag(null);
    this.mCannotPlay.setTag(null);
    this.mContentMismatch.setTag(null);
    this.mWantSubtitle.setTag(null);
    this.mSubtitleMismatch.setTag(null);
    this.mQuickFeedback.setTag(null);
    this.mCancel.setTag(null);
    this.mSubmit.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.dismissCallback = new ClickHandler(this, 3);
    this.helpCallback = new ClickHandler(this, 1);
    this.submitCallback = new ClickHandler(this, 2);
    // Called last so every field, including the callbacks attached in the first bind pass, is set
    // before a rebind is requested.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x40 lies in every mask that executeBindings tests, so the next pass refreshes every view
      // and reattaches the listeners.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Replacing the entry sets 0x10, which every entry mask in executeBindings contains, so all
    // entry-derived views refresh but the localized strings do not; during that pass the LiveData
    // registrations move to the new entry's fields.
    if (17 == variableId) {
      this.mEntry = (FeedbackDialog) variable;
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(17);
      requestRebind();
    } else if (16 == variableId) {
      this.mUser = (MainViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(16);
      requestRebind();
    } else {
      // Any other id is rejected without touching the flags.
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 enableFlag, 1
    // countriesState, 2 loading, 3 content. Each handler marks its own bit only for fieldId 0, the
    // id used for a whole-value change.
    switch (localFieldId) {
      case 0:
        return onChangeEnableFlag((androidx.lifecycle.MediatorLiveData) object, fieldId);
      case 1:
        return onChangeUserCountriesState((NonNullLiveData) object, fieldId);
      case 2:
        return onChangeEntryLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3:
        return onChangeEntryContent((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEnableFlag(androidx.lifecycle.MediatorLiveData enableFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeUserCountriesState(NonNullLiveData userCountriesState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEntryLoading(androidx.lifecycle.MutableLiveData entryLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEntryContent(androidx.lifecycle.MutableLiveData entryContent, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FeedbackDialog entry = this.mEntry;
    MainViewModel user = this.mUser;
    boolean entryLoadingValue;
    String entryContentValue;
    boolean enableFlagValue;
    boolean subtitleOptionsVisible;

    // 0x5d is the union of the entry masks below; when none of them match, every entry-derived
    // value keeps its default and none of those views are touched.
    if ((dirtyFlags & 0x5dL) != 0L) {
      // Example: a new entry sets 0x10, which lies in 0x51, 0x54, 0x58 and 0x50, so all four reads
      // below run. A content edit alone sets 0x8, so only the 0x58 read and the input text update
      // run.
      if ((dirtyFlags & 0x51L) != 0L) {
        // read Entry.enableFlag
        androidx.lifecycle.LiveData enableFlag = entry != null ? entry.enableFlag : null;
        // Re-registering slot 0 moves the observer to the current entry's LiveData, or drops it
        // when the entry or the field is null.
        updateLiveDataRegistration(0, enableFlag);
        // safeUnbox turns a missing entry or value into false, which is then passed as the submit
        // button's enabled state.
        enableFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(enableFlag != null ? (Boolean) enableFlag.getValue() : null);
      } else {
        enableFlagValue = false;
      }
      if ((dirtyFlags & 0x54L) != 0L) {
        // read Entry.loading
        androidx.lifecycle.LiveData entryLoading = entry != null ? entry.loading : null;
        updateLiveDataRegistration(2, entryLoading);
        entryLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(entryLoading != null ? (Boolean) entryLoading.getValue() : null);
      } else {
        entryLoadingValue = false;
      }
      if ((dirtyFlags & 0x58L) != 0L) {
        // read Entry.content
        androidx.lifecycle.LiveData entryContent = entry != null ? entry.content : null;
        updateLiveDataRegistration(3, entryContent);
        entryContentValue = entryContent != null ? (String) entryContent.getValue() : null;
      } else {
        entryContentValue = null;
      }
      if ((dirtyFlags & 0x50L) != 0L && entry != null) {
        // showSubtitleOptions is a plain field, not LiveData, so it is read only when the entry is
        // replaced or on a full rebind; later changes to it are not seen until one of those
        // happens.
        subtitleOptionsVisible = entry.showSubtitleOptions;
      } else {
        subtitleOptionsVisible = false;
      }
    } else {
      subtitleOptionsVisible = false;
      enableFlagValue = false;
      entryLoadingValue = false;
      entryContentValue = null;
    }

    // 0x62 covers the strings: user replaced, countriesState changed, or full rebind.
    long stringsFlags = dirtyFlags & 0x62L;
    String userCountriesStateFeedback_cannot_playGet = null;
    String userCountriesStateFeedback_content_mismatchGet = null;
    String userCountriesStateC_submitGet = null;
    String userCountriesStateFeedback_want_subtitleGet = null;
    String userCountriesStateFeedback_quick_feedbackGet = null;
    String userCountriesStateFeedback_hint_quick_feedbackGet = null;
    String userCountriesStateC_cancelGet = null;
    String userCountriesStateFeedback_subtitle_mismatchGet = null;
    if (stringsFlags != 0L) {
      // read User.countriesState
      NonNullLiveData<AccountStrings> userCountriesState = user != null ? user.countriesState : null;
      updateLiveDataRegistration(1, userCountriesState);
      AccountStrings userCountriesStateGetValue = userCountriesState != null ? userCountriesState.getValue() : null;
      // With no AccountStrings value, every label and the hint are set to null.
      if (userCountriesStateGetValue != null) {
        userCountriesStateFeedback_cannot_playGet = userCountriesStateGetValue.getFeedback_cannot_play();
        userCountriesStateFeedback_subtitle_mismatchGet = userCountriesStateGetValue.getFeedback_subtitle_mismatch();
        userCountriesStateFeedback_content_mismatchGet = userCountriesStateGetValue.getFeedback_content_mismatch();
        userCountriesStateC_submitGet = userCountriesStateGetValue.getC_submit();
        userCountriesStateC_cancelGet = userCountriesStateGetValue.getC_cancel();
        userCountriesStateFeedback_hint_quick_feedbackGet = userCountriesStateGetValue.getFeedback_hint_quick_feedback();
        userCountriesStateFeedback_want_subtitleGet = userCountriesStateGetValue.getFeedback_want_subtitle();
        userCountriesStateFeedback_quick_feedbackGet = userCountriesStateGetValue.getFeedback_quick_feedback();
      }
    }

    if ((dirtyFlags & 0x54L) != 0L) {
      // Entry.loading drives the input's visibility through setVisibleAnimated.
      ViewBindingsKt.setVisibleAnimated(this.mInput, entryLoadingValue);
    }
    if (stringsFlags != 0L) {
      this.mInput.setHint(userCountriesStateFeedback_hint_quick_feedbackGet);
      TextBindingAdapter.setText(this.mCannotPlay, userCountriesStateFeedback_cannot_playGet);
      TextBindingAdapter.setText(this.mContentMismatch, userCountriesStateFeedback_content_mismatchGet);
      TextBindingAdapter.setText(this.mWantSubtitle, userCountriesStateFeedback_want_subtitleGet);
      TextBindingAdapter.setText(this.mSubtitleMismatch, userCountriesStateFeedback_subtitle_mismatchGet);
      TextBindingAdapter.setText(this.mQuickFeedback, userCountriesStateFeedback_quick_feedbackGet);
      TextBindingAdapter.setText(this.mCancel, userCountriesStateC_cancelGet);
      TextBindingAdapter.setText(this.mSubmit, userCountriesStateC_submitGet);
    }
    if ((dirtyFlags & 0x58L) != 0L) {
      // Content is written back into the input after every change, including changes that came
      // from feedbackWatcher.
      TextBindingAdapter.setText(this.mInput, entryContentValue);
    }
    // Listeners are attached only on a full rebind, which the constructor triggers; the watcher
    // and the handlers are final and never replaced.
    if ((dirtyFlags & 0x40L) != 0L) {
      TextBindingAdapter.setTextWatcher(this.mInput, this.feedbackWatcher);
      ViewBindingsKt.setClickListenerWithDelay(this.mAvatar, 0, this.helpCallback);
      ViewBindingsKt.setClickListenerWithDelay(this.mCancel, 0, this.dismissCallback);
      ViewBindingsKt.setClickListenerWithDelay(this.mSubmit, 0, this.submitCallback);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
      ViewBindingsKt.setVisibleAnimated(this.mWantSubtitle, subtitleOptionsVisible);
      ViewBindingsKt.setVisibleAnimated(this.mSubtitleMismatch, subtitleOptionsVisible);
    }
    if ((dirtyFlags & 0x51L) != 0L) {
      ViewBindingsKt.setEnabledState(this.mSubmit, enableFlagValue);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // All three actions do nothing when no entry is bound.
    switch (sourceId) {
      case 3: {
        final FeedbackDialog entry = mEntry;
        if (entry != null) {
          entry.dismissAllowingStateLoss();
        }
        break;
      }
      case 1: {
        final FeedbackDialog entry = mEntry;
        if (entry != null) {
          entry.startActivity(new Intent(entry.getContext(), FeedbackActivity.class));
          entry.dismissAllowingStateLoss();
        }
        break;
      }
      case 2: {
        final FeedbackDialog entry = mEntry;
        if (entry != null) {
          // Submit hands a SubmitFeedbackContinuation and a RequestLoadingBlock, both built from
          // the current dialog, to CoroutineLauncher, and the dialog is not dismissed here.
          CoroutineLauncher.launch(entry, new SubmitFeedbackContinuation(entry, null), null,
              new RequestLoadingBlock(entry), 6);
        }
        break;
      }
    }
  }
}
