package an

/** The downloads screen (downloaded and downloading tabs) under the name its openers use. */
typealias DownloadTabsActivity = AN
