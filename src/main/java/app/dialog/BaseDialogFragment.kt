package app.dialog

/**
 * The same class as BaseDialog, under the name NoticeDialogFragment uses.
 */
typealias BaseDialogFragment<VB> = BaseDialog<VB>
