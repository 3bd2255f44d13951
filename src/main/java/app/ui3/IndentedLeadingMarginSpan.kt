/*
 * Paragraph span that indents the first lineCount lines by indent pixels and later lines by zero;
 * it draws nothing in the margin.
 */
package app.ui3

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class IndentedLeadingMarginSpan(
    private val lineCount: Int, private val indent: Int
) : LeadingMarginSpan.LeadingMarginSpan2 {
    override fun getLeadingMarginLineCount() = lineCount
    override fun getLeadingMargin(first: Boolean) = if (first) indent else 0
    override fun drawLeadingMargin(c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {}
}
