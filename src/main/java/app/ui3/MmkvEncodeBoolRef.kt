/*
 * Function object forwarding key then value to mmkv.l, returning its result.
 */
package app.ui3

import com.tencent.mmkv.MMKV

object MmkvEncodeBoolRef: (MMKV, String, Boolean) -> Boolean {
    override fun invoke(mmkv: MMKV, key: String, value: Boolean): Boolean {
        return mmkv.l(key, value)
    }
}
