/*
 * Compares values in one of four ways chosen by kind, casting both arguments to the type that way
 * needs.
 */
package comparators

import java.io.File

class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> {
            val ba = a as ByteArray
            val bb = b as ByteArray
            // Shorter arrays sort first; arrays of equal length compare at the first differing
            // signed byte, so [1, 2] against [1, 5] gives -3.
            if (ba.size == bb.size) ba.indices.firstOrNull { ba[it] != bb[it] }
                ?.let { ba[it] - bb[it] } ?: 0 else ba.size - bb.size
        }
        1 -> com.applovin.exoplayer2.j.c_2.c(a as Int?, b as Int?)
        2 -> {
            val flag = w6.b_2.a
            if (!y6.a_2.b(w6.b_2::class.java)) {
                try {
                    val x = (a as v6.c_2).g
                    val y = (b as v6.c_2).g
                    // A larger g sorts first and a null g sorts ahead of any value; x = 3 and y =
                    // 5 return 1, which puts b first.
                    if (x == null) (if (y == null) 0 else -1) else if (y == null) 1 else if (y >= x) if (y == x) 0 else 1 else -1
                } catch (e: Throwable) {
                    y6.a_2.a(w6.b_2::class.java, e)
                    0
                }
            } else 0
        }
        else -> {
            val first = a as File
            val second = b as File
            val charset = db.b_2.e
            val length = db.b_2.f
            // Only the first length characters of each name are compared, and a name shorter than
            // length throws.
            first.name.substring(0, length).compareTo(second.name.substring(0, length))
        }
    }
}
