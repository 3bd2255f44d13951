package app.ext

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Gives this fragment its arguments, one entry per pair. A map value that is not serializable
 * itself is stored as a HashMap copy, so any map can be handed over.
 */
fun <F : Fragment> F.withArguments(vararg pairs: Pair<String, Any?>): F = apply {
    arguments = bundleOf(*pairs.map { (key, value) ->
        key to if (value is Map<*, *> && value !is Serializable) HashMap(value) else value
    }.toTypedArray())
}

/** Reader of the "data" map a dialog was given with [withArguments] (null when there is none). */
fun FragmentArgument(fragment: Fragment): () -> Map<*, *>? = {
    @Suppress("DEPRECATION")
    fragment.arguments?.get("data") as? Map<*, *>
}

/**
 * Reader of one number argument. [kind] 1 is the "type" a list page was given (1 or 2 on the
 * reminder tabs; 0 when missing), the only kind callers ask for.
 */
fun FragmentArgument(fragment: Fragment, kind: Int): () -> Int = {
    require(kind == 1) { "unknown argument kind $kind" }
    fragment.arguments?.getInt("type") ?: 0
}

/** [value] density-independent pixels in pixels, on the screen's own density (no context needed). */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
