package app.model

/**
 * The store's price of a product: the formatted [text] (e.g. "$1,299.00"), its number as [price]
 * and the rest of the text as [unit].
 */
data class GooglePriceInfo(
    var productId: String = "",
    var productType: String = "",
    var unit: String = "",
    var price: Float = 0f,
    var text: String = "",
) {
    companion object {
        /** The number in a formatted price, with its thousands separators and decimals. */
        @JvmField
        val PRICE_REGEX = Regex("""\d[\d,]*(\.\d+)?""")
    }
}
