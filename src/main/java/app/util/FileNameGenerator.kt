package app.util

/**
 * Names a video's file in the video cache: the MD5 of its address, with the address's file
 * extension kept (e.g. ".mp4"), so one address always maps to one file.
 */
class FileNameGenerator {

    fun generate(url: String?): String {
        val address = url.orEmpty()
        val extension = address.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        val name = EmailValidator.format(address)
        return if (extension.isEmpty() || extension.length > 4) name else "$name.$extension"
    }
}
