/*
 * Runs a home screen whose banner and three lists (home, movie, tv) are adapters owned by
 * HomeViewModel, so they outlive any single view. Each list loads through
 * CoroutineLauncher.launchRequest, which pairs a refresh coroutine with a request builder for the
 * same view model. Three triggers start loads: a true value from the shared userRepository loads
 * only the empty adapters, while a pendingLoadState emission or a pull to refresh resets
 * refreshCount and reloads all four. The banner's selected page fills the title and rating texts.
 * Click listeners are attached in initViews and cleared in onDestroyView, so each view gets fresh
 * ones.
 */
package app.feedback

import app.base.BaseBindingFragment
import app.base.BindingConfig
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.feedback2.BannerRequestBuilder
import app.feedback2.HomeRequestBuilder
import app.feedback2.HomeViewModel
import app.feedback2.MovieRequestBuilder
import app.feedback2.RefreshBannerCoroutine
import app.feedback2.RefreshHomeCoroutine
import app.feedback2.RefreshMovieCoroutine
import app.feedback2.RefreshTvCoroutine
import app.feedback2.TvRequestBuilder
import app.model.ads.MainApplication
import app.viewmodel.MainViewModel
import com.a.R
import com.apkfuns.logutils.LogUtils
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.coroutine.CoroutineLauncher
import app.util.ScreenUtils
import k5.parseIntOrZero
import app.model.MovieInfo
import androidx.viewpager2.widget.MarginPageTransformer
import app.databinding.AbstractHomeBinding

class HomeFragment : BaseBindingFragment<AbstractHomeBinding, HomeViewModel>(
    R.layout.fragment_home_a, HomeViewModel::class.java
) {
    companion object {
        /**
         * Banner index read when isLoading turns true, so the title and rating show before any
         * page has been selected.
         */
        const val INITIAL_PAGE = 0
    }

    /**
     * Registers this fragment's HomeViewModel and the shared MainViewModel instance with the
     * layout binding.
     */
    override fun createBindingConfig(): BindingConfig = BindingConfig(17, this).apply {
        add(44, viewModel)
        add(16, MainViewModel.viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These observers use the fragment, not viewLifecycleOwner, as owner, so they stay
        // registered across view recreation until the fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            // Only adapters with zero items are requested, so a repeated true leaves filled lists
            // alone; false starts nothing.
            val observer = Observer<Boolean> {
                if (it) {
                    if (viewModel.homeAdapter.itemCount == 0) {
                        CoroutineLauncher.launchRequest(viewModel, RefreshHomeCoroutine(), HomeRequestBuilder(viewModel), 6)
                    }

                    if (viewModel.movieAdapter.itemCount == 0) {
                        CoroutineLauncher.launchRequest(viewModel, RefreshMovieCoroutine(viewModel), MovieRequestBuilder(viewModel), 6)
                    }

                    if (viewModel.tvAdapter.itemCount == 0) {
                        CoroutineLauncher.launchRequest(viewModel, RefreshTvCoroutine(viewModel), TvRequestBuilder(viewModel), 6)
                    }

                    if (viewModel.bannerAdapter.itemCount == 0) {
                        CoroutineLauncher.launchRequest(viewModel, RefreshBannerCoroutine(), BannerRequestBuilder(viewModel), 6)
                    }
                }
            }
            MainViewModel.viewModel.userRepository.observe(this@HomeFragment, observer)
            // Stops the swipe spinner once the view model reports the refresh finished; binding
            // may be null when no view exists.
            viewModel.refreshFinished.observe(this@HomeFragment, Observer {
                if (it) {
                    binding?.refreshLayout?.isRefreshing = false
                }
            })
            // A null first banner item skips the update. For the rating, 7.5 shows "IMDB 7.5",
            // while 0 or a negative value shows "IMDB 6.0".
            viewModel.isLoading.observe(this@HomeFragment) {
                if (it) {
                    (viewModel.bannerAdapter.getRealData(INITIAL_PAGE) as MovieInfo?)?.let { item ->
                        binding?.apply {
                            titleText.text = item.title
                            moreText.text =
                                "IMDB ${if (item.rating > 0F) item.rating else "6.0"}"
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapters belong to the view model, and these click lambdas capture the fragment.
        // They are cleared here and set again in initViews for each new view.
        viewModel.homeAdapter.clickListener = null
        viewModel.movieAdapter.clickListener = null
        viewModel.tvAdapter.clickListener = null
        viewModel.bannerAdapter.onItemClick = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // A null item is ignored; otherwise the item's id opens the detail screen with this
        // fragment's context.
        viewModel.homeAdapter.clickListener = { v, item, index, event ->
            item?.let {
                VideoDetailActivity.Launcher.start(
                    it.id,
                    this@HomeFragment.requireContext()
                )
            }
        }

        viewModel.movieAdapter.clickListener = { v, item, index, event ->
            item?.let {
                VideoDetailActivity.Launcher.start(
                    it.id,
                    this@HomeFragment.requireContext()
                )
            }
        }

        viewModel.tvAdapter.clickListener = { v, item, index, event ->
            item?.let {
                VideoDetailActivity.Launcher.start(
                    it.id,
                    this@HomeFragment.requireContext()
                )
            }
        }

        // Banner items carry the detail id as the text of link, which parseIntOrZero turns into
        // the Int passed on.
        viewModel.bannerAdapter.onItemClick = { item ->
            item?.let {
                VideoDetailActivity.Launcher.start(
                    parseIntOrZero(item.link),
                    this@HomeFragment.requireContext()
                )
            }
        }

        // Unlike the userRepository observer, this reloads all four lists whatever their item
        // count. Because it is tied to the view lifecycle, a new view re-registers it, and
        // LiveData hands it the current value, so a value already set reloads again.
        MainViewModel.viewModel.pendingLoadState.observe(viewLifecycleOwner) {
            LogUtils.i("showANative = $it")
            viewModel.refreshCount = 0
            CoroutineLauncher.launchRequest(viewModel, RefreshHomeCoroutine(), HomeRequestBuilder(viewModel), 6)
            CoroutineLauncher.launchRequest(viewModel, RefreshMovieCoroutine(viewModel), MovieRequestBuilder(viewModel), 6)
            CoroutineLauncher.launchRequest(viewModel, RefreshTvCoroutine(viewModel), TvRequestBuilder(viewModel), 6)
            CoroutineLauncher.launchRequest(viewModel, RefreshBannerCoroutine(), BannerRequestBuilder(viewModel), 6)
        }

        binding?.apply {
            // pull to refresh reloads all lists
            refreshLayout.setOnRefreshListener {
                // Set back to zero before the four requests start, as on the pendingLoadState
                // path.
                viewModel.refreshCount = 0
                CoroutineLauncher.launchRequest(viewModel, RefreshHomeCoroutine(), HomeRequestBuilder(viewModel), 6)
                CoroutineLauncher.launchRequest(viewModel, RefreshMovieCoroutine(viewModel), MovieRequestBuilder(viewModel), 6)
                CoroutineLauncher.launchRequest(viewModel, RefreshTvCoroutine(viewModel), TvRequestBuilder(viewModel), 6)
                CoroutineLauncher.launchRequest(viewModel, RefreshBannerCoroutine(), BannerRequestBuilder(viewModel), 6)
            }
            val adapter = viewModel.bannerAdapter
            banner.setAdapter(adapter)
            // Integer math before toFloat, so a width not divisible by 4 is truncated. For
            // example, screenWidth() 1080 and dpToPx(16) 44 give 270 − 44 = 226 px.
            val screenWidth =
                (ScreenUtils.screenWidth() / 4 - ScreenUtils.dpToPx(16)).toFloat()
            // Dividing by density converts pixels to dp, since the banner takes dp; at density
            // 2.75, 226 px gives about 82.2, truncated to 82.
            val screenPxInDp =
                MainApplication.instance.resources.displayMetrics.density
            // banner定义的是dp
            banner.setBannerGalleryEffect(
                (screenWidth / screenPxInDp).toInt(),
                16,
                1F,
            )
            // indicator
            banner.setIndicator(RectangleIndicator(MainApplication.instance))
            // Moves the indicator 62 dp down; indicatorView can be null, and the safe calls then
            // skip the shift.
            banner.indicator?.indicatorView?.translationY = ScreenUtils.dpToPx(62).toFloat()
            // page padding
            val padding = ScreenUtils.dpToPx(40)
            // Adds a 40 dp margin between banner pages.
            banner.addPageTransformer(MarginPageTransformer(padding))
            // adjust recyclerview
            val child: View? = banner.viewPager2.getChildAt(0)
            if (child != null) {
                val start = child.paddingStart
                val top: Int = child.paddingTop
                val end: Int = child.paddingEnd
                val bottom: Int = ScreenUtils.dpToPx(40)
                child.setPaddingRelative(start, top, end, bottom)
            }
            // banner callback
            banner.addOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Created once per fragment. It reads binding at call time, so it updates whichever view is
     * current and does nothing while binding is null.
     */
    private val pageChangeListener = object : OnPageChangeListener {
        // Only page selection matters here; scroll progress and state are ignored.
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // runCatching discards a failed lookup or a cast of a non-MovieInfo item, so the texts
            // keep their previous values.
            runCatching {
                viewModel.bannerAdapter.getData(position) as MovieInfo
            }.onSuccess {
                binding?.apply {
                    titleText.text = it.title
                    // Uses the same fallback as the isLoading observer: a rating not above 0 shows
                    // "6.0".
                    moreText.text = "IMDB ${if (it.rating > 0) it.rating else "6.0"}"
                }
            }
        }
    }

}
