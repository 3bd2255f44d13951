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
import app.callbacks.GetMoviesCoroutine
import app.home.ConcatMovieAdapter
import app.base.BaseViewModel
import app.base.BindingConfig
import app.base.FragmentHost
import app.ui.binding.FragmentListBinding
import app.util.CoroutineUtil
import app.util.StatusBar
import app.util.ViewUtils
import com.b.R
import com.common.R as CommonR

class PreviewActorActivity : FragmentHost<FragmentListBinding, BaseViewModel>(R.layout.activity_preview_actor, BaseViewModel::class.java) {
    companion object {
        const val REQUEST_CODE = 0
    }

    val actor: MutableLiveData<Actor?> = MutableLiveData()

    private val refreshHandler: ConcatMovieAdapter = ConcatMovieAdapter(false).apply {
        onItemClick = { _, bean, _, _ ->
            if (bean != null) DetailLauncher.PlayerLauncher.start(this@PreviewActorActivity, bean.id, tags = bean.tags)
        }
    }

    override fun createBindingConfig(): BindingConfig? {
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBar.StatusBarHelper(window).apply {
            setBarColor(CommonR.color.colorWindowBackground)
        }

        // From API 34, w0.c_2.c is called with the Actor class. Below that, the untyped extra is
        // cast, which gives null when "bean" is absent or is not an Actor.
        val bean = if (Build.VERSION.SDK_INT >= 34) {
            w0.c_2.c(intent, "bean", Actor::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("bean") as? Actor
        }

        // A null bean leaves actor empty, so the movie load at the end of init is skipped.
        if (bean != null) actor.setValue(bean)

        binding?.apply {
            // The two callbacks keep exactly one of tvExpandableDes and tvDes visible at a time.
            tvExpandableDes.setExpandListener(object : ShrinkTextView.ExpandListener {
                override fun onExpand() {
                    tvExpandableDes.setVisibility(View.VISIBLE)
                    tvDes.setVisibility(View.GONE)
                }

                override fun onShrink() {
                    tvExpandableDes.setVisibility(View.GONE)
                    tvDes.setVisibility(View.VISIBLE)
                }
            })
            tvExpandableDes.post(
                ActorIntroIndentRunnable(this, this@PreviewActorActivity)
            )
            // The number of grid columns comes from AppConfig, shared with the other movie grids.
            rvList.layoutManager = GridLayoutManager(null, MainViewModel.viewModel.columnCount)

            ViewUtils.bindRefresh(refreshLayout, refreshHandler)
        }

        // This reads the value set just above, so it only runs when the intent carried an Actor.
        actor.value?.let {
            val getMovies = GetMoviesCoroutine(it, this@PreviewActorActivity, null)

            CoroutineUtil.launch(this, block = getMovies)
        }
    }
}
