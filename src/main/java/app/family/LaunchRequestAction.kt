/*
 * Function object that, when invoked, launches joinFamilyCoroutine(name) under the owner dialog,
 * with a JoinFamilyRequestBlock built from the same owner and name and no start hook.
 */
package app.family

import app.coroutine.CoroutineLauncher

/**
 * 以 name 发起请求
 */
class LaunchRequestAction(
    val owner: JoinFamilyDialog,
    val name: String
) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(
            owner = owner,
            block = { joinFamilyCoroutine(name) },
            onStart = null,
            requestBuilder = JoinFamilyRequestBlock(owner, name)
        )
    }

}
