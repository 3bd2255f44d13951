package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BindingConfig
import app.base.FragmentHost
import app.base.LoadingDialog

/**
 * The base of the app's dialogs: a DialogFragment whose content layout is inflated through data
 * binding and whose window is sized and placed from the constructor arguments.
 *
 * width and height: 0 wraps the content, -1 matches the screen, any other value is in pixels.
 * marginLeft and maxWidth (pixels), for a width of 0 or -1: the window is as wide as the screen
 * less marginLeft on each side, and not wider than maxWidth when that is set.
 * gravity: where the window sits (0 leaves the default, centred). cancelable: whether back and an
 * outside tap close it. dimAmount: how dark the screen behind gets, with backgroundBlack false
 * leaving it undimmed. animationStyle: window animations, also reachable through getAnimationStyle.
 */
abstract class BaseDialog<VB : ViewDataBinding?>(
    @LayoutRes private val content: Int,
    private val width: Int,
    private val height: Int = 0,
    private val marginLeft: Int = 0,
    private val maxWidth: Int = 0,
    private val gravity: Int = Gravity.CENTER,
    private val cancelable: Boolean = true,
    private val dimAmount: Float = 0.5f,
    private val animationStyle: Int = 0,
    private val backgroundBlack: Boolean = true,
) : DialogFragment() {

    /**
     * Set in onCreateView, before bindContent.
     */
    var binding: VB? = null

    /**
     * The activity this dialog is attached to, set in onAttach.
     */
    @JvmField
    var hostActivity: AppCompatActivity? = null

    private var ownLoading: LoadingDialog? = null

    open fun createBindingConfig(): BindingConfig? = null

    /**
     * Called from onViewCreated, once the binding and its variables are set.
     */
    open fun bindContent(savedInstanceState: Bundle?) {}

    open fun getAnimationStyle(): Int = animationStyle

    fun <T : ViewModel> getViewModel(cls: Class<T>, owner: ViewModelStoreOwner): T = ViewModelProvider(owner)[cls]

    /**
     * Shows this dialog under its class name.
     */
    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    /** Shows on [activity]; does nothing without one (no activity in front). */
    fun show(activity: FragmentActivity?) {
        if (activity != null) show(activity.supportFragmentManager)
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(cancelable)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created: ViewDataBinding = DataBindingUtil.inflate(inflater, content, container, false)
            ?: throw IllegalStateException(
                "No binding class maps layout ${resources.getResourceEntryName(content)}: " +
                    "its DataBinderMapperImpl is not in the build"
            )
        binding = created as VB
        created.lifecycleOwner = viewLifecycleOwner
        FragmentHost.applyBindingConfig(created, createBindingConfig())
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        bindContent(savedInstanceState)
    }

    /**
     * Runs before the subclasses' onActivityCreated, which may adjust the same attributes further:
     * it changes the window's attributes object in place instead of replacing it.
     */
    private fun setupWindow() {
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = resources.displayMetrics.widthPixels
        var layoutWidth = when (width) {
            0 -> ViewGroup.LayoutParams.WRAP_CONTENT
            -1 -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> width
        }
        if ((width == 0 || width == -1) && (marginLeft > 0 || maxWidth > 0)) {
            layoutWidth = screenWidth - 2 * marginLeft
            if (maxWidth > 0) layoutWidth = minOf(layoutWidth, maxWidth)
        }
        val layoutHeight = when (height) {
            0 -> ViewGroup.LayoutParams.WRAP_CONTENT
            -1 -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> height
        }
        window.setLayout(layoutWidth, layoutHeight)
        if (gravity != 0) {
            window.setGravity(gravity)
        }
        val attributes = window.attributes
        val animations = getAnimationStyle()
        if (animations != 0) {
            attributes.windowAnimations = animations
        }
        attributes.dimAmount = dimAmount
        window.attributes = attributes
        if (backgroundBlack) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Uses the host screen's loading dialog when the host is a FragmentHost, else one of its own.
     */
    fun showLoading(message: String? = null, cancelable: Boolean = true) {
        val host = hostActivity
        if (host is FragmentHost<*, *>) {
            host.showLoading(message, cancelable)
            return
        }
        val context = context ?: return
        val dialog = ownLoading ?: LoadingDialog(context).also { ownLoading = it }
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        (hostActivity as? FragmentHost<*, *>)?.hideLoading()
        ownLoading?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView() {
        ownLoading?.takeIf { it.isShowing }?.dismiss()
        ownLoading = null
        super.onDestroyView()
    }
}
