package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Open and with no arguments, so a screen that needs no own model passes BaseViewModel::class.java.
 * Coroutines run in viewModelScope and end when the model is cleared.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Observed by the screen's base (FragmentHost), which shows or hides its loading dialog on
     * ConfigEvent.Loading and hands every event to viewModelObserve.
     */
    val configEvent: MutableLiveData<ConfigEvent> = MutableLiveData()

    fun showLoading() {
        configEvent.postValue(ConfigEvent.Loading(1))
    }

    fun hideLoading() {
        configEvent.postValue(ConfigEvent.Loading(0))
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        routine: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(context, block = routine)

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Main, block)

    companion object {
        /**
         * Same as vm.launch(context, block), for callers that hold the model as a value.
         */
        fun launch(
            vm: BaseViewModel,
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ): Job = vm.launch(context, block)
    }
}
