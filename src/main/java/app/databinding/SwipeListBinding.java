/*
 * Binds a subscription screen: a product list with pull-to-refresh, a purchase button, a feedback
 * icon, and an image shown by MainViewModel's red-dot state. Data comes from SubscriptionViewModel
 * LiveData in local fields 0 to 3 and the red dot in field 4. Clicks and refreshes return through
 * onClick and onRefresh. Bits 0x1 to 0x10 mark LiveData changes; 0x20, 0x40, 0x80 and 0x100 mark
 * the subscription view model, fragment, main view model and adapter variables; 0x200 marks a full
 * invalidate. executeBindings clears all bits under the lock and updates each view whose mask
 * matches.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.ui.adapter2.VipSchemeAdapter;
import app.detail.ErrorHandlerLambda;
import app.detail.VipFragment;
import app.feedback.FeedbackActivity;
import app.ui3.ViewBindingsKt;
import app.entity.ProductItem;
import adapters.TextBindingAdapter;
import app.viewmodel.ErrorNotifier;
import app.viewmodel.MainViewModel;
import app.feedback2.SubscriptionViewModel;
import callback.ClickHandler;
import w4.RefreshActionListener;

public final class SwipeListBinding extends FragmentVipBinding implements ClickHandler.ClickListener, RefreshActionListener.RefreshCallback {

    /**
     * Maps untagged views by id into slots 7 to 12 of the thirteen-slot array, after the root and
     * tagged views in slots 0 to 6.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final RefreshActionListener refreshListener;
    public final ClickHandler navigateListener, clickListener;
    public final ShapeableImageView posterImage;
    public final SwipeRefreshLayout swipeRefresh;

    static {
        viewIndexMap.put(R.id.imageView2, 7);
        viewIndexMap.put(R.id.imageView20, 8);
        viewIndexMap.put(R.id.textView3, 9);
        viewIndexMap.put(R.id.textView10, 10);
        viewIndexMap.put(R.id.textView24, 11);
        viewIndexMap.put(R.id.textView25, 12);
    }

    public SwipeListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, viewIndexMap));
    }

    private SwipeListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (Button) bindings[6], (ImageView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[2]);

        vipButton.setTag(null);

        feedbackIcon.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        swipeRefresh = (SwipeRefreshLayout) bindings[1];
        swipeRefresh.setTag(null);

        posterImage = (ShapeableImageView) bindings[4];
        posterImage.setTag(null);

        vipRecyclerView.setTag(null);

        view16.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Listener ids must match the cases in onClick: 3, set on vipButton, purchases, and 2, set
        // on feedbackIcon, opens feedback.
        navigateListener = new ClickHandler(this, 3);
        // Created with id 1; onRefresh ignores the id and reloads the products.
        refreshListener = new RefreshActionListener(this, 1);
        clickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public void onRefresh(int position) {
        // With no view model set, a swipe does nothing; the refreshing indicator is driven
        // separately, from isPriceLoading.
        if (subscriptionViewModel != null) {
            subscriptionViewModel.loadProducts();
        }
    }

    @Override
    public void onClick(int buttonId) {
        switch (buttonId) {
            case 2 -> navigateToFeedbackActivity();
            case 3 -> purchaseSelectedProduct();
        }
    }

    private void navigateToFeedbackActivity() {
        // Uses the fragment's context; nothing happens until setVariable has supplied a fragment.
        VipFragment fragment = vipFragment;
        if (vipFragment != null) {
            vipFragment.startActivity(new Intent(fragment.getContext(), FeedbackActivity.class));
        }
    }

    private void purchaseSelectedProduct() {
        VipFragment frag = vipFragment;
        if (vipFragment != null) {

            // Reads the selection from the fragment's own view model, not from this binding's
            // subscriptionViewModel variable.
            SubscriptionViewModel svm = (SubscriptionViewModel) frag.getSubscriptionViewModel();
            ProductItem selectedProduct = svm.selectedProduct.getValue();

            // With no product selected the click does nothing; vipButton's visibility is tied to
            // the same selection by the 0x224 binding below.
            if (selectedProduct != null) {
                ErrorNotifier.instance.purchase(selectedProduct, false, new ErrorHandlerLambda(frag));
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps any change flagged during this
            // pass for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        SubscriptionViewModel subscriptionViewModel = this.subscriptionViewModel;
        MainViewModel mainViewModel = this.mainViewModel;
        VipSchemeAdapter vipSchemeAdapter = this.vipSchemeAdapter;

        String vipButtonValue;
        boolean isLoading;
        boolean hasSelectedProduct;
        List<ProductItem> products;

        // 0x22f covers the four subscription LiveData bits, the view-model bit 0x20 and 0x200.
        // Each inner mask adds one LiveData bit to 0x220, so a new view model or a full invalidate
        // re-registers all four, while a single emission re-reads only its own value. Example: a
        // products emission gives 0x8, which matches only 0x228.
        if ((flags & 0x22fL) != 0L) {
            if ((flags & 0x221L) != 0L) {
                LiveData<String> selectedProductLabel = subscriptionViewModel != null ? subscriptionViewModel.selectedProductLabel : null;
                // Registering against the current view model's LiveData moves the observer when
                // the view model is replaced. A null view model registers null and leaves the
                // value null.
                updateLiveDataRegistration(0, selectedProductLabel);
                vipButtonValue = selectedProductLabel != null ? selectedProductLabel.getValue() : null;
            } else {
                vipButtonValue = null;
            }

            if ((flags & 0x222L) != 0L) {
                LiveData<Boolean> isPriceLoading = subscriptionViewModel != null ? subscriptionViewModel.isPriceLoading : null;
                updateLiveDataRegistration(1, isPriceLoading);
                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // loading.
                isLoading = ViewDataBinding.safeUnbox(isPriceLoading != null ? isPriceLoading.getValue() : null);
            } else {
                isLoading = false;
            }

            if ((flags & 0x224L) != 0L) {
                LiveData<ProductItem> selectedProduct = subscriptionViewModel != null ? subscriptionViewModel.selectedProduct : null;
                updateLiveDataRegistration(2, selectedProduct);
                // Only presence matters here: any selected product makes the button visible.
                hasSelectedProduct = (selectedProduct != null ? selectedProduct.getValue() : null) != null;
            } else {
                hasSelectedProduct = false;
            }

            if ((flags & 0x228L) != 0L) {
                LiveData<List<ProductItem>> productsLiveData = subscriptionViewModel != null ? subscriptionViewModel.products : null;
                updateLiveDataRegistration(3, productsLiveData);
                products = productsLiveData != null ? productsLiveData.getValue() : null;
            } else {
                products = null;
            }
        } else {
            hasSelectedProduct = false;
            isLoading = false;
            products = null;
            vipButtonValue = null;
        }

        // 0x290 combines the red dot's own bit 0x10, the MainViewModel bit 0x80 and 0x200.
        long redDotFlags = flags & 0x290L;
        boolean isRedDotVisible;

        if (redDotFlags != 0L) {
            LiveData<Boolean> redDot = mainViewModel != null ? mainViewModel.redDotLiveData : null;
            updateLiveDataRegistration(4, redDot);
            isRedDotVisible = ViewDataBinding.safeUnbox(redDot != null ? redDot.getValue() : null);
        } else {
            isRedDotVisible = false;
        }

        // The adapter is reattached only when the adapter variable changes or on a full
        // invalidate.
        long vipSchemeAdapterFlags = 0x300L & flags;

        if ((flags & 0x224L) != 0L) {
            // Example: picking a product emits on selectedProduct (0x4), so this visibility call
            // runs while the label text is left untouched.
            ViewBindingsKt.setVisibleAnimated(vipButton, hasSelectedProduct);
        }

        if ((flags & 0x221L) != 0L) {
            TextBindingAdapter.setText(vipButton, vipButtonValue);
        }

        // Listeners and the background style are installed only on a full invalidate. Setting the
        // fragment (0x40) needs no rebind, because the click handlers read vipFragment when
        // clicked.
        if ((flags & 0x200L) != 0L) {
            ViewBindingsKt.setClickListenerWithDelay(vipButton, 0, navigateListener);

            ViewBindingsKt.setClickListenerWithDelay(feedbackIcon, 0, clickListener);

            ViewBindingsKt.setRefreshListener(swipeRefresh, refreshListener);

            ViewBindingsKt.setBackgroundStyle(view16, null, null, true, null, null, null);
        }

        if ((flags & 0x222L) != 0L) {
            ViewBindingsKt.setSwipeRefreshing(swipeRefresh, isLoading);
        }

        if (redDotFlags != 0L) {
            // posterImage's visibility follows the red-dot Boolean; it is false when the value is
            // null or no MainViewModel is set.
            ViewBindingsKt.setVisibleAnimated(posterImage, isRedDotVisible);
        }

        if (vipSchemeAdapterFlags != 0L) {
            ViewBindingsKt.setAdapter(vipRecyclerView, vipSchemeAdapter);
        }

        if ((flags & 0x228L) != 0L) {
            ViewBindingsKt.submitList2(vipRecyclerView, products);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is inside every mask above, so a full invalidate re-registers all five
            // LiveData and reapplies every view.
            dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Starts true; a case returns false early when fieldId is not 0, and unknown local field
        // ids fall to default.
        boolean state = true;

        switch (localFieldId) {
            case 0 -> {
                var liveData = (androidx.lifecycle.LiveData<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        // Each local field sets its own bit: 0 label 0x1, 1 loading 0x2, 2
                        // selection 0x4, 3 products 0x8, 4 red dot 0x10. Returning true lets the
                        // base class schedule a rebind.
                        dirtyFlags |= 0x1;
                    }
                } else {
                    return false;
                }
            }
            case 1 -> {
                var liveData = (androidx.lifecycle.MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2;
                    }
                } else {
                    return false;
                }
            }
            case 2 -> {
                var liveData = (androidx.lifecycle.MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4;
                    }
                } else {
                    return false;
                }
            }
            case 3 -> {
                var liveData = (androidx.lifecycle.MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8;
                    }
                } else {
                    return false;
                }
            }
            case 4 -> {
                var liveData = (androidx.lifecycle.MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10;
                    }
                } else {
                    return false;
                }
            }
            default -> state = false;

        }

        return state;
    }

    @Override
    public boolean setVariable(int localVariable, Object variableObject) {
        boolean handled = true;

        // Variable ids: 16 main view model, 17 fragment, 3 adapter, 44 subscription view model;
        // any other id returns false.
        switch (localVariable) {
            case 16 -> {
                this.mainViewModel = (MainViewModel) variableObject;
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }

                notifyPropertyChanged(16);
                requestRebind();
            }
            case 17 -> {
                this.vipFragment = (VipFragment) variableObject;
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }

                notifyPropertyChanged(17);
                requestRebind();
            }
            case 3 -> {
                this.vipSchemeAdapter = (VipSchemeAdapter) variableObject;
                synchronized (this) {
                    dirtyFlags |= 0x100;
                }

                notifyPropertyChanged(3);
                requestRebind();
            }
            case 44 -> {
                this.subscriptionViewModel = (SubscriptionViewModel) variableObject;
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }

                notifyPropertyChanged(44);
                requestRebind();
            }
            default -> handled = false;
        }

        return handled;
    }
}
