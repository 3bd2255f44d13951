package app.model.ads

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts ARouter with the route tables this build holds. On the first start of a version ARouter
 * scans the app's dex files for them and keeps their names in its SharedPreferences cache, which
 * later starts read; off a device (the JVM tests) there is no dex to scan, so the index is written
 * into that cache first, as the scan would have written it.
 */
object RouteIndex {

    private const val PACKAGE = "com.alibaba.android.arouter.routes."

    /** The roots (group name to table) and provider tables: this module's and arouter-api's own. */
    private val tables = listOf("ARouter\$\$Root\$\$app", "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi")

    fun init(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        val present = tables.map { PACKAGE + it }.filter { runCatching { Class.forName(it) }.isSuccess }
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", present.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(app)
        // ARouter starts once a process and keeps the first application as the context of its
        // routes; the JVM tests make a new application per test, so it is pointed at this one.
        runCatching {
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
                .apply { isAccessible = true }.set(null, app)
        }
    }
}
