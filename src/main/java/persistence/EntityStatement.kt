package persistence

import androidx.room.SharedSQLiteStatement
import sqlite.BindableStatement

/**
 * A reusable write statement for one entity: [createQuery] gives its SQL and [bind] its arguments.
 * mode 1 inserts ([insert]); mode 0 deletes or updates ([handle], answering the rows changed).
 */
abstract class EntityStatement(db: DatabaseHandle, private val mode: Int) : SharedSQLiteStatement(db) {

    public abstract override fun createQuery(): String

    abstract fun bind(__stmt: BindableStatement, value: Any)

    fun insert(value: Any) {
        val statement = acquire()
        try {
            bind(BindableStatement(statement), value)
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }

    fun handle(value: Any): Int {
        val statement = acquire()
        try {
            bind(BindableStatement(statement), value)
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }
}
