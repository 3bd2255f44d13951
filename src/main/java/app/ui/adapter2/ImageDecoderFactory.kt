/*
 * Makes Coil decode every fetched source with its ImageDecoder-based decoder, passing the request
 * options unchanged.
 */
package app.ui.adapter2

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.ImageDecoderDecoder as SourceDecoder
import coil.fetch.SourceResult as FetchResult
import coil.request.Options

class ImageDecoderFactory : Decoder.Factory {
    override fun create(result: FetchResult, options: Options, imageLoader: ImageLoader): Decoder = SourceDecoder(result.source, options)
}
