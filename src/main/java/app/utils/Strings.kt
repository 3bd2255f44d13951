package app.utils

import androidx.annotation.StringRes
import app.model.ads.MainApplication

/** The string resource [id] in the app's current language. */
fun string(@StringRes id: Int): String = MainApplication.instance.getString(id)
