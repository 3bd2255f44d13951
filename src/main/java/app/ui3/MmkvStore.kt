/*
 * Each subclass instance calls MMKV.m with the application, then keeps MMKV.h().
 */
package app.ui3

import app.model.ads.MainApplication
import com.tencent.mmkv.MMKV

abstract class MmkvStore {
    val mmkv = run {
        MMKV.m(MainApplication.instance)
        MMKV.h()
    }
}
