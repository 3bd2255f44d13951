/*
 * Maps an item to its youtubeId for the joinToString call in AppendVideoIdsAction.
 */
package app.feedback2

import app.model.AvatarItem

internal object VideoIdSelector : (AvatarItem) -> String {
    override fun invoke(it: AvatarItem): String {
        return it.youtubeId
    }
}
