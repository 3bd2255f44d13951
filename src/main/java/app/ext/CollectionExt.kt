package app.ext

/** The number of items, 0 for no collection. */
fun Collection<*>?.itemCount(): Int = this?.size ?: 0
