/*
 * Picks the entry of dispatcher.items with the last time at or below timestamp. It then moves
 * currentIndex there, redrawing or notifying only when the index actually changed.
 */
package app.tasks

import widget.CustomToolbar

/**
 * Runs the job chosen by type. Type 0 (the only one) moves the subtitle line list (payload, a
 * widget.CustomToolbar) to the line shown at timestamp, the subtitle time in ms.
 */
class DispatchTask : Runnable {
    @JvmField
    val type: Int
    @JvmField
    val payload: Any
    @JvmField
    val timestamp: Long

    constructor(payload: Any, timestamp: Long, type: Int) {
        this.type = type
        this.payload = payload
        this.timestamp = timestamp
    }

    override fun run() {
        when (type) {
            0 -> {
                val dispatcher = payload as CustomToolbar
                if (dispatcher.isReady()) {
                    val hits = dispatcher.items
                    var lo = 0
                    var hi = hits.size
                    // Stays 0 when timestamp is below every entry's time.
                    var idx = 0

                    // Tipik binary search
                    while (lo <= hi) {
                        val mid = (lo + hi) / 2
                        val rec = hits[mid] as Analytics
                        if (timestamp < rec.time) {
                            hi = mid - 1
                            continue
                        }
                        // Example: with times 0, 1000, 2000 and a timestamp of 1500, mid 1 passes,
                        // lo becomes 2, and entry 2 starts at 2000, so idx is 1.
                        lo = mid + 1
                        if (lo >= hits.size || timestamp < (hits[lo] as Analytics).time) {
                            idx = mid
                            break
                        }
                    }

                    // An unchanged index needs no redraw or notification.
                    if (idx != dispatcher.currentIndex) {
                        dispatcher.currentIndex = idx
                        // An attached dispatcher is invalidated; otherwise notifyIndexChanged gets
                        // the new index and its offset.
                        if (dispatcher.attached) dispatcher.invalidate()
                        else dispatcher.notifyIndexChanged(idx, dispatcher.offset)
                    }
                }
            }
        }
    }
}
