/*
 * Static entry points that pass each call straight to ContextCompat, so Java callers reach them
 * without going through the object's INSTANCE; none of them keeps any state.
 */
package compat

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The ContextCompat calls the app makes: starting an activity with options, reading colours and
 * checking a permission.
 */
object ActivityStarter {

    @JvmStatic
    fun startActivity(context: Context, intent: Intent, options: Bundle?) {
        ContextCompat.startActivity(context, intent, options)
    }

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * The result is nullable because ContextCompat.getColorStateList may answer null, so callers
     * must check it.
     */
    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, id)

    /**
     * Answers PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
