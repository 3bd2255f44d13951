package dbutil

import android.database.Cursor
import androidx.room.util.getColumnIndex as roomColumnIndex

/** A cursor's column index by name, -1 when the cursor has no such column. */
object ColumnLookup {
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = roomColumnIndex(cursor, name)
}
