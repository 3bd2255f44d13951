package app.model

/** The server's answer to a file upload: the [url] the file can be fetched from. */
data class UploadResponse(
    var url: String? = null,
)
