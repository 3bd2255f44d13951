/*
 * Declares the setValue operator so implementers can act as writable property delegates.
 */
package observable

import kotlin.reflect.KProperty

interface PropertyWriter<T, V> {
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
