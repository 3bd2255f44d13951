package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A cast member as the server sends it with a video's details. Java bindings read the fields
 * directly. The screens name the photo differently: the detail and actor screens read
 * [imageUrl], the preview cards [avatar] and [image]; the cast header shows [title] (the role
 * line) under the photo.
 */
data class Actor(
    var id: String = "",
    @JvmField var name: String = "",
    @JvmField var title: String? = null,
    @JvmField var description: String? = null,
    @JvmField var imageUrl: String? = null,
    @JvmField var avatar: String? = null,
    @JvmField var image: String? = null,
) : JsonParcelable() {

    /** The photo as the face-A cast list names it. */
    val avatarUrl: String? get() = imageUrl

    companion object {
        @JvmField
        val CREATOR = Creator(Actor::class.java)

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<Actor>() {
            override fun areItemsTheSame(oldItem: Actor, newItem: Actor): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Actor, newItem: Actor): Boolean = oldItem == newItem
        }
    }
}
