/*
 * Makes every request built with this run on IoRequestConfig's dispatcher.
 */
package app.viewmodel

import app.request.RequestBuilder

val RequestIoConfigurer: (RequestBuilder) -> Unit =
    { builder -> builder.dispatcher = IoRequestConfig.instance }
