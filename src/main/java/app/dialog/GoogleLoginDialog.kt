/*
 * Runs a Google sign-in from a cancelable bottom dialog and exchanges the result for a server
 * login. `bindContent` logs a page view and signs out any cached account. `startGoogleSignIn`
 * launches the sign-in screen with request code 789. `onActivityResult` reads the returned
 * account. When both its id and its ID token are non-blank, it passes them to `onResult`, which
 * calls `googleLogin` behind a loading indicator and hands success to `GoogleLoginSuccess`. Every
 * other outcome shows the failure toast.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.request.launchRequestWithLoadingOnIO
import app.net.repository.AppServices
import app.dialog.BaseDialog
import app.base.BindingConfig
import app.ui.binding.ItemHeaderBinding
import app.ui3.ToastUtils
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import com.b.BR
import com.b.R.layout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

class GoogleLoginDialog: BaseDialog<ItemHeaderBinding?>(
    layout.dialog_google_login, ViewGroup.LayoutParams.MATCH_PARENT, gravity = Gravity.BOTTOM, cancelable = true
) {

    /**
     * The request runs on IO with the `c_loading` text shown. `GoogleLoginSuccess` receives this
     * dialog, so the success handler can act on it.
     */
    private val onResult = fun(id: String, token: String) {
        val value = MainViewModel.viewModel.countriesState.value.c_loading
        launchRequestWithLoadingOnIO({ AppServices.apiClient.googleLogin(id, token) }, value) {
            onSuccess = GoogleLoginSuccess(this@GoogleLoginDialog)
        }
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(BR.data, this).add(
            BR.defaultVM, MainViewModel.viewModel
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 789 must stay equal to the code passed in `startGoogleSignIn`. Results for any other
        // code fall through to `super` only.
        if (requestCode == 789) {
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // `getResult` throws `ApiException` when sign-in failed or was cancelled, and that
                // path is handled by the catch below.
                val account = task.getResult(ApiException::class.java)
                val userId = account.id
                val token = account.idToken
                val photoUrl = account.photoUrl
                val displayName = account.displayName
                val familyName = account.familyName
                val givenName = account.givenName
                val email = account.email
                // Account summary; the text is built but not used
                ("\n            id：$userId\n            idToken：$token\n            photoUrl：$photoUrl" +
                        "\n            displayName：$displayName\n            familyName：$familyName" +
                        "\n            givenName：$givenName\n            email：$email\n            ").trimIndent()
                LogUtils.i(account.zad())
                // Both values must be non-null and non-blank. For example, a valid id with a null
                // token takes the failure branch and never reaches the server.
                if (userId != null && !userId.isBlank() && token != null && !token.isBlank()) {
                    onResult(userId, token)
                } else {
                    val message = "Google login id or token is null"
                    LogUtils.e(message)
                    ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
                    val error = account.zad()
                    // `login_fail` is always logged. Its params carry `msg` only when
                    // `account.zad()` is non-null; otherwise the event is sent with an empty map.
                    val params = HashMap<String, Any>()
                    if (error != null) {
                        params["msg"] = error
                    }
                    EventTracker.instance.logEvent("login_fail", params, null)
                }
            } catch (e: ApiException) {
                // Unlike the blank id or token branch, this path only toasts and logs; no
                // `login_fail` event is tracked.
                ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
                val message = "Get google login data fail\n${e}"
                LogUtils.e(message)
            }
        }
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        EventTracker.instance.trackInPage("login_dialog", null)
        // Sign out any previously signed-in account
        val activity = requireActivity()
        val webClientId = ""
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build()
        val signInClient = GoogleSignIn.getClient(activity, gso)
        // The sign-out outcome is ignored; the listener is empty.
        signInClient.signOut().addOnCompleteListener { }
    }

    fun startGoogleSignIn() {
        val activity = requireActivity()
        val webClientId = ""
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build()
        val signInClient = GoogleSignIn.getClient(activity, gso)
        val signInIntent = signInClient.getSignInIntent()
        // Because the fragment starts the activity, the result comes back to this dialog's
        // `onActivityResult`.
        startActivityForResult(signInIntent, 789)
    }

}
