/*
 * Abstract base that passes its layout and class arguments unchanged to FragmentHost and adds no
 * members.
 */
package app.ui2

import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel
import app.base.FragmentHost

abstract class BaseBindingDialog<VB : ViewDataBinding, VM : BaseViewModel>(
    layout: Int,
    `in`: Class<*>,
) : FragmentHost<VB, VM>(layout, `in`)
