package app.model.ads

import app.ui3.ActivityStack
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The application Robolectric runs the tests in (it looks for Test + the manifest's application).
 * Robolectric makes a new application for each test in one JVM, while some libraries keep the
 * first one in a static: the androidx media router (started by the main screen's cast setup) and
 * ARouter's context. Each test starts them afresh on its own application. The screens a test left
 * open are destroyed after it, so they stop observing the app-wide view model.
 */
class TestMainApplication : MainApplication(), TestLifecycleApplication {

    override fun beforeTest(method: Method) {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }

    override fun prepareTest(test: Any) {
    }

    override fun afterTest(method: Method) {
        val destroy = android.app.Activity::class.java.getDeclaredMethod("performDestroy").apply { isAccessible = true }
        ActivityStack.activities.toList().reversed().forEach { runCatching { destroy.invoke(it) } }
        runCatching { androidx.mediarouter.media.MediaRouter.resetGlobalRouter() }
        androidx.mediarouter.media.MediaRouter::class.java.getDeclaredField("sGlobal")
            .apply { isAccessible = true }.set(null, null)
    }
}
