/*
 * Binds the family-membership screen's views to three sources: a FamilyViewModel2, a MainViewModel
 * that supplies localized strings, and the ManageFamilyActivity that hosts the screen. Each
 * observed LiveData and each bound variable owns one bit in mDirtyFlags. setVariable and
 * onFieldChange set bits, and executeBindings clears them all at once, reads only the values whose
 * bits are set and pushes those into the views. Clicks and pull-to-refresh gestures come back
 * through numbered ClickHandler and RefreshHandler callbacks, which onClick and onRefresh route by
 * number to the activity or the view model. The dirty flags are read and written only while
 * holding a lock on the binding itself.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.FamilyViewModel2
import app.adapter.GetMemberCoroutine
import app.adapter.IoRequestConfigurer
import app.family.FamilyDissolveDialog
import app.family.FamilyInviteDialog
import app.family.FamilyQuitDialog
import app.model.movie.ManageFamilyActivity
import app.ui3.ToastUtils
import app.ui3.setClickListenerWithDelay as bindClick
import app.ui3.setBackgroundStyle
import app.ui3.submitList2 as bindItems
import app.ui3.setRefreshListener as bindOnRefresh
import app.ui3.setSwipeRefreshing as bindRefreshing
import app.ui3.setVisibleAnimated as bindVisible
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.model.FamilyInvite
import callback.ClickHandler
import callback.RefreshHandler
import com.b.R.id
import com.fenvatra.R.string
import app.coroutine.CoroutineLauncher
import app.util.ScreenUtils
import vip.FamilyDissolveDialogLambda
import vip.FamilyInviteDialogLambda
import vip.FamilyQuitDialogLambda

/**
 * The objs array holds the views found by mapping the layout, indexed by slot. The primary
 * constructor casts fixed slots to the base-class views in the base constructor's parameter order,
 * so slot numbers must stay in step with the layout mapping.
 */
class FamilyBinding private constructor(
    d: DataBindingComponent?,
    view: View,
    objs: Array<Any?>
) : MembershipBaseBinding(d, view,
    objs[20] as ConstraintLayout,
    objs[2] as ConstraintLayout,
    objs[22] as ImageView,
    objs[18] as RecyclerView,
    objs[7] as ScrollView,
    objs[9] as TextView,
    objs[10] as TextView,
    objs[11] as TextView,
    objs[12] as TextView,
    objs[13] as TextView,
    objs[8] as TextView,
    objs[14] as TextView,
    objs[16] as TextView,
    objs[19] as TextView,
    objs[23] as TextView,
    objs[24] as TextView,
    objs[30] as TextView,
    objs[31] as TextView,
    objs[35] as View,
    objs[32] as View,
    objs[33] as View,
    objs[21] as View),
    ClickHandler.ClickListener, RefreshHandler.CheckedListener {

    /**
     * Bit layout: bits 0x1 to 0x100 are LiveData slots 0 to 8, 0x200 is the FamilyViewModel2
     * variable, 0x400 the activity and 0x800 the MainViewModel. 0x1000 is a full rebind, and bits
     * from 0x2000 up are set only inside executeBindings for derived cases. The initial -1 is
     * replaced by invalidateAll at the end of init.
     */
    var mDirtyFlags: Long = -1L
    val rootFrame: FrameLayout
    val ownerLayout: ConstraintLayout
    val copyCodeButton: ImageView
    val noMembersText: TextView
    val memberLayout: ConstraintLayout
    val memberBackButton: ImageView
    val memberTitleText: TextView
    val quitButton: ImageView
    val memberRefreshLayout: SwipeRefreshLayout
    val ownerBackButton: ImageView
    val ownerTitleText: TextView
    val dissolveButton: ImageView
    val ownerRefreshLayout: SwipeRefreshLayout

    /**
     * The number passed to each handler is the id that onClick or onRefresh receives. For example,
     * mCallback57 is built with 1, so its clicks run the finish branch of onClick.
     */
    val mCallback110: ClickHandler
    val mCallback114: RefreshHandler
    val mCallback104: ClickHandler
    val mCallback57: ClickHandler
    val mCallback108: ClickHandler
    val mCallback103: RefreshHandler
    val mCallback106: ClickHandler
    val mCallback107: ClickHandler

    init {
        // Clearing the tags that were used to locate views during mapping leaves them free for
        // other use. The root view is then tagged with this binding so it can be looked up from
        // the view.
        inviteLayout.setTag(null)
        headerLayout.setTag(null)
        addFamilyIcon.setTag(null)
        rootFrame = objs[0] as FrameLayout
        rootFrame.setTag(null)
        ownerLayout = objs[1] as ConstraintLayout
        ownerLayout.setTag(null)
        copyCodeButton = objs[15] as ImageView
        copyCodeButton.setTag(null)
        noMembersText = objs[17] as TextView
        noMembersText.setTag(null)
        memberLayout = objs[25] as ConstraintLayout
        memberLayout.setTag(null)
        memberBackButton = objs[26] as ImageView
        memberBackButton.setTag(null)
        memberTitleText = objs[27] as TextView
        memberTitleText.setTag(null)
        quitButton = objs[28] as ImageView
        quitButton.setTag(null)
        memberRefreshLayout = objs[29] as SwipeRefreshLayout
        memberRefreshLayout.setTag(null)
        ownerBackButton = objs[3] as ImageView
        ownerBackButton.setTag(null)
        ownerTitleText = objs[4] as TextView
        ownerTitleText.setTag(null)
        dissolveButton = objs[5] as ImageView
        dissolveButton.setTag(null)
        ownerRefreshLayout = objs[6] as SwipeRefreshLayout
        ownerRefreshLayout.setTag(null)
        memberList.setTag(null)
        inviteScroll.setTag(null)
        titleText.setTag(null)
        stepTwoText.setTag(null)
        stepThreeText.setTag(null)
        stepFourText.setTag(null)
        invitationCodeLabel.setTag(null)
        addMemberStepText.setTag(null)
        invitationCodeText.setTag(null)
        familyMemberLabel.setTag(null)
        memberSpotsLeftText.setTag(null)
        addFamilyText.setTag(null)
        emptySpotsLeftText.setTag(null)
        familyGroupLabel.setTag(null)
        emailText.setTag(null)
        addMemberBackground.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // These callbacks must exist before invalidateAll runs, because the first binding pass
        // attaches them to the buttons and refresh layouts.
        mCallback110 = ClickHandler(this, 7)
        mCallback114 = RefreshHandler(this, 8)
        mCallback104 = ClickHandler(this, 5)
        mCallback57 = ClickHandler(this, 1)
        mCallback108 = ClickHandler(this, 6)
        mCallback103 = RefreshHandler(this, 3)
        mCallback106 = ClickHandler(this, 2)
        mCallback107 = ClickHandler(this, 4)
        invalidateAll()
    }

    /**
     * Runs one binding pass. It first gathers every value whose bit is dirty into locals, then
     * derives visibility cases, and only then writes to the views.
     */
    public override fun executeBindings() {
        var earlyDirty: Long

        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            earlyDirty = mDirtyFlags
            mDirtyFlags = 0
        }

        val viewModel: FamilyViewModel2? = vipInfoHolder
        val mainViewModel: MainViewModel? = vipViewModel
        var spotsLeft: String? = null
        var hasMemberCount = false
        var noMemberCount = false
        var membersLiveData: LiveData<*>? = null
        var members: List<*>? = null
        var membersNull = false
        var addFamilyAlpha = 0f
        var title: String? = null
        var hasInvite = false
        var invitationCode: String? = null
        var email: String? = null
        var isOwner = false
        var isMember = false
        var isLoading = false
        var addMemberAlpha = 0f
        // 0x13f7 covers every FamilyViewModel2 LiveData bit plus the view-model variable (0x200)
        // and a full rebind (0x1000). The strings LiveData (0x8) is handled separately further
        // down.
        if (earlyDirty and 0x13f7L != 0L) {
            if (earlyDirty and 0x1201L != 0L) {
                val spotsLeftLiveData = viewModel?.spotsLeftText
                // The registration slot numbers used here match the index cases in onFieldChange,
                // so a change to this LiveData comes back as index 0 and sets bit 0x1.
                updateLiveDataRegistration(0, spotsLeftLiveData)
                if (spotsLeftLiveData != null) {
                    spotsLeft = spotsLeftLiveData.value as String?
                }
            }

            val countDirty = earlyDirty and 0x1206L
            if (countDirty != 0L) {
                val memberCountLiveData = viewModel?.memberCount
                updateLiveDataRegistration(1, memberCountLiveData)
                // safeUnbox turns a null count into 0, so a missing count is treated as no
                // members.
                val count = ViewDataBinding.safeUnbox(memberCountLiveData?.value)
                hasMemberCount = count > 0
                if (countDirty != 0L) {
                    // The derived bits record which side of the count test was taken, for later
                    // steps: 0x4000 means the count is above zero and 0x2000 means it is zero or
                    // missing.
                    earlyDirty = if (hasMemberCount) {
                        earlyDirty or 0x4000L
                    } else {
                        earlyDirty or 0x2000L
                    }
                }
                // Example: a count of 0 with bit 0x2 dirty gives true, which shows
                // emptySpotsLeftText further down. If only the members bit is dirty, this stays
                // false, but then the spots-left visibility is not rewritten either.
                noMemberCount = earlyDirty and 0x1202L != 0L && count == 0
            }

            val membersDirty = earlyDirty and 0x1204L
            if (membersDirty != 0L) {
                membersLiveData = viewModel?.members
                updateLiveDataRegistration(2, membersLiveData)
                members = membersLiveData?.value as List<*>?
                membersNull = members == null
                if (membersDirty != 0L) {
                    // 0x40000 marks a null member list and 0x20000 a non-null one. The size check
                    // later runs only under 0x20000, so a null list is never measured.
                    earlyDirty = if (membersNull) {
                        earlyDirty or 0x40000L
                    } else {
                        earlyDirty or 0x20000L
                    }
                }
            }

            if (earlyDirty and 0x1210L != 0L) {
                val inviteAlphaLiveData = viewModel?.inviteButtonAlpha
                updateLiveDataRegistration(4, inviteAlphaLiveData)
                // A null or missing alpha falls back to 0f, which leaves the add-family icon and
                // text fully transparent.
                addFamilyAlpha = inviteAlphaLiveData?.value as Float? ?: 0f
            }

            // title is a plain property, not LiveData, so it is re-read only on a full rebind or
            // when the view model itself is replaced.
            if (earlyDirty and 0x1200L != 0L && viewModel != null) {
                title = viewModel.title
            }

            if (earlyDirty and 0x1220L != 0L) {
                val inviteLiveData = viewModel?.selectedMember
                updateLiveDataRegistration(5, inviteLiveData)
                // When no invite is selected, the code and email stay null. The invite views are
                // then hidden and the two texts are cleared.
                val invite = inviteLiveData?.value as FamilyInvite?
                hasInvite = invite != null
                if (invite != null) {
                    invitationCode = invite.code
                    email = invite.email
                }
            }

            if (earlyDirty and 0x1240L != 0L) {
                val ownerLiveData = viewModel?.owner
                updateLiveDataRegistration(6, ownerLiveData)
                // A null owner value unboxes to false, so isMember becomes true and the member
                // layout is shown instead of the owner layout.
                isOwner = ViewDataBinding.safeUnbox(ownerLiveData?.value as Boolean?)
                isMember = ViewDataBinding.safeUnbox(!isOwner)
            }

            if (earlyDirty and 0x1280L != 0L) {
                val loadingLiveData = viewModel?.loading
                updateLiveDataRegistration(7, loadingLiveData)
                isLoading = ViewDataBinding.safeUnbox(loadingLiveData?.value as Boolean?)
            }

            if (earlyDirty and 0x1300L != 0L) {
                val addAlphaLiveData = viewModel?.addButtonAlpha
                updateLiveDataRegistration(8, addAlphaLiveData)
                addMemberAlpha = addAlphaLiveData?.value as Float? ?: 0f
            }
        }

        var familyAddAFamily: String? = null
        var familyYourInvitationCode: String? = null
        var familyFamilyMember: String? = null
        var familyManageMemberTitle: String? = null
        var familyNoFamilyMembers: String? = null
        var familyAddMemberStep: String? = null
        var familyFamilyGroup: String? = null
        var familyManageFamilyGroupTitle: String? = null
        var familyAddMemberStep2: String? = null
        var familyAddMemberStep4: String? = null
        var familyAddMemberStep3: String? = null
        // Strings are rebound on a full rebind, on a new MainViewModel (0x800) or on a change to
        // countriesState (0x8). If the strings value is null, every text here stays null.
        if (earlyDirty and 0x1808L != 0L) {
            val stringsLiveData = mainViewModel?.countriesState
            updateLiveDataRegistration(3, stringsLiveData)
            val strings = stringsLiveData?.value
            if (strings != null) {
                familyYourInvitationCode = strings.family_your_invitation_code
                familyFamilyMember = strings.family_family_member
                familyAddMemberStep3 = strings.family_add_member_step_3
                familyAddMemberStep4 = strings.family_add_member_step_4
                familyManageMemberTitle = strings.family_manage_member_title
                familyNoFamilyMembers = strings.family_no_family_members
                familyAddMemberStep = strings.family_add_member_step
                familyManageFamilyGroupTitle = strings.family_manage_family_group_title
                familyFamilyGroup = strings.family_family_group
                familyAddMemberStep2 = strings.family_add_member_step_2
                familyAddAFamily = strings.family_add_a_family
            }
        }

        var listEmpty = false
        var hasMembersList = false
        var size = 0
        // This runs when the count is above zero (0x4000) or the list is non-null (0x20000). The
        // members LiveData is re-read because the first members block may not have run in this
        // pass.
        if (earlyDirty and 0x24000L != 0L) {
            if (viewModel != null) {
                membersLiveData = viewModel.members
            }
            updateLiveDataRegistration(2, membersLiveData)
            if (membersLiveData != null) {
                members = membersLiveData.value as List<*>?
            }
            if (earlyDirty and 0x20000L != 0L) {
                size = members?.size ?: 0
                listEmpty = size == 0
            }
            // Example: a count of 2 with a non-null list gives true. A count of 0 gives false,
            // because 0x4000 was not set above.
            hasMembersList = earlyDirty and 0x4000L != 0L && members != null
        }

        // The count mask includes the members bit 0x4, so any change to the list also re-evaluates
        // this step. When the count is not dirty, hasMembersList is forced false, and no
        // spots-left visibility is written later in that case.
        val countDirty2 = earlyDirty and 0x1206L
        if (countDirty2 != 0L) {
            if (!hasMemberCount) {
                hasMembersList = false
            }
            if (countDirty2 != 0L) {
                earlyDirty = if (hasMembersList) earlyDirty or 0x10000L else earlyDirty or 0x8000L
            }
        } else {
            hasMembersList = false
        }

        val membersDirty2 = earlyDirty and 0x1204L
        // Example: a null list or a list of size 0 shows the no-members text. A list of 3 hides
        // it.
        val showNoMembers = if (membersDirty2 != 0L) {
            if (membersNull) true else listEmpty
        } else {
            false
        }

        var hasListItems = false
        // 0x10000 is set only when hasMembersList held, so the list size is checked only in that
        // case. The size found earlier is the fallback if the list is now null.
        if (earlyDirty and 0x10000L != 0L) {
            if (viewModel != null) {
                membersLiveData = viewModel.members
            }
            updateLiveDataRegistration(2, membersLiveData)
            if (membersLiveData != null) {
                members = membersLiveData.value as List<*>?
            }
            hasListItems = (members?.size ?: size) > 0
        }

        val countDirty3 = earlyDirty and 0x1206L
        // Example: a count of 2 with 3 listed members shows memberSpotsLeftText. The same count
        // with an empty list hides it, because hasListItems is false.
        val showSpotsLeft = if (countDirty3 != 0L) hasMembersList && hasListItems else false

        if (earlyDirty and 0x1220L != 0L) {
            // The invite layout, the quit and dissolve buttons and the invite scroll area all
            // appear or hide together, following whether a selected invite exists.
            inviteLayout.bindVisible(hasInvite)
            quitButton.bindVisible(hasInvite)
            dissolveButton.bindVisible(hasInvite)
            inviteScroll.bindVisible(hasInvite)
            TextBindingAdapter.setText(invitationCodeText, invitationCode)
            TextBindingAdapter.setText(emailText, email)
        }

        // 0x1000 is only set by invalidateAll, so listeners and insets are bound once
        if (earlyDirty and 0x1000L != 0L) {
            inviteLayout.bindClick(0, mCallback104)
            setBackgroundStyle(headerLayout, true, null, null, null, true, null)
            setBackgroundStyle(ownerLayout, null, true, null, null, null, null)
            copyCodeButton.bindClick(0, mCallback107)
            setBackgroundStyle(memberLayout, true, true, null, null, null, null)
            memberBackButton.bindClick(0, mCallback108)
            quitButton.bindClick(0, mCallback110)
            memberRefreshLayout.bindOnRefresh(mCallback114)
            ownerBackButton.bindClick(0, mCallback57)
            dissolveButton.bindClick(0, mCallback106)
            ownerRefreshLayout.bindOnRefresh(mCallback103)
        }

        // View.setAlpha needs API level 11, so the alpha is applied only on builds at or above it.
        if (earlyDirty and 0x1210L != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            addFamilyIcon.setAlpha(addFamilyAlpha)
            addFamilyText.setAlpha(addFamilyAlpha)
        }

        if (earlyDirty and 0x1240L != 0L) {
            // Owner and member layouts take opposite values from the same owner flag, so exactly
            // one of them is visible after a pass that covers 0x40.
            ownerLayout.bindVisible(isOwner)
            memberLayout.bindVisible(isMember)
        }

        if (membersDirty2 != 0L) {
            noMembersText.bindVisible(showNoMembers)
            // The list is submitted only when the members or count state was dirty. A null list is
            // passed through as is.
            memberList.bindItems(members)
        }

        if (earlyDirty and 0x1808L != 0L) {
            TextBindingAdapter.setText(noMembersText, familyNoFamilyMembers)
            TextBindingAdapter.setText(memberTitleText, familyManageMemberTitle)
            TextBindingAdapter.setText(ownerTitleText, familyManageFamilyGroupTitle)
            TextBindingAdapter.setText(stepTwoText, familyAddMemberStep2)
            TextBindingAdapter.setText(stepThreeText, familyAddMemberStep3)
            TextBindingAdapter.setText(stepFourText, familyAddMemberStep4)
            TextBindingAdapter.setText(invitationCodeLabel, familyYourInvitationCode)
            TextBindingAdapter.setText(addMemberStepText, familyAddMemberStep)
            TextBindingAdapter.setText(familyMemberLabel, familyFamilyMember)
            TextBindingAdapter.setText(addFamilyText, familyAddAFamily)
            TextBindingAdapter.setText(familyGroupLabel, familyFamilyGroup)
        }

        if (earlyDirty and 0x1280L != 0L) {
            // Both refresh layouts share the same loading flag. Setting loading to true in
            // onRefresh therefore shows the spinner on both layouts.
            memberRefreshLayout.bindRefreshing(isLoading)
            ownerRefreshLayout.bindRefreshing(isLoading)
        }

        if (earlyDirty and 0x1200L != 0L) {
            TextBindingAdapter.setText(titleText, title)
        }

        if (countDirty3 != 0L) {
            memberSpotsLeftText.bindVisible(showSpotsLeft)
        }

        if (earlyDirty and 0x1201L != 0L) {
            // The same spots-left text feeds both labels. Which of the two is visible is decided
            // separately by showSpotsLeft and noMemberCount.
            TextBindingAdapter.setText(memberSpotsLeftText, spotsLeft)
            TextBindingAdapter.setText(emptySpotsLeftText, spotsLeft)
        }

        if (earlyDirty and 0x1202L != 0L) {
            emptySpotsLeftText.bindVisible(noMemberCount)
        }

        if (earlyDirty and 0x1300L != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            addMemberBackground.setAlpha(addMemberAlpha)
        }
    }

    /**
     * Ids 1 and 6 both close the activity, from the owner and member back buttons respectively.
     * Ids 3 and 8 never arrive here, because they belong to the refresh handlers. When vipState is
     * null, every branch does nothing.
     */
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                vipState?.finish()
            }
            2 -> {
                val activity = vipState
                if (activity != null) {
                    // When the family info has not loaded yet, a tap only triggers
                    // loadFamilyParams, so the user must tap again once it arrives. The dialog is
                    // stored on the activity as dissolveDialog.
                    val info = (activity.viewModel as FamilyViewModel2).familyInfo.value
                    if (info == null) {
                        activity.viewModel.loadFamilyParams()
                    } else {
                        val dialog = FamilyDissolveDialog(info.remainJoinCount, info.endDate,
                            FamilyDissolveDialogLambda(activity))
                        dialog.show(activity)
                        activity.dissolveDialog = dialog
                    }
                }
            }
            4 -> {
                val activity = vipState
                if (activity != null) {
                    val invite = (activity.viewModel as FamilyViewModel2).selectedMember.value
                    var text: String? = null
                    // A blank code is treated as missing. For example, a code of only spaces
                    // produces no invite text, and the fail toast is shown instead of copying
                    // anything.
                    var code: String? = invite?.code
                    if (code == null || code.isBlank()) {
                        code = null
                    }
                    if (code != null) {
                        // The invite text is built from the localized family_invite_text template,
                        // the app name and the code.
                        text = LocaleUtils.format2(MainViewModel.viewModel.countriesState.value.family_invite_text,
                            ScreenUtils.getString(string.app_name), code)
                    }
                    if (text != null && !text.isBlank()) {
                        // The text is copied to the clipboard as plain text labelled "message",
                        // and a success toast confirms it.
                        val clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("message", text))
                        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_success)
                    } else {
                        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
                    }
                }
            }
            5 -> {
                val activity = vipState
                // The invite dialog is considered only when the member count is above zero and the
                // user's isFamily value is not 2.
                if (activity != null &&
                    ((activity.viewModel as FamilyViewModel2).memberCount.value as Number).toInt() > 0) {
                    val mainViewModel = MainViewModel.viewModel
                    if (mainViewModel.userBeanState.value.isFamily != 2) {
                        if (mainViewModel.userBeanState.value.isFamily == 2) {
                            ToastUtils.show(0, mainViewModel.countriesState.value.family_toast_add_expired)
                        } else {
                            FamilyInviteDialog(FamilyInviteDialogLambda(activity)).show(activity)
                        }
                    }
                }
            }
            6 -> {
                vipState?.finish()
            }
            7 -> {
                val activity = vipState
                if (activity != null) {
                    val info = (activity.viewModel as FamilyViewModel2).familyInfo.value
                    if (info == null) {
                        activity.viewModel.loadFamilyParams()
                    } else {
                        // Mirrors the dissolve branch, but opens FamilyQuitDialog and stores it as
                        // quitDialog on the activity.
                        val dialog = FamilyQuitDialog(info.remainJoinCount, info.endDate,
                            FamilyQuitDialogLambda(activity))
                        dialog.show(activity)
                        activity.quitDialog = dialog
                    }
                }
            }
        }
    }

    override fun onRefresh(i: Int) {
        // Both swipe-refresh layouts reload the member list
        if (i != 3) {
            if (i == 8) {
                if (vipInfoHolder != null) {
                    // Setting loading to true first turns on both refresh spinners through bit
                    // 0x80 on the next binding pass.
                    vipInfoHolder!!.loading.setValue(true)
                    val k1 = GetMemberCoroutine(1, null)
                    val o2 = IoRequestConfigurer(vipInfoHolder!!)
                    // Launches GetMemberCoroutine on the view model with an IoRequestConfigurer,
                    // then also reloads the family parameters.
                    CoroutineLauncher.launch(vipInfoHolder!!, k1, o2, 6)
                    vipInfoHolder!!.loadFamilyParams()
                }
            }
        } else {
            if (vipInfoHolder != null) {
                vipInfoHolder!!.loading.setValue(true)
                val k1 = GetMemberCoroutine(1, null)
                val o2 = IoRequestConfigurer(vipInfoHolder!!)
                CoroutineLauncher.launch(vipInfoHolder!!, k1, o2, 6)
                vipInfoHolder!!.loadFamilyParams()
            }
        }
    }

    /**
     * Any set bit, including a derived one, counts as a pending binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 4096 is 0x1000, the full-rebind bit. It also replaces every other pending bit, since
            // every update mask in executeBindings contains it.
            mDirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * Maps LiveData slot n to bit 1 shl n; for example, slot 5 (selectedMember) sets 0x20. Only
     * field id 0 marks the flag and returns true, and any other id or unknown slot returns false.
     */
    public override fun onFieldChange(index: Int, obj: Any?, i: Int): Boolean {
        var dirtyFlag = 0L

        when (index) {
            0 -> dirtyFlag = 0x1L
            1 -> dirtyFlag = 0x2L
            2 -> dirtyFlag = 0x4L
            3 -> dirtyFlag = 0x8L
            4 -> dirtyFlag = 0x10L
            5 -> dirtyFlag = 0x20L
            6 -> dirtyFlag = 0x40L
            7 -> dirtyFlag = 0x80L
            8 -> dirtyFlag = 0x100L
            else -> return false
        }

        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or dirtyFlag
            }
            return true
        }

        return false
    }

    /**
     * Variable ids 44, 17 and 16 set the FamilyViewModel2, the activity and the MainViewModel.
     * Each marks its own bit, notifies and schedules a rebind. Any other id returns false with
     * nothing changed.
     */
    override fun setVariable(index: Int, obj: Any?): Boolean {
        if (44 == index) {
            vipInfoHolder = (obj as FamilyViewModel2?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (17 == index) {
            // Bit 0x400 appears in no update mask. The activity is read only when a callback
            // fires, so replacing it changes no view.
            vipState = (obj as ManageFamilyActivity?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            if (16 != index) return false
            vipViewModel = (obj as MainViewModel?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            notifyPropertyChanged(16)
            requestRebind()
        }
        return true
    }

    /**
     * Maps the 37 views of the layout into the slot array, then hands that array to the primary
     * constructor.
     */
    constructor(d: DataBindingComponent?, view: View) : this(d, view, ViewDataBinding.mapBindings(d, view, 37, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(id.view6, 32)
            sViewsWithIds.put(id.view7, 33)
            sViewsWithIds.put(id.clTitle1, 34)
            sViewsWithIds.put(id.view, 35)
            sViewsWithIds.put(id.imageView20, 36)
        }
    }
}
