package sqlite

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The statement an EntityStatement binds an entity into. A null text binds SQL NULL;
 * bindDouble takes the value first, as the DAOs call it.
 */
class BindableStatement(private val statement: SupportSQLiteStatement) {
    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindString(index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    fun bindDouble(value: Double, index: Int) = statement.bindDouble(index, value)
}
