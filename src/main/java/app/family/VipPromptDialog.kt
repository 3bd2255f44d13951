/*
 * Upgrade-to-VIP prompt whose icon, texts and checkbox visibility bindContent picks by type and
 * writes through setContent; an unknown type dismisses the dialog at once. Launcher.show is the
 * entry point. It skips the dialog for VIP users and runs onConfirm directly. Otherwise it shows
 * the dialog over the current FragmentActivity and sets the shared isShowing flag, which onDismiss
 * clears.
 */
package app.family

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.BindingConfig
import app.dialog.BaseDialog
import app.ui.binding.ConfirmDialogBinding2
import app.ui3.ActivityStack
import app.util.ScreenUtils
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.b.R
import kotlin.math.max

/**
 * VIP 相关弹窗
 *
 * @param type  提示内容类型，1：成为Cast，2：成为Down，3：广告，4：屏幕
 * @param fixedWidth 是否使用固定宽度，否则宽度占满屏幕
 *
 */
class VipPromptDialog(
    val type: Int = 3,
    fixedWidth: Boolean = false,
    val onConfirm: (() -> Unit)? = null
) : BaseDialog<ConfirmDialogBinding2>(
    content = R.layout.dialog_join_vip,
    width = if (fixedWidth) ScreenUtils.dpToPx(304) else ViewGroup.LayoutParams.MATCH_PARENT,
    marginLeft = if (fixedWidth) 0 else ScreenUtils.dpToPx(36),
    dimAmount = 0.7f
) {

    val isPending = MutableLiveData(false)

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    /**
     * Types 1 and 2 compute remaining = free count minus used count, clamped at 0. For example,
     * freeCastCount 3 with castCount 1 gives 2, so the message gets an 's' appended and the
     * confirm button shows the cast text. castCount 5 gives -2, which is clamped to 0, and the
     * confirm button switches to the get-VIP text.
     */
    override fun bindContent(savedInstanceState: Bundle?) {
        when (type) {
            1 -> {
                // 成为cast
                binding?.checkBox?.visibility = View.GONE
                val castRemain = UserPreferences.freeCastCount - UserPreferences.castCount
                val castRemain2 = max(0, castRemain)
                val iconRes = com.fenvatra.R.drawable.img_screen_join_vip
                val message = LocaleUtils.format(MainViewModel.viewModel.countriesState.localize().vip_dialog_cast_remain, castRemain2).run {
                    // The 's' goes on the end of the whole formatted string, and only when the
                    // count is above 1.
                    if (castRemain2 > 1) "${this}s" else this
                }
                val title = MainViewModel.viewModel.countriesState.localize().vip_dialog_become_cast
                val cancelText = MainViewModel.viewModel.countriesState.localize().c_cancel
                val confirmText = if(castRemain2 == 0) {
                    MainViewModel.viewModel.countriesState.localize().vip_dialog_get_vip
                } else {
                    MainViewModel.viewModel.countriesState.localize().vip_dialog_cast
                }
                setContent(iconRes, message, title, cancelText, confirmText)
            }
            2 -> {
                // 成为down
                binding?.checkBox?.visibility = View.GONE
                val castRemain = UserPreferences.freeDownloadCount - UserPreferences.downloadCount
                val castRemain2 = max(0, castRemain)
                val iconRes = com.fenvatra.R.drawable.img_video_grey_down
                val message = LocaleUtils.format(MainViewModel.viewModel.countriesState.localize().vip_dialog_down_remain, castRemain2).run {
                    if (castRemain2 > 1) "${this}s" else this
                }
                val title = MainViewModel.viewModel.countriesState.localize().vip_dialog_become_down
                val cancelText = MainViewModel.viewModel.countriesState.localize().c_cancel
                val confirmText = if(castRemain2 == 0) {
                    MainViewModel.viewModel.countriesState.localize().vip_dialog_get_vip
                } else {
                    MainViewModel.viewModel.countriesState.localize().vip_dialog_download
                }
                setContent(iconRes, message, title, cancelText, confirmText)
            }
            // Only the ad prompt shows the checkbox; here button3 gets the get-VIP text and
            // button4 OK, whereas the other types put cancel on button3.
            3 -> {
                // 广告
                binding?.checkBox?.visibility = View.VISIBLE
                val iconRes = com.fenvatra.R.drawable.img_vip_right_no_ad
                val message = MainViewModel.viewModel.countriesState.localize().vip_dialog_ad_title
                val title = MainViewModel.viewModel.countriesState.localize().vip_dialog_ad_content
                val cancelText = MainViewModel.viewModel.countriesState.localize().vip_dialog_get_vip
                val confirmText = MainViewModel.viewModel.countriesState.localize().c_ok
                setContent(iconRes, message, title, cancelText, confirmText)
            }
            4 -> {
                // 屏幕
                binding?.checkBox?.visibility = View.GONE
                val iconRes = com.fenvatra.R.drawable.img_video_small_window
                val message = MainViewModel.viewModel.countriesState.localize().vip_dialog_become_screen
                val title = ""
                val cancelText = MainViewModel.viewModel.countriesState.localize().c_cancel
                val confirmText = MainViewModel.viewModel.countriesState.localize().vip_dialog_get_vip
                setContent(iconRes, message, title, cancelText, confirmText)
            }
            else -> dismissAllowingStateLoss()
        }
    }

    /**
     * message fills textTitle2 and title fills text; binding?.run skips everything while the
     * binding is null.
     */
    fun setContent(iconRes: Int, message: String, title: String, cancelText: String, confirmText: String) {
        binding?.run {
            image.setImageResource(iconRes)
            textTitle2.text = message
            text.text = title
            button3.text = cancelText
            button4.text = confirmText
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared flag on every dismissal, including the immediate one for an unknown
        // type.
        isShowing = false
    }

    companion object {


        /**
         * Static and shared by all instances; Launcher.show sets it true after showing.
         */
        var isShowing = false // 标记当前是否正在展示升级 VIP 提示弹窗

    }

    object Launcher {

        /**
         * 展示升级 VIP 弹窗，已是 VIP 时直接执行 onConfirm
         *
         * @param type 参考 type 参数
         * @param onConfirm 确认回调
         */
        fun show(type: Int, onConfirm: (() -> Unit)? = null) {
            // VIP users never see the prompt; their action runs at once.
            if (MainViewModel.viewModel.vipStateState.value) {
                onConfirm?.invoke()
                return
            }
            (ActivityStack.getCurrentActivity() as? FragmentActivity)?.let { activity ->
                app.family.VipPromptDialog(type, activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, onConfirm).show(activity)
                // Landscape activities get the fixed 304dp width. If the current activity is not a
                // FragmentActivity, nothing is shown, the flag is left as it was and onConfirm
                // does not run.
                app.family.VipPromptDialog.Companion.isShowing = true
            }

        }

    }

}
