package app.detail

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.feedback.MainActivity
import app.util.MainExtras

/**
 * Face A's main screen watches MainViewModel.loadingLiveData. True (face A) is where it already
 * is; false means a face B config is now in place (the config request after onActivityResult),
 * so face B's main screen opens with this screen's extras, as LaunchActivity does, and this one
 * finishes.
 */
internal class LoadingHandler(private val host: MainActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value != false || host.isFinishing) return
        val target = Intent(host, app.ui.MainActivity::class.java)
        val bundle = Bundle()
        MainExtras(host).invoke(bundle)
        target.putExtras(bundle)
        host.startActivity(target)
        host.finish()
    }
}
