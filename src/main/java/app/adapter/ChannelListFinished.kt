package app.adapter

/**
 * Ends one page load of the live channel choices (getChannelList), whatever its outcome:
 * hasMoreChannels tells whether another page may follow, that is whether the choices fill every
 * page asked so far (20 a page). [pageOffset] 0 was a load from the first page.
 */
class ChannelListFinished(private val pageOffset: Int, private val owner: MovieDetailViewModel) : () -> Unit {
    override fun invoke() {
        val count = owner.playerChoices.value?.size ?: 0
        val pages = if (pageOffset == 0) 1 else owner.pageIndex
        owner.hasMoreChannels.value = count >= pages * 20
    }
}
