/*
 * Forwards to mmkv.d with the default first, then the key.
 */
package app.ui3

import com.tencent.mmkv.MMKV

object MmkvDecodeIntRef: (MMKV, String, Int) -> Int {
    override fun invoke(mmkv: MMKV, key: String, defaultValue: Int): Int {
        return mmkv.d(defaultValue, key)
    }
}
