/*
 * Maps an AvatarItem to its id string. The constructor is private, so IDENTITY is the only
 * instance.
 */
package app.adapter

import app.model.AvatarItem

class IdExtractor private constructor() : Function1<AvatarItem, String> {
    override fun invoke(it: AvatarItem): String {
        return it.id
    }

    companion object {
        @JvmField
        val IDENTITY = IdExtractor()
    }
}
