package app.model

/**
 * The recommendation the home screen may show once in a dialog at start: an image, and what a tap
 * opens. [openType] 1 plays the video whose id is [openValue], 2 opens that subject, 3 searches
 * [openValue] as a keyword and 4 opens the filter screen.
 */
data class RecommendItem(
    var id: Int = 0,
    var imgUrl: String? = null,
    var openType: Int = 0,
    var openValue: String = "",
)
