package app.base

/**
 * The data-binding variables a screen hands to its binding. The bases set [variableId] to [value]
 * first, then every pair added with [add], in the order added.
 */
class BindingConfig(val variableId: Int, val value: Any?) {
    val params: LinkedHashMap<Int, Any?> = LinkedHashMap()

    /**
     * Adding the same id twice keeps the later value. Returns this config, so calls chain.
     */
    fun add(variableId: Int, value: Any?): BindingConfig {
        params[variableId] = value
        return this
    }
}
