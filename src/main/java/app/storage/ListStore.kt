/*
 * Declares a ListEntry store that can be cleared, observed as a whole, and fed entries through
 * accept.
 */
package app.storage

import entries.ListEntry
import flows.QueryFlow

interface ListStore : ResultCallback2<ListEntry> {
    fun clear()
    fun getAll(): QueryFlow<List<ListEntry>>
}
