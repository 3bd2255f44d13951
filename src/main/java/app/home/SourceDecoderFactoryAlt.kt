/*
 * Coil decoder factory matching SourceDecoderFactory: it returns an ImageDecoderDecoder over the
 * fetched source with the request options.
 */
package app.home

class SourceDecoderFactoryAlt : coil.decode.Decoder.Factory {
    override fun create(result: coil.fetch.SourceResult, options: coil.request.Options, imageLoader: coil.ImageLoader): coil.decode.Decoder {
        return coil.decode.ImageDecoderDecoder(result.source, options)
    }
}
