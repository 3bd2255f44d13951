package entries

/**
 * A row of the list store (app.storage.ListStore). Nothing in the tree reads one yet, so it has no
 * fields of its own.
 */
class ListEntry
