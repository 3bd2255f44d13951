package app.model

/**
 * The start switch the server answers before the init config: [isB] picks face B, [mod] is the
 * address of the config archive to download, and [e] its version offset (the config version is
 * 114000 + e).
 */
data class ModInfo(
    var isB: Boolean = false,
    var mod: String? = null,
    var e: Int = 0,
)
