package com.king.video.android.imdb

import com.king.video.android.BaseOperation

/**
 * A request to IMDb, the trailer source: the host is www.imdb.com unless a subclass sets another
 * (FindVideoId asks IMDb's suggestion host) in its generateContext.
 */
abstract class IMDBBaseOperation : BaseOperation() {
    init {
        _url.setHost("www.imdb.com")
    }
}
