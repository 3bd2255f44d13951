package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * The video item the server sends for lists, banners, details and search, and the row of the
 * local table `table_movies` (play records and the collection, see app.storage.MovieDao_Impl).
 *
 * The primary constructor holds the 21 stored columns (MovieDao_Impl maps them by name and copies
 * rows with copy(playTime=, collectionTime=)) plus six item fields, in the order that
 * app.filter.ReminderBundleWriter passes them positionally. type is the video kind ("Movie", "TV",
 * "CAM"); viewType is the list row layout (app.home.HomeAdapter's section rows, 6 and 7 ad rows).
 *
 * Java bindings read most display fields directly, hence the @JvmField fields. Several screens
 * name the picture differently (imgPath stored, coverUrl, imageUrl, posterUrl, cover, thumb) and
 * the name as title or name; each is its own field, filled by the server for the screens that
 * read it.
 */
data class MovieInfo(
    var id: Int = 0,
    @JvmField var title: String = "",
    var casts: String? = null,
    var imgPath: String? = null,
    var country: String? = null,
    /** Running time, as the number of seconds in text. */
    var duration: String? = null,
    var type: String? = null,
    @JvmField var description: String? = null,
    @JvmField var score: Float = 0f,
    /** The genres, comma-separated (shown as tags). */
    var genres: String = "",
    var tag: String? = null,
    /** Air time of a scheduled video, as the server formats it. */
    var startTime: String? = null,
    var endTime: String? = null,
    var playTime: Long = 0L,
    var collectionTime: Long = 0L,
    var episodeNumber: Int = 0,
    var videoPath: String? = null,
    var videoYear: String? = null,
    var progress: Long = 0L,
    var sumProgress: Long = 0L,
    var watchLast: Long = 0L,
    var seasonsTv: Int = 0,
    var episodesTv: Int = 0,
    var server: Int = 0,
    /** The release kind, e.g. "CAM" for a cinema recording. */
    var category: String? = null,
    /** 1 while the user follows the video. */
    var followStatus: Int = 0,
    /** 0 plays from the catalogue; any other value plays the live source. */
    var sourceType: Int = 0,
) : JsonParcelable() {

    @JvmField var name: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var info: String? = null
    @JvmField var actor: String? = null
    @JvmField var rating: Float = 0f
    @JvmField var imageUrl: String? = null
    @JvmField var posterUrl: String? = null
    @JvmField var coverUrl: String? = null
    @JvmField var cover: String? = null
    @JvmField var thumb: String? = null

    /** Selection in the edit mode of the history and collection lists. */
    @JvmField var selected: Boolean = false
    var checked: Boolean = false

    /** 1 while the user follows the video (the detail screens' spelling of followStatus). */
    var followed: Int = 0
    var link: String = ""
    var viewType: Int = 0

    /** Zero-based season and episode last played, and the position reached in it. */
    var season: Int = 0
    var episode: Int = 0
    var watchedPosition: Long = 0L

    /** Name of the play source last used. */
    var source: String? = null
    var sources: List<Source> = emptyList()

    /** Child videos of a section row: banners, previews and the horizontal row read items; topics and hot texts read subItems. */
    var items: MutableList<MovieInfo>? = null
    var subItems: MutableList<MovieInfo>? = null

    /** The feed's names for the children of its preview row (viewType 9) and hot-text row (viewType 5). */
    var trailers: MutableList<MovieInfo>?
        get() = items
        set(value) { items = value }
    var movies: MutableList<MovieInfo>?
        get() = subItems
        set(value) { subItems = value }

    /** A TV card's latest-episode label, and its [status]: 1 while the series has a new episode. */
    var episodeName: String? = null
    var status: Int = 0

    /**
     * The hot-text row's (viewType 5) keywords: each opens the filter it names. The feed stores
     * the row's videos as [movies]; each keyword is one video's title.
     */
    val hotTexts: MutableList<BannerInfo>?
        get() = subItems?.mapTo(mutableListOf()) { BannerInfo(id = it.id, title = it.title) }

    /** A section row's filter (genre, region, sort), which its title and a topic's cover open. */
    var banner: BannerInfo = BannerInfo()

    /** The topic row's children, as the click handlers name subItems. */
    val children: List<MovieInfo>? get() = subItems

    fun getDescription(): String? = description

    fun getSubtitle(): String? = subtitle

    fun getGenre(): String = genres

    /** The genres as the player screen's launcher names them. */
    val tags: String get() = genres

    /** The release kind ([category]), the cover ([imgPath]) and the year ([videoYear]), as the cards read them. */
    val lib: String? get() = category
    val img: String? get() = imgPath
    val year: String? get() = videoYear

    /** The card's headline: the title, or the name when there is no title. */
    fun getTitleText(): String? = title.ifEmpty { name }

    /** One play address of a movie: [k] is the stream url and [l] its quality label. */
    data class Source(var k: String = "", var l: String = "")

    companion object {
        @JvmField
        val CREATOR = Creator(MovieInfo::class.java)

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<MovieInfo>() {
            override fun areItemsTheSame(oldItem: MovieInfo, newItem: MovieInfo): Boolean =
                oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

            override fun areContentsTheSame(oldItem: MovieInfo, newItem: MovieInfo): Boolean =
                oldItem == newItem
        }
    }
}
