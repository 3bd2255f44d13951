package app.ui2

import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel
import app.base.FragmentHost

/**
 * Adds no behaviour, like BaseBindingDialog. The layout and the view model class pass straight to FragmentHost.
 */
abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    layout: Int,
    vmClass: Class<*>,
) : FragmentHost<VB, VM>(layout, vmClass)
