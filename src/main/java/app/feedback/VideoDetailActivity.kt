/*
 * Movie detail screen. It reads videoId from the intent, then starts three separate loads through
 * CoroutineLauncher: detail, cast and related trailers, each paired with its own error handler.
 * Each loader gets the activity, so the public LiveData fields are the state the layout binding
 * shows. In init a load is skipped when its LiveData already holds data, while onNewIntent reloads
 * all three for the new id. An observer rebuilds the genre chips whenever detailLiveData gets a
 * non-null value.
 */
package app.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.BindingConfig
import app.model.Actor
import app.model.AvatarItem
import app.model.MovieInfo
import k5.StatusBarHelper
import app.common.dp
import app.coroutine.CoroutineLauncher
import app.databinding.ProfileDetailBinding
import app.detail.AppBarOffsetListener
import app.detail.FetchCastAction
import app.detail.FetchCastError
import app.detail.FetchDetailAction
import app.detail.FetchDetailError
import app.detail.ListRequestLauncher
import app.detail.TrailerLoader
import app.ui.adapter2.ActorAdapter
import app.ui.adapter2.TrailerDetailAdapter
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import com.a.R
import com.google.android.flexbox.FlexboxLayout

/**
 * Description: VideoDetailActivity
 */
class VideoDetailActivity :
    BaseBindingDialog<ProfileDetailBinding, BaseViewModel>(R.layout.activity_more, BaseViewModel::class.java) {

    companion object {
        const val REQUEST_VIDEO_ID = 0
    }

    /**
     * Created lazily and first touched when createBindingConfig registers it. Its item clicks are
     * handled by OpenDetailAction.
     */
    private val headerAdapter by lazy {
        ActorAdapter().apply { itemClickListener = OpenDetailAction(this@VideoDetailActivity) }
    }
    private val videoAdapter by lazy {
        // Trailer item clicks are handled by ReloadClickAction on this activity.
        TrailerDetailAdapter().apply { itemClickListener = ReloadClickAction(this@VideoDetailActivity) }
    }

    var videoId = 0
    @JvmField
    val detailLiveData = MutableLiveData<MovieInfo?>(null)
    @JvmField
    val relatedLiveData = MutableLiveData<List<AvatarItem>?>()
    @JvmField
    val castLiveData = MutableLiveData<List<Actor>?>()
    @JvmField
    val loadingLiveData = MutableLiveData(false)

    override fun createBindingConfig() = BindingConfig(17, this).apply {
        add(1, headerAdapter)
        add(40, videoAdapter)
        add(16, MainViewModel.viewModel)
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.of(this).window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
        }

        // A missing extra or a null intent both give id 0.
        videoId = intent?.getIntExtra("videoId", 0) ?: 0
        if (detailLiveData.value == null) {
            // The loading flag is raised before the detail fetch starts.
            loadingLiveData.value = true
            CoroutineLauncher.launch(this, FetchDetailAction(this, null), FetchDetailError(this))
        }

        // A null or empty cast list triggers a fetch; the related list at the next check follows
        // the same rule.
        if (castLiveData.value.isNullOrEmpty()) {
            CoroutineLauncher.launch(this, FetchCastAction(this, null), FetchCastError(this))
        }
        if (relatedLiveData.value.isNullOrEmpty()) {
            CoroutineLauncher.launch(this, { TrailerLoader(this).getTrailer() }, ListRequestLauncher(this))
        }

        binding?.let { binding ->
            binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        }

        detailLiveData.observe(this) { info ->
            info ?: return@observe
            // Old chips are cleared first so repeated detail emissions don't stack duplicate tags.
            binding?.tagsLayout?.removeAllViews()
            // Blank genres add no chips. Otherwise the string is split on commas, one chip per
            // piece; for example "Action,Drama" gives two chips.
            info.genres.takeIf { it.isNotBlank() }?.let { genres ->
                genres.split(",").forEach { genre ->
                    binding?.tagsLayout?.let { flexbox ->
                        TextView(this@VideoDetailActivity).apply {
                            setTextColor(Color.WHITE)
                            setBackgroundResource(R.drawable.bg_genre)
                            val ta = 11
                            textSize = ta.toFloat()
                            text = genre
                            val pH = 9
                            val pV = 6
                            // Each chip has 9 dp of horizontal and 6 dp of vertical padding around
                            // 11 sp white text.
                            setPadding(pH.dp, pV.dp, pH.dp, pV.dp)
                        }.let { tagView ->
                            val params = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            val margin = 8.dp
                            // Margins are 8 dp on the sides and half that, 4 dp, above and below.
                            params.setMargins(margin, margin / 2, margin, margin / 2)
                            flexbox.addView(tagView, params)
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        videoId = intent?.getIntExtra("videoId", 0) ?: 0
        // Unlike init, all three loads restart unconditionally, because the LiveData still holds
        // the previous video's data.
        loadingLiveData.value = true
        CoroutineLauncher.launch(this, FetchDetailAction(this, null), FetchDetailError(this))
        CoroutineLauncher.launch(this, FetchCastAction(this, null), FetchCastError(this))
        CoroutineLauncher.launch(this, { TrailerLoader(this).getTrailer() }, ListRequestLauncher(this))
    }

    object Launcher {
        fun start(videoId: Int, context: Context) {
            // The bundle is filled by VideoIdBundleSetter for the given id, then attached as the
            // intent's extras.
            val bundleSetter = VideoIdBundleSetter(videoId)
            val intent = android.content.Intent(context, VideoDetailActivity::class.java)
            val bundle = android.os.Bundle()
            bundleSetter.invoke(bundle)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }

}
