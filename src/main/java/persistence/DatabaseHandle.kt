package persistence

import androidx.room.RoomDatabase

/** The database the hand-written DAOs run on (com.common.database.AppDatabase is one). */
typealias DatabaseHandle = RoomDatabase
