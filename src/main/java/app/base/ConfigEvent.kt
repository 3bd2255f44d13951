package app.base

/**
 * What a BaseViewModel tells its screen through configEvent. Each event carries a code whose
 * meaning belongs to the screen, except Loading: 0 hides the loading dialog, any other code shows it.
 */
sealed class ConfigEvent {
    class Loading(val code: Int) : ConfigEvent()
    open class Action(val code: Int) : ConfigEvent()
    /** The same code event under the name some callers use (the feedback form's save reports Status(1)). */
    class Status(code: Int) : Action(code)
}
