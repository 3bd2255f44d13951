package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.FragmentHost
import app.ext.dp
import app.net.repository.AppServices
import app.ui.binding.DialogVersionBinding
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import com.b.R
import request.launchRequestOnIO

/**
 * The app-update dialog (layout dialog_version), shown when the server's "version" config offers a
 * newer build than this one (see UpdateInfoCallback). It shows the offer's title and content;
 * the update button opens the offer's url, or the app's store page when it has none, and the
 * other button closes the dialog.
 */
class FeedbackActions(private val info: Map<String, String>) :
    BaseDialog<DialogVersionBinding>(R.layout.dialog_version, -1, 0, dp(35)) {

    override fun bindContent(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.actions = this
        binding.viewModel = MainViewModel.viewModel
        val strings = MainViewModel.viewModel.countriesState.value
        binding.titleView.text = info["title"] ?: strings?.settings_app_update
        binding.messageView.text = info["content"]
        binding.positiveButton.text = strings?.settings_app_update
        binding.negativeButton.setText(android.R.string.cancel)
        binding.positiveButton.setOnClickListener { openUpdate() }
        binding.negativeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    /** Opens the offer's url, else the store page of this app; a device without a handler only logs. */
    fun openUpdate() {
        val context = context ?: return
        val url = info["url"]?.takeIf { it.isNotBlank() } ?: "market://details?id=${context.packageName}"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            LogUtils.w(e)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        /** Set once an unforced check has offered the update, so a run offers it only once. */
        @JvmStatic
        var updateChecked = false
    }

    /** The version check: asks the server's "version" config and hands it to UpdateInfoCallback. */
    object PurchaseRequest {
        /** [force] offers the update again even when this run already did; [showErrorToast] says so when there is none. */
        fun start(activity: FragmentHost<*, *>, force: Boolean, showErrorToast: Boolean) {
            activity.launchRequestOnIO({ AppServices.fetch("version") }) {
                onSuccess = UpdateInfoCallback(activity, force, showErrorToast)
            }
        }
    }
}
