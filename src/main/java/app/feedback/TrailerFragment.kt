/*
 * Shows the short video list from ShortVideoViewModel with pull to refresh and opens a video's
 * detail page on item tap. A load starts on attach, and autoRefresh runs in initViews, only while
 * the list is null or empty, so a fragment with cached videos skips both. The repository's
 * itemClickListener is set in initViews and cleared in onDestroyView before super, so the
 * repository drops its hold on this fragment's context when the view goes.
 */
package app.feedback

import android.content.Context
import android.os.Bundle
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.databinding.TrailerBinding
import app.detail.CallbackDispatcher
import app.feedback2.ShortVideoViewModel
import app.viewmodel.MainViewModel
import com.a.R

class TrailerFragment : BaseBindingFragment<TrailerBinding, ShortVideoViewModel>(R.layout.fragment_trailer_a, ShortVideoViewModel::class.java) {

    override fun createBindingConfig(): BindingConfig {
        val config = BindingConfig(17, this)
        config.add(44, viewModel)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModel = viewModel
        val videos = viewModel.videos.value
        if (videos == null || videos.isEmpty()) {
            viewModel.loadShortVideos(true)
        }
    }

    override fun onDestroyView() {
        viewModel.repository.itemClickListener = null
        super.onDestroyView()
    }

    override fun initViews(param: Bundle?) {

        viewModel.repository.itemClickListener = { _, item, _ ->
            if (item != null) {
                val context: Context = requireContext()
                VideoDetailActivity.Launcher.start(item.videoId, context)
            }
        }
        binding?.let { binding ->
            val callback = CallbackDispatcher(this, 0)
            val refreshLayout = binding.refreshLayout
            refreshLayout.setOnRefreshListener(callback)
            val videos = viewModel.videos.value
            if (videos == null || videos.isEmpty()) {
                refreshLayout.autoRefresh()
            }
        }
    }

}
