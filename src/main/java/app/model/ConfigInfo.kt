package app.model

/** The hot search words of the init config (UserPreferences.searchHots). */
data class ConfigInfo(
    var keywords: List<String> = emptyList(),
)
