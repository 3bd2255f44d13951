/*
 * Binds one movie card to a MovieInfo item: poster, title, score, episode label and two badge
 * images. There are only two dirty bits, 0x1 for a new item and 0x2 for a full rebind, and
 * executeBindings treats them the same way: it derives every display value from the item and then
 * writes all views. Nothing is observed, so the card changes only when setItem or setVariable
 * supplies an item or the binding is invalidated.
 */
package app.ui.binding

import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.model.MovieInfo
import app.ui3.loadImageInView
import app.ui3.setSelectedState
import app.ui3.setVisibleAnimated
import adapters.TextBindingAdapter
import com.b.R

class MovieItemBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : EpisodeItemBinding(
    component,
    view,
    bindings[1] as ImageView,
    bindings[3] as ImageView,
    bindings[8] as TextView,
    bindings[6] as TextView
) {
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; init replaces the starting -1 with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val ivLeftImg: ImageView
    @JvmField
    val tvEpisode: TextView
    @JvmField
    val tvSubtitle: TextView

    /**
     * Maps nine slots; sViewsWithIds places the card and category views at slots 7 and 8.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds)
    )

    /**
     * Resets the tags of the bound views and stores this binding on the root view.
     */
    init {
        bindings[7] as CardView
        leftImage.setTag(null)
        rightImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        ivLeftImg = bindings[2] as ImageView
        ivLeftImg.setTag(null)
        tvEpisode = bindings[4] as TextView
        tvEpisode.setTag(null)
        tvSubtitle = bindings[5] as TextView
        tvSubtitle.setTag(null)
        subtitleView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * A null item is accepted and shows as an empty card with the default poster.
     */
    override fun setItem(movieInfo: MovieInfo?) {
        item = movieInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val movieInfo2 = item
        // Mask 3 covers both bits, so a new item and a full rebind produce the same pass.
        val itemFlags = dirtyFlags and 3L
        var placeholder = 0
        var isCam = false
        var isUpdatedTv = false
        var title: String? = null
        var scoreText: String? = null
        var style = 0
        var hasScore = false
        var hasEpisode = false
        var episodeText: String? = null
        var posterUrl: String? = null
        if (itemFlags != 0L) {
            placeholder = com.fenvatra.R.drawable.img_default_movie
            var episode: String? = null
            var score = 0.0f
            var status = 0
            // With a null item every value keeps its default: no poster URL, score 0, status 0 and
            // no title.
            if (movieInfo2 != null) {
                isCam = movieInfo2.type == "CAM"
                // Only TV entries show their episode text
                episode = if (movieInfo2.category == "TV") movieInfo2.episodeName else ""
                // For example, category TV with status 1 and episodeName E5 shows the right badge
                // and a bold, selected E5 label.
                isUpdatedTv = movieInfo2.category == "TV" && movieInfo2.status == 1
                posterUrl = movieInfo2.posterUrl
                score = movieInfo2.score
                status = movieInfo2.status
                title = movieInfo2.name
            }
            // A null episodeName counts as length 0, so the label is hidden.
            val length = episode?.length ?: 0
            hasScore = score > 0.0f
            // The text is always set, for example 7.5 gives 7.5 and 0 gives 0.0, but the label is
            // shown only when the score is above zero.
            scoreText = score.toString()
            // Status 1 gives style 1, which Typeface.defaultFromStyle treats as bold; any other
            // status gives the normal style.
            style = if (status == 1) 1 else 0
            hasEpisode = length > 0
            episodeText = episode
        }
        if (itemFlags != 0L) {
            leftImage.loadImageInView(posterUrl, placeholder)
            rightImage.setVisibleAnimated(isUpdatedTv)
            ivLeftImg.setVisibleAnimated(isCam)
            // The same style value drives the selected state, so the label is selected exactly
            // when it is bold.
            tvEpisode.setSelectedState(style != 0)
            tvEpisode.setTypeface(Typeface.defaultFromStyle(style))
            tvEpisode.setVisibleAnimated(hasEpisode)
            TextBindingAdapter.setText(tvEpisode, episodeText)
            tvSubtitle.setVisibleAnimated(hasScore)
            TextBindingAdapter.setText(tvSubtitle, scoreText)
            TextBindingAdapter.setText(subtitleView, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while either bit is still pending.
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No fields are observed, so every change notification is ignored.
     */
    override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean {
        return false
    }

    /**
     * Only id 30 is accepted, and it goes through setItem so the bit and the notification stay in
     * one place.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (30 != i) {
            return false
        }
        setItem(obj as MovieInfo?)
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cardView, 7)
            sViewsWithIds.put(R.id.tvCategory, 8)
        }
    }
}
