package ah

import app.model.MovieInfo

/**
 * A section of the face-A home page: its [banner] setting and the videos it lists. FG is the name
 * the home request builder (app.feedback2.HomeRequestBuilder) imports it under.
 */
data class FG(
    var banner: Banner = Banner(),
    var items: List<MovieInfo> = emptyList(),
) {
    /** The section's banner: [type] 2 carries a state code in [value]. */
    data class Banner(
        var type: Int = 0,
        var value: String = "",
    )
}
