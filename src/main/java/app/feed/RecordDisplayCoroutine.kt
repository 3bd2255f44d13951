/*
 * Watches the last-watched record in the database, stores each one on the presenter and publishes
 * an HTML resume prompt to htmlText. collectLatest drops work on an older record once a newer one
 * arrives.
 */
package app.feed

import android.text.Html
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal class RecordDisplayCoroutine(private val owner: FeedPresenter) {
    suspend fun run() { AppDatabase.dao().observeLastWatched().map { it.firstOrNull() }.collectLatest { rec ->
        if (!UserPreferences.showPlayRecord) return@collectLatest
        if (rec == null) return@collectLatest
        // Set before the 95% check, so a nearly finished record is still selected.
        owner.selectedMovie = rec
        // Whole percent watched. For example, 5,800,000 of 6,000,000 gives 96, which skips the
        // prompt.
        val percent = (rec.progress.toDouble() / rec.sumProgress * 100).toInt()
        if (percent > 95) return@collectLatest
        // Progress is in milliseconds and shown as zero-padded HH:MM:SS, so 3,725,000 becomes
        // 01:02:05. Season and episode are shown one-based, so season 0, episode 4 becomes S01
        // E05.
        owner.htmlText.value = Html.fromHtml(
            LocaleUtils.format2(MainViewModel.viewModel.countriesState.value.home_from_watch,
                "${(rec.progress/3600000).let{if(it<10)"0$it"else"$it"}}:" +
                "${(rec.progress/60000%60).let{if(it<10)"0$it"else"$it"}}:" +
                "${(rec.progress/1000%60).let{if(it<10)"0$it"else"$it"}}",
                if (rec.type == "Movie") rec.name.orEmpty() else "${rec.name} S${"${(rec.season+1).let{if(it<10)"0$it"else"$it"}}"} E${"${(rec.episode+1).let{if(it<10)"0$it"else"$it"}}"}",
            ), Html.FROM_HTML_MODE_COMPACT,
        )
    } }
}
