/*
 * Starts as a copy of the given extras' entries, and is empty by default.
 */
package app.extras

class MutableExtras @JvmOverloads constructor(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        mMap.putAll(initialExtras.mMap)
    }
}
