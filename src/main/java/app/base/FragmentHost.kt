package app.base

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The base of every screen activity. onCreate sets the layout through data binding, gives the
 * binding the variables of createBindingConfig, relays the view model's ConfigEvents, and then
 * calls init.
 */
abstract class FragmentHost<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layout: Int,
    private val viewModelClass: Class<*>,
) : AppCompatActivity() {

    /**
     * Set in onCreate, before any hook runs.
     */
    @JvmField
    var binding: VB? = null

    /**
     * Made on first use, scoped to this activity.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this)[viewModelClass as Class<out ViewModel>] as VM
    }

    /**
     * The dialog of showLoading, made on first use.
     */
    var loadingDialog: Dialog? = null

    /**
     * Read by the settings binding when it opens the feedback dialog. No screen sets it.
     */
    @JvmField
    var parentHost: FragmentHost<*, *>? = null

    /**
     * The binding variables of this screen; null sets none.
     */
    open fun createBindingConfig(): BindingConfig? = null

    /**
     * Called at the end of onCreate, once the binding, its variables and the event observer are set.
     */
    open fun init(savedInstanceState: Bundle?) {}

    /**
     * Receives every ConfigEvent of viewModel, after a Loading event has shown or hidden the loading dialog.
     */
    open fun viewModelObserve(config: ConfigEvent?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val created: VB = DataBindingUtil.setContentView(this, layout)
            ?: throw IllegalStateException(
                "No binding class maps layout ${resources.getResourceEntryName(layout)}: " +
                    "its DataBinderMapperImpl is not in the build"
            )
        binding = created
        created.lifecycleOwner = this
        applyBindingConfig(created, createBindingConfig())
        viewModel.configEvent.observe(this) { event ->
            if (event is ConfigEvent.Loading) {
                if (event.code == 0) hideLoading() else showLoading()
            }
            viewModelObserve(event)
        }
        init(savedInstanceState)
    }

    fun <T : ViewModel> getViewModel(cls: Class<T>): T = ViewModelProvider(this)[cls]

    /**
     * Shows the loading dialog, or updates its message and cancelable flag when it is already up.
     */
    fun showLoading(message: String? = null, cancelable: Boolean = true) {
        if (isFinishing || isDestroyed) return
        val dialog = (loadingDialog as? LoadingDialog) ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Takes the loading dialog down (hideLoading under the name the purchase callbacks use). */
    fun close() = hideLoading()

    override fun onDestroy() {
        hideLoading()
        loadingDialog = null
        super.onDestroy()
    }

    companion object {
        /**
         * Sets the config's first variable, then its added pairs in order, and runs the bindings once.
         */
        internal fun applyBindingConfig(binding: ViewDataBinding, config: BindingConfig?) {
            if (config != null) {
                binding.setVariable(config.variableId, config.value)
                config.params.forEach { (id, value) -> binding.setVariable(id, value) }
            }
            binding.executePendingBindings()
        }
    }
}
