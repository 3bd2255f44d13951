/*
 * Binds a DetailItem to a list row. The row has a left image loaded from imageUrl with a default
 * placeholder, a right image shown only for badge 1, and a title, a subtitle and a movie or TV
 * type label. setItem stores the item and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings rebinds all five views when either bit is set.
 */
package app.ui.binding

import model.DetailItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui3.loadImageInView
import app.ui3.setVisibleAnimated
import app.viewmodel.MainViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.fenvatra.R
import adapters.TextBindingAdapter

class MediaItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : DetailItemBinding(
    bindingComponent, view,
    views[2] as ShapeableImageView,
    views[1] as ShapeableImageView,
    views[4] as TextView,
    views[3] as TextView,
    views[5] as TextView
) {
    /**
     * init replaces the initial -1 with 2.
     */
    var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null)
    )

    override fun setItem(detailItem: DetailItem?) {
        this.item = detailItem
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * Accepts only variable id 5, which it forwards to setItem.
     */
    override fun setVariable(id: Int, value: Any?): Boolean {
        if (5 == id) {
            setItem(value as DetailItem?)
            return true
        }
        return false
    }

    init {
        this.imageLeft.tag = null
        this.imageRight.tag = null
        (views[0] as ConstraintLayout).tag = null
        titleText.tag = null
        subtitleText.tag = null
        infoText.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val detailItem: DetailItem? = this.item
        // Any pending bit refreshes all five views together; no view is updated on its own.
        val j2: Long = j and 3
        var subtitle: String? = null
        val imageUrl: String?
        val title: String?
        val typeLabel: String?
        var placeholderRes = 0
        val showImageRight: Int
        if (j2 != 0L) {
            val defaultImageRes = R.drawable.img_default_movie
            val badge: Int
            if (detailItem != null) {
                subtitle = detailItem.subtitle
                title = detailItem.title
                badge = detailItem.badge
                // The label reads countriesState directly without observing it, so changed strings
                // appear only on the next rebind. A type of exactly "Movie" selects c_movies; any
                // other value, including null, selects c_tv_shows.
                typeLabel = if (detailItem.type == "Movie") MainViewModel.viewModel.countriesState.value.c_movies
                else MainViewModel.viewModel.countriesState.value.c_tv_shows
                imageUrl = detailItem.imageUrl
            } else {
                badge = 0
                imageUrl = null
                title = null
                typeLabel = null
            }
            // For example, badge 1 shows the right image, while 0 or 2 hides it. A null item
            // counts as badge 0.
            showImageRight = if (badge == 1) 1 else 0
            placeholderRes = defaultImageRes
        } else {
            subtitle = null
            imageUrl = null
            title = null
            typeLabel = null
            showImageRight = 0
        }

        if (j2 != 0L) {
            loadImageInView(this.imageLeft, imageUrl, placeholderRes)
            this.imageRight.setVisibleAnimated(showImageRight != 0)
            TextBindingAdapter.setText(this.titleText, title)
            TextBindingAdapter.setText(this.subtitleText, subtitle)
            TextBindingAdapter.setText(this.infoText, typeLabel)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2
        }
        this.requestRebind()
    }

    /**
     * No LiveData is registered, so no field change can mark this binding dirty.
     */
    override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean {
        return false
    }
}
