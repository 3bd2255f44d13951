/*
 * Language-picker dialog that lists the app's supported languages and marks the one in use. On
 * init it parses the stored support-language string. If that string is missing or malformed, it
 * asks MainViewModel for a forced reload, parses again, and shows a failure toast if that also
 * fails. The adapter's click handler writes the clicked index into pendingIndex, while
 * selectedIndex holds the language resolved at load time.
 */
package app.settings

import app.base.BindingConfig
import app.base.BaseViewModel
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.viewmodel.LocaleUtils
import app.ui3.ToastUtils
import app.home.BeanDiffCallback
import app.home.FilterTabAdapter
import app.home.SelectionChangeHandler
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.b.R
import app.ui.binding.ListBinding4

class LanguageScreen : BaseBindingDialog<ListBinding4, BaseViewModel>(R.layout.activity_language, BaseViewModel::class.java) {

    /**
     * Read-only view of languageCode, so it is null whenever languageCode is.
     */
    val selectedLanguage: String? get() = languageCode
    private companion object {
        private const val DEFAULT_POSITION = 0
    }

    // Store languages as (code, display name)
    @JvmField
    val languageList = MutableLiveData<List<Pair<String, String>>>()
    @JvmField
    val selectedIndex = MutableLiveData<Int>(-1)
    @JvmField
    val pendingIndex = MutableLiveData<Int>(-1) // pending selection index

    // Adapter for displaying language names
    @JvmField
    val languageAdapter = FilterTabAdapter(
        R.layout.item_language,
        BeanDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<Pair<String, String>>,
        true,
        false,
        null,
        null
    ).apply {
        // The adapter starts with no highlighted row (-1), so the first successful loadLanguages
        // applies its resolved index.
        selectedIndex = -1
        tabClickListener = SelectionChangeHandler(this, { index: Int ->
            pendingIndex.value = index
        })
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The stored list is tried first; the reload runs only when parsing it fails.
        if (!loadLanguages()) {
            fetchLanguages()
        }
    }

    fun loadLanguages(): Boolean {
        // A missing preference, or one that throws when read, returns false, which sends init to
        // fetchLanguages.
        val supportLanguage = try {
            UserPreferences.appSupportLanguage ?: return false
        } catch (e: Throwable) {
            return false
        }
        return try {
            // For example, "en,English|fr,Français" becomes [("en","English"), ("fr","Français")].
            // An entry without a comma throws on parts[1], which the catch below turns into false.
            languageList.value = supportLanguage.split("|").map {
                it.split(",").let { parts -> parts[0] to parts[1] }
            }
            // A blank saved language counts as unset and falls back to the current locale.
            val code = UserPreferences.appLanguage?.takeIf { !it.isBlank() } ?: LocaleUtils.currentLocale()
            selectedIndex.value = if (code == null) {
                DEFAULT_POSITION
            } else {
                // Matching ignores case, so the code "FR" picks index 1 in the example above. No
                // match, or a null code, gives DEFAULT_POSITION 0.
                languageList.value?.indexOfFirst { item -> code.equals(item.first, ignoreCase = true) }
                    ?.takeIf { index -> index != -1 } ?: DEFAULT_POSITION
            }
            // Only a load that finds the adapter without a highlight moves it; later reloads keep
            // the row already shown.
            if (languageAdapter.selectedIndex == -1) {
                val newIndex = selectedIndex.value ?: DEFAULT_POSITION
                val old = languageAdapter.selectedIndex
                if (newIndex != old) {
                    languageAdapter.selectedIndex = newIndex
                    languageAdapter.notifyItemChanged(old)
                    languageAdapter.notifyItemChanged(languageAdapter.selectedIndex)
                }
            }
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The refresh spinner stays on until the forced reload calls back. A toast appears when the
     * reload fails, and also when it succeeds but the stored string still cannot be parsed.
     */
    fun fetchLanguages() {
        binding?.refreshLayout?.isRefreshing = true
        MainViewModel.viewModel.loadReminders({
            binding?.refreshLayout?.isRefreshing = false
            if (it) {
                if (!loadLanguages()) {
                    ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
                }
            } else {
                ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
            }
        }, force = true)
    }

    /**
     * The language code last confirmed in the binding (null when the system locale is used).
     */
    @JvmField
    var languageCode: String? = null
}
