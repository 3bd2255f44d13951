/*
 * Holds one shared constant, the integer zero.
 */
package app.constants

object Constants {

    const val ZERO = 0

}
