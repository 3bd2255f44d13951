package download

/** The outcome of a finished file download: the [size] written, in bytes. */
class DownloadResult {
    var size: Long = 0L
}
