/*
 * Binds a VIP purchase screen to a FamilyViewModel, a MainViewModel, a VipSchemeAdapter and a
 * VipIndividualFragment. It fills in the price, product list, avatar, account, expiry date and
 * privilege texts. Each variable owns one bit from 256 to 2048, and each of the eight observed
 * LiveData slots owns bit 1 shl its index. setVariable and onFieldChange set those bits, and
 * executeBindings updates only the views whose masks overlap the bits it has taken and cleared.
 * Bit 4096, set by invalidateAll, forces a full pass that also attaches the buy, account and
 * refresh listeners, which call back into onClick and onRefresh.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.LoginActivity
import app.adapter.FamilyViewModel
import callback.ClickHandler
import callback.RefreshHandler
import app.model.AccountStrings
import app.entity.ProductItem
import model.UserInfo
import app.home.VipSchemeAdapter
import app.model.movie.VipActivity
import vip.VipIndividualFragment
import adapters.TextBindingAdapter
import app.ui3.NonNullLiveData
import app.ui3.setAdapter
import app.ui3.setClickListenerWithDelay
import app.ui3.setImageRes
import app.ui3.setRefreshListener
import app.ui3.setSwipeRefreshing
import app.ui3.setVisibleAnimated
import app.ui3.submitList2
import app.viewmodel.MainViewModel
import com.b.R

class VipMembershipBinding : DetailBinding, ClickHandler.ClickListener, RefreshHandler.CheckedListener {

    companion object {
        /**
         * Six ids with no bound values take slots 15 to 20, after the views in slots 0 to 14,
         * which makes 21 slots in all.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.guideline, 15)
                put(R.id.imageView1, 16)
                put(R.id.imageView2, 17)
                put(R.id.imageView3, 18)
                put(R.id.imageView4, 19)
                put(R.id.imageView5, 20)
            }
    }

    /**
     * Starts with every bit on, but the constructor's invalidateAll sets it to 4096.
     */
    private var mDirtyFlags: Long = -1
    /**
     * mCallback1 (id 3) is attached to buyButton and mCallback2 (id 2) to accountText, matching
     * the two branches of onClick.
     */
    private val mCallback1: ClickHandler
    private val mCallback2: ClickHandler
    private val mCallback3: RefreshHandler
    /**
     * Kept in this class, not passed to the base constructor, and taken from slot 0.
     */
    val swipeRefresh: SwipeRefreshLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds)
    )

    /**
     * Casts each mapped slot to the view type the base class expects at that position.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, variables: Array<Any?>) : super(
        bindingComponent,
        root,
        variables[14] as Button,
        variables[1] as ImageView,
        variables[3] as ImageView,
        variables[12] as RecyclerView,
        variables[6] as TextView,
        variables[7] as TextView,
        variables[11] as TextView,
        variables[13] as TextView,
        variables[8] as TextView,
        variables[9] as TextView,
        variables[10] as TextView,
        variables[2] as TextView,
        variables[4] as TextView,
        variables[5] as TextView
    ) {
        swipeRefresh = variables[0] as SwipeRefreshLayout
        mCallback1 = ClickHandler(this, 3)
        mCallback2 = ClickHandler(this, 2)
        mCallback3 = RefreshHandler(this, 1)
        // Clears the plain tag that mapBindings used to find each bound view.
        buyButton.setTag(null as Any?)
        avatarImage.setTag(null as Any?)
        vipBadgeImage.setTag(null as Any?)
        swipeRefresh.setTag(null as Any?)
        recyclerView.setTag(null as Any?)
        removeAllAdsText.setTag(null as Any?)
        unlockAllMoviesText.setTag(null as Any?)
        getVipText.setTag(null as Any?)
        tipsAutoRenewalText.setTag(null as Any?)
        unlimitedDownloadsText.setTag(null as Any?)
        hdResourcesText.setTag(null as Any?)
        unlockCastText.setTag(null as Any?)
        accountText.setTag(null as Any?)
        expireDateText.setTag(null as Any?)
        memberPrivilegeText.setTag(null as Any?)
        // Stores this binding on root under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this as Any)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return this.mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 4096, so the next pass updates every view.
            mDirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * A pull to refresh reloads through FamilyViewModel and is ignored while that is null.
     */
    override fun onRefresh(clickId: Int) {
        val value: FamilyViewModel? = familyViewModel
        if (value != null) {
            value.refresh()
        }
    }

    /**
     * Id 3 buys through the host activity, but only when the host is a VipActivity. Id 2 opens
     * login only while MainViewModel reports no login. Other ids, or a null presenter, do nothing.
     */
    override fun onClick(actionId: Int) {
        if (actionId != 2) {
            if (actionId == 3) {
                presenter?.let {
                    val vipActivity = it.hostActivity as? VipActivity
                    // The product is read from selectedProduct at click time, not taken from the
                    // last binding pass.
                    vipActivity?.purchaseVip(it.activityViewModel.selectedProduct.value, false)
                }
            }
        } else {
            presenter?.let {
                if (!MainViewModel.viewModel.isLogin2()) {
                    LoginActivity.Launcher.start(it.requireActivity())
                }
            }
        }
    }

    /**
     * Slot n maps to bit 1 shl n. For example, slot 5 (userColor) sets 32 and slot 7
     * (userAvatarRes) sets 128. Only property id 0 marks a change and returns true, which lets the
     * base class schedule a rebind.
     */
    override fun onFieldChange(index: Int, obj: Any?, propertyId: Int): Boolean {
        if (index == 0) {
            obj as LiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                return true
            }
            return false
        } else if (index == 1) {
            obj as NonNullLiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                return true
            }
            return false
        } else if (index == 2) {
            obj as NonNullLiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
                return true
            }
            return false
        } else if (index == 3) {
            obj as MutableLiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }
                return true
            }
            return false
        } else if (index == 4) {
            obj as NonNullLiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 16 }
                return true
            }
            return false
        } else if (index == 5) {
            obj as LiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 32 }
                return true
            }
            return false
        } else if (index == 6) {
            obj as MutableLiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 64 }
                return true
            }
            return false
        } else if (index != 7) {
            return false
        } else {
            obj as LiveData<*>?
            if (propertyId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 128 }
                return true
            }
            return false
        }
    }

    /**
     * Key 44 sets bit 256, 3 sets 512, 17 sets 1024 and 16 sets 2048. Each known key also notifies
     * observers and schedules a rebind, while an unknown key returns false and leaves the flags
     * unchanged.
     */
    override fun setVariable(key: Int, value: Any?): Boolean {
        if (44 == key) {
            familyViewModel = value as FamilyViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256
            }
            notifyPropertyChanged(44)
            requestRebind()
            return true
        } else if (3 == key) {
            schemeAdapter = value as VipSchemeAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512
            }
            notifyPropertyChanged(3)
            requestRebind()
            return true
        } else if (17 == key) {
            // No mask below includes 1024, so the presenter is read only when onClick runs.
            presenter = value as VipIndividualFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024
            }
            notifyPropertyChanged(17)
            requestRebind()
            return true
        } else if (16 != key) {
            return false
        } else {
            viewModel = value as MainViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048
            }
            notifyPropertyChanged(16)
            requestRebind()
            return true
        }
    }

    /**
     * The flags are read and cleared under the lock, so a bit set during this pass waits for the
     * next one.
     */
    override fun executeBindings() {
        val dirtyFlags: Long ;
        synchronized(this) {
            val j2: Long = this.mDirtyFlags
            this.mDirtyFlags = 0
            dirtyFlags = j2
        }
        // Each field is read once into a local, so the whole pass works with one set of objects.
        val vipViewModel: FamilyViewModel? = familyViewModel
        val vipSchemeAdapter: VipSchemeAdapter? = schemeAdapter
        val mainViewModel: MainViewModel? = viewModel
        var strVipUnlockCast: String? = null
        var strVipMemberSPrivilege: String? = null
        var strVipHdResources: String? = null
        var strVipRemoveAllAds: String? = null
        var strVipUnlockAllMovies: String? = null
        var strVipUnlimitedDownloads: String? = null
        var strVipGetVip: String? = null
        var strVipTipsAutoRenewal: String? = null
        var str: String? = null
        var showAccount: String? = null
        var isUserVip: Boolean = false
        var hasSelectedProduct: Boolean = false
        var productList: List<ProductItem>? = null
        var intColor: Int = 0
        var intUserAvatarRes: Int = 0
        var productPriceText: String? = null
        var isProcessing: Boolean = false
        // 4601 is 4096, 256 and the six FamilyViewModel LiveData bits 1, 8, 16, 32, 64 and 128.
        // Bits 2 and 4 belong to MainViewModel and are handled in the next block.
        if ((dirtyFlags and 4601) != 0L) {
            // Each inner mask is the full bit, the view model bit and one LiveData bit; for
            // example, 4353 = 4096 + 256 + 1. A new FamilyViewModel therefore re-reads every
            // source, while one LiveData change re-reads only its own.
            if ((dirtyFlags and 4353) != 0L) {
                val productPrice = vipViewModel?.productPriceText
                // Registering the current LiveData, or null, points slot 0's observer at the
                // source in use now.
                updateLiveDataRegistration(0, productPrice)
                productPriceText = productPrice?.value
            }
            if ((dirtyFlags and 4360) != 0L) {
                val selectedProduct = vipViewModel?.selectedProduct
                updateLiveDataRegistration(3, selectedProduct)
                // Only presence matters here: any non-null selected product makes this true.
                hasSelectedProduct = selectedProduct?.value != null
            }
            if ((dirtyFlags and 4368) != 0L) {
                val productListLiveData = vipViewModel?.productList
                updateLiveDataRegistration(4, productListLiveData)
                productList = productListLiveData?.value
            }
            if ((dirtyFlags and 4384) != 0L) {
                val expireDateColor = vipViewModel?.userColor
                updateLiveDataRegistration(5, expireDateColor)
                // safeUnbox turns a null color into 0. A null processing value likewise becomes
                // false, and a null avatar resource becomes 0.
                intColor = ViewDataBinding.safeUnbox(expireDateColor?.value)
            }
            if ((dirtyFlags and 4416) != 0L) {
                val processing = vipViewModel?.processing
                updateLiveDataRegistration(6, processing)
                isProcessing = ViewDataBinding.safeUnbox(processing?.value)
            }
            if ((dirtyFlags and 4480) != 0L) {
                val userAvatarRes = vipViewModel?.userAvatarRes
                updateLiveDataRegistration(7, userAvatarRes)
                intUserAvatarRes = ViewDataBinding.safeUnbox(userAvatarRes?.value)
            }
        }
        // 6150 is 4096, 2048 and bits 2 and 4, the two LiveData slots read from MainViewModel.
        if ((dirtyFlags and 6150) != 0L) {
            if ((dirtyFlags and 6146) != 0L) {
                val countriesState = mainViewModel?.countriesState
                updateLiveDataRegistration(1, countriesState)
                val accountStrings: AccountStrings? = countriesState?.value
                // Until the strings load, every privilege text stays null and is set to null
                // below.
                if (accountStrings != null) {
                    strVipUnlockCast = accountStrings.vip_unlock_cast
                    strVipMemberSPrivilege = accountStrings.vip_member_s_privilege
                    strVipHdResources = accountStrings.vip_hd_resources
                    strVipRemoveAllAds = accountStrings.vip_remove_all_ads
                    strVipUnlockAllMovies = accountStrings.vip_unlock_all_movies
                    strVipUnlimitedDownloads = accountStrings.vip_unlimited_downloads
                    strVipGetVip = accountStrings.vip_get_vip
                    strVipTipsAutoRenewal = accountStrings.vip_tips_auto_renewal
                }
            }
            if ((dirtyFlags and 6148) != 0L) {
                val userBeanState = mainViewModel?.userBeanState
                updateLiveDataRegistration(2, userBeanState)
                val userInfo: UserInfo? = userBeanState?.value
                // Without user info, the account and expiry texts stay null and the VIP badge
                // receives false.
                if (userInfo != null) {
                    str = userInfo.userExpireDate()
                    showAccount = userInfo.showAccount()
                    isUserVip = userInfo.isUserVip()
                }
            }
        }
        if ((dirtyFlags and 4360) != 0L) {
            setVisibleAnimated(buyButton, hasSelectedProduct)
        }
        if ((dirtyFlags and 4353) != 0L) {
            // The price text is set on buyButton itself.
            TextBindingAdapter.setText(buyButton, productPriceText)
        }
        // The listeners are attached only on a full pass, never on partial ones.
        if ((dirtyFlags and 4096) != 0L) {
            setClickListenerWithDelay(buyButton, 0, mCallback1)
            setRefreshListener(swipeRefresh, mCallback3)
            setClickListenerWithDelay(accountText, 0, mCallback2)
        }
        if ((dirtyFlags and 4480) != 0L) {
            // The avatar resource is 0 when userAvatarRes or its value is null.
            setImageRes(avatarImage, intUserAvatarRes)
        }
        if ((dirtyFlags and 6148) != 0L) {
            setVisibleAnimated(vipBadgeImage, isUserVip)
            TextBindingAdapter.setText(accountText, showAccount)
            TextBindingAdapter.setText(expireDateText, str)
        }
        if ((dirtyFlags and 4416) != 0L) {
            // The refreshing indicator follows the processing LiveData.
            setSwipeRefreshing(swipeRefresh, isProcessing)
        }
        // 4608 is 4096 plus 512, the schemeAdapter bit. On a full pass the adapter is set before
        // the product list is submitted.
        if ((dirtyFlags and 4608) != 0L) {
            setAdapter(recyclerView, vipSchemeAdapter)
        }
        if ((dirtyFlags and 4368) != 0L) {
            submitList2(recyclerView, productList)
        }
        // 6146 is 4096, 2048 and bit 2, so these eight texts change only with the strings or the
        // MainViewModel.
        if ((dirtyFlags and 6146) != 0L) {
            TextBindingAdapter.setText(
                removeAllAdsText,
                strVipRemoveAllAds
            )
            TextBindingAdapter.setText(
                unlockAllMoviesText,
                strVipUnlockAllMovies
            )
            TextBindingAdapter.setText(getVipText, strVipGetVip)
            TextBindingAdapter.setText(
                tipsAutoRenewalText,
                strVipTipsAutoRenewal
            )
            TextBindingAdapter.setText(
                unlimitedDownloadsText,
                strVipUnlimitedDownloads
            )
            TextBindingAdapter.setText(hdResourcesText, strVipHdResources)
            TextBindingAdapter.setText(unlockCastText, strVipUnlockCast)
            TextBindingAdapter.setText(
                memberPrivilegeText,
                strVipMemberSPrivilege
            )
        }
        // 4384 is 4096, 256 and 32, so the expiry text color follows userColor and is 0 when that
        // has no value.
        if ((dirtyFlags and 4384) != 0L) {
            expireDateText.setTextColor(intColor)
        }
    }

}
