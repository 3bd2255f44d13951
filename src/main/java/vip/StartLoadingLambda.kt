/*
 * Starts loading the family screen: it raises the loading flag, launches the member request with
 * an IO configurer, then loads family parameters. postValue lets the flag be set from any thread.
 */
package vip

import app.model.movie.ManageFamilyActivity
import app.request.launch
import app.adapter.GetMemberCoroutine
import app.adapter.IoRequestConfigurer

class StartLoadingLambda(@JvmField val owner: ManageFamilyActivity) : Function0<Unit> {
    override fun invoke() {
        val viewModel = owner.viewModel
        viewModel.loading.postValue(true)
        viewModel.launch(GetMemberCoroutine(1),
            IoRequestConfigurer(viewModel)
        )
        viewModel.loadFamilyParams()
    }

    }
