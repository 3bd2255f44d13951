/*
 * Wraps a refresh of the given TopicAdapter as a no-argument function.
 */
package app.home

class ReloadAction(val owner: TopicAdapter) : () -> Unit {
    override fun invoke() {
        this.owner.refresh()
    }
}
