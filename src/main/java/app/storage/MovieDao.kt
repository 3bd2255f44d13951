package app.storage

import flows.QueryFlow
import app.model.MovieInfo

/**
 * In MovieDao_Impl, accept inserts or replaces a row. The play and collection methods keep a row
 * while either of its timestamps is positive.
 */
interface MovieDao : ResultCallback2<MovieInfo> {
    fun observeMovies(): QueryFlow<List<MovieInfo>>
    fun findWatchedById(id: Int): MovieInfo?
    fun observePlayed(): QueryFlow<List<MovieInfo>>
    fun observeLastWatched(): QueryFlow<List<MovieInfo>>
    fun upsert(movie: MovieInfo)
    fun upsertIfAbsent(element: MovieInfo)
    fun clearPlayTime(element: MovieInfo)
    fun isCollected(element: MovieInfo): Boolean
    fun markCollected(movie: MovieInfo)
    fun clearCollection(element: MovieInfo)
    fun observeAllPlayed(): QueryFlow<List<MovieInfo>>
    fun insertAll(movieItems: ArrayList<MovieInfo>)
    fun replaceAll(movieItems: ArrayList<MovieInfo>)

    /** Takes the movies out of the play history; a collected one keeps its row (see replaceAll). */
    fun deleteHistory(movieItems: ArrayList<MovieInfo>) = replaceAll(movieItems)

    /** Takes the movies out of the collection; a played one keeps its row (see insertAll). */
    fun deleteFavorites(movieItems: ArrayList<MovieInfo>) = insertAll(movieItems)
}
