/*
 * Suspend lambda loading TV items, asking for 5 when ads are on so the appended ad row keeps six
 * rows.
 */
package app.feedback2

import app.feedback2.HomeViewModel.Companion.isShowAdsEnabled
import app.net.repository.AppServices

class RefreshTvCoroutine(private val viewModel: HomeViewModel) :suspend () -> Any?  {

    override suspend fun invoke(): Any? {
        val count = when (isShowAdsEnabled()) {
            true -> 5
            else -> 6
        }
       return AppServices.instance.loadItems("TV",0,count)
    }
}
