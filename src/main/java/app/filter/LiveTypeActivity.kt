package app.filter

import android.os.Bundle
import app.viewmodel.MainViewModel
import app.feed.FeedPresenter
import app.base.BaseViewModel
import app.base.BindingConfig
import app.ui.binding.PlayerBinding
import app.ui2.BaseBindingDialog
import com.b.R

class LiveTypeActivity : BaseBindingDialog<PlayerBinding, BaseViewModel>(R.layout.activity_live_type, BaseViewModel::class.java) {
    companion object {
        const val DEFAULT_ID = 0
    }

    override fun createBindingConfig(): BindingConfig? {
        val config = BindingConfig(17, this)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun init(savedInstanceState: Bundle?) {
        val fragment = FeedPresenter()
        supportFragmentManager.beginTransaction()
            .replace(R.id.id_fragment, fragment, FeedPresenter::class.java.simpleName)
            .addToBackStack(FeedPresenter::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * super pops the FeedPresenter back stack entry. finish() then closes the activity, so one back
     * press leaves the screen instead of showing an empty container.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
