/*
 * Ignores its argument, runs the dialog's onConfirm if set, then dismisses the dialog.
 */
package app.family

class DismissAfterConfirm(val dialog: TransformVipDialog) : (Any?) -> Unit {

    override fun invoke(res: Any?) {
        dialog.onConfirm?.invoke()
        dialog.dismissAllowingStateLoss()
    }

}
