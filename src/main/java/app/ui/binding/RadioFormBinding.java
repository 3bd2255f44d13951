/*
 * Abstract binding for a feedback form holding a text input, a logo, a radio group with four
 * options and three text views. It also carries mutable dialog and user view model variables for a
 * subclass to set. The constructor stores each view twice, under two sets of field names.
 */
package app.ui.binding;

import app.dialog.FeedbackDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioFormBinding extends ViewDataBinding {

  public FeedbackDialog mEntry;
  public final EditText mInput;
  public final ImageView mLogo;
  public final RadioGroup mOptionGroup;
  public MainViewModel mUser;
  public final RadioButton radioError;
  public final RadioButton radioMove;
  public final RadioButton radioRemove;
  public final RadioButton radioSync;
  public final TextView tvTitle;
  public final TextView tvTitle3;
  public final TextView tvTitle4;
  /**
   * The same views under the names of the feedback dialog's binding: the help icon, the four
   * reasons (rbCannotPlay, rbContentError, rbMoreSubtitle, rbSubtitleError) and the title, cancel
   * and submit texts.
   */
  public final ImageView mAvatar;
  public final RadioButton mCannotPlay;
  public final RadioButton mContentMismatch;
  public final RadioButton mWantSubtitle;
  public final RadioButton mSubtitleMismatch;
  public final TextView mQuickFeedback;
  public final TextView mCancel;
  public final TextView mSubmit;

  public RadioFormBinding(Object bindingComponent, View root, EditText input, ImageView logoView, RadioGroup optionGroup,
      RadioButton errorButton, RadioButton moveButton, RadioButton removeButton, RadioButton syncButton,
      TextView titleView, TextView title3View, TextView title4View) {
    // 4 is the number of local observable slots reserved for a subclass.
    super(bindingComponent, root, 4);
    this.mInput = input;
    this.mLogo = logoView;
    this.mOptionGroup = optionGroup;
    this.radioError = errorButton;
    this.radioMove = moveButton;
    this.radioRemove = removeButton;
    this.radioSync = syncButton;
    this.tvTitle = titleView;
    this.tvTitle3 = title3View;
    this.tvTitle4 = title4View;
    // Each field below is given the same parameter as its counterpart above, so both names refer
    // to one view object. Reordering a parameter means updating both blocks to keep the pairs
    // aligned.
    this.mAvatar = logoView;
    this.mCannotPlay = errorButton;
    this.mContentMismatch = moveButton;
    this.mWantSubtitle = removeButton;
    this.mSubtitleMismatch = syncButton;
    this.mQuickFeedback = titleView;
    this.mCancel = title3View;
    this.mSubmit = title4View;
  }
}
