/*
 * A full-height dialog at the end edge that lists DeviceInfo entries in a one-column grid and
 * switches the movie when the user picks another entry. The MovieDetailViewModel belongs to the
 * host activity, so choices written here reach the activity's views. bindContent attaches the
 * click listener to the lazily built adapter. The listener clears the selection flags, reloads
 * movie data and closes the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MovieDetailViewModel
import app.ui.adapter3.FunLiveAdapter
import app.ui.binding.RecyclerBaseBinding
import app.dialog.BaseDialog
import app.model.DeviceInfo
import com.apkfuns.logutils.LogUtils
import com.app.BR
import com.app.R
import com.architecture.R as ArchitectureR
import app.base.BindingConfig

class LiveFunDialog : BaseDialog<RecyclerBaseBinding>(R.layout.dialog_live_fun,
    width = -1,
    height = -1,
    animationStyle = 0,
    maxWidth = 0, gravity = Gravity.END,
    backgroundBlack = false) {

    /**
     * This is scoped to the host activity, so the first read needs the dialog to be attached
     * because of activity!!.
     */
    private val viewModel: MovieDetailViewModel by lazy {
        getViewModel(MovieDetailViewModel::class.java, activity!!)
    }

    @JvmField
    val liveAdapter: Lazy<FunLiveAdapter> = lazy(LiveAdapterFactory)

    override fun getAnimationStyle(): Int {
        return ArchitectureR.style.RightDialogAnimation
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.view, this).apply {
            add(BR.viewModel, viewModel)
            add(BR.manager, GridLayoutManager(activity, 1))
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    override fun bindContent(bundle: Bundle?) {
        // Reading value builds the adapter on first access.
        liveAdapter.value.itemClickListener = liveClickListener
    }

    private val liveClickListener: ((View, DeviceInfo?, Int) -> Unit)? = { view,
                                                                           item,
                                                                           position ->

        if (item?.isSelected == true) {
            // Tapping the entry that is already selected only logs, and the dialog still closes
            // below.
            LogUtils.v("Can't choose yourself")
        } else {
            // Clearing every flag before setting the tapped position leaves exactly one entry
            // selected.
            viewModel.playerChoices.value?.forEach { it.isSelected = false }
            viewModel.playerChoices.value?.get(position)?.isSelected = true

            viewModel.actorHeaderAdapter.notifyDataSetChanged()

            // A null item sets movieId to 0 before the reload.
            viewModel.movieId = item?.id ?: 0
            viewModel.showLoading.value = true
            viewModel.isReload = true
            viewModel.queryMovieData()
        }
        dismiss()
    }
}
