/*
 * Forwards to mmkv.i with value first, then key; returns its result.
 */
package app.ui3

import com.tencent.mmkv.MMKV

object MmkvEncodeIntRef: (MMKV, String, Int) -> Boolean {
    override fun invoke(mmkv: MMKV, key: String, value: Int): Boolean {
        return mmkv.i(value, key)
    }
}
