package app.paging

/** Stands in an accumulator that has taken no value yet, so a null value still counts as one. */
internal object UninitializedMarker
