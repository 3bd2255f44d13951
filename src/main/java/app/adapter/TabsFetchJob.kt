package app.adapter

import app.net.repository.AppServices
import app.net.repository.GetTabsCoroutine

class TabsFetchJob {

    /**
     * Always requests the tabs with the fixed id 1.
     */
    suspend fun run() =
        AppServices.instance.request(GetTabsCoroutine(id = 1))
}
