/*
 * Runs after a request succeeds. It shows the success text from the main view model's country
 * state. If a callback was given it calls it; otherwise it sets loading to true and launches
 * GetMemberCoroutine(1), configured by IoRequestConfigurer.
 */
package app.adapter

import app.coroutine.CoroutineLauncher
import app.request.RequestBuilder
import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

/**
 * 请求成功回调：提示成功；未传入回调时标记加载并重新请求
 */
class LoadingSuccessLambda(
    private val onComplete: (() -> Unit)?,
    private val viewModel: FamilyViewModel2
) : Function1<Any?, Any> {

    override fun invoke(it: Any?): Any {
        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_success)
        val callback = onComplete
        if (callback == null) {
            viewModel.loading.value = true
            CoroutineLauncher.launch(viewModel, GetMemberCoroutine(1), IoRequestConfigurer(viewModel) as Function1<RequestBuilder, Unit>)
        } else {
            callback.invoke()
        }
        return Unit
    }
}
