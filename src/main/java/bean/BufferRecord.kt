package bean

/**
 * One buffering pause of the player, kept in MovieDetailViewModel.bufferedEvents until the next
 * report, which sends the list as JSON. No code in the tree fills one in yet, so it has no fields
 * of its own.
 */
class BufferRecord
