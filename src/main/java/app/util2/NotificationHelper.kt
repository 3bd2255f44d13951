/*
 * Posts notifications only while POST_NOTIFICATIONS is granted, giving each one a fresh id so none
 * replaces another. showNotification checks permission without prompting and builds the text
 * notification. It posts at once, or, when an image URL is given, loads the image in a background
 * coroutine and posts afterwards, adding the picture if one was produced.
 */
package app.util2

import android.Manifest
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.model.ads.MainApplication
import coil.request.ImageRequest
import com.apkfuns.logutils.LogUtils
import com.fenvatra.R
import androidx.core.graphics.drawable.toBitmap
import app.ui3.ImageLoaderHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.MainActivity

/**
 * @Des 通知工具类
 */
object NotificationHelper {
    /**
     * The seed is the last four digits of the current epoch seconds; a value ending in 0427 gives
     * 427, so the seed lies between 0 and 9999.
     */
    var notificationId: Int = (System.currentTimeMillis() / 1000).toString().takeLast(4).toInt()
    val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(MainApplication.instance) }

    /**
     * The pre-increment runs under a lock, so a call from the main thread and one from the image
     * coroutine can't read the same value; the first id issued is seed + 1.
     */
    private fun nextNotificationId(): Int = synchronized(this) { ++notificationId }

    fun hasNotificationPermission(activity: MainActivity? = null): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true // Before Android 13, no runtime permission required
        return if (compat.ActivityStarter.checkSelfPermission(
                MainApplication.instance,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request result reaches the activity's callback later, so this call still returns
            // false; showNotification passes no activity and therefore never prompts.
            if (activity != null) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
            false
        } else {
            true
        }
    }


    /**
     * 显示通知，有图片地址时先加载图片，再以大图样式显示
     */
    fun showNotification(title: String?, content: String?, imageUrl: String?, contentIntent: PendingIntent?) {

        if (!hasNotificationPermission()) return
        LogUtils.i("showNotification")
        val channelId = "100"
        val context = MainApplication.instance
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.img_notification)
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }
        if (!imageUrl.isNullOrBlank()) {
            // notify runs inside the coroutine after the load, so showNotification returns before
            // the notification appears; a load that yields no drawable still posts a text-only
            // notification.
            GlobalScope.launch {
                val imageLoader = ImageLoaderHelper.imageLoader
                 val request = ImageRequest.Builder(MainApplication.instance)
                      .data(imageUrl)
                      .build()
                val bitmap = imageLoader.execute(request).drawable?.let {
                    it.toBitmap()
                }
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    )
                }
                notificationManager.notify(
                    nextNotificationId(), builder.build()
                )
            }
        } else {
            notificationManager.notify(
                nextNotificationId(), builder.build()
            )
        }
    }


}
