/*
 * Adapts a function to a Comparator; the function must return a Number, which toInt truncates.
 */
package app.feed

import app.ui.RotatingTextView

class ComparatorWrapper(private val compareFunction: (Any?, Any?) -> Any?) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = (compareFunction(a, b) as Number).toInt()
}
