// Stand-in for a Facebook SDK internal (shrunk name d7.c_2, a dialog-side click target that
// app.ui2.DismissClickListener hands a click to in its last branch): only the member it calls.
// No Facebook screen is ever shown here, so nothing holds one.
package d7

open class c_2 {
    /** Handles the click: nothing to do here. */
    open fun a() {}
}
