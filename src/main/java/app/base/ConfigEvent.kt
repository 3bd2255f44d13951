package app.base

/**
 * What a BaseViewModel tells its screen through configEvent. Each event carries a code whose
 * meaning belongs to the screen, except Loading: 0 hides the loading dialog, any other code shows it.
 */
sealed class ConfigEvent {
    class Loading(val code: Int) : ConfigEvent()
    class Action(val code: Int) : ConfigEvent()
    class Status(val code: Int) : ConfigEvent()
}
