package app.viewmodel

import app.model.BannerInfo

/**
 * The genre list that the category tab shows: the loaded genres, or an empty list while none is
 * loaded.
 */
class GenreListMapper(private val viewModel: MainViewModel) : (List<BannerInfo>?) -> List<BannerInfo> {
    override fun invoke(genres: List<BannerInfo>?): List<BannerInfo> = genres ?: emptyList()
}
