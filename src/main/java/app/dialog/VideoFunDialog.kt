/*
 * A full-height option list at the end edge of the player that shows one kind of choice, selected
 * by vType: a PlayerTabs.TAB_KEYS entry or "dlgEpisodes". The MovieDetailViewModel belongs to the
 * host activity. bindContent copies the matching list into relatedItems, wires one click listener
 * per adapter, and for episodes and for tab key 5 posts a delayed scroll to the current entry.
 * Each listener moves the selection flags in the shared lists, updates the player or other
 * adapters, and dismisses the dialog. The binding receives only the adapter that currentAdapter
 * picks.
 */
package app.dialog

import adapters.BaseBindingAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MovieDetailViewModel
import app.callbacks.ScrollRunnable
import app.callbacks.EpisodeScrollRunnable
import app.filter.PlayerActivity
import app.filter.PlayerView
import app.ui.adapter3.EpisodeAdapter
import app.ui.adapter3.MapObjAdapter
import app.ui.adapter3.VideoFunAdapter
import app.ui.binding.SearchResultBinding
import app.util2.PlayerTabs
import app.viewmodel.MainViewModel
import app.dialog.BaseDialog
import app.model.bean.EpisodeBean
import bean.VideoSource
import com.apkfuns.logutils.LogUtils
import com.app.BR
import com.app.R
import com.architecture.R as ArchitectureR
import app.base.BindingConfig

class VideoFunDialog(
    private val spanCount: Int,
    private val vType: String
) : BaseDialog<SearchResultBinding>(R.layout.dialog_video_fun,
    width = -1,
    height = -1,
    animationStyle = 0,
    maxWidth = 0, gravity = Gravity.END,
    backgroundBlack = false) {

    /**
     * The no-argument form uses one column and the first tab key, which makes bindContent load the
     * speed options.
     */
    constructor() : this(
        spanCount = 1,
        vType = PlayerTabs.TAB_KEYS[0]
    )

    /**
     * This is a marker type; sourceClickListener casts any set listener to PlayerView.
     */
    interface ChoiceListener

    var listener: ChoiceListener? = null

    /**
     * This is scoped to the host activity, so the first read needs the dialog to be attached
     * because of activity!!.
     */
    val viewModel: MovieDetailViewModel by lazy {
        getViewModel(MovieDetailViewModel::class.java, activity!!)
    }

    val typeAdapter: VideoFunAdapter by lazy {
        VideoFunAdapter(vType)
    }

    val subtitleAdapter: MapObjAdapter by lazy {
        MapObjAdapter()
    }

    val episodeAdapter: EpisodeAdapter by lazy {
        EpisodeAdapter("dlgEpisodes")
    }

    /**
     * It is resolved once: "dlgEpisodes" gives the episode adapter, tab keys 2 and 5 give the
     * MapObjAdapter, and any other value gives the VideoFunAdapter.
     */
    private val currentAdapter: BaseBindingAdapter<*, *, *> by lazy {
        when (vType) {
            "dlgEpisodes" -> episodeAdapter
            PlayerTabs.TAB_KEYS[2], PlayerTabs.TAB_KEYS[5] -> subtitleAdapter
            else -> typeAdapter
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    override fun getAnimationStyle(): Int {
        return ArchitectureR.style.RightDialogAnimation
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.loading, this).apply {
            add(BR.viewModel, viewModel)
            // spanCount sets the grid's column count; the no-argument form gives 1.
            add(BR.manager, GridLayoutManager(activity, spanCount))
            add(BR.listener, MainViewModel.viewModel)
        }
    }

    override fun bindContent(bundle: Bundle?) {
        typeAdapter.itemClickListener = sourceClickListener
        subtitleAdapter.itemClickListener = serverClickListener
        episodeAdapter.itemClickListener = episodeClickListener

        // For tab key 2, relatedItems is set to null. Any vType not listed falls back to the
        // channel list. These casts do not check element types at runtime.
        viewModel.relatedItems.value = when (vType) {
            PlayerTabs.TAB_KEYS[0] -> viewModel.speedOptions.value as List<VideoSource>?
            PlayerTabs.TAB_KEYS[1] -> viewModel.qualityOptions.value as List<VideoSource>?
            PlayerTabs.TAB_KEYS[2] -> null
            "dlgEpisodes" -> viewModel.episodeList.value as List<EpisodeBean>?
            else -> viewModel.channelList.value as List<EpisodeBean>?
        }

        if (vType == "dlgEpisodes") {
            viewModel.episodeIndexLive.value?.let {
                // Waits 200 ms so the list exists before EpisodeScrollRunnable moves to the current
                // episode. Nothing is posted when there is no episode index.
                binding?.resultList?.postDelayed(EpisodeScrollRunnable(this, it), 200)
            }
        }

        // Tab key 5 also fixes choiceIndex before scrolling.
        if (vType == PlayerTabs.TAB_KEYS[5]) {
            // If several channels are flagged, the last one wins choiceIndex.
            viewModel.channelList.value?.forEachIndexed { index, episodeBean ->
                if (episodeBean.isSelected) {
                    viewModel.choiceIndex = index
                }
            }

            // The scroll is posted only when channels exist, after the same 200 ms delay as for
            // episodes.
            if (!viewModel.channelList.value.isNullOrEmpty()) {
                binding?.resultList?.postDelayed(ScrollRunnable(this, 7), 200)
            }
        }
    }

    /**
     * Selection is read from the episode list at position, not from the clicked bean. Tapping the
     * current episode only logs, and the dialog stays open.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val episodeClickListener: ((View, EpisodeBean?, Int) -> Unit)? = { view,
                                                                              episodeBean,
                                                                              position ->

        val isSelected = viewModel.episodeList.value?.get(position)
        if (isSelected?.isSelected == true) {
            LogUtils.i("Can't choose yourself")
        } else {
            // Clearing every flag before setting the tapped one leaves a single episode selected;
            // resetState runs between those two steps.
            viewModel.episodeList.value?.forEach { it.isSelected = false }
            viewModel.resetState()
            viewModel.episodeList.value?.get(position)?.isSelected = true
            episodeAdapter.notifyDataSetChanged()

            // Publishing the new index and refreshing the main and fragment episode adapters keeps
            // the other episode lists in step with this choice. The cast expects
            // mainEpisodesAdapter to hold an EpisodeAdapter.
            viewModel.episodeIndexLive.value = position
            (viewModel.mainEpisodesAdapter.value as EpisodeAdapter).notifyDataSetChanged()
            viewModel.frgEpisodesAdapter.notifyDataSetChanged()

            dismiss()
        }
    }

    /**
     * This follows the same steps as PlayerSwitchCallback, and also resets isLiked. The cast
     * expects a PlayerActivity host. If fabMenu is null, the source is left as it was, but the
     * dialog still closes.
     */
    private val serverClickListener: (View, EpisodeBean?, Int) -> Unit = { view, episodeBean, position ->
        viewModel.isLiked.value = false
        val activity = activity as PlayerActivity
        activity.binding?.fabMenu?.let { menu ->
            viewModel.selectSource(menu, position)
        }
        dismiss()
    }

    /**
     * A set listener is told first, through videoSource!!, so this path needs a non-null item.
     */
    private val sourceClickListener: ((View, VideoSource?, Int) -> Unit)? = { view,
                                                                              videoSource,
                                                                              position ->

        val movie = viewModel
        val callback = listener

        if (callback != null) {
            (callback as PlayerView).onChoiceSelected(vType, videoSource!!)
        }

        when {
            // Tab keys 0 and 1 each move the flag within their own list.
            vType == PlayerTabs.TAB_KEYS[0] -> {
                viewModel.speedOptions.value?.forEach { it.isSelected = false }
                movie.speedOptions.value?.get(position)?.isSelected = true
            }
            vType == PlayerTabs.TAB_KEYS[1] -> {
                viewModel.qualityOptions.value?.forEach { it.isSelected = false }
                movie.qualityOptions.value?.get(position)?.isSelected = true
                // A quality choice also sets sourceIndex to -1.
                viewModel.sourceIndex = -1
            }
            else -> {
                // Any other vType counts as a channel choice. For example, tapping position 3
                // flags channel 3 and sets choiceIndex to 3.
                viewModel.isLiked.value = false

                viewModel.channelList.value?.forEach { it.isSelected = false }
                movie.channelList.value?.get(position)?.isSelected = true
                viewModel.choiceIndex = position
            }
        }

        dismiss()
    }

    /** [viewModel] under the name the list dialog's binding reads (its "Off" entry). */
    val episodeViewModel: MovieDetailViewModel
        get() = viewModel

    /** The kind of option listed ([vType]), for the binding. */
    @JvmField
    val videoType: String = vType

    /** [currentAdapter] as a lazy value, for the binding: the list's adapter is built on first read. */
    @JvmField
    val currentAdapterLazy: Lazy<BaseBindingAdapter<*, *, *>> = lazy { currentAdapter }
}
