/*
 * Sets the navigation bar color to the window background color on a StatusBarHelper builder.
 */
package app.filter

import k5.StatusBarHelper

object WindowColorStyler : (StatusBarHelper.Builder) -> Unit {

	override fun invoke(builder: StatusBarHelper.Builder) {
		builder.navigationBarColor(com.common.R.color.colorWindowBackground)
	}
}
