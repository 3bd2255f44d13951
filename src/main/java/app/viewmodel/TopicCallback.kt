/*
 * Records the topic as the last time-zone topic, regardless of success.
 */
package app.viewmodel

class TopicCallback(private val topic: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        UserPreferences.lastTimeZoneTopic = topic
    }
}
