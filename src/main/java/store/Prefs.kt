package store

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*
 * Property delegates of the preference stores (app.ui3.MmkvStore and its objects). Each value lives
 * in the default MMKV store under its key; a null key means the property's own name. A value that
 * was never written reads as the default given on the declaration.
 */

private val gson = Gson()

private fun store(): MMKV = MMKV.h()

/** The base of every preference delegate: the stored key, and reading/writing one entry. */
abstract class Pref<T>(private val key: String?) : ReadWriteProperty<Any?, T> {

    protected fun keyOf(property: KProperty<*>): String = key ?: property.name

    protected abstract fun read(store: MMKV, key: String): T

    protected abstract fun write(store: MMKV, key: String, value: T)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(store(), keyOf(property))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(store(), keyOf(property), value)
}

private class StringPref(private val default: String, key: String?) : Pref<String>(key) {
    override fun read(store: MMKV, key: String): String = store.getString(key, default) ?: default
    override fun write(store: MMKV, key: String, value: String) {
        store.putString(key, value)
    }
}

private class NullableStringPref(private val default: String?, key: String?) : Pref<String?>(key) {
    override fun read(store: MMKV, key: String): String? = store.getString(key, default)
    override fun write(store: MMKV, key: String, value: String?) {
        if (value == null) store.remove(key) else store.putString(key, value)
    }
}

private class BoolPref(private val default: Boolean, key: String?) : Pref<Boolean>(key) {
    override fun read(store: MMKV, key: String): Boolean = store.getBoolean(key, default)
    override fun write(store: MMKV, key: String, value: Boolean) {
        store.putBoolean(key, value)
    }
}

private class IntPref(private val default: Int, key: String?) : Pref<Int>(key) {
    override fun read(store: MMKV, key: String): Int = store.getInt(key, default)
    override fun write(store: MMKV, key: String, value: Int) {
        store.putInt(key, value)
    }
}

private class LongPref(private val default: Long, key: String?) : Pref<Long>(key) {
    override fun read(store: MMKV, key: String): Long = store.getLong(key, default)
    override fun write(store: MMKV, key: String, value: Long) {
        store.putLong(key, value)
    }
}

fun stringPref(default: String = "", key: String? = null): ReadWriteProperty<Any?, String> = StringPref(default, key)

fun nullableStringPref(default: String? = null, key: String? = null): ReadWriteProperty<Any?, String?> =
    NullableStringPref(default, key)

fun boolPref(default: Boolean = false, key: String? = null): ReadWriteProperty<Any?, Boolean> = BoolPref(default, key)

fun intPref(default: Int = 0, key: String? = null): ReadWriteProperty<Any?, Int> = IntPref(default, key)

fun longPref(default: Long = 0L, key: String? = null): ReadWriteProperty<Any?, Long> = LongPref(default, key)

/** One bean kept as its JSON text; reads [default] until a bean is written, and again after null is written. */
class ObjectPref<T : Any>(key: String?, private val type: Class<T>, private val default: T) : Pref<T>(key) {
    override fun read(store: MMKV, key: String): T {
        val json = store.getString(key, null) ?: return default
        return try {
            gson.fromJson(json, type) ?: default
        } catch (e: RuntimeException) {
            default
        }
    }

    override fun write(store: MMKV, key: String, value: T) {
        store.putString(key, gson.toJson(value))
    }
}

/** A list of beans kept as one JSON array; null when nothing (or null) was written. */
class ListPref<T>(key: String?, private val type: Class<T>) : Pref<List<T>?>(key) {
    override fun read(store: MMKV, key: String): List<T>? {
        val json = store.getString(key, null) ?: return null
        return try {
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
        } catch (e: RuntimeException) {
            null
        }
    }

    override fun write(store: MMKV, key: String, value: List<T>?) {
        if (value == null) store.remove(key) else store.putString(key, gson.toJson(value))
    }
}

/** A list as [ListPref] keeps it, read back as a list the caller may change (check-in days are updated in place). */
class MutableListPref<T>(key: String?, private val type: Class<T>) : Pref<MutableList<T>?>(key) {
    override fun read(store: MMKV, key: String): MutableList<T>? {
        val json = store.getString(key, null) ?: return null
        return try {
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)?.toMutableList()
        } catch (e: RuntimeException) {
            null
        }
    }

    override fun write(store: MMKV, key: String, value: MutableList<T>?) {
        if (value == null) store.remove(key) else store.putString(key, gson.toJson(value))
    }
}

/** A [MutableListPref] stored under the property's own name, its item type taken from the declaration. */
@Suppress("FunctionName")
inline fun <reified T> DefaultListPref(key: String? = null): MutableListPref<T> = MutableListPref(key, T::class.java)

/** A Parcelable kept as its marshalled parcel (Base64 text); null when nothing (or null) was written. */
class ParcelPref<T : Parcelable>(private val type: Class<T>, key: String? = null) : Pref<T?>(key) {
    override fun read(store: MMKV, key: String): T? {
        val text = store.getString(key, null) ?: return null
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            null
        } finally {
            parcel.recycle()
        }
    }

    override fun write(store: MMKV, key: String, value: T?) {
        if (value == null) {
            store.remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            store.putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }
}
