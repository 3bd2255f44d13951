/*
 * Stores movies in table_movies, where one row per id carries both play-history state (play_time)
 * and collection state (collection_time), each counted as set only while above zero. Observers
 * wrap fixed SELECTs in QueryFlows tied to table_movies by name. Lookups run on the calling thread
 * after asserting it is not the main one. Each play or collection mutator first reads the row
 * through findById. It then writes back with the update adapter to keep the other timestamp, uses
 * insert-or-replace when there is nothing to keep, or deletes the row once neither state remains;
 * batch removals loop those mutators inside one transaction.
 */
package app.storage

import android.database.Cursor
import com.common.database.AppDatabase
import dbutil.ColumnLookup
import dbutil.QueryRunner
import flows.QueryFlow
import app.model.MovieInfo
import persistence.BoundQuery
import persistence.DatabaseHandle
import persistence.EntityStatement
import persistence.FlowFactory
import sqlite.BindableStatement

/**
 * Every query, flow, transaction and adapter here goes through the given handle, except the batch
 * transactions in insertAll and replaceAll.
 */
class MovieDao_Impl(
    __db: DatabaseHandle
) : MovieDao {
    @JvmField
    val __db: DatabaseHandle

    /**
     * Writes a whole row with INSERT OR REPLACE; used only by accept.
     */
    @JvmField
    val __insertAdapterOfMovieInfo: MovieInsertAdapter

    /**
     * Deletes by id; used only by deleteMovie.
     */
    @JvmField
    val __deleteAdapterOfMovieInfo: MovieDeleteAdapter

    /**
     * Rewrites every column of the row with the movie's id; used only by updateMovie.
     */
    @JvmField
    val __updateAdapterOfMovieInfo: MovieUpdateAdapter

    /**
     * The three adapters are built over the same handle that accept, deleteMovie and updateMovie
     * open their transactions on.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfMovieInfo = MovieInsertAdapter(__db, 1)
        this.__deleteAdapterOfMovieInfo = MovieDeleteAdapter(__db, 0)
        this.__updateAdapterOfMovieInfo = MovieUpdateAdapter(__db, 0)
    }

    /**
     * Lists collected movies, most recently collected first; rows whose collection_time is 0 or
     * below, such as played-only ones, are left out. The statement takes no arguments.
     */
    override fun observeMovies(): QueryFlow<List<MovieInfo>> {
        val _statement: BoundQuery = BoundQuery.acquire(
            0,
            "SELECT * FROM table_movies where collection_time > 0 order by collection_time desc"
        )
        return FlowFactory.createFlow(
            (this.__db),
            arrayOf("table_movies"),
            ObserveMoviesCallable(this, _statement))
    }

    /**
     * This lookup is not part of MovieDao, but every read-modify-write below uses it to see the
     * stored row. The id is bound as a long to the first placeholder, index 1.
     */
    fun findById(id: Int): MovieInfo? {
        val _sql = "select * from table_movies where id = ?"
        val _statement: BoundQuery = BoundQuery.acquire(1, _sql)
        val _argIndex = 1
        _statement.bindLong(_argIndex, id.toLong())
        // The query below runs synchronously, so the thread check comes before it.
        __db.assertNotMainThread()
        val _cursor: Cursor = QueryRunner.query(__db, _statement)
        try {
            // Indices are looked up by column name, so the column order of SELECT * does not
            // matter.
            val _cursorIndexOfId: Int = ColumnLookup.getColumnIndex(_cursor, "id")
            val _cursorIndexOfTitle: Int = ColumnLookup.getColumnIndex(_cursor, "title")
            val _cursorIndexOfCasts: Int = ColumnLookup.getColumnIndex(_cursor, "casts")
            val _cursorIndexOfGenres: Int = ColumnLookup.getColumnIndex(_cursor, "genres")
            val _cursorIndexOfCountry: Int = ColumnLookup.getColumnIndex(_cursor, "country")
            val _cursorIndexOfDescription: Int = ColumnLookup.getColumnIndex(_cursor, "description")
            val _cursorIndexOfDuration: Int = ColumnLookup.getColumnIndex(_cursor, "duration")
            val _cursorIndexOfImgPath: Int = ColumnLookup.getColumnIndex(_cursor, "img_path")
            val _cursorIndexOfType: Int = ColumnLookup.getColumnIndex(_cursor, "type")
            val _cursorIndexOfTag: Int = ColumnLookup.getColumnIndex(_cursor, "tag")
            val _cursorIndexOfVideoPath: Int = ColumnLookup.getColumnIndex(_cursor, "video_path")
            val _cursorIndexOfVideoYear: Int = ColumnLookup.getColumnIndex(_cursor, "video_year")
            val _cursorIndexOfScore: Int = ColumnLookup.getColumnIndex(_cursor, "score")
            val _cursorIndexOfPlayTime: Int = ColumnLookup.getColumnIndex(_cursor, "play_time")
            val _cursorIndexOfCollectionTime: Int = ColumnLookup.getColumnIndex(_cursor, "collection_time")
            val _cursorIndexOfProgress: Int = ColumnLookup.getColumnIndex(_cursor, "progress")
            val _cursorIndexOfSumProgress: Int = ColumnLookup.getColumnIndex(_cursor, "sumProgress")
            val _cursorIndexOfWatchLast: Int = ColumnLookup.getColumnIndex(_cursor, "watchLast")
            val _cursorIndexOfSeasonTv: Int = ColumnLookup.getColumnIndex(_cursor, "seasonsTv")
            val _cursorIndexOfEpTV: Int = ColumnLookup.getColumnIndex(_cursor, "episodesTv")
            val _cursorIndexOfServer: Int = ColumnLookup.getColumnIndex(_cursor, "server")
            val _result: MovieInfo?
            if (_cursor.moveToFirst()) {
                _result = MovieInfo()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.title = _cursor.getString(_cursorIndexOfTitle)
                _result.casts = _cursor.getString(_cursorIndexOfCasts)
                _result.genres = _cursor.getString(_cursorIndexOfGenres)
                _result.country = _cursor.getString(_cursorIndexOfCountry)
                _result.description = _cursor.getString(_cursorIndexOfDescription)
                _result.duration = _cursor.getString(_cursorIndexOfDuration)
                _result.imgPath = _cursor.getString(_cursorIndexOfImgPath)
                _result.type = _cursor.getString(_cursorIndexOfType)
                _result.tag = _cursor.getString(_cursorIndexOfTag)
                _result.videoPath = _cursor.getString(_cursorIndexOfVideoPath)
                _result.videoYear = _cursor.getString(_cursorIndexOfVideoYear)
                // score is read as a float here and written with bindDouble by the adapters.
                _result.score = _cursor.getFloat(_cursorIndexOfScore)
                _result.playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                _result.collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                _result.progress = _cursor.getLong(_cursorIndexOfProgress)
                _result.sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                _result.watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                _result.seasonsTv = _cursor.getInt(_cursorIndexOfSeasonTv)
                _result.episodesTv = _cursor.getInt(_cursorIndexOfEpTV)
                _result.server = _cursor.getInt(_cursorIndexOfServer)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Maps rows the same way as findById, but a row whose watchLast is 0 or below yields null even
     * when the id exists.
     */
    override fun findWatchedById(id: Int): MovieInfo? {
        val _sql =
            "SELECT * FROM table_movies where id = ? and watchLast > 0 order by watchLast desc limit 1"
        val _statement: BoundQuery = BoundQuery.acquire(1, _sql)
        val _argIndex = 1
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotMainThread()
        val _cursor: Cursor = QueryRunner.query(__db, _statement)
        try {
            val _cursorIndexOfId: Int = ColumnLookup.getColumnIndex(_cursor, "id")
            val _cursorIndexOfTitle: Int = ColumnLookup.getColumnIndex(_cursor, "title")
            val _cursorIndexOfCasts: Int = ColumnLookup.getColumnIndex(_cursor, "casts")
            val _cursorIndexOfGenres: Int = ColumnLookup.getColumnIndex(_cursor, "genres")
            val _cursorIndexOfCountry: Int = ColumnLookup.getColumnIndex(_cursor, "country")
            val _cursorIndexOfDescription: Int = ColumnLookup.getColumnIndex(_cursor, "description")
            val _cursorIndexOfDuration: Int = ColumnLookup.getColumnIndex(_cursor, "duration")
            val _cursorIndexOfImgPath: Int = ColumnLookup.getColumnIndex(_cursor, "img_path")
            val _cursorIndexOfType: Int = ColumnLookup.getColumnIndex(_cursor, "type")
            val _cursorIndexOfTag: Int = ColumnLookup.getColumnIndex(_cursor, "tag")
            val _cursorIndexOfVideoPath: Int = ColumnLookup.getColumnIndex(_cursor, "video_path")
            val _cursorIndexOfVideoYear: Int = ColumnLookup.getColumnIndex(_cursor, "video_year")
            val _cursorIndexOfScore: Int = ColumnLookup.getColumnIndex(_cursor, "score")
            val _cursorIndexOfPlayTime: Int = ColumnLookup.getColumnIndex(_cursor, "play_time")
            val _cursorIndexOfCollectionTime: Int = ColumnLookup.getColumnIndex(_cursor, "collection_time")
            val _cursorIndexOfProgress: Int = ColumnLookup.getColumnIndex(_cursor, "progress")
            val _cursorIndexOfSumProgress: Int = ColumnLookup.getColumnIndex(_cursor, "sumProgress")
            val _cursorIndexOfWatchLast: Int = ColumnLookup.getColumnIndex(_cursor, "watchLast")
            val _cursorIndexOfSeasonTv: Int = ColumnLookup.getColumnIndex(_cursor, "seasonsTv")
            val _cursorIndexOfEpTV: Int = ColumnLookup.getColumnIndex(_cursor, "episodesTv")
            val _cursorIndexOfServer: Int = ColumnLookup.getColumnIndex(_cursor, "server")
            val _result: MovieInfo?
            if (_cursor.moveToFirst()) {
                _result = MovieInfo()
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.title = _cursor.getString(_cursorIndexOfTitle)
                _result.casts = _cursor.getString(_cursorIndexOfCasts)
                _result.genres = _cursor.getString(_cursorIndexOfGenres)
                _result.country = _cursor.getString(_cursorIndexOfCountry)
                _result.description = _cursor.getString(_cursorIndexOfDescription)
                _result.duration = _cursor.getString(_cursorIndexOfDuration)
                _result.imgPath = _cursor.getString(_cursorIndexOfImgPath)
                _result.type = _cursor.getString(_cursorIndexOfType)
                _result.tag = _cursor.getString(_cursorIndexOfTag)
                _result.videoPath = _cursor.getString(_cursorIndexOfVideoPath)
                _result.videoYear = _cursor.getString(_cursorIndexOfVideoYear)
                _result.score = _cursor.getFloat(_cursorIndexOfScore)
                _result.playTime = _cursor.getLong(_cursorIndexOfPlayTime)
                _result.collectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
                _result.progress = _cursor.getLong(_cursorIndexOfProgress)
                _result.sumProgress = _cursor.getLong(_cursorIndexOfSumProgress)
                _result.watchLast = _cursor.getLong(_cursorIndexOfWatchLast)
                _result.seasonsTv = _cursor.getInt(_cursorIndexOfSeasonTv)
                _result.episodesTv = _cursor.getInt(_cursorIndexOfEpTV)
                _result.server = _cursor.getInt(_cursorIndexOfServer)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The limit placeholder is bound to 20, so the flow lists at most the 20 most recently played
     * movies; observeAllPlayed has no limit.
     */
    override fun observePlayed(): QueryFlow<List<MovieInfo>> {
        val _sql =
            "SELECT * FROM table_movies where play_time > 0 order by play_time desc limit ?"
        val _statement: BoundQuery = BoundQuery.acquire(1, _sql)
        val _argIndex = 1
        _statement.bindLong(_argIndex, 20)
        return FlowFactory.createFlow(
            (this.__db),
            arrayOf("table_movies"),
            ObservePlayedCallable(this, _statement))
    }

    /**
     * Yields a list of at most one movie, the one with the highest watchLast above zero; the list
     * is empty when no row has watchLast above zero.
     */
    override fun observeLastWatched(): QueryFlow<List<MovieInfo>> {
        val _statement: BoundQuery = BoundQuery.acquire(
            0,
            "SELECT * FROM table_movies where watchLast > 0 order by watchLast desc limit 1"
        )
        return FlowFactory.createFlow(
            (this.__db),
            arrayOf("table_movies"),
            ObserveLastWatchedCallable(this, _statement))
    }

    /**
     * Inserts or replaces the whole row inside a transaction. setTransactionSuccessful runs only
     * if insert returns, so an insert that throws ends the transaction without it.
     */
    override fun accept(movie: MovieInfo) {
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            __insertAdapterOfMovieInfo.insert(movie)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Takes Any and casts it to MovieInfo, so any other type throws ClassCastException; the DELETE
     * uses only the id.
     */
    fun deleteMovie(id: Any) {
        val movie = id as MovieInfo
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            __deleteAdapterOfMovieInfo.handle(movie)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Also casts from Any. It rewrites every column of the row whose id matches, and an id with no
     * row updates nothing.
     */
    fun updateMovie(id: Any) {
        val movie = id as MovieInfo
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            __updateAdapterOfMovieInfo.handle(movie)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Records a play at the current time. Example: with a stored collectionTime of 500 and an
     * argument collectionTime of 0, the update writes playTime now and collectionTime 500, so the
     * movie stays collected. With no row, or an uncollected one, insert-or-replace writes the
     * argument with playTime now and the argument's own collectionTime. All other columns come
     * from the argument, not the stored row.
     */
    override fun upsert(movie: MovieInfo) {
        val existing = findById(movie.id)
        if (existing != null && existing.collectionTime > 0L) {
            updateMovie(
                movie.copy(
                    playTime = System.currentTimeMillis(),
                    collectionTime = existing.collectionTime
                )
            )
        } else {
            accept(movie.copy(playTime = System.currentTimeMillis()))
        }
    }

    /**
     * Sets a play time only when there is no row or its playTime is 0 or below. A movie already
     * played at, say, 1000 is left untouched and keeps that time; otherwise the write follows
     * upsert.
     */
    override fun upsertIfAbsent(element: MovieInfo) {
        val existing = findById(element.id)
        if (existing == null || existing.playTime <= 0L) {
            if (existing != null && existing.collectionTime > 0L) {
                updateMovie(
                    element.copy(
                        playTime = System.currentTimeMillis(),
                        collectionTime = existing.collectionTime
                    )
                )
            } else {
                accept(element.copy(playTime = System.currentTimeMillis()))
            }
        }
    }

    /**
     * Copies the stored row rather than the argument, so only playTime changes. A movie that is
     * not collected has its row deleted instead of kept with both times at zero, and a missing row
     * changes nothing.
     */
    override fun clearPlayTime(element: MovieInfo) {
        val existing = findById(element.id)
        if (existing != null) {
            val c = existing.collectionTime
            if (c > 0L) {
                updateMovie(existing.copy(playTime = 0L, collectionTime = c))
            } else {
                deleteMovie(element)
            }
        }
    }

    /**
     * Returns false both for a missing row and for a row whose collectionTime is 0 or below.
     */
    override fun isCollected(element: MovieInfo): Boolean {
        val existing = findById(element.id) ?: return false
        return existing.collectionTime > 0L
    }

    /**
     * Mirrors upsert for the collection. A played row keeps its stored playTime and gets
     * collectionTime now, with the other columns taken from the argument. Otherwise
     * insert-or-replace writes the argument with collectionTime now and the argument's own
     * playTime.
     */
    override fun markCollected(movie: MovieInfo) {
        val existing = findById(movie.id)
        if (existing != null && existing.playTime > 0L) {
            val t = existing.playTime
            updateMovie(
                movie.copy(
                    playTime = t,
                    collectionTime = System.currentTimeMillis()
                )
            )
            // Returning here stops the insert below from running as well and replacing the row
            // just updated.
            return
        }
        accept(movie.copy(collectionTime = System.currentTimeMillis()))
    }

    /**
     * Mirrors clearPlayTime. A played row keeps everything but collectionTime, which becomes 0 so
     * the row drops out of observeMovies; an unplayed row is deleted, and a missing row changes
     * nothing.
     */
    override fun clearCollection(element: MovieInfo) {
        val existing = findById(element.id)
        if (existing != null) {
            val allPlay = existing.playTime
            if (allPlay > 0L) {
                updateMovie(
                    existing.copy(
                        playTime = allPlay,
                        collectionTime = 0L
                    )
                )
            } else {
                deleteMovie(element)
            }
        }
    }

    /**
     * Clears the collection of each movie in list order inside one transaction opened on
     * AppDatabase.instance, not on the injected handle. Each update or delete inside it opens its
     * own transaction on __db, and an empty list commits an empty transaction.
     */
    override fun insertAll(movieItems: ArrayList<MovieInfo>) {
        val __connection: DatabaseHandle = AppDatabase.instance
        val __r = Runnable { for (movie in movieItems) clearCollection(movie) }
        __connection.beginTransaction()
        try {
            // If any clearCollection throws, setTransactionSuccessful is skipped but
            // endTransaction still runs in the finally block.
            __r.run()
            __connection.setTransactionSuccessful()
        } finally {
            __connection.endTransaction()
        }
    }

    /**
     * Same shape as insertAll but calls clearPlayTime, so played-only movies are deleted and
     * collected ones only lose their play time.
     */
    override fun replaceAll(movieItems: ArrayList<MovieInfo>) {
        val __connection: DatabaseHandle = AppDatabase.instance
        val __r = Runnable { for (movie in movieItems) clearPlayTime(movie) }
        __connection.beginTransaction()
        try {
            __r.run()
            __connection.setTransactionSuccessful()
        } finally {
            __connection.endTransaction()
        }
    }

    /**
     * Lists every played movie, newest play first, with no row limit.
     */
    override fun observeAllPlayed(): QueryFlow<List<MovieInfo>> {
        val _statement: BoundQuery = BoundQuery.acquire(
            0,
            "SELECT * FROM table_movies where play_time > 0 order by play_time desc"
        )
        return FlowFactory.createFlow(
            (this.__db),
            arrayOf("table_movies"),
            ObserveAllPlayedCallable(this, _statement))
    }

    /**
     * The insert SQL lists 21 columns and 21 placeholders. OR REPLACE makes a conflict on a unique
     * key overwrite the stored row instead of failing.
     */
    class MovieInsertAdapter(__db: DatabaseHandle, mode: Int) :
        EntityStatement(__db, mode) {
        override fun createQuery(): String {
            return (
                    "INSERT OR REPLACE INTO `table_movies`"
                    +
                    " (`id`,`title`,`casts`,`genres`,`country`,`description`,`duration`,`img_path`,`type`,`tag`,`video_path`,`video_year`,`score`,`play_time`,`collection_time`,`progress`,`sumProgress`,`watchLast`,`seasonsTv`,`episodesTv`,`server`)"
                    +
                    " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    )
        }

        /**
         * Positions 1 to 21 follow the column list in createQuery. bindDouble takes the value
         * first and the index second, unlike the other bind calls.
         */
        override fun bind(__stmt: BindableStatement, value: Any) {
            val movie = value as MovieInfo
            __stmt.bindLong(1, movie.id.toLong())
            __stmt.bindString(2, movie.title)
            __stmt.bindString(3, movie.casts)
            __stmt.bindString(4, movie.genres)
            __stmt.bindString(5, movie.country)
            __stmt.bindString(6, movie.description)
            __stmt.bindString(7, movie.duration)
            __stmt.bindString(8, movie.imgPath)
            __stmt.bindString(9, movie.type)
            __stmt.bindString(10, movie.tag)
            __stmt.bindString(11, movie.videoPath)
            __stmt.bindString(12, movie.videoYear)
            __stmt.bindDouble(movie.score.toDouble(), 13)
            __stmt.bindLong(14, movie.playTime)
            __stmt.bindLong(15, movie.collectionTime)
            __stmt.bindLong(16, movie.progress)
            __stmt.bindLong(17, movie.sumProgress)
            __stmt.bindLong(18, movie.watchLast)
            __stmt.bindLong(19, movie.seasonsTv.toLong())
            __stmt.bindLong(20, movie.episodesTv.toLong())
            __stmt.bindLong(21, movie.server.toLong())
        }
    }

    /**
     * Matches on id alone, so the other fields of the passed movie do not matter.
     */
    class MovieDeleteAdapter(__db: DatabaseHandle, mode: Int) :
        EntityStatement(__db, mode) {
        override fun createQuery(): String {
            return "DELETE FROM `table_movies` WHERE `id` = ?"
        }

        override fun bind(__stmt: BindableStatement, value: Any) {
            __stmt.bindLong(1, (value as MovieInfo).id.toLong())
        }
    }

    /**
     * Has 22 placeholders: 21 in SET plus the id in WHERE. OR ABORT makes a constraint violation
     * abort this statement rather than replace anything.
     */
    class MovieUpdateAdapter(__db: DatabaseHandle, mode: Int) :
        EntityStatement(__db, mode) {
        override fun createQuery(): String {
            return (
                    "UPDATE OR ABORT `table_movies` SET"
                    +
                    " `id` = ?,`title` = ?,`casts` = ?,`genres` = ?,`country` = ?,`description` = ?,`duration` = ?,`img_path` = ?,`type` = ?,`tag` = ?,`video_path` = ?,`video_year` = ?,`score` = ?,`play_time` = ?,`collection_time` = ?,`progress` = ?,`sumProgress` = ?,`watchLast` = ?,`seasonsTv` = ?,`episodesTv` = ?,`server` = ? WHERE `id` = ?"
                    )
        }

        override fun bind(__stmt: BindableStatement, value: Any) {
            val movie = value as MovieInfo
            __stmt.bindLong(1, movie.id.toLong())
            __stmt.bindString(2, movie.title)
            __stmt.bindString(3, movie.casts)
            __stmt.bindString(4, movie.genres)
            __stmt.bindString(5, movie.country)
            __stmt.bindString(6, movie.description)
            __stmt.bindString(7, movie.duration)
            __stmt.bindString(8, movie.imgPath)
            __stmt.bindString(9, movie.type)
            __stmt.bindString(10, movie.tag)
            __stmt.bindString(11, movie.videoPath)
            __stmt.bindString(12, movie.videoYear)
            __stmt.bindDouble(movie.score.toDouble(), 13)
            __stmt.bindLong(14, movie.playTime)
            __stmt.bindLong(15, movie.collectionTime)
            __stmt.bindLong(16, movie.progress)
            __stmt.bindLong(17, movie.sumProgress)
            __stmt.bindLong(18, movie.watchLast)
            __stmt.bindLong(19, movie.seasonsTv.toLong())
            __stmt.bindLong(20, movie.episodesTv.toLong())
            __stmt.bindLong(21, movie.server.toLong())
            // Placeholder 22 is the WHERE id; binding the same id as position 1 leaves the row's
            // key unchanged.
            __stmt.bindLong(22, movie.id.toLong())
        }
    }
}
