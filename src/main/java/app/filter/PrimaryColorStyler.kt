/*
 * Sets the status bar color to the primary color resource on a StatusBarHelper builder.
 */
package app.filter

import k5.StatusBarHelper

object PrimaryColorStyler : (StatusBarHelper.Builder) -> Unit {

    override fun invoke(builder: StatusBarHelper.Builder) {
        builder.statusBarColor(com.common.R.color.colorPrimary)
    }
}
