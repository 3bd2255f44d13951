/*
 * Declares the storage operations for DownloadItem records: accept inherited from ResultCallback2,
 * synchronous lookups and updates keyed by int arguments, and QueryFlow observers. The defaults
 * find and save only forward to findItem and insertItem, so implementations supply just the
 * abstract members.
 */
package app.storage

import app.download.DownloadItem
import flows.QueryFlow

interface SourceDao : ResultCallback2<DownloadItem> {

    fun getItems(): ArrayList<DownloadItem>
    /**
     * The result is nullable, so callers of findItem or find must handle no match. find passes
     * season into the record slot and episode into the group slot, in that order.
     */
    fun findItem(
        id: Int,
        record: Int,
        group: Int
    ): DownloadItem?

    fun getPreviousItem(record: Int): DownloadItem?

    fun getNextItem(record: Int): DownloadItem?

    fun findItemAt(
        status: Int,
        record: Int,
        group: Int
    ): DownloadItem?

    fun insertItem(item: DownloadItem)

    fun removeItem(id: Int)

    fun deleteItem(
        status: Int,
        id: Int,
        group: Int
    )

    fun clearItems()

    fun resetItems()

    fun updateIndex(id: Int, status: Int)

    fun updateRecord(id: Int, updateTime: Int, finishTime: Int, status: Int, filePathTemp: String, filePath: Float)

    /**
     * Here id is the fourth argument, between downloadSize and totalSize, so positional callers
     * must follow this order rather than the id-first order of updateIndex and updateRange.
     */
    fun updateProgress(
        status: Int,
        speed: Int,
        downloadSize: Float,
        id: Int,
        totalSize: Int
    )

    fun updateRange(id: Int, range: Int)

    fun insertRecord(status: Int, message: Int, size: String, downloadSize: Float)

    fun updateItem(item: DownloadItem)

    fun findNearest(id: Int, record: Int, group: Int): DownloadItem?

    fun observeItems(): QueryFlow<MutableList<DownloadItem>>

    fun observeCurrent(): QueryFlow<MutableList<DownloadItem>>

    fun observeRange(status: Int, group: Int): QueryFlow<MutableList<DownloadItem>>

    fun renameItem(id: Int, status: String)

    /** The finished downloads, oldest first (the downloaded tab). */
    fun finishList(): QueryFlow<MutableList<DownloadItem>>

    /** [findItem] under the name the player uses. */
    fun find(id: Int, season: Int, episode: Int): DownloadItem? = findItem(id, season, episode)

    /** [insertItem] under the name the download starter uses. */
    fun save(item: DownloadItem) = insertItem(item)
}
