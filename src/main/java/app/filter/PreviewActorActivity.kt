/*
 * Shows one actor's profile above a grid of their movies. init tints the status bar and reads the
 * Actor from the "bean" extra into the actor LiveData. It then makes the description's expand and
 * shrink callbacks swap it with the title and sets up the grid and pull-to-refresh on
 * moviesAdapter. The movie request runs in a coroutine, and only when an actor was read. Tapping a
 * movie opens the player with that movie's id and tags.
 */
package app.filter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.viewmodel.MainViewModel
import app.model.Actor
import app.model.ads.ShrinkTextView
import app.callbacks.ActorIntroIndentRunnable
import kotlinx.coroutines.CoroutineScope
import app.home.ConcatMovieAdapter
import app.base.BaseViewModel
import app.base.BindingConfig
import app.base.FragmentHost
import app.ui.binding.FragmentListBinding
import app.util.CoroutineUtil
import k5.StatusBarHelper
import app.util.ViewUtils
import com.b.R
import com.common.R as CommonR

class PreviewActorActivity : FragmentHost<FragmentListBinding, BaseViewModel>(R.layout.activity_preview_actor, BaseViewModel::class.java) {
    companion object {
        const val REQUEST_CODE = 0
    }

    @JvmField
    val actor: MutableLiveData<Actor?> = MutableLiveData()

    val moviesAdapter: ConcatMovieAdapter = ConcatMovieAdapter(false).apply {
        // Null items are ignored. A real movie opens the player with its id and its tags.
        clickListener = { _, bean, _, _ ->
            if (bean != null) DetailLauncher.PlayerLauncher.start(this@PreviewActorActivity, bean.id, tags = bean.tags)
        }
    }

    override fun createBindingConfig(): BindingConfig? {
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.WindowHolder(window).apply {
            color(CommonR.color.colorWindowBackground)
        }

        // From API 34, the typed getParcelableExtra is called with the Actor class. Below that, the untyped extra is
        // cast, which gives null when "bean" is absent or is not an Actor.
        val bean = if (Build.VERSION.SDK_INT >= 34) {
            intent.getParcelableExtra("bean", Actor::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("bean") as? Actor
        }

        // A null bean leaves actor empty, so the movie load at the end of init is skipped.
        if (bean != null) actor.setValue(bean)

        binding?.apply {
            // Expanding hides the title and shrinking shows it again, so only one of the two views
            // is visible at a time.
            descriptionText.setExpandListener(object : ShrinkTextView.ExpandListener {
                override fun onExpand() {
                    descriptionText.setVisibility(View.VISIBLE)
                    titleText.setVisibility(View.GONE)
                }

                override fun onShrink() {
                    descriptionText.setVisibility(View.GONE)
                    titleText.setVisibility(View.VISIBLE)
                }
            })
            // Posting queues the runnable on the view's message queue, so it runs after init
            // returns rather than inside it.
            descriptionText.post(
                ActorIntroIndentRunnable(this, this@PreviewActorActivity)
            )
            // The column count comes from the shared MainViewModel, so this grid uses the same
            // width as other lists reading that value.
            recyclerView.layoutManager = GridLayoutManager(null, MainViewModel.viewModel.columnCount)

            ViewUtils.bindRefresh(swipeRefresh, moviesAdapter)
        }

        // This reads the value set just above on the main thread, so it holds the bean from the
        // intent, or null when none was read.
        actor.value?.let {
            val getMovies: suspend CoroutineScope.() -> Unit = { app.callbacks.getMovies(it, this@PreviewActorActivity) }

            CoroutineUtil.launch(this, block = getMovies)
        }
    }
}
