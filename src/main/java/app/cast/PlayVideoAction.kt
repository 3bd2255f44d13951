/*
 * A callable that either hands a video to the external player app configured in UserPreferences
 * or, when useVideoIntent is false, opens VipActivity. The external route sends an ACTION_VIEW
 * intent with title, subtitle and poster extras. It then counts and tracks the launch, and falls
 * back to that app's store page when the app is not installed.
 */
package app.cast

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.filter.PlayerActivity
import app.model.ads.MainApplication
import app.model.movie.VipActivity
import app.ui3.ToastUtils
import app.viewmodel.EventTracker
import app.viewmodel.UserPreferences
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import java.net.URLEncoder

class PlayVideoAction(val useVideoIntent: Boolean, val sourceId: Int, val title: String?, val url: String?, val subtitleUrl: String?, val posterUrl: String?, val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        if (useVideoIntent) {
            // sourceId is a non-null Int, so this block always runs.
            sourceId.let {
                EventTracker.trackCast(UserPreferences.castAppName, "start",
                    sourceId,
                    title,
                    url)
                try {
                    val context = MainApplication.instance.applicationContext!!
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(Uri.parse(url), "video/*")
                    intent.putExtra("title", title)
                    // The subtitle is not passed directly: its URL is URL-encoded into the url
                    // parameter of a fixed endpoint, together with format=.vtt. Empty values are
                    // skipped.
                    subtitleUrl?.let { if (it.isNotEmpty()) intent.putExtra("subtitle", "https://www.cast-subtitles.example/movie/getMovieSubUrl?url=${URLEncoder.encode(it, "UTF-8")}&format=.vtt") }
                    // The same poster URL goes under both the poster and the cover key. An empty
                    // value adds neither.
                    posterUrl?.let { if (it.isNotEmpty()) {
                        intent.putExtra("poster", it)
                        intent.putExtra("cover", it)
                    } }
                    intent.putExtra("secure_uri", true)
                    // setPackage limits the intent to the configured app. When that app is absent,
                    // startActivity throws ActivityNotFoundException instead of showing a chooser.
                    intent.setPackage(UserPreferences.castAppPackage)
                    context.startActivity(intent)

                    // castCount and the success event change only after startActivity returns
                    // without throwing.
                    UserPreferences.castCount = UserPreferences.castCount + 1
                    EventTracker.trackCast(UserPreferences.castAppName, "success",
                        sourceId,
                        title,
                        url)
                } catch (ae: ActivityNotFoundException) {
                    LogUtils.w(ae)
                    try {
                        val context = MainApplication.instance.applicationContext!!
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse("market://details?id=${UserPreferences.castAppPackage}")
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        LogUtils.e(e)
                        ToastUtils.show(Toast.LENGTH_SHORT, LocaleUtils.format2(MainViewModel.viewModel.countriesState.value.cast_toast_install_app_new, UserPreferences.castAppName))
                    }
                } catch (e: Exception) {
                    // Any other exception shows the same install toast, without the store
                    // redirect.
                    LogUtils.e(e)
                    ToastUtils.show(Toast.LENGTH_SHORT, LocaleUtils.format2(MainViewModel.viewModel.countriesState.value.cast_toast_install_app_new, UserPreferences.castAppName))
                }
            }
        } else {
            // Started from the given activity, not the application context, so no NEW_TASK flag is
            // needed.
            activity.startActivity(Intent(activity, VipActivity::class.java))
        }
    }

}
