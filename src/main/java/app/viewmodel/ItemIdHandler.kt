/*
 * Publishes a non-null RecommendItem to userInfoLiveData unless its id equals notShowDialogId.
 * startupMode becomes 1 in every case, including null.
 */
package app.viewmodel

import app.model.RecommendItem

class ItemIdHandler(
    private val viewModel: MainViewModel,
) : (RecommendItem?) -> Unit {
    override fun invoke(result: RecommendItem?) {
        if (result != null) {
            val id = result.id
            if (id == UserPreferences.notShowDialogId) {
                //do nothing
            } else {
                viewModel.userInfoLiveData.value = result
            }
        }

        viewModel.startupMode = 1
    }
}
