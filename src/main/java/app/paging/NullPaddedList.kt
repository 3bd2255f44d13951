/*
 * Read access to nullable items plus placeholder counts before and after them.
 */
package app.paging

interface NullPaddedList<T : Any> {
    fun getSize(): Int
    fun getItem(index: Int): T?
    fun getPageCount(): Int
    fun getPlaceholdersBefore(): Int
    fun getPlaceholdersAfter(): Int
}
