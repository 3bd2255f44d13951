package app.adapter

import app.net.repository.AppServices
import app.net.repository.GetTabsCoroutine

class TabsFetchJob : suspend () -> Any? {

    /** The form the home screens call: [id] 1 names the tab set asked for; [cause] is unused. */
    constructor(id: Int, cause: Any? = null) : this()

    constructor()

    override suspend fun invoke(): Any? = run()

    /**
     * Always requests the tabs with the fixed id 1.
     */
    suspend fun run() =
        AppServices.instance.request(GetTabsCoroutine(id = 1))
}
