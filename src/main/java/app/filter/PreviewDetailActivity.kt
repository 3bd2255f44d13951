/*
 * Shows a movie's detail page with tag chips, an actor list, a trailer list, a grid of movies and
 * a follow button. The MovieInfo from the "bean" extra seeds viewModel.detail and offset, and init
 * then calls viewModel.refresh(). An observer on detail rebuilds the chips and restyles the follow
 * button on every change. Tapping an actor opens PreviewActorActivity. Tapping a trailer goes
 * through selectTrailer, which runs TrailerUrlJob on the IO dispatcher and gives it
 * NavigateToPlayer to open the player route.
 */
package app.filter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.TrailerUrlJob
import app.adapter.TrailerViewModel
import app.callbacks.AppBarOffsetListener as AppBarListener
import app.callbacks.BeanBundleLambda
import app.callbacks.ViewClickRunnable
import app.cancellation.AppDispatchers
import app.viewmodel.MainViewModel
import app.home.VerticalMovieAdapter
import app.model.Actor
import app.model.AvatarItem
import app.model.MovieInfo
import app.base.BindingConfig
import app.base.FragmentHost
import app.ui.binding.AvatarBinding3
import app.ui.binding.AvatarBindingBase
import app.ui.binding.ListScreenBinding2
import app.ui3.ToastUtils
import app.util.IntentExtra
import app.util.ScreenUtils
import k5.StatusBarHelper as StatusBar
import app.util.ViewUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayout
import com.b.R
import com.common.R as CommonR

class PreviewDetailActivity : FragmentHost<ListScreenBinding2, TrailerViewModel>(R.layout.activity_preview_detail, TrailerViewModel::class.java) {
    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Lazy, so the intent extra is read the first time init touches it.
     */
    private val bean: MovieInfo? by lazy(IntentExtra(this, "bean", MovieInfo::class.java))
    /**
     * Lazy, so videoId is fixed at the first access to this property. Later detail changes are not
     * reflected, and it is 0 if detail is null at that moment.
     */
    val resultIntent: Intent by lazy {
        Intent().apply {
            putExtra("videoId", viewModel.detail.value?.id ?: 0)
        }
    }

    override fun createBindingConfig(): BindingConfig? {
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        config.add(44, viewModel)
        return config
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBar.WindowHolder(window).apply {
            init()
        }

        // Without a bean, detail and offset keep whatever the view model already holds.
        bean?.let {
            viewModel.detail.setValue(it)
            viewModel.offset = it.id
        }

        binding?.apply {
            appBar.addOnOffsetChangedListener(
                AppBarListener(this, this@PreviewDetailActivity, 1)
            )
            ViewUtils.setupList(
                firstList,
                R.layout.item_preview_actor,
                Actor.diffCallback,
                onItemClick = { _, actor, _ ->
                    if (actor != null) {
                        val intent = Intent(this@PreviewDetailActivity, PreviewActorActivity::class.java)
                        val extras = Bundle()
                        // The bundle filled by BeanBundleLambda becomes the whole extras set of
                        // the PreviewActorActivity intent.
                        BeanBundleLambda(actor).invoke(extras)
                        intent.putExtras(extras)
                        compat.ActivityStarter.startActivity(this@PreviewDetailActivity, intent, null)
                    }
                },
                onBind = ActorBinder
            )
            ViewUtils.setupList(
                thirdList,
                R.layout.item_preview_trailer,
                AvatarItem.differCallback,
                onItemClick = { _, _, pos -> selectTrailer(pos, false) },
                onBind = TrailerBinder
            )
            secondList.layoutManager = GridLayoutManager(null, MainViewModel.viewModel.columnCount)
            secondList.adapter = VerticalMovieAdapter().apply {
                clickListener = { _, bean, _, _ ->
                    if (bean != null) DetailLauncher.PlayerLauncher.start(this@PreviewDetailActivity, bean.id, tags = bean.tags)
                }
            }
        }

        // This runs for each detail value, including null. Null skips the chip rebuild but still
        // falls to the not-followed styling below.
        viewModel.detail.observe(this) { detail ->
            if (detail != null) {
                // Clearing first keeps repeated emissions from stacking duplicate chips.
                binding?.tagLayout?.removeAllViews()

                // Blank tags give no chips. "Drama,War" gives two chips tagged 0 and 1, and
                // because parts are not trimmed, "Drama, War" keeps the leading space in " War".
                detail.tags.takeIf { it.isNotBlank() }?.split(",")?.forEachIndexed { i, text ->
                    binding?.tagLayout?.run {
                        addView(TextView(this@PreviewDetailActivity).apply {
                            tag = i
                            setTextColor(Color.WHITE)
                            setBackgroundResource(CommonR.drawable.bg_white_tran_10_corners_8dp)
                            setTextSize(14f)
                            setText(text)
                            setPadding(ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(4))
                        }, FlexboxLayout.LayoutParams(-2, -2).apply {
                            ScreenUtils.dpToPx(6).let { setMargins(it, it, it, it) }
                        })
                    }
                }

                binding?.adState?.postDelayed(
                    ViewClickRunnable(this@PreviewDetailActivity),
                    100L
                )
            }

            binding?.apply {
                val isFollowed = detail?.followed

                // Only followed == 1 shows the followed style. Any other value, or a null detail,
                // shows the follow style.
                if (detail != null && isFollowed == 1) {
                    contentLayout.setBackgroundResource(CommonR.drawable.bg_white_tran_10_corners_8dp)
                    labelText.setText(MainViewModel.viewModel.countriesState.value.video_followed)
                    shareImage.setImageResource(CommonR.drawable.ic_check)
                } else {
                    contentLayout.setBackgroundResource(CommonR.drawable.bg_accent_8dp)
                    labelText.setText(MainViewModel.viewModel.countriesState.value.video_follow)
                    shareImage.setImageResource(CommonR.drawable.ic_add)
                }
            }
        }

        viewModel.refresh()
    }

    fun selectTrailer(index: Int, isSwitch: Boolean = false) {
        // The index is stored before the lookup, so retryCount holds it even when the lookup then
        // fails.
        viewModel.retryCount = index
        val trailer = viewModel.trailers.value?.getOrNull(viewModel.retryCount)
        // getOrNull turns an out-of-range index or a missing list into null. With three trailers,
        // index 3 shows the failure toast and never shows loading.
        if (trailer == null) {
            ToastUtils.show(1, MainViewModel.viewModel.countriesState.value.c_fail)
            return
        }

        viewModel.showLoading()

        // isSwitch and NavigateToPlayer are passed through to TrailerUrlJob unchanged.
        viewModel.launch(AppDispatchers.io, routine = { TrailerUrlJob(trailer, isSwitch, viewModel, NavigateToPlayer).run() })
    }

    object ActorBinder : (AvatarBinding3, Actor?, Int) -> Unit {
        override fun invoke(binding: AvatarBinding3, actor: Actor?, position: Int) {
            // A null item leaves the row binding untouched.
            if (actor != null) binding.setUser(actor)
        }
    }

    object TrailerBinder : (AvatarBindingBase, AvatarItem?, Int) -> Unit {
        override fun invoke(binding: AvatarBindingBase, item: AvatarItem?, position: Int) {
            if (item != null) binding.setItem(item)
        }
    }

    object NavigateToPlayer : (String, String) -> Unit {
        override fun invoke(title: String, url: String) {
            // The route is built with the url as "uri" and the title, and it navigates without
            // passing a context.
            ARouter.getInstance().build("/main/LPlayerActivity")
                .withString("uri", url)
                .withString("title", title)
                .navigation()
        }
    }
}
