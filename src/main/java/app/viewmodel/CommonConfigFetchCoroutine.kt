/*
 * Fetches the common_config and family entries from AppServices in a single call.
 */
package app.viewmodel

import app.net.repository.AppServices

suspend inline fun commonConfigFetch(): Any? {
    return AppServices.fetch("common_config,family")
}
