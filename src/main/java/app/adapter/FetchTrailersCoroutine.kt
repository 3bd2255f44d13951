/*
 * Walks the given trailer items one at a time. For each it queries play info, picks a play URL,
 * URL-decodes it, expands backslash escapes, stores the result as the item's trailerUrl and
 * appends the item to the owner's trailers list. An item is skipped silently when its query, its
 * data or its decoding fails. An ad placeholder may follow every fifth appended item. The owner's
 * loading flag is posted after each item, and the empty and noMore flags are posted once the loop
 * ends.
 */
package app.adapter

import app.model.AvatarItem
import app.util.LiveDataUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.king.video.android.imdb.QueryTrailerPlayInfo
import com.king.video.android.imdb.pojo.TrailerInfo
import java.net.URLDecoder

class FetchTrailersCoroutine(private val trailers: List<AvatarItem>, private val owner: TrailerViewModel2) {
    suspend operator fun invoke() {
        for (bw in trailers) {
            var target: AvatarItem? = null
            try {
                val info = QueryTrailerPlayInfo(bw.id).getData()
                val obj =
                    if (info != null && info.state) info.mapObj as? TrailerInfo
                    else null
                val plays = obj?.plays
                // Prefers the second play when there are two or more, and otherwise the first. For
                // example, 3 plays pick index 1 and 1 play picks index 0. An empty list gives
                // null.
                val play = plays?.getOrNull(if (plays.size >= 2) 1 else 0)
                var url = play?.url
                if (obj != null && plays != null && play != null && url != null) {
                    url = URLDecoder.decode(url, "UTF-8") // using URLDecoder.decode !!!
                    // Decode backslash-u hex escapes and \t \r \n \f
                    val len = url.length
                    val sb = StringBuffer(len)
                    var i = 0
                    while (i < len) {
                        var aChar = url[i++]
                        if (aChar == '\\') {
                            aChar = url[i++]
                            if (aChar == 'u') {
                                // Read the xxxx
                                var value = 0
                                // Four hex digits build one code unit. For the digits 0041, value
                                // goes 0, 0, 4, then 4*16+1 = 65, which is appended as 'A'. A
                                // non-hex digit throws, and the catch below then skips the whole
                                // item.
                                for (j in 0..3) {
                                    val aChar = url[i++]
                                    when (aChar) {
                                        '0', '1', '2', '3', '4', '5',
                                        '6', '7', '8', '9' -> value = (value shl 4) + (aChar - '0')
                                        'a', 'b', 'c', 'd', 'e', 'f' -> value = (value shl 4) + 10 + (aChar - 'a')
                                        'A', 'B', 'C', 'D', 'E', 'F' -> value = (value shl 4) + 10 + (aChar - 'A')
                                        else -> throw IllegalArgumentException(
                                            "Malformed   \\uxxxx   encoding."
                                        )
                                    }
                                }
                                sb.append(value.toChar())
                            } else {
                                aChar = if (aChar == 't') {
                                    '\t' // read for tab
                                } else if (aChar == 'r') {
                                    '\r' // read for carriage return
                                } else if (aChar == 'n') {
                                    '\n' // read for newline
                                } else if (aChar == 'f') {
                                    '\u000c' // read for form feed
                                } else {
                                    // Any other escaped character is kept as itself, so a doubled
                                    // backslash becomes a single one.
                                    aChar
                                }
                                sb.append(aChar)
                            }
                        } else sb.append(aChar)
                    }
                    url = sb.toString()
                    bw.trailerUrl = url
                    target = bw
                }
            } catch (e: Throwable) { }
            // 这里采用getValue,确保每次都用最新的数据结果
            val g = owner.trailers
            if (target != null) {
                val list = g.getValue() as MutableList<AvatarItem>
                // addedCount lives on the owner, so it carries across fetches. It is reset only
                // after an ad is inserted.
                owner.addedCount++
                list.add(target)
                // The ad placeholder is added only when the VIP flag is true, at least five items
                // have been counted and short-video ads are enabled.
                if (MainViewModel.viewModel.vipFlagState.getValue() && owner.addedCount >= 5 && UserPreferences.isShowShortVideoAd) {
                    val item = AvatarItem()
                    item.isAd = true
                    list.add(item)
                    if (owner.addedCount >= 5) owner.addedCount = 0
                }
                g.postValue(list)
            }
            // Posted after every item, whether it succeeded or not, so loading stays on only while
            // the list is still empty.
            LiveDataUtils.postValue(owner.loading, g.getValue().isEmpty())
        }
        if (owner.trailers.getValue().isEmpty()) {
            LiveDataUtils.postValue(owner.empty, true)
        }
        // Clears noMore, which loadRandomTrailers sets to true, so that loadMoreIfNeeded can start
        // the next fetch.
        LiveDataUtils.postValue(owner.noMore, false)
    }

}
