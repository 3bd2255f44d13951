/*
 * A bottom-anchored, full-width dialog on a dark backdrop that shows a guide built from values in
 * UserPreferences.instance. Its binding config ties BR.loading to the dialog and BR.listener to
 * MainViewModel.viewModel. bindContent caps the root height, loads the two images and sets the
 * three texts.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import app.ui.binding.ProfileHeaderBinding
import app.ui3.ImageLoaderHelper
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.dialog.BaseDialog
import com.app.BR
import com.app.R
import com.fenvatra.R as KeyR
import app.base.BindingConfig
import app.util.ScreenUtils

class DownloadAnimationDialog : BaseDialog<ProfileHeaderBinding>(
    R.layout.dialog_download_animation_app,
    width = -1,
    height = 0, animationStyle = 0, maxWidth = 0,
    gravity = Gravity.BOTTOM, backgroundBlack = true) {

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.loading, this).apply {
            add(BR.listener, MainViewModel.viewModel)
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        val binding = this.binding
        // Nothing is filled in while the binding is null.
        binding?.apply {
            // If ScreenUtils.height() returns 2000, the root may grow to at most 1600.
            root.maxHeight = (ScreenUtils.height() * 0.8f).toInt()

            ImageLoaderHelper.loadImage(
                poster,
                UserPreferences.instance.animationGuideDialogCover,
                null,
                KeyR.drawable.img_default_topic_cover,
                true)
            ImageLoaderHelper.loadImage(
                avatar,
                UserPreferences.instance.animationGuideIcon,
                null,
                KeyR.drawable.img_default_movie,
                true)

            statusText.text = UserPreferences.instance.animationGuideTitle
            levelText.text = UserPreferences.instance.animationGuideDes
            followText.text = UserPreferences.instance.animationGuideBtn
        }
    }
}
