/*
 * Holds the state of a multi-select delete screen: the selected movies, a message and a delete
 * flag. deleteCount is derived from selectedList by DeleteCountMapper.
 */
package app.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.model.MovieInfo
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.base.BaseViewModel

class DeleteCountViewModel : BaseViewModel() {
    @JvmField
    val deleteMessage = MutableLiveData<String>()
    @JvmField
    val selectedList = MutableLiveData<List<MovieInfo>>()
    @JvmField
    val deleteCount = selectedList.map(DeleteCountMapper.instance)
    @JvmField
    val canDelete = MutableLiveData(false)

    private class DeleteCountMapper : Function1<List<MovieInfo>?, String> {
        override fun invoke(list: List<MovieInfo>?): String {
            // The !! throws while MainViewModel's countriesState is null, so that state must be
            // loaded before the mapping runs; a null list counts as zero selected.
            val deleteCount = MainViewModel.viewModel.countriesState.value!!.video_delete_count
            val selectedCount = list?.count { it.selected } ?: 0
            return LocaleUtils.format2(deleteCount, selectedCount)
        }

        companion object {
            val instance = DeleteCountMapper()
        }
    }
}
