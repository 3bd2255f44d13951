package app.ui.adapter2

import app.image.ImageLoader
import app.image.decode.Decoder
import app.image.decode.SourceDecoder
import app.image.fetch.FetchResult
import app.image.request.Options

class ImageDecoderFactory : Decoder.Factory {
    override fun create(result: FetchResult, options: Options, imageLoader: ImageLoader): Decoder = SourceDecoder(result.source, options)
}
