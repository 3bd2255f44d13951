/*
 * Inline extensions forwarding to Bundle's own putSize and putSizeF members, which Kotlin resolves
 * first.
 */
package compat

import android.os.Bundle
import android.util.Size
import android.util.SizeF

inline fun Bundle.putSize(key: String, size: Size?) = putSize(key, size)

inline fun Bundle.putSizeF(key: String, size: SizeF?) = putSizeF(key, size)
