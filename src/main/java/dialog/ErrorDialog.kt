package dialog

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import app.viewmodel.MainViewModel

/**
 * The VIP page's answer to purchase code 7 (the store already holds this product for the
 * account): a box with the server's vip_dialog_ad title and text and one button that closes it.
 */
class ErrorDialog {

    /** Shows the box over the fragment's screen; a fragment not attached shows nothing. */
    fun show(fragment: Fragment) {
        val context = fragment.context ?: return
        val strings = MainViewModel.viewModel.countriesState.value
        AlertDialog.Builder(context)
            .setTitle(strings.vip_dialog_ad_title)
            .setMessage(strings.vip_dialog_ad_content)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
