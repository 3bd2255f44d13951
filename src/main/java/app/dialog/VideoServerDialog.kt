/*
 * A bottom, full-width dialog on a dark backdrop that lists servers through a DialogVideoAdapter.
 * The view model comes from the current activity when the dialog is constructed, and it is null
 * unless that activity is a PlayerActivity. bindContent attaches PlayerSwitchCallback as the click
 * handler, sets choiceIndex from the flagged channel and smoothly scrolls the list to it. A tap
 * then switches the source and closes the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import app.adapter.MovieDetailViewModel
import app.ui.adapter3.DialogVideoAdapter
import app.ui.binding.RecyclerItemBinding
import app.viewmodel.MainViewModel
import app.dialog.BaseDialog
import com.app.BR
import com.app.R
import app.base.BindingConfig

/**
 * player manager server
 */
class VideoServerDialog : BaseDialog<RecyclerItemBinding>(R.layout.dialog_video_server,
    width = -1,
    height = 0, animationStyle = 0, maxWidth = 0,
    gravity = Gravity.BOTTOM, backgroundBlack = true) {

    /**
     * This is evaluated at construction, so it reflects the activity on top of ActivityStack at
     * that moment.
     */
    val viewModel: MovieDetailViewModel? = (app.ui3.ActivityStack.getCurrentActivity() as? app.filter.PlayerActivity)?.viewModel()

    @JvmField
    val serverAdapterLazy: Lazy<DialogVideoAdapter> = lazy(ServerAdapterFactory)

    /**
     * It delegates to serverAdapterLazy, so both names share one adapter instance.
     */
    val serverAdapter: DialogVideoAdapter by serverAdapterLazy

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.loading, this).apply {
            add(BR.viewModel, viewModel)
            add(BR.listener, MainViewModel.viewModel)
        }
    }

    override fun bindContent(bundle: Bundle?) {
        serverAdapter.itemClickListener = serverClickListener

        // The last channel flagged as selected sets choiceIndex.
        viewModel?.channelList?.value?.forEachIndexed { index, episodeBean ->
            if (episodeBean.isSelected) {
                viewModel.choiceIndex = index
            }
        }
        // With channels present but none flagged, the scroll uses the choiceIndex already stored
        // in the view model.
        if (!viewModel?.channelList?.value.isNullOrEmpty()) {
            binding?.recyclerView?.smoothScrollToPosition(viewModel?.choiceIndex ?: 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val serverClickListener = PlayerSwitchCallback(this)
}
