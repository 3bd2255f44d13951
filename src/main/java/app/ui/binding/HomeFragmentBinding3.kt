/*
 * Binds a profile-style screen layout: it pulls the inflated views into MainScreenBinding's
 * fields, pushes text, visibility, icons and the play-record list from several LiveData sources
 * into them, and sends clicks and pull-to-refresh back to the bound fragment and view state.
 * Callers supply four variables through setVariable. Each setter, and each change to an observed
 * LiveData, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under a lock. It reads only the sources whose bits are set and registers them
 * for observation, then writes only the views those bits affect. onFieldChange carries LiveData
 * changes back in, and onClick and onRefresh receive the numbered handlers built in init.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import callback.ClickHandler
import callback.RefreshHandler
import com.b.R
import com.google.android.material.imageview.ShapeableImageView
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import compat.ActivityStarter
import app.model.ads.ExtraView
import app.model.ads.MainApplication
import app.family.ShareTipsDialog
import app.family.ShareUnlockDialog
import app.family.TransformVipDialog
import an.DownloadTabsActivity
import extras.TypeExtras
import feedback2.FeedbackActivity
import app.account.LoginActivity
import app.model.movie.CheckInActivity
import app.model.movie.VipActivity
import app.feed.MineFragment
import app.feed.MineLoginAction
import app.feed.MineLogoutAction
import app.adapter.UserProfileViewModel
import app.home.PlayRecordAdapter
import app.settings.SettingsScreen
import app.ui3.LongClickAdapter
import app.ui3.ToastUtils
import app.ui3.setAdapter
import app.ui3.setBackgroundStyle
import app.ui3.setClickListenerWithDelay
import app.ui3.setImageRes
import app.ui3.setRefreshListener
import app.ui3.setSwipeRefreshing
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import app.filter.VideoListActivity
import app.filter.VideoReminderActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.legacy.widget.Space
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The private constructor receives the array built by bind, and takes each MainScreenBinding field
 * from a fixed index of it. The index order must therefore stay in step with the layout and with
 * VIEW_ID_TAGS. A view of a different type at any index fails its cast during construction.
 */
class HomeFragmentBinding3 private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : MainScreenBinding(bindingComponent, view, os[45] as FrameLayout, os[9] as Button, os[21] as ConstraintLayout, os[31] as ConstraintLayout, os[29] as ConstraintLayout, os[26] as ConstraintLayout, os[36] as ConstraintLayout, os[13] as ConstraintLayout, os[23] as ConstraintLayout, os[41] as ConstraintLayout, os[39] as ConstraintLayout, os[33] as ConstraintLayout, os[1] as ConstraintLayout, os[10] as ConstraintLayout, os[6] as ImageView, os[44] as ImageView, os[2] as ImageView, os[7] as ImageView, os[3] as SwipeRefreshLayout, os[25] as RecyclerView, os[47] as ExtraView, os[20] as TextView, os[19] as TextView, os[24] as TextView, os[30] as TextView, os[32] as TextView, os[11] as TextView, os[27] as TextView, os[14] as TextView, os[15] as TextView, os[12] as TextView, os[5] as TextView, os[8] as TextView, os[38] as TextView, os[37] as TextView, os[46] as TextView), ClickHandler.ClickListener, RefreshHandler.CheckedListener {
    /**
     * The views below are reachable only through this subclass. They come from indices the
     * superclass call does not use (4, 16 to 18, 22, 28, 34, 35, 40, 42, 43), and only
     * executeBindings writes to them.
     */
    private val mTextRemoveAllAds: TextView
    private val mTextUnlockMovies: TextView
    private val mTextUnlimitedDownloads: TextView
    private val mTextCheckIn: TextView
    private val mTextSubscriptHint: TextView
    private val mTextShare: TextView
    private val mImageAvatar: ShapeableImageView
    private val mRootLayout: ConstraintLayout
    private val mTextTelegram: TextView
    private val mTextCustomerService: TextView
    private val mImageBanner: ShapeableImageView
    /**
     * Each handler is created in init with a number that matches one case of onClick, or onRefresh
     * for the RefreshHandler. executeBindings attaches them to views only on a full pass, when bit
     * 0x20000 is set.
     */
    private val mCallbackNav10: ClickHandler
    private val mCallbackCheckbox2: RefreshHandler
    private val mCallbackNav14: ClickHandler
    private val mCallbackNav11: ClickHandler
    private val mCallbackNav15: ClickHandler
    private val mCallbackNav3: ClickHandler
    private val mCallbackNav8: ClickHandler
    private val mCallbackNav9: ClickHandler
    private val mCallbackNav13: ClickHandler
    private val mCallbackNav12: ClickHandler
    private val mCallbackNav6: ClickHandler
    private val mCallbackNav7: ClickHandler
    private val mCallbackNav4: ClickHandler
    private val mCallbackNav16: ClickHandler
    private val mCallbackNav1: ClickHandler
    private val mCallbackNav5: ClickHandler
    /**
     * Pending-work bit set. Bits 0 to 12 are the observed LiveData slots raised by onFieldChange,
     * and 0x2000 to 0x10000 are the four variables from setVariable. 0x20000 is the full-pass bit.
     * Bits 0x40000 to 0x800000 are set only on executeBindings' local copy, to record which branch
     * a value took.
     */
    private var mDirtyFlags: Long

    /**
     * Public entry point: mapBindings runs over the view tree first, and its array is handed to
     * the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, bind(bindingComponent, view))

    init {
        // Every bit is set here, but invalidateAll at the end of init replaces the value with the
        // single 0x20000 bit. Every mask in executeBindings contains that bit, so the first pass
        // still runs every block.
        this.mDirtyFlags = -1L
        val guideline = os[60] as Guideline
        val imageView = os[67] as ImageView
        val imageView2 = os[61] as ImageView
        val imageView3 = os[50] as ImageView
        val imageView4 = os[59] as ImageView
        val imageView5 = os[62] as ImageView
        val imageView6 = os[63] as ImageView
        val imageView7 = os[49] as ImageView
        val imageView8 = os[68] as ImageView
        val imageView9 = os[65] as ImageView
        val imageView10 = os[58] as ImageView
        val space = os[48] as Space
        val imageView11 = os[57] as ImageView
        val imageView12 = os[55] as ImageView
        val imageView13 = os[66] as ImageView
        val imageView14 = os[64] as ImageView
        val linearLayout = os[51] as LinearLayout
        val linearLayout2 = os[52] as LinearLayout
        val linearLayout3 = os[53] as LinearLayout
        val linearLayout4 = os[54] as LinearLayout
        val linearLayout5 = os[56] as LinearLayout
        // Tags on the mapped views are cleared once each view has its place in the array. Only the
        // root view is tagged again further down, pointing back to this binding.
        this.layoutVipPromotion.tag = null
        this.btnAction.tag = null
        this.layoutCheckIn.tag = null
        this.layoutCollection.tag = null
        this.layoutDownload.tag = null
        this.layoutReminder.tag = null
        this.layoutLostContact.tag = null
        this.layoutDiscount.tag = null
        this.layoutPlayRecord.tag = null
        this.layoutCustomerService.tag = null
        this.layoutTelegram.tag = null
        this.layoutShare.tag = null
        this.layoutHeader.tag = null
        this.layoutRenewal.tag = null
        this.ivNotLogin.tag = null
        this.ivIcon.tag = null
        this.ivSettings.tag = null
        this.ivVipBadge.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.mTextRemoveAllAds = os[16] as TextView
        this.mTextRemoveAllAds.tag = null
        this.mTextUnlockMovies = os[17] as TextView
        this.mTextUnlockMovies.tag = null
        this.mTextUnlimitedDownloads = os[18] as TextView
        this.mTextUnlimitedDownloads.tag = null
        this.mTextCheckIn = os[22] as TextView
        this.mTextCheckIn.tag = null
        this.mTextSubscriptHint = os[28] as TextView
        this.mTextSubscriptHint.tag = null
        this.mTextShare = os[34] as TextView
        this.mTextShare.tag = null
        this.mImageAvatar = os[35] as ShapeableImageView
        this.mImageAvatar.tag = null
        this.mRootLayout = os[4] as ConstraintLayout
        this.mRootLayout.tag = null
        this.mTextTelegram = os[40] as TextView
        this.mTextTelegram.tag = null
        this.mTextCustomerService = os[42] as TextView
        this.mTextCustomerService.tag = null
        this.mImageBanner = os[43] as ShapeableImageView
        this.mImageBanner.tag = null
        this.swipeRefresh.tag = null
        this.rvPlayRecord.tag = null
        this.tvUnlockCast.tag = null
        this.tvHdResources.tag = null
        this.tvPlayRecord.tag = null
        this.tvMyDownload.tag = null
        this.tvCollection.tag = null
        this.tvVipMembership.tag = null
        this.tvReminder.tag = null
        this.tvDiscount.tag = null
        this.tvMemberContent.tag = null
        this.tvRenewal.tag = null
        this.tvAccount.tag = null
        this.tvExpireDate.tag = null
        this.tvLostContact.tag = null
        this.tvNotice.tag = null
        // Storing this binding under the dataBinding id lets the library find this instance again
        // from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The numbers 1 and 3 to 16 match the ids onClick switches on. Number 2 goes to the
        // RefreshHandler, whose calls arrive in onRefresh.
        this.mCallbackNav10 = ClickHandler(this, 10)
        this.mCallbackCheckbox2 = RefreshHandler(this, 2)
        this.mCallbackNav14 = ClickHandler(this, 14)
        this.mCallbackNav11 = ClickHandler(this, 11)
        this.mCallbackNav15 = ClickHandler(this, 15)
        this.mCallbackNav3 = ClickHandler(this, 3)
        this.mCallbackNav8 = ClickHandler(this, 8)
        this.mCallbackNav9 = ClickHandler(this, 9)
        this.mCallbackNav13 = ClickHandler(this, 13)
        this.mCallbackNav12 = ClickHandler(this, 12)
        this.mCallbackNav6 = ClickHandler(this, 6)
        this.mCallbackNav7 = ClickHandler(this, 7)
        this.mCallbackNav4 = ClickHandler(this, 4)
        this.mCallbackNav16 = ClickHandler(this, 16)
        this.mCallbackNav1 = ClickHandler(this, 1)
        this.mCallbackNav5 = ClickHandler(this, 5)
        // This must come after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll()
    }

    companion object {
        /**
         * Maps view ids to array slots 46 to 68 so mapBindings can place those views. Slots 46 and
         * 47 (tvTitle, scrollView) feed the superclass constructor.
         */
        private val VIEW_ID_TAGS: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            VIEW_ID_TAGS = sparseIntArray
            sparseIntArray.put(R.id.tvTitle, 46)
            VIEW_ID_TAGS.put(R.id.scrollView, 47)
            VIEW_ID_TAGS.put(R.id.imageView5, 48)
            VIEW_ID_TAGS.put(R.id.imageView14, 49)
            VIEW_ID_TAGS.put(R.id.imageView10, 50)
            VIEW_ID_TAGS.put(R.id.ll1, 51)
            VIEW_ID_TAGS.put(R.id.ll2, 52)
            VIEW_ID_TAGS.put(R.id.ll3, 53)
            VIEW_ID_TAGS.put(R.id.ll4, 54)
            VIEW_ID_TAGS.put(R.id.imageView9, 55)
            VIEW_ID_TAGS.put(R.id.ll5, 56)
            VIEW_ID_TAGS.put(R.id.imageView8, 57)
            VIEW_ID_TAGS.put(R.id.imageView17, 58)
            VIEW_ID_TAGS.put(R.id.imageView11, 59)
            VIEW_ID_TAGS.put(R.id.guideline, 60)
            VIEW_ID_TAGS.put(R.id.imageView1, 61)
            VIEW_ID_TAGS.put(R.id.imageView12, 62)
            VIEW_ID_TAGS.put(R.id.imageView13, 63)
            VIEW_ID_TAGS.put(R.id.imgSettings7, 64)
            VIEW_ID_TAGS.put(R.id.imageView16, 65)
            VIEW_ID_TAGS.put(R.id.imgSettings6, 66)
            VIEW_ID_TAGS.put(R.id.image27, 67)
            VIEW_ID_TAGS.put(R.id.imageView15, 68)
        }

        private fun bind(bindingComponent: DataBindingComponent?, view: View): Array<Any?> {
            // 69 is the array size and must stay above the highest slot used, 68. The null
            // argument means no included layouts are mapped.
            return ViewDataBinding.mapBindings(bindingComponent, view, 69, null, VIEW_ID_TAGS)
        }
    }

    /**
     * Pull-to-refresh arrives here through the RefreshHandler numbered 2, which executeBindings
     * attaches to swipeRefresh. With no viewState bound, the gesture does nothing. The spinner
     * itself follows viewState.refreshing through slot 10.
     */
    override fun onRefresh(sourceId: Int) {
        val userProfileViewModel = this.viewState
        userProfileViewModel?.refresh(false)
    }

    /**
     * Dispatches the numbered click handlers. Every case reads sectionAdapter afresh and does
     * nothing when no fragment is bound. The views come from executeBindings: 1 settings icon, 3
     * root layout, 4 action button, 5 renewal, 6 discount, 7 check-in, 8 play record, 9 reminder,
     * 10 download, 11 collection, 12 share, 13 long press and 14 tap on lost contact, 15 Telegram,
     * 16 customer service.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    val context = fragment.requireContext()
                    ActivityStarter.startActivity(context, Intent(context, SettingsScreen::class.java), null)
                }
            }
            // A tap on the root layout opens login only for a signed-out user; when signed in, it
            // does nothing. Login state comes from the shared MainViewModel.viewModel, not from
            // the bound viewModel variable.
            3 -> {
                val fragment = this.sectionAdapter
                if (fragment != null && !MainViewModel.viewModel.isLogin2()) {
                    LoginActivity.start(fragment.requireActivity())
                }
            }
            // The action button sends a signed-out user to login. A signed-in user instead gets
            // the share tips dialog, holding a MineLoginAction for this fragment.
            4 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    if (!MainViewModel.viewModel.isLogin2()) {
                        LoginActivity.start(fragment.requireActivity())
                    } else {
                        ShareTipsDialog(MineLoginAction(fragment)).show(fragment)
                    }
                }
            }
            // Renewal (5) and discount (6) open the same VipActivity. A null fragment makes the ?.
            // call skip the start entirely.
            5 -> {
                val fragment = this.sectionAdapter
                fragment?.startActivity(Intent(fragment.context, VipActivity::class.java))
            }
            6 -> {
                val fragment = this.sectionAdapter
                fragment?.startActivity(Intent(fragment.context, VipActivity::class.java))
            }
            7 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    if (!MainViewModel.viewModel.isLogin2()) {
                        LoginActivity.start(fragment.requireActivity())
                    } else {
                        fragment.startActivity(Intent(fragment.context, CheckInActivity::class.java))
                    }
                }
            }
            8 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    val context = fragment.requireContext()
                    // Play record and collection (11) both open VideoListActivity. They differ
                    // only in the TypeExtras value, 1 here and 2 there, which is applied to the
                    // bundle before the bundle is attached to the intent.
                    val typeExtras = TypeExtras(1)
                    val intent = Intent(context, VideoListActivity::class.java)
                    val bundle = Bundle()
                    typeExtras.invoke(bundle)
                    intent.putExtras(bundle)
                    ActivityStarter.startActivity(context, intent, null)
                }
            }
            9 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    if (!MainViewModel.viewModel.isLogin2()) {
                        LoginActivity.start(fragment.requireActivity())
                    } else {
                        fragment.startActivity(Intent(fragment.context, VideoReminderActivity::class.java))
                    }
                }
            }
            // Downloads go through DownloadTabsActivity's own start helper. Unlike reminder and
            // check-in, there is no login check.
            10 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    val context = fragment.requireContext()
                    DownloadTabsActivity.start(0, context, null)
                }
            }
            11 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    val context = fragment.requireContext()
                    val typeExtras = TypeExtras(2)
                    val intent = Intent(context, VideoListActivity::class.java)
                    val bundle = Bundle()
                    typeExtras.invoke(bundle)
                    intent.putExtras(bundle)
                    ActivityStarter.startActivity(context, intent, null)
                }
            }
            // The choice depends on the fragment's viewModel, cast to UserProfileViewModel.
            // showOpen equal to true opens ShareUnlockDialog. False or null falls through to
            // TransformVipDialog, which also needs a non-null hostActivity. The cast throws if
            // that viewModel has a different type.
            12 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    if ((fragment.viewModel as UserProfileViewModel).showOpen.value == true) {
                        ShareUnlockDialog(MineLogoutAction(fragment)).show(fragment)
                    } else {
                        val hostActivity = fragment.hostActivity
                        if (hostActivity != null) {
                            TransformVipDialog.show(hostActivity)
                        }
                    }
                }
            }
            // Long press on the lost contact row. The toast is shown first, independent of the
            // host activity check that guards the copy. The !! throws if the shared countriesState
            // has no value yet.
            13 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    ToastUtils.show(0, MainViewModel.viewModel.countriesState.value!!.home_copy_successfully)
                    val context: Context? = fragment.hostActivity
                    if (context != null) {
                        val userLostUrl = UserPreferences.lostUrl
                        // The clipboard is looked up by its service name string. The clip's text
                        // is lostUrl, under the label "message".
                        val systemService = context.getSystemService("clipboard") as ClipboardManager
                        systemService.setPrimaryClip(ClipData.newPlainText("message", userLostUrl))
                    }
                }
            }
            // A tap on the same row opens lostUrl through a chooser titled "web" instead of
            // copying it.
            14 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    val context: Context? = fragment.hostActivity
                    if (context != null) {
                        val userLostUrl2 = UserPreferences.lostUrl
                        try {
                            val intent = Intent()
                            intent.setAction("android.intent.action.VIEW")
                            intent.setData(Uri.parse(userLostUrl2))
                            // A null from resolveActivity means no app handles the URI, and the
                            // tap is ignored. Any exception while building or starting the intent
                            // is caught and dropped.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(Intent.createChooser(intent, "web"))
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            15 -> {
                val fragment = this.sectionAdapter
                if (fragment != null) {
                    val telegramGroup = UserPreferences.telegramGroup
                    // A blank or whitespace-only telegramGroup becomes null, so the row does
                    // nothing until a link is stored.
                    val link = if (!telegramGroup.isBlank()) telegramGroup else null
                    if (link != null) {
                        // Prefer the Telegram app, fall back to any app that can open the link
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
                        // Pinning the package lets resolveActivity tell whether that app is
                        // installed. The check uses MainApplication's package manager, not the
                        // fragment's.
                        intent.setPackage("org.telegram.messenger")
                        if (intent.resolveActivity(MainApplication.instance.packageManager) != null) {
                            fragment.startActivity(intent)
                        } else {
                            // The fallback intent has no package. If no app can open it,
                            // startActivity throws ActivityNotFoundException, which the Throwable
                            // catch turns into the home_no_app toast.
                            val intent2 = Intent("android.intent.action.VIEW", Uri.parse(link))
                            try {
                                fragment.startActivity(intent2)
                            } catch (th: Throwable) {
                                ToastUtils.show(1, MainViewModel.viewModel.countriesState.value!!.home_no_app)
                            }
                        }
                    }
                }
            }
            // The customer service row opens FeedbackActivity with no extras and no login check.
            16 -> {
                val fragment = this.sectionAdapter
                fragment?.startActivity(Intent(fragment.context, FeedbackActivity::class.java))
            }
            else -> {
            }
        }
    }

    /**
     * Works in two phases. First it reads every source whose bits are set into locals, registering
     * each LiveData under its slot so later changes come back through onFieldChange. Then it
     * writes those locals to the views under the same masks. Each mask is the source's own bit
     * ORed with its owning variable's bit and 0x20000. For example, 0x22001 = full pass |
     * viewState (0x2000) | showOpen (slot 0).
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Bits are taken and cleared under the lock. A change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewState = this.viewState
        val viewModel = this.viewModel
        val itemAdapter = this.itemAdapter
        // These defaults apply when a block below is skipped. Each view write is guarded by the
        // same mask as its read, so a default is never written in place of a value that was not
        // read.
        var showAvatar = false
        var showButton = false
        var iconRes = 0
        var refreshing = false
        var buttonText: String? = null
        var playRecords: List<*>? = null
        var hasPlayRecords = false
        // 0x23e03 covers every viewState slot (0, 1, 9, 10, 11, 12) plus the viewState and
        // full-pass bits, so one test skips all six reads when none of them changed.
        if (dirtyFlags and 0x23e03L != 0L) {
            if (dirtyFlags and 0x22001L != 0L) {
                val showOpenState = viewState?.showOpen
                // Registering a null LiveData still replaces the earlier registration in slot 0.
                // After a new or null viewState, the old one's updates no longer reach this
                // binding.
                updateLiveDataRegistration(0, showOpenState)
                // safeUnbox turns a null value into false, so a missing view state or an unset
                // value hides the avatar.
                showAvatar = ViewDataBinding.safeUnbox(showOpenState?.value)
            }
            if (dirtyFlags and 0x22002L != 0L) {
                val showButtonState = viewState?.showButton
                updateLiveDataRegistration(1, showButtonState)
                showButton = ViewDataBinding.safeUnbox(showButtonState?.value)
            }
            if (dirtyFlags and 0x22200L != 0L) {
                val iconResState = viewState?.iconRes
                updateLiveDataRegistration(9, iconResState)
                iconRes = ViewDataBinding.safeUnbox(iconResState?.value)
            }
            if (dirtyFlags and 0x22400L != 0L) {
                val refreshingState = viewState?.refreshing
                updateLiveDataRegistration(10, refreshingState)
                refreshing = ViewDataBinding.safeUnbox(refreshingState?.value)
            }
            if (dirtyFlags and 0x22800L != 0L) {
                val buttonTextState = viewState?.buttonText
                updateLiveDataRegistration(11, buttonTextState)
                buttonText = buttonTextState?.value
            }
            if (dirtyFlags and 0x23000L != 0L) {
                val playRecordsState = viewState?.playRecords
                updateLiveDataRegistration(12, playRecordsState)
                playRecords = playRecordsState?.value
                // This only separates null from non-null; the list's size is checked later, in
                // recordsNotEmpty.
                hasPlayRecords = playRecords != null
                // Records the branch on the local copy: 0x800000 for a non-null list, 0x400000
                // otherwise. recordsNotEmpty below tests 0x800000.
                dirtyFlags = dirtyFlags or (if (hasPlayRecords) 0x800000L else 0x400000L)
            }
        }
        var notVip = false
        // Reads the shared MainViewModel.viewModel, not the bound viewModel. The promotion layout
        // therefore follows slot 4 even when no viewModel variable is set, and its mask has no
        // viewModel bit.
        if (dirtyFlags and 0x20010L != 0L) {
            val globalUserState = MainViewModel.viewModel.userBeanState
            updateLiveDataRegistration(4, globalUserState)
            val globalUser = globalUserState?.value
            // A null user counts as not VIP, which shows the promotion layout.
            notVip = !(globalUser?.isVip() ?: false)
        }
        var countText: String? = null
        var showCount = false
        var vipFeaturesState: LiveData<Boolean>? = null
        var vipFeaturesValue: Boolean? = null
        var showVipFeatures = false
        var showServiceBadge = false
        var notice: String? = null
        var showNotice = false
        var homeMovieUpdateReminder: String? = null
        var homeVipRenewal: String? = null
        var vipHdResources: String? = null
        var homeCollection: String? = null
        var homeMyDownload: String? = null
        var homeGetMemberContent: String? = null
        var vipUnlockMovies: String? = null
        var homeCheckInToReceiveVip: String? = null
        var homeCustomerService: String? = null
        var homeLimitedTimeDiscount: String? = null
        var vipUnlimitedDownloads: String? = null
        var cShare: String? = null
        var vipUnlockCast: String? = null
        var homeVipMembership: String? = null
        var homePlayRecord: String? = null
        var vipRemoveAllAds: String? = null
        var homePreventLossContact: String? = null
        var homeTelegram: String? = null
        var vip = false
        var notVipUser = false
        var notLogin = false
        var account: String? = null
        var expireDate: String? = null
        // 0x281ec covers the bound viewModel's slots 2, 3, 5, 6, 7 and 8, together with the
        // viewModel and full-pass bits.
        if (dirtyFlags and 0x281ecL != 0L) {
            if (dirtyFlags and 0x28004L != 0L) {
                val reminderCountState = viewModel?.reminderCount
                updateLiveDataRegistration(2, reminderCountState)
                val reminderCount = reminderCountState?.value
                // Example: a count of 3 gives the text "3" and a visible hint. A count of 0, or a
                // null value (unboxed to 0), hides the hint.
                countText = "" + reminderCount
                showCount = ViewDataBinding.safeUnbox(reminderCount) > 0
            }
            if (dirtyFlags and 0x28008L != 0L) {
                vipFeaturesState = viewModel?.showVipFeatures
                updateLiveDataRegistration(3, vipFeaturesState)
                vipFeaturesValue = vipFeaturesState?.value
                showVipFeatures = ViewDataBinding.safeUnbox(vipFeaturesValue)
            }
            if (dirtyFlags and 0x28020L != 0L) {
                val serviceBadgeState = viewModel?.showServiceBadge
                updateLiveDataRegistration(5, serviceBadgeState)
                showServiceBadge = ViewDataBinding.safeUnbox(serviceBadgeState?.value)
            }
            if (dirtyFlags and 0x28040L != 0L) {
                val noticeState = viewModel?.noticeText
                updateLiveDataRegistration(6, noticeState)
                notice = noticeState?.value
                // An empty notice and a null notice both hide the lost contact row.
                showNotice = notice != null && notice.length > 0
            }
            if (dirtyFlags and 0x28080L != 0L) {
                val countriesState = viewModel?.countriesState
                updateLiveDataRegistration(7, countriesState)
                val accountStrings = countriesState?.value
                // When countriesState has no value, every string stays null, and the text views
                // below are set from those nulls.
                if (accountStrings != null) {
                    homeMovieUpdateReminder = accountStrings.home_movie_update_reminder
                    homeVipRenewal = accountStrings.home_vip_renewal
                    vipHdResources = accountStrings.vip_hd_resources
                    homeCollection = accountStrings.home_collection
                    homeMyDownload = accountStrings.home_my_download
                    homeGetMemberContent = accountStrings.home_get_member_content
                    vipUnlockMovies = accountStrings.vip_unlock_movies
                    homeCheckInToReceiveVip = accountStrings.home_check_in_to_receive_vip
                    homeCustomerService = accountStrings.home_customer_service
                    homeLimitedTimeDiscount = accountStrings.home_limited_time_discount
                    vipUnlimitedDownloads = accountStrings.vip_unlimited_downloads
                    cShare = accountStrings.c_share
                    vipUnlockCast = accountStrings.vip_unlock_cast
                    homeVipMembership = accountStrings.home_vip_membership
                    homePlayRecord = accountStrings.home_play_record
                    vipRemoveAllAds = accountStrings.vip_remove_all_ads
                    homePreventLossContact = accountStrings.home_prevent_loss_contact
                    homeTelegram = accountStrings.home_telegram
                }
            }
            // This mask also includes slot 3 (showVipFeatures). A change to that slot alone
            // therefore re-derives vip and notVipUser, which showDiscount and showRenewal need
            // alongside it.
            if (dirtyFlags and 0x28108L != 0L) {
                val userBeanState = viewModel?.userBeanState
                updateLiveDataRegistration(8, userBeanState)
                val userInfo = userBeanState?.value
                vip = userInfo?.isVip() ?: false
                // Exactly one of 0x80000 and 0x40000 is set here, and exactly one of 0x200000 and
                // 0x100000 below. Because vip and notVipUser are opposites, 0x80000 or 0x200000 is
                // always among them once this block runs.
                dirtyFlags = dirtyFlags or (if (vip) 0x80000L else 0x40000L)
                notVipUser = !vip
                dirtyFlags = dirtyFlags or (if (notVipUser) 0x200000L else 0x100000L)
                // 0x28100 leaves out slot 3, so account, expiry date and login are read only when
                // the user data, the viewModel or the full pass changed. A null user keeps login
                // false, which shows the not-logged-in icon.
                if (dirtyFlags and 0x28100L != 0L) {
                    var login = false
                    if (userInfo != null) {
                        account = userInfo.showAccount()
                        expireDate = userInfo.expireDate()
                        login = userInfo.isLogin()
                    }
                    notLogin = !login
                }
            }
        }
        // The adapter is reapplied only on a full pass or when itemAdapter is set, never when just
        // the list changes.
        val adapterDirty = dirtyFlags and 0x30000L
        // Set whenever the vip state was evaluated above
        if (dirtyFlags and 0x280000L != 0L) {
            if (viewModel != null) {
                vipFeaturesState = viewModel.showVipFeatures
            }
            // showVipFeatures is read again and slot 3 re-registered, because the vip block may
            // have run for slot 8 alone, leaving the earlier read skipped. With a null viewModel,
            // the earlier value (possibly null) is unboxed, and null becomes false.
            updateLiveDataRegistration(3, vipFeaturesState)
            showVipFeatures = ViewDataBinding.safeUnbox(if (vipFeaturesState != null) vipFeaturesState.value else vipFeaturesValue)
        }
        // True only when the list was non-null (0x800000 set above) and holds at least one item.
        val recordsNotEmpty = dirtyFlags and 0x800000L != 0L && playRecords != null && playRecords.size > 0
        // Same mask as the vip block, so discount and renewal visibility are recomputed exactly
        // when vip or showVipFeatures may have changed.
        val vipDirty = dirtyFlags and 0x28108L
        var showDiscount = false
        var showRenewal = false
        if (vipDirty != 0L) {
            // Example: a VIP user with showVipFeatures true sees renewal but not discount. A
            // non-VIP user with it true sees discount but not renewal. With it false, both are
            // hidden.
            showDiscount = if (notVipUser) showVipFeatures else false
            showRenewal = if (vip) showVipFeatures else false
        }
        val recordsDirty = dirtyFlags and 0x23000L
        var showRecords = false
        if (recordsDirty != 0L) {
            // Example: a null list hides the records. An empty list is still submitted but hidden.
            // A list of two items is submitted and shown.
            showRecords = if (!hasPlayRecords) false else recordsNotEmpty
        }
        if (dirtyFlags and 0x20010L != 0L) {
            setVisibleAnimated(layoutVipPromotion, notVip)
        }
        if (dirtyFlags and 0x22002L != 0L) {
            setVisibleAnimated(btnAction, showButton)
        }
        if (dirtyFlags and 0x22800L != 0L) {
            TextBindingAdapter.setText(btnAction, buttonText)
        }
        // Listeners and the header background are applied only on a full pass from invalidateAll,
        // since the handler fields never change after init.
        if (dirtyFlags and 0x20000L != 0L) {
            setClickListenerWithDelay(btnAction, 0, mCallbackNav4)
            setClickListenerWithDelay(layoutCheckIn, 0, mCallbackNav7)
            setClickListenerWithDelay(layoutCollection, 0, mCallbackNav11)
            setClickListenerWithDelay(layoutDownload, 0, mCallbackNav10)
            setClickListenerWithDelay(layoutReminder, 0, mCallbackNav9)
            // The lost contact row gets both a long click (handler 13, copy the URL) and a click
            // (handler 14, open the URL).
            layoutLostContact.setOnLongClickListener(LongClickAdapter(mCallbackNav13))
            setClickListenerWithDelay(layoutLostContact, 0, mCallbackNav14)
            setClickListenerWithDelay(layoutDiscount, 0, mCallbackNav6)
            setClickListenerWithDelay(layoutPlayRecord, 0, mCallbackNav8)
            setClickListenerWithDelay(layoutCustomerService, 0, mCallbackNav16)
            setClickListenerWithDelay(layoutTelegram, 0, mCallbackNav15)
            setClickListenerWithDelay(layoutShare, 0, mCallbackNav12)
            setBackgroundStyle(layoutHeader, true, null, null, null, true, null)
            setClickListenerWithDelay(layoutRenewal, 0, mCallbackNav5)
            setClickListenerWithDelay(ivSettings, 0, mCallbackNav1)
            setClickListenerWithDelay(mRootLayout, 0, mCallbackNav3)
            setRefreshListener(swipeRefresh, mCallbackCheckbox2)
        }
        if (dirtyFlags and 0x28008L != 0L) {
            // The download row follows showVipFeatures only, regardless of vip.
            setVisibleAnimated(layoutDownload, showVipFeatures)
        }
        if (dirtyFlags and 0x28040L != 0L) {
            setVisibleAnimated(layoutLostContact, showNotice)
            TextBindingAdapter.setText(tvNotice, notice)
        }
        if (vipDirty != 0L) {
            setVisibleAnimated(layoutDiscount, showDiscount)
            setVisibleAnimated(layoutRenewal, showRenewal)
        }
        if (dirtyFlags and 0x28100L != 0L) {
            setVisibleAnimated(ivNotLogin, notLogin)
            // The VIP badge and the expiry date both follow vip. A non-VIP user sees neither, even
            // when expireDate returns text.
            setVisibleAnimated(ivVipBadge, vip)
            TextBindingAdapter.setText(tvAccount, account)
            setVisibleAnimated(tvExpireDate, vip)
            TextBindingAdapter.setText(tvExpireDate, expireDate)
        }
        if (dirtyFlags and 0x22200L != 0L) {
            // An unset icon unboxes to 0, and setImageRes receives that 0 as-is.
            setImageRes(ivIcon, iconRes)
        }
        if (dirtyFlags and 0x28080L != 0L) {
            TextBindingAdapter.setText(mTextRemoveAllAds, vipRemoveAllAds)
            TextBindingAdapter.setText(mTextUnlockMovies, vipUnlockMovies)
            TextBindingAdapter.setText(mTextUnlimitedDownloads, vipUnlimitedDownloads)
            TextBindingAdapter.setText(mTextCheckIn, homeCheckInToReceiveVip)
            TextBindingAdapter.setText(mTextShare, cShare)
            TextBindingAdapter.setText(mTextTelegram, homeTelegram)
            TextBindingAdapter.setText(mTextCustomerService, homeCustomerService)
            TextBindingAdapter.setText(tvUnlockCast, vipUnlockCast)
            TextBindingAdapter.setText(tvHdResources, vipHdResources)
            TextBindingAdapter.setText(tvPlayRecord, homePlayRecord)
            TextBindingAdapter.setText(tvMyDownload, homeMyDownload)
            TextBindingAdapter.setText(tvCollection, homeCollection)
            TextBindingAdapter.setText(tvVipMembership, homeVipMembership)
            TextBindingAdapter.setText(tvReminder, homeMovieUpdateReminder)
            TextBindingAdapter.setText(tvDiscount, homeLimitedTimeDiscount)
            TextBindingAdapter.setText(tvMemberContent, homeGetMemberContent)
            TextBindingAdapter.setText(tvRenewal, homeVipRenewal)
            TextBindingAdapter.setText(tvLostContact, homePreventLossContact)
        }
        if (dirtyFlags and 0x28004L != 0L) {
            // The hint's text and visibility come from the same count: for example, 5 shows "5",
            // while 0 or null hides it.
            setVisibleAnimated(mTextSubscriptHint, showCount)
            TextBindingAdapter.setText(mTextSubscriptHint, countText)
        }
        if (dirtyFlags and 0x22001L != 0L) {
            setVisibleAnimated(mImageAvatar, showAvatar)
        }
        if (dirtyFlags and 0x28020L != 0L) {
            setVisibleAnimated(mImageBanner, showServiceBadge)
        }
        if (dirtyFlags and 0x22400L != 0L) {
            setSwipeRefreshing(swipeRefresh, refreshing)
        }
        if (adapterDirty != 0L) {
            // The adapter is applied before submitList2 in the same pass, so when both change
            // together the list is submitted after the new adapter is set.
            setAdapter(rvPlayRecord, itemAdapter)
        }
        if (recordsDirty != 0L) {
            // The list is submitted even when it is null or empty; only the visibility call hides
            // it.
            submitList2(rvPlayRecord, playRecords)
            setVisibleAnimated(rvPlayRecord, showRecords)
        }
    }

    /**
     * True while any bit, whether a variable, a LiveData slot or the full-pass bit, is still
     * waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Sets only the 0x20000 bit, discarding other pending bits. Every mask in executeBindings
     * contains it, so the next pass rereads all sources, rewrites all views and reattaches every
     * listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 131072L
        }
        requestRebind()
    }

    /**
     * Called when a LiveData registered under a slot changes. Slot n maps to bit 1 shl n for n
     * from 0 to 12. For example, slot 7 (countriesState) gives 0x80, which reaches the 0x28080
     * text block. An unknown slot returns false before fieldId is checked. Returning true reports
     * that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Each observed live data owns one dirty bit
        val dirtyBit = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            11 -> 0x800L
            12 -> 0x1000L
            else -> return false
        }
        // Only fieldId 0 marks the slot dirty; any other field id is refused without touching the
        // flags.
        if (fieldId != 0) {
            return false
        }
        // The OR keeps bits that are already pending, so several changes before the next pass
        // merge into one executeBindings run.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or dirtyBit
        }
        return true
    }

    /**
     * Accepts four variable ids: 44 viewState, 17 sectionAdapter, 16 viewModel, 3 itemAdapter.
     * Each branch stores the value, sets its own bit (0x2000, 0x4000, 0x8000, 0x10000), notifies
     * the property change and requests a rebind. Any other id returns false and changes nothing. A
     * value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            viewState = variable as UserProfileViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 8192L }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (17 == variableId) {
            // The fragment is read only by onClick at tap time, so no view write in
            // executeBindings depends on this bit.
            sectionAdapter = variable as MineFragment?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 16384L }
            notifyPropertyChanged(17)
            requestRebind()
        } else if (16 == variableId) {
            // The 0x8000 bit is part of every bound-viewModel mask (0x28004 to 0x28108), so a new
            // viewModel rereads and re-registers all of its slots on the next pass.
            viewModel = variable as MainViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 32768L }
            notifyPropertyChanged(16)
            requestRebind()
        } else if (3 != variableId) {
            return false
        } else {
            itemAdapter = variable as PlayRecordAdapter?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 65536L }
            notifyPropertyChanged(3)
            requestRebind()
        }
        return true
    }
}
