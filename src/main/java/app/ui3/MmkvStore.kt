package app.ui3

import base.App
import com.tencent.mmkv.MMKV

abstract class MmkvStore {
    /**
     * Both calls run in this order each time a subclass instance is constructed.
     */
    protected val mmkv = run {
        MMKV.m(App.instance)
        MMKV.h()
    }
}
