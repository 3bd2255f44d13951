/*
 * Callback that sets RESULT_OK before finishing the family-management activity, so the caller gets
 * it.
 */
package vip

import android.app.Activity
import app.model.movie.ManageFamilyActivity

/**
 * 返回 RESULT_OK 并退出
 */
class ExitResultLambda(
    @JvmField val fragment:ManageFamilyActivity) : Function0<Unit> {
    override fun invoke() {
        fragment.setResult(Activity.RESULT_OK)
        fragment.finish()
    }

}
