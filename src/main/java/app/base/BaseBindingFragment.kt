package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The base of the screen fragments. onCreateView inflates the layout through data binding and
 * gives the binding the variables of createBindingConfig; onViewCreated then calls initViews.
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel?>(
    @LayoutRes private val layout: Int,
    private val viewModelClass: Class<*>,
) : Fragment() {

    /**
     * Set in onCreateView, before initViews.
     */
    var binding: VB? = null

    /**
     * Made on first use, scoped to this fragment. Open, so a fragment can take a model of its activity instead.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: VM by lazy {
        ViewModelProvider(this)[viewModelClass as Class<out ViewModel>] as VM
    }

    /**
     * The activity this fragment is attached to, set in onAttach.
     */
    var hostActivity: AppCompatActivity? = null

    open fun createBindingConfig(): BindingConfig? = null

    open fun initViews(savedInstanceState: Bundle?) {}

    /**
     * owner is a ViewModelStoreOwner (an activity or fragment); it is typed Any because
     * Fragment.getHost() returns Any.
     */
    fun <T : ViewModel> getViewModel(cls: Class<T>, owner: Any): T =
        ViewModelProvider(owner as ViewModelStoreOwner)[cls]

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created: VB = DataBindingUtil.inflate(inflater, layout, container, false)
            ?: throw IllegalStateException(
                "No binding class maps layout ${resources.getResourceEntryName(layout)}: " +
                    "its DataBinderMapperImpl is not in the build"
            )
        binding = created
        created.lifecycleOwner = viewLifecycleOwner
        FragmentHost.applyBindingConfig(created, createBindingConfig())
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }
}
