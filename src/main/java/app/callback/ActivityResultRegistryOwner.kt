package app.callback

/**
 * @desc ActivityResultRegistryOwner
 */
interface ActivityResultRegistryOwner {

    /**
     * Returns the ResultRegistry that this owner provides to its callers.
     */
    fun getActivityResultRegistry(): ResultRegistry

}
