package an

/** The downloaded-episodes screen (one video's season) under the name its openers use. */
typealias VideoSelectActivity = CB
