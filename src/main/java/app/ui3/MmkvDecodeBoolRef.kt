/*
 * Function object forwarding key and default to mmkv.c and returning its result.
 */
package app.ui3

import com.tencent.mmkv.MMKV

object MmkvDecodeBoolRef: (MMKV, String, Boolean) -> Boolean {
    override fun invoke(mmkv: MMKV, key: String, defaultValue: Boolean): Boolean {
        return mmkv.c(key, defaultValue)
    }
}
