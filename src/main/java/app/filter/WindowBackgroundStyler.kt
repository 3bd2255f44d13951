/*
 * Sets the status bar color to the window background color on a StatusBarHelper builder.
 */
package app.filter

import k5.StatusBarHelper

object WindowBackgroundStyler : (StatusBarHelper.Builder) -> Unit {

	override fun invoke(builder: StatusBarHelper.Builder) {
		builder.statusBarColor(com.common.R.color.colorWindowBackground)
	}
}
