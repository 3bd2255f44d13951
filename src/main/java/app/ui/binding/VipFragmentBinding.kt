/*
 * Binds the VIP family page's views to a FamilyViewModel, a VipSchemeAdapter, a VipFamilyFragment
 * and a MainViewModel through the data binding framework. Setting a variable, or a change in one
 * of ten observed live data values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock. It reads only the values whose
 * bits are set and writes only the views that depend on them. Clicks and swipe refreshes come back
 * through the ClickHandler and RefreshHandler fields into onClick and onRefresh, which call into
 * the fragment, its host activity or the family view model.
 */
package app.ui.binding

import app.account.LoginActivity
import app.adapter.FamilyViewModel
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickHandler
import callback.RefreshHandler
import com.b.R
import app.home.VipSchemeAdapter
import app.entity.ProductItem
import app.model.movie.VipActivity
import adapters.TextBindingAdapter
import app.ui3.NonNullLiveData
import app.ui3.setAdapter
import app.ui3.setClickListenerWithDelay
import app.ui3.setImageRes
import app.ui3.setRefreshListener
import app.ui3.setSwipeRefreshing
import app.ui3.setVisibleAnimated
import app.ui3.submitList2 as submitList
import app.viewmodel.MainViewModel
import vip.VipFamilyFragment

/**
 * Data binding for the VIP page: family products, the signed-in user's family
 * membership and the localized VIP texts.
 */
class VipFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>,
) : VideoSettingsBindingBase(
    component, view,
    os[16] as Button,
    os[1] as ImageView,
    os[4] as ImageView,
    os[14] as RecyclerView,
    os[7] as TextView,
    os[8] as TextView,
    os[13] as TextView,
    os[15] as TextView,
    os[17] as TextView,
    os[9] as TextView,
    os[10] as TextView,
    os[11] as TextView,
    os[12] as TextView,
    os[3] as TextView,
    os[5] as TextView,
    os[6] as TextView,
), ClickHandler.ClickListener, RefreshHandler.CheckedListener {

    /**
     * Inflating constructor: mapBindings walks the view tree and fills a 25-slot array. Slots 0 to
     * 17 hold the tagged views cast in the primary constructor and its superclass call, while S
     * sends the untagged ids into slots 18 to 24, which this class does not keep.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, null, S))

    // One bit per observed live data / variable; 0x4000 forces a full rebind.
    @JvmField
    var mDirtyFlags: Long = -0x1L

    /**
     * Slot 0 is the pull-to-refresh container; its listener is mCallback1 and its spinner follows
     * the processing live data.
     */
    @JvmField
    val swipeRefresh: SwipeRefreshLayout = os[0] as SwipeRefreshLayout

    /**
     * Slot 2; its image and its visibility both come from tagIconRes, so a zero resource hides it.
     */
    @JvmField
    val coverImage: ImageView = os[2] as ImageView

    /**
     * Forwards clicks on closeButton to onClick with id 3, the purchase path; it is attached only
     * on a full rebind.
     */
    @JvmField
    val mCallback3: ClickHandler = ClickHandler(this, 3)

    /**
     * Forwards swipe refreshes from swipeRefresh to onRefresh with key 1.
     */
    @JvmField
    val mCallback1: RefreshHandler = RefreshHandler(this, 1)

    /**
     * Forwards clicks on vipLimitedTime to onClick with id 2, the login path.
     */
    @JvmField
    val mCallback2: ClickHandler = ClickHandler(this, 2)

    /**
     * Clears the tags that mapBindings used to find the views and stores this binding on the root
     * view under the dataBinding id. It then marks everything dirty so that the first
     * executeBindings also attaches the listeners.
     */
    init {
        closeButton.setTag(null)
        thumbnailView.setTag(null)
        thumbnailTwoView.setTag(null)
        swipeRefresh.setTag(null)
        coverImage.setTag(null)
        recyclerView.setTag(null)
        textMessage.setTag(null)
        textRemark.setTag(null)
        textViewHeader.setTag(null)
        textViewMemberTip.setTag(null)
        textViewTip.setTag(null)
        textViewTrackCount.setTag(null)
        vipAutoRenewal.setTag(null)
        vipCastFeature.setTag(null)
        vipInviteFamily.setTag(null)
        vipLimitedTime.setTag(null)
        vipMemberId.setTag(null)
        vipMemberSubtitle.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Replaces the flags with the 0x4000 bit alone rather than OR-ing it in. Every read and
        // apply mask in executeBindings includes 0x4000, so this one bit triggers every branch.
        synchronized(this) { mDirtyFlags = 16384L }
        requestRebind()
    }

    /**
     * True whenever any dirty bit is set, whether it came from setVariable, onFieldChange or
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun executeBindings() {
        val flags: Long
        // Snapshots and clears the flags in one locked step. A change that arrives while views are
        // being written therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Variables are read once into locals so every branch of this pass sees the same objects
        // even if setVariable runs meanwhile.
        val familyViewModel = dialogController
        val vipSchemeAdapter = sessionController
        val mainViewModel = castViewModel
        // These defaults are what a view gets when its view model or live value is null. safeUnbox
        // turns a null Int into 0 and a null Boolean into false.
        var selectedFamilyProduct_bool = false
        var family_color_unbox = 0
        var family_product_list: List<ProductItem>? = null
        var family_price: String? = null
        var tag_icon_unbox_value = 0
        var tag_icon_visible = false
        var family_avatar_unbox_value = 0
        var max_member_tip: String? = null
        var processing_unbox_value = false
        // 0x47f6 is the union of the family view model bit 0x400, its eight live data bits and
        // 0x4000. Each inner block re-registers its live data on the slot number that
        // onFieldChange later receives, so swapping the view model moves observation to the new
        // object's live data.
        if ((flags and 0x47f6L) != 0L) {
            if ((flags and 0x4402L) != 0L) {
                val selectedFamilyProductLive = familyViewModel?.selectedFamilyProduct
                updateLiveDataRegistration(1, selectedFamilyProductLive)
                // The close button is shown only when some product is selected.
                selectedFamilyProduct_bool = selectedFamilyProductLive?.value != null
            }
            if ((flags and 0x4404L) != 0L) {
                val familyColorLive = familyViewModel?.familyColor
                updateLiveDataRegistration(2, familyColorLive)
                family_color_unbox = ViewDataBinding.safeUnbox(familyColorLive?.value)
            }
            if ((flags and 0x4410L) != 0L) {
                val familyProductListLive = familyViewModel?.familyProductList
                updateLiveDataRegistration(4, familyProductListLive)
                family_product_list = familyProductListLive?.value
            }
            if ((flags and 0x4420L) != 0L) {
                val familyPriceTextLive = familyViewModel?.familyPriceText
                updateLiveDataRegistration(5, familyPriceTextLive)
                family_price = familyPriceTextLive?.value
            }
            if ((flags and 0x4440L) != 0L) {
                val tagIconResLive = familyViewModel?.tagIconRes
                updateLiveDataRegistration(6, tagIconResLive)
                tag_icon_unbox_value = ViewDataBinding.safeUnbox(tagIconResLive?.value)
                // A zero icon resource means no tag icon, which hides coverImage below.
                tag_icon_visible = tag_icon_unbox_value != 0
            }
            if ((flags and 0x4480L) != 0L) {
                val familyAvatarResLive = familyViewModel?.familyAvatarRes
                updateLiveDataRegistration(7, familyAvatarResLive)
                family_avatar_unbox_value = ViewDataBinding.safeUnbox(familyAvatarResLive?.value)
            }
            if ((flags and 0x4500L) != 0L) {
                val maxMemberTipLive = familyViewModel?.maxMemberTip
                updateLiveDataRegistration(8, maxMemberTipLive)
                max_member_tip = maxMemberTipLive?.value
            }
            if ((flags and 0x4600L) != 0L) {
                val processingLive = familyViewModel?.processing
                updateLiveDataRegistration(9, processingLive)
                processing_unbox_value = ViewDataBinding.safeUnbox(processingLive?.value)
            }
        }
        var vip_unlock_cast: String? = null
        var vip_member_s_privilege: String? = null
        var vip_hd_resources: String? = null
        var family_tips_invite: String? = null
        var vip_remove_all_ads: String? = null
        var vip_unlock_all_movies: String? = null
        var vip_unlimited_downloads: String? = null
        var vip_get_vip: String? = null
        var vip_tips_auto_renewal: String? = null
        var is_family_vip = false
        var showAccount: String? = null
        var familyExpireDate: String? = null
        // 0x6009 covers the main view model bit 0x2000, its two live data bits 0x1 and 0x8, and
        // 0x4000.
        if ((flags and 0x6009L) != 0L) {
            if ((flags and 0x6001L) != 0L) {
                // Slot 0 holds the string table from countriesState. When it or its value is null,
                // all nine texts stay null and are still written as null below.
                val statusFamilyNameLive = mainViewModel?.countriesState
                updateLiveDataRegistration(0, statusFamilyNameLive)
                val strings = statusFamilyNameLive?.value
                if (strings != null) {
                    vip_unlock_cast = strings.vip_unlock_cast
                    vip_member_s_privilege = strings.vip_member_s_privilege
                    vip_hd_resources = strings.vip_hd_resources
                    family_tips_invite = strings.family_tips_invite
                    vip_remove_all_ads = strings.vip_remove_all_ads
                    vip_unlock_all_movies = strings.vip_unlock_all_movies
                    vip_unlimited_downloads = strings.vip_unlimited_downloads
                    vip_get_vip = strings.vip_get_vip
                    vip_tips_auto_renewal = strings.vip_tips_auto_renewal
                }
            }
            if ((flags and 0x6008L) != 0L) {
                val countriesStateLive = mainViewModel?.userBeanState
                updateLiveDataRegistration(3, countriesStateLive)
                // Slot 3 holds the user from userBeanState. A null user leaves the account text
                // and the expire date null and hides thumbnailTwoView.
                val user = countriesStateLive?.value
                if (user != null) {
                    showAccount = user.showAccount()
                    is_family_vip = user.isFamilyVip()
                    familyExpireDate = user.familyExpireDate()
                }
            }
        }
        // Each apply branch uses the same mask as the read that filled its locals, so a default
        // reaches a view only when its source really is null. Example: a new price alone sets
        // 0x20, which passes 0x47f6 and 0x4420 but no other mask, so only closeButton's text is
        // rewritten.
        if ((flags and 0x4402L) != 0L) {
            setVisibleAnimated(closeButton, selectedFamilyProduct_bool)
        }
        if ((flags and 0x4420L) != 0L) {
            TextBindingAdapter.setText(closeButton, family_price)
        }
        // Listeners are attached only on a full rebind, since the callback objects are fixed
        // fields that never change.
        if ((flags and 0x4000L) != 0L) {
            setClickListenerWithDelay(closeButton, 0, mCallback3)
            setRefreshListener(swipeRefresh, mCallback1)
            setClickListenerWithDelay(vipLimitedTime, 0, mCallback2)
        }
        if ((flags and 0x4480L) != 0L) {
            setImageRes(thumbnailView, family_avatar_unbox_value)
        }
        if ((flags and 0x6008L) != 0L) {
            setVisibleAnimated(thumbnailTwoView, is_family_vip)
            TextBindingAdapter.setText(vipLimitedTime, showAccount)
            TextBindingAdapter.setText(vipMemberId, familyExpireDate)
        }
        if ((flags and 0x4600L) != 0L) {
            setSwipeRefreshing(swipeRefresh, processing_unbox_value)
        }
        if ((flags and 0x4440L) != 0L) {
            setImageRes(coverImage, tag_icon_unbox_value)
            setVisibleAnimated(coverImage, tag_icon_visible)
        }
        // On a full pass the adapter is attached here, before the list is submitted in the next
        // branch.
        if ((flags and 0x4800L) != 0L) {
            setAdapter(recyclerView, vipSchemeAdapter)
        }
        if ((flags and 0x4410L) != 0L) {
            submitList(recyclerView, family_product_list)
        }
        if ((flags and 0x6001L) != 0L) {
            TextBindingAdapter.setText(textMessage, vip_remove_all_ads)
            TextBindingAdapter.setText(textRemark, vip_unlock_all_movies)
            TextBindingAdapter.setText(textViewHeader, vip_get_vip)
            TextBindingAdapter.setText(textViewMemberTip, vip_tips_auto_renewal)
            TextBindingAdapter.setText(textViewTip, family_tips_invite)
            TextBindingAdapter.setText(textViewTrackCount, vip_unlimited_downloads)
            TextBindingAdapter.setText(vipAutoRenewal, vip_hd_resources)
            TextBindingAdapter.setText(vipCastFeature, vip_unlock_cast)
            TextBindingAdapter.setText(vipMemberSubtitle, vip_member_s_privilege)
        }
        if ((flags and 0x4500L) != 0L) {
            TextBindingAdapter.setText(vipInviteFamily, max_member_tip)
        }
        // family_color_unbox is 0 when the colour is null, and 0 as an ARGB colour is fully
        // transparent.
        if ((flags and 0x4404L) != 0L) {
            vipMemberId.setTextColor(family_color_unbox)
        }
    }

    /**
     * Maps layout variable ids 44, 3, 17 and 16 to the four fields and to their dirty bits 0x400,
     * 0x800, 0x1000 and 0x2000. Any other id returns false so the caller knows the variable is not
     * part of this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            44 -> {
                dialogController = value as FamilyViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                notifyPropertyChanged(44)
                requestRebind()
            }

            3 -> {
                sessionController = value as VipSchemeAdapter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                notifyPropertyChanged(3)
                requestRebind()
            }

            17 -> {
                settingsPresenter = value as VipFamilyFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                notifyPropertyChanged(17)
                requestRebind()
            }

            16 -> {
                castViewModel = value as MainViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                notifyPropertyChanged(16)
                requestRebind()
            }

            else -> return false
        }
        return true
    }

    /**
     * Called when an observed live data registered in executeBindings changes; position is the
     * registration slot and key 0 means a value change. Each handled case ORs in 1 shl position,
     * for example slot 5 (familyPriceText) sets 0x20, and returns true so a rebind is scheduled.
     * Any other key or slot returns false and nothing is redrawn.
     */
    override fun onFieldChange(position: Int, dataSource: Any?, key: Int): Boolean {
        return when (position) {
            0 -> {
                dataSource as NonNullLiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                    true
                } else {
                    false
                }
            }

            1 -> {
                dataSource as MutableLiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                    true
                } else {
                    false
                }
            }

            2 -> {
                dataSource as LiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                    true
                } else {
                    false
                }
            }

            3 -> {
                dataSource as NonNullLiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                    true
                } else {
                    false
                }
            }

            4 -> {
                dataSource as NonNullLiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                    true
                } else {
                    false
                }
            }

            5 -> {
                dataSource as LiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                    true
                } else {
                    false
                }
            }

            6 -> {
                dataSource as LiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                    true
                } else {
                    false
                }
            }

            7 -> {
                dataSource as LiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                    true
                } else {
                    false
                }
            }

            8 -> {
                dataSource as NonNullLiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                    true
                } else {
                    false
                }
            }

            9 -> {
                dataSource as MutableLiveData<*>?
                if (key == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    // 2: ask a signed-out user to log in; 3: buy the selected family product.
    override fun onClick(viewId: Int) {
        // The login path does nothing when no fragment is set or when
        // MainViewModel.viewModel.isLogin2() reports the user as logged in.
        if (viewId == 2) {
            val fragment: Fragment? = settingsPresenter
            if (fragment != null && !MainViewModel.viewModel.isLogin2()) {
                LoginActivity.start(fragment.requireActivity())
            }
            return
        }
        // The purchase path needs the fragment's host activity to be a VipActivity. It passes the
        // selected product, which may be null, read from the fragment's activityViewModel rather
        // than from dialogController.
        if (viewId != 3) return
        val vipFamilyFragment = settingsPresenter
        if (vipFamilyFragment != null) {
            val vipActivity = vipFamilyFragment.hostActivity as? VipActivity
            if (vipActivity != null) {
                val familyViewModel = vipFamilyFragment.activityViewModel
                vipActivity.purchaseVip(familyViewModel.selectedFamilyProduct.value, true)
            }
        }
    }

    /**
     * The key is ignored because mCallback1 is the only RefreshHandler here. With no family view
     * model set, the swipe refreshes nothing.
     */
    override fun onRefresh(key: Int) {
        val familyViewModel = dialogController
        if (familyViewModel != null) {
            familyViewModel.refresh()
        }
    }

    companion object {
        @JvmField
        val S: SparseIntArray =
            SparseIntArray().apply {
                // Ids of views without binding expressions, mapped to slots 18 to 24 of the
                // mapBindings array so they are found but not exposed as fields.
                put(R.id.imageView1, 19)
                put(R.id.imageView2, 20)
                put(R.id.imageView3, 21)
                put(R.id.imageView4, 22)
                put(R.id.imageView5, 23)
                put(R.id.imageView6, 24)
                put(R.id.guideline, 18)
            }
    }

}
