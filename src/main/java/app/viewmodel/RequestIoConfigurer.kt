package app.viewmodel

import request.RequestBuilder

val RequestIoConfigurer: (RequestBuilder) -> Unit =
    { builder -> builder.dispatcher = IoRequestConfig.instance }
