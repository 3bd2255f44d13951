package app.adapter

import app.model.AvatarItem
import kotlinx.coroutines.Dispatchers

/**
 * Appends the received ids to the comma-separated keyword and launches [FetchTrailersCoroutine] on the IO dispatcher.
 */
class TaskIdsAppender(
    private val owner: TrailerViewModel2,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val ids = p1 as List<AvatarItem>?
        if (!ids.isNullOrEmpty()) {
            // Adds a leading comma only when keyword already has text, so "a,b" plus [c,d] becomes
            // "a,b,c,d".
            owner.keyword += ids.joinToString(
                ",",
                if (owner.keyword.isNotEmpty()) "," else "",
                transform = IdExtractor.IDENTITY,
            )

            owner.launch(
                Dispatchers.IO, { FetchTrailersCoroutine(ids, owner)() }
            )
        }
    }
}
