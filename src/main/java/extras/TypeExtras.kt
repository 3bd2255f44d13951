package extras

import android.os.Bundle

/**
 * Writes the list type that VideoListActivity reads from its "type" extra (1 play records,
 * 2 collection) into the bundle given to [invoke].
 */
class TypeExtras(private val type: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("type", type)
    }
}
