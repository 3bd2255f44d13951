/*
 * True unless the receiver is null or has zero length.
 */
package app.ui3

val CharSequence?.isNotNullOrEmpty get() = !this.isNullOrEmpty()
