/*
 * Single-method callback taking one T; MovieDao_Impl uses accept as its insert-or-replace.
 */
package app.storage

interface ResultCallback2<T> {
    fun accept(value: T)
}
