/*
 * Property delegate that holds one value and lets subclasses veto or react to writes. setValue
 * first asks beforeChange; only when it returns true is the new value stored, and afterChange then
 * receives both the old and new values.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V> (
    private var value: V,
) : PropertyWriter<Any?, V> {

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true
    operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
