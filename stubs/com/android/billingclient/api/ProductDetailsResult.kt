// Stand-in for Play Billing's ProductDetailsResult (com.android.billingclient.api, billing-ktx):
// the answer of the suspending details query.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)
