package app.entry

/** The local player screen under the name the router's click listener uses. */
typealias BD = VideoPlayerActivity
