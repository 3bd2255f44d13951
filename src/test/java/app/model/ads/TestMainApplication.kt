package app.model.ads

import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The application Robolectric runs the tests in (it looks for Test + the manifest's application).
 * Robolectric makes a new application for each test in one JVM, while some libraries keep the
 * first one in a static: the androidx media router (started by the main screen's cast setup) and
 * ARouter's context. Each test starts them afresh on its own application.
 */
class TestMainApplication : MainApplication(), TestLifecycleApplication {

    override fun beforeTest(method: Method) {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }

    override fun prepareTest(test: Any) {
    }

    override fun afterTest(method: Method) {
        runCatching { androidx.mediarouter.media.MediaRouter.resetGlobalRouter() }
        androidx.mediarouter.media.MediaRouter::class.java.getDeclaredField("sGlobal")
            .apply { isAccessible = true }.set(null, null)
    }
}
