package app.storage

import android.database.Cursor
import persistence.BoundQuery
import app.model.MovieInfo
import dbutil.ColumnLookup
import dbutil.QueryRunner
import java.util.concurrent.Callable

/**
 * The queries behind MovieDao_Impl's flows: each run maps every row of [statement] to a MovieInfo.
 * The statement is given back to Room's pool when the flow is dropped.
 */
abstract class MovieListCallable(
    private val dao: MovieDao_Impl,
    private val statement: BoundQuery,
) : Callable<List<MovieInfo>> {

    override fun call(): List<MovieInfo> {
        val cursor = QueryRunner.query(dao.__db, statement)
        try {
            return readMovies(cursor)
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        statement.release()
    }
}

class ObserveMoviesCallable(dao: MovieDao_Impl, statement: BoundQuery) : MovieListCallable(dao, statement)

class ObservePlayedCallable(dao: MovieDao_Impl, statement: BoundQuery) : MovieListCallable(dao, statement)

class ObserveLastWatchedCallable(dao: MovieDao_Impl, statement: BoundQuery) : MovieListCallable(dao, statement)

class ObserveAllPlayedCallable(dao: MovieDao_Impl, statement: BoundQuery) : MovieListCallable(dao, statement)

/** Every row of a table_movies cursor, columns found by name. */
fun readMovies(cursor: Cursor): List<MovieInfo> {
    val id = ColumnLookup.getColumnIndex(cursor, "id")
    val title = ColumnLookup.getColumnIndex(cursor, "title")
    val casts = ColumnLookup.getColumnIndex(cursor, "casts")
    val genres = ColumnLookup.getColumnIndex(cursor, "genres")
    val country = ColumnLookup.getColumnIndex(cursor, "country")
    val description = ColumnLookup.getColumnIndex(cursor, "description")
    val duration = ColumnLookup.getColumnIndex(cursor, "duration")
    val imgPath = ColumnLookup.getColumnIndex(cursor, "img_path")
    val type = ColumnLookup.getColumnIndex(cursor, "type")
    val tag = ColumnLookup.getColumnIndex(cursor, "tag")
    val videoPath = ColumnLookup.getColumnIndex(cursor, "video_path")
    val videoYear = ColumnLookup.getColumnIndex(cursor, "video_year")
    val score = ColumnLookup.getColumnIndex(cursor, "score")
    val playTime = ColumnLookup.getColumnIndex(cursor, "play_time")
    val collectionTime = ColumnLookup.getColumnIndex(cursor, "collection_time")
    val progress = ColumnLookup.getColumnIndex(cursor, "progress")
    val sumProgress = ColumnLookup.getColumnIndex(cursor, "sumProgress")
    val watchLast = ColumnLookup.getColumnIndex(cursor, "watchLast")
    val seasonsTv = ColumnLookup.getColumnIndex(cursor, "seasonsTv")
    val episodesTv = ColumnLookup.getColumnIndex(cursor, "episodesTv")
    val server = ColumnLookup.getColumnIndex(cursor, "server")
    val result = ArrayList<MovieInfo>(cursor.count)
    while (cursor.moveToNext()) {
        val movie = MovieInfo()
        movie.id = cursor.getInt(id)
        movie.title = cursor.getString(title) ?: ""
        // The table keeps the name as title; the history and collection rows bind name.
        movie.name = movie.title
        movie.casts = cursor.getString(casts)
        movie.genres = cursor.getString(genres) ?: ""
        movie.country = cursor.getString(country)
        movie.description = cursor.getString(description)
        movie.duration = cursor.getString(duration)
        movie.imgPath = cursor.getString(imgPath)
        movie.type = cursor.getString(type)
        movie.tag = cursor.getString(tag)
        movie.videoPath = cursor.getString(videoPath)
        movie.videoYear = cursor.getString(videoYear)
        movie.score = cursor.getFloat(score)
        movie.playTime = cursor.getLong(playTime)
        movie.collectionTime = cursor.getLong(collectionTime)
        movie.progress = cursor.getLong(progress)
        movie.sumProgress = cursor.getLong(sumProgress)
        movie.watchLast = cursor.getLong(watchLast)
        movie.seasonsTv = cursor.getInt(seasonsTv)
        movie.episodesTv = cursor.getInt(episodesTv)
        movie.server = cursor.getInt(server)
        result.add(movie)
    }
    return result
}
