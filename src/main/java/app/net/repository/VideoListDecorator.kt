/*
 * Decorates a movie page for display, inserting placeholders according to the flags. Inline mode
 * puts viewType 6 at index 10, at the end or at the front. Grid mode puts viewType 7 after every
 * six items, and inline mode wins if both are set. On page one, a viewType 11 header goes first
 * when an early title contains Animation. Null data yields an empty list.
 */
package app.net.repository

import app.model.MovieInfo

/**
 * 分页列表装饰：按开关在数据中插入占位项（viewType 6、7、11）
 */
class VideoListDecorator(
    private val withInlineItems: Boolean,
    private val withTopItem: Boolean,
    private val withGridItems: Boolean,
    private val checkAnimation: Boolean
) : (List<MovieInfo>?, Int) -> List<MovieInfo> {

    override fun invoke(data: List<MovieInfo>?, page: Int): List<MovieInfo> {
        val result: MutableList<MovieInfo>
        if (data == null) {
            result = ArrayList()
        } else if (withInlineItems) {
            val size = data.size
            // Example with 20 items on page 1 and the top item on: the index-10 insert gives 21
            // items, appending gives 22, and the front insert gives 23.
            if (size == 20) {
                // 整页数据：第 11 项与末尾各插入一个占位
                result = data.toMutableList()
                result.add(10, MovieInfo(id = System.currentTimeMillis().toInt()).apply { viewType = 6 })
                result.add(MovieInfo(id = System.currentTimeMillis().toInt()).apply { viewType = 6 })
                if (withTopItem && page == 1) {
                    result.add(0, MovieInfo(id = System.currentTimeMillis().toInt()).apply { viewType = 6 })
                }
            } else if (size >= 10) {
                // With exactly 10 items, the insert at index 10 lands at the end.
                result = data.toMutableList()
                result.add(10, MovieInfo(id = System.currentTimeMillis().toInt()).apply { viewType = 6 })
                if (withTopItem && page == 1) {
                    result.add(0, MovieInfo(id = System.currentTimeMillis().toInt()).apply { viewType = 6 })
                }
            } else if (withTopItem && page == 1) {
                result = data.toMutableList()
                result.add(0, MovieInfo(id = System.currentTimeMillis().toInt()).apply { viewType = 6 })
            } else {
                result = data.toMutableList()
            }
        } else if (withGridItems) {
            // 每满 6 项记录一个插入位置，按倒序插入以免前面的插入使后面的位置偏移
            val positions = ArrayList<Int>()
            // Example with 13 items: positions become [12, 6], and inserting at 12 then at 6
            // yields 15 items, with markers after the sixth and twelfth originals.
            var remaining = data.size
            var position = 6
            while (remaining >= 6) {
                positions.add(0, position)
                position += 6
                remaining -= 6
            }
            result = data.toMutableList()
            for (index in positions) {
                result.add(index, MovieInfo(id = System.currentTimeMillis().toInt()).apply { viewType = 7 })
            }
        } else {
            result = data.toMutableList()
        }

        if (checkAnimation && page == 1 && result.isNotEmpty()) {
            // Checks the first four items, or three when the first is viewType 3, after the
            // placeholders have been inserted.
            val count = if (result[0].viewType != 3) 4 else 3
            val head = result.subList(0, minOf(count, result.size))
            if (head.any { it.title.contains("Animation", ignoreCase = true) }) {
                result.add(0, MovieInfo().apply { viewType = 11 })
            }
        }

        return result
    }
}
