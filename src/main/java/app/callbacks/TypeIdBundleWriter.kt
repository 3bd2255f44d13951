package app.callbacks

import android.os.Bundle
import kotlin.jvm.internal.Lambda

/**
 * Writes `typeId` and `name` into the [Bundle] of the activity being opened.
 */
class TypeIdBundleWriter(val typeId: Int, val name: String) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        // The receiving side must read these exact key strings.
        p1.putInt("typeId", typeId)
        p1.putString("name", name)
    }
}
