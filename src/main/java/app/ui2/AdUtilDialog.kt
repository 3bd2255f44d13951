package app.ui2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.viewmodel.MainViewModel

/**
 * Shown by the VIP screen when the store answers a purchase with code 7 (ITEM_ALREADY_OWNED): the
 * product already belongs to the store account, so no purchase starts. One button closes it.
 */
class AdUtilDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("This item is already owned by your store account.")
            .setPositiveButton(MainViewModel.viewModel.countriesState.value.c_confirm, null)
            .create()

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "AdUtilDialog")
    }
}
