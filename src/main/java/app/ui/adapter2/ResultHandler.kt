package app.ui.adapter2

/**
 * Receives a tapped feedback message's attachment: [id] is the attachment (a url; null when the
 * message has none) and [type] is true for a picture, false for a video.
 */
fun interface ResultHandler {
    fun onResult(id: String?, type: Boolean)
}
