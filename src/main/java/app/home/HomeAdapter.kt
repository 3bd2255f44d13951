/*
 * Drives a multi-type home feed in which each MovieInfo's viewType picks a layout in
 * onCreateViewHolder and a branch in bindItem. The two must agree, or the binding cast in bindItem
 * fails. Rows of types 1, 4, 5, 9 and 10 host a Banner or a horizontal RecyclerView. Each is fed
 * by a child adapter that is created lazily once and reused for every such row. Clicks from those
 * children and from span rows are routed back to public callbacks such as onItemClick and
 * onTagClick. The bound banner is tracked weakly so pauseBanner can stop it, and the autoPlay flag
 * that pauseBanner clears decides whether later banner binds start or stop the loop.
 */
package app.home

import app.model.BannerInfo
import app.model.MovieInfo
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ads.MainApplication
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.ItemBindingAdapter
import app.ui.binding.BannerBinding
import app.ui.binding.ItemContentBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.RecyclerBinding2
import app.ui.binding.RecyclerBinding3
import app.ui.binding.EpisodeItemBinding
import app.ui.binding.TitleSubtitleBinding
import app.ui.binding.ViewModelListBinding
import app.viewmodel.MainViewModel
import com.b.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import java.lang.ref.WeakReference

/**
 * 首页使用的多类型适配器。
 * viewMode 为 0 时 Banner 使用画廊效果。
 */
class HomeAdapter(val viewMode: Int) : ItemBindingAdapter<MovieInfo>(MovieInfo.diffCallback) {

    /**
     * Held weakly so pauseBanner can reach the banner currently bound without keeping a detached
     * view alive; bindItem replaces it whenever a different banner view is bound.
     */
    private var bannerRef: WeakReference<Banner<*, *>>? = null
    /**
     * Private and only ever set to false, in pauseBanner, so once paused every later banner bind
     * stops the loop instead of starting it.
     */
    private var autoPlay = true

    /**
     * Receives a movie tapped in the banner, in the horizontal list or in a type 3 row.
     */
    var onItemClick: ((MovieInfo) -> Unit)? = null
    var onChildClick: ((MovieInfo, Int) -> Unit)? = null
    /**
     * Receives the banner field of a tapped type 2 row.
     */
    var onTagClick: ((BannerInfo) -> Unit)? = null

    var onGroupClick: ((MovieInfo) -> Unit)? = null

    /** 根据 viewMode 创建 Banner 适配器 */
    private val bannerAdapter by lazy {
        // The lambda drops null taps and reads onItemClick at tap time, so a callback set after
        // the banner adapter exists still takes effect.
        BannerAdapter2(viewMode) { movie -> movie?.let { onItemClick?.invoke(it) } }
    }

    private val topicAdapter by lazy {
        // Built on the first bind of a type 4 row, and that same instance then serves every later
        // one; the handlers are given this adapter.
        TopicAdapter2(FilterChangeHandler(this)).also {
            it.itemClickListener = ItemClickHandler(this)
        }
    }

    private val hotTextAdapter by lazy {
        HotTextAdapter().also {
            it.itemClickListener = FilterSelectHandler(this)
        }
    }

    private val previewAdapter by lazy {
        // Both listener slots are filled; clickListener is the one PreviewClickListener calls with
        // an item and its position.
        HotPreviewAdapter().also {
            it.itemClickListener = BeanClickHandler(this)
            it.clickListener = BeanPositionHandler(this)
        }
    }

    private val horizontalAdapter by lazy {
        HorizontalItemAdapter().apply {
            // Null items are ignored; the others go to onItemClick.
            itemClickListener = { _, item, _ ->
                item?.let { onItemClick?.invoke(it) }
            }
        }
    }

    // 类型 2 点击分组标题，类型 3 点击影片条目
    private val spanClickHandler: ((View, MovieInfo?, Int, Int) -> Unit) = { _, item, _, type ->
        item?.let {
            // Any other value of the fourth argument is ignored, as is a null item.
            when (type) {
                2 -> {
                    onTagClick?.invoke(it.banner)
                }
                3 -> {
                    onItemClick?.invoke(it)
                }
            }
        }
    }

    /**
     * Initialised to spanClickHandler; assigning another function here replaces that routing.
     */
    override var clickListener: ((View, MovieInfo?, Int, Int) -> Unit)? = spanClickHandler

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Types 0, 3 and any unlisted value fall to item_movie; for example, type 3 gets
        // item_movie with the flag below set to true.
        val layoutId = when (viewType) {
            1 -> R.layout.item_home_banner
            2 -> R.layout.item_home_group
            4 -> R.layout.item_home_topic_parent
            5 -> R.layout.item_home_hot_text_parent
            9 -> R.layout.item_home_preview_parent
            10 -> R.layout.item_home_horizontal_parent
            12 -> R.layout.item_home_guidance
            6 -> R.layout.item_movie_vertical_ad
            7 -> R.layout.item_movie_horizontal_ad
            else -> R.layout.item_movie
        }
        // The third argument is true only for types 2 and 3, the two types spanClickHandler acts
        // on.
        return createBindingViewHolder(
            parent,
            layoutId,
            viewType == 3 || viewType == 2
        )
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: MovieInfo?,
        position: Int,
    ) {
        // Each branch casts to the binding class of the layout chosen for that type in
        // onCreateViewHolder; types 0, 6, 7 and any unlisted type bind nothing here.
        when (getItemViewType(position)) {
            1 -> {
                val viewBinding: BannerBinding = binding as BannerBinding
                val currentBannerRef = bannerRef
                val bannerView = viewBinding.bannerView
                // Only the most recently bound banner is remembered, so pauseBanner stops just
                // that one.
                if (currentBannerRef == null || currentBannerRef.get() != bannerView) {
                    bannerRef = WeakReference(bannerView)
                }
                if (bannerView.adapter != bannerAdapter) {
                    bannerView.setAdapter(bannerAdapter)
                }
                // A null item passes null data to the banner.
                bannerView.setDatas(item?.items)
                if (bannerView.indicator == null) {
                    bannerView.setIndicator(
                        RectangleIndicator(MainApplication.instance)
                    )
                }
                if (viewMode == 0) {
                    bannerView.setBannerGalleryEffect(6, 6, 0.91f)
                }
                // Read on every bind, so a banner rebound after pauseBanner stays stopped.
                if (autoPlay) {
                    bannerView.isAutoLoop(true)
                    bannerView.start()
                } else {
                    bannerView.stop()
                    bannerView.isAutoLoop(false)
                }
            }

            2 -> {
                val itemBinding: TitleSubtitleBinding = binding as TitleSubtitleBinding
                // The title comes from the shared MainViewModel state, not from the item.
                itemBinding.setTitleText(MainViewModel.viewModel.countriesState.value.c_more)
                itemBinding.setSubtitleText(item?.title)
                // Hidden only when the item exists and has id -100; a null item stays visible.
                itemBinding.setVisible(!(item != null && item.id == -100))
            }

            3 -> {
                val itemBinding: EpisodeItemBinding = binding as EpisodeItemBinding
                // A null item leaves whatever the recycled holder showed before.
                item?.let {
                    itemBinding.setItem(it)
                    itemBinding.titleView.text = it.subtitle
                }
            }

            4 -> {
                val itemBinding: RecyclerBinding3 = binding as RecyclerBinding3
                val recyclerView = itemBinding.recyclerView
                // The layout manager is set once per nested RecyclerView, and the adapter is set
                // only when it differs, so a rebind only submits a new list.
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(
                        null,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }
                if (recyclerView.adapter != topicAdapter) {
                    recyclerView.adapter = topicAdapter
                }
                topicAdapter.submitList(item?.items)
            }

            5 -> {
                val itemBinding: RecyclerBinding2 = binding as RecyclerBinding2
                val items = item?.hotTexts
                // Null or empty hot texts hide the whole row and submit nothing; the next bind
                // with a non-empty list makes the row visible again.
                if (items.isNullOrEmpty()) {
                    itemBinding.root.visibility = View.GONE
                } else {
                    itemBinding.root.visibility = View.VISIBLE
                    val recyclerView = itemBinding.recyclerView
                    if (recyclerView.layoutManager == null) {
                        recyclerView.layoutManager = LinearLayoutManager(
                            null,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    }
                    if (recyclerView.adapter != hotTextAdapter) {
                        recyclerView.adapter = hotTextAdapter
                    }
                    hotTextAdapter.submitList(item?.hotTexts)
                }
            }

            9 -> {
                val itemBinding: ViewModelListBinding = binding as ViewModelListBinding
                // Gives the layout the shared MainViewModel for its own binding expressions.
                itemBinding.viewModel = MainViewModel.viewModel
                val recyclerView = itemBinding.rvList
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(
                        null,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }
                if (recyclerView.adapter != previewAdapter) {
                    recyclerView.adapter = previewAdapter
                }
                previewAdapter.submitList(item?.items)
            }
            10 -> {
                val itemBinding: RecyclerBinding = binding as RecyclerBinding
                itemBinding.titleText.text = item?.title
                val recyclerView = itemBinding.recyclerView
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(
                        null,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }
                if (recyclerView.adapter != horizontalAdapter) {
                    recyclerView.adapter = horizontalAdapter
                }
                horizontalAdapter.submitList(item?.items)
            }

            12 -> {
                val itemBinding: ItemContentBinding = binding as ItemContentBinding
                // The item title is passed as the data for rotatingText.
                itemBinding.rotatingText.setData(item?.title)
            }
        }
    }

    /** 暂停 Banner 轮播 */
    fun pauseBanner() {
        // Cleared first so a banner bound later also stays stopped.
        autoPlay = false
        // Does nothing when no banner has been bound or the view has been collected.
        bannerRef?.get()?.stop()
        bannerRef?.get()?.isAutoLoop(false)
    }


    override fun getItemViewType(position: Int): Int {
        val item = getItemSafe(position)
        // A missing item maps to type 0, which gets the item_movie layout and no binding.
        return item?.viewType ?: 0
    }
}
