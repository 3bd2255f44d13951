/*
 * Maps a status to isPlayerReady: 1 means ready. Otherwise readiness follows isSubscribedState,
 * and when subscribed it also launches ToggleSubscribeCamCoroutine(true).
 */
package app.adapter

import app.coroutine.CoroutineLauncher

class VipStateHandler(
    private val owner: MovieDetailViewModel,
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        if (p1 == 1) {
            owner.isPlayerReady.postValue(true)
        } else if (owner.isSubscribedState.value!!) {
            owner.isPlayerReady.postValue(true)
            CoroutineLauncher.launchRequest(owner, { ToggleSubscribeCamCoroutine(true, owner)() }, LaunchSetupAction(owner, true))
        } else {
            owner.isPlayerReady.postValue(false)
        }
    }
}
