/*
 * One LiveData observer whose job is chosen by kind, with owner cast to a matching type: 0 a
 * verification view model, 1 a video view model, 2 a player activity, and any other value a
 * feedback dialog. A kind that doesn't match its owner fails the cast. Only kind 2 uses the value
 * it receives; the others read their inputs from the owner.
 */
package app.adapter

import app.model.MovieInfo
import app.filter.PlayerActivity
import app.dialog.FeedbackDialog
import androidx.lifecycle.Observer
import app.coroutine.CoroutineLauncher
import app.util.EmailValidator

class SwitchingObserver(
    private val kind: Int,
    private val owner: Any,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val vm = owner as VerificationViewModel
                val called = vm.accountError.getValue()
                val parsing = vm.passwordError.getValue()
                val image = vm.codeError.value
                // canResend is true only when all three error values measure at least 6 by
                // EmailValidator.lengthOf; one shorter value turns it false.
                vm.canResend.value = !(EmailValidator.lengthOf(called) < 6
                        || EmailValidator.lengthOf(parsing) < 6
                        || EmailValidator.lengthOf(image) < 6)
            }

            1 -> {
                val vm = owner as VideoViewModel
                val prefetched = vm.keywordLive.value
                val image = vm.urlLive.value
                // True only when both the feedback text and the email are non-blank.
                vm.resultLive.value = !prefetched.isNullOrBlank()
                        && !(image == null || image.isBlank())
            }

            2 -> {
                val ck = owner as PlayerActivity
                val bt = value as MovieInfo?
                if (bt != null && (ck.viewModel as MovieDetailViewModel).sourceType == 0) {
                    ck.getPlayerView()?.let {
                        it.setIsMovie(bt.type == "Movie")
                        ck.viewModel.recordPlayHistory("start")
                    }
                    val q = ck.viewModel
                    CoroutineLauncher.launch(
                        q,
                        { ActorListJob(q).run() },
                        LaunchRequestCallback(q),
                    )
                }
            }

            else -> {
                val x = owner as FeedbackDialog
                val loading = x.loading
                val isLoading = loading.value
                val rawConfig = x.content.value
                // && binds tighter than ||, so the flag is true when loading is false, or when
                // loading is true and content is non-blank; a null loading gives false.
                x.enableFlag.value = isLoading == true
                        && !(rawConfig == null || rawConfig.isBlank()) || isLoading == false
            }
        }
    }
}
