package app.ads

/** Ad positions the screens ask [AdUtil.queryAdvertByPosition] about. */
enum class GaePosition {
    /** The native banner inside face B's home page. */
    H5_HME_INNER,
}
