/*
 * Abstract binding that holds the views of a family-membership screen: two ConstraintLayouts, an
 * icon, a member RecyclerView, a ScrollView, thirteen text views and four plain views. It also
 * declares three nullable variables, vipState, vipInfoHolder and vipViewModel, which are only
 * declared here. The super call reserves nine observable local fields for a concrete subclass to
 * register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FamilyViewModel2;
import app.model.movie.ManageFamilyActivity;
import app.viewmodel.MainViewModel;

public abstract class MembershipBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addFamilyIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout inviteLayout;

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final ScrollView inviteScroll;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView addFamilyText;

    @NonNull
    public final TextView emptySpotsLeftText;

    @NonNull
    public final TextView familyGroupLabel;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView stepTwoText;

    @NonNull
    public final TextView stepThreeText;

    @NonNull
    public final TextView stepFourText;

    @NonNull
    public final TextView invitationCodeLabel;

    @NonNull
    public final TextView addMemberStepText;

    @NonNull
    public final TextView invitationCodeText;

    @NonNull
    public final TextView familyMemberLabel;

    @NonNull
    public final TextView memberSpotsLeftText;

    @Nullable
    public ManageFamilyActivity vipState;

    @Nullable
    public FamilyViewModel2 vipInfoHolder;

    @Nullable
    public MainViewModel vipViewModel;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View addMemberBackground;

    /**
     * Arguments bind by position, not by field order: constraintLayout is inviteLayout and
     * constraintLayout2 is headerLayout. textView through textView4 become titleText and the step
     * two to four texts. textView5 to textView9 become invitationCodeLabel, addMemberStepText,
     * invitationCodeText, familyMemberLabel and memberSpotsLeftText. textView10 to textView13
     * become addFamilyText, emptySpotsLeftText, familyGroupLabel and emailText.
     */
    public MembershipBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, View view2, View view3, View view4, View view5) {
        super(obj, view, 9);
        this.inviteLayout = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.addFamilyIcon = imageView;
        this.memberList = recyclerView;
        this.inviteScroll = scrollView;
        this.titleText = textView;
        this.stepTwoText = textView2;
        this.stepThreeText = textView3;
        this.stepFourText = textView4;
        this.invitationCodeLabel = textView5;
        this.addMemberStepText = textView6;
        this.invitationCodeText = textView7;
        this.familyMemberLabel = textView8;
        this.memberSpotsLeftText = textView9;
        this.addFamilyText = textView10;
        this.emptySpotsLeftText = textView11;
        this.familyGroupLabel = textView12;
        this.emailText = textView13;
        // The plain views are shifted by one name: parameter view2 becomes field view1, view3
        // becomes view2, view4 becomes view3 and view5 becomes addMemberBackground.
        this.view1 = view2;
        this.view2 = view3;
        this.view3 = view4;
        this.addMemberBackground = view5;
    }
}
