/*
 * A success callback that ignores the result and posts the captured flag to camSubscribed.
 */
package app.adapter


class SubscribeStateUpdater(private val owner: MovieDetailViewModel, private val flag: Boolean) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        owner.camSubscribed.postValue(flag)
    }
}
