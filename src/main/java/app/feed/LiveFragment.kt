/*
 * Fragment that places a LiveListFragment in its child container and, while resumed, shows a
 * BannerHolder in the left panel whenever the shared vip flag is true.
 */
package app.feed

import android.os.Bundle
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.base.BindingConfig
import app.ui.binding.PanelBinding
import app.viewmodel.MainViewModel
import app.widget.BannerHolder
import com.b.R

/**
 * 直播页Fragment — 承载列表子Fragment
 *
 * @binding PanelBinding
 */
 class LiveFragment : BaseBindingFragment<PanelBinding, BaseViewModel>(R.layout.fragment_live, BaseViewModel::class.java) {

    override fun onResume() {
        super.onResume()
        // vipFlagState must already hold a value, since !! throws on null; a banner is added on
        // every resume.
        if (MainViewModel.viewModel.vipFlagState.value!!) {
            binding?.leftPanel?.let { panel ->
                panel.addView(BannerHolder(requireContext()))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Emptying the panel on pause stops the next resume from stacking a second banner.
        binding?.leftPanel?.let { binding ->
            if (binding.childCount > 0) {
                binding.removeAllViews()
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val fragment = LiveListFragment()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.id_fragment, fragment, LiveListFragment::class.java.simpleName)
            addToBackStack(LiveListFragment::class.java.simpleName)
            // commitAllowingStateLoss lets the commit go ahead even after state was saved, though
            // the transaction may then be lost on restore.
            commitAllowingStateLoss()
        }
    }

    override fun createBindingConfig(): BindingConfig {
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        return config
    }
}
