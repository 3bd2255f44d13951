/*
 * Casts the received value to a List of Actor and posts it as tabs.
 */
package app.adapter

import kotlin.jvm.internal.Lambda

class ObserveListLambda(
    private val viewModel: TrailerViewModel,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(tabs: Any?) {
        this.viewModel.tabs.postValue(tabs as List<app.model.Actor>)
    }
}
