/*
 * Lists the downloaded episodes of one video and season from the database, with a selection mode
 * for batch actions. Intent extras set videoId, season and videoName, and the DAO flow for that
 * pair fills schemes. The loading flag acts as selection mode: it switches the adapter's
 * selection, the title and how a tap is handled. secondaryCount holds the number of selected items
 * and drives the delete and select-all labels. secondaryChecked sets that count to all items or to
 * none.
 */
package an

import app.filter.CK
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseBindingDialog
import com.b.BR
import com.b.R
import com.common.database.AppDatabase
import app.ui.binding.ProfileListBinding
import app.home.EpisodeAdapter
import kotlinx.coroutines.flow.collectLatest
import app.download.DownloadItem
import app.util2.StorageInfo
import app.base.BindingConfig
import util.launch
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.adapter.SelectionViewModel

class CB : BaseBindingDialog<ProfileListBinding, SelectionViewModel>(
    R.layout.activity_d_tv,
    SelectionViewModel::class.java
) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Both default to 0 when the extra is missing. A season of 0 makes the title show the name
     * alone.
     */
    var videoId: Int = defaultValue
    var season: Int = defaultValue
    val adapter = EpisodeAdapter()
    var videoName = ""
    val titleText = MutableLiveData<Spanned>()

    override fun createBindingConfig(): BindingConfig = BindingConfig(BR.handler, this).apply {
        add(BR.adapter, adapter)
        add(BR.viewModel, viewModel)
        add(BR.defaultVM, MainViewModel.viewModel)
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        titleText.value = StorageInfo.getStorageInfo()
        intent?.let { intent ->
            videoId = intent.getIntExtra("videoId", defaultValue)
            season = intent.getIntExtra("season", defaultValue)//選中季
            videoName = intent.getStringExtra("videoName") ?: ""
        }
        binding?.let {
            it.recyclerView.adapter = it.listAdapter
            // For season 2 the title reads "<name> Season 2".
            it.badgeView.text = if (season > 0) "$videoName Season $season" else videoName
        }
        adapter.itemClickListener = selectionHandler
        viewModel.loading.observe(this) {//控制編輯狀態
            // The whole list is redrawn only when the selection mode actually changes.
            if (it != adapter.selectionEnabled) {
                adapter.selectionEnabled = it
                adapter.notifyDataSetChanged()
            }
            binding?.badgeView?.text =
                if (it) MainViewModel.viewModel.countriesState.value!!.video_select_content else if (season > 0) "$videoName Season $season" else videoName
        }
        // Sets the labels from the count. A count of 3 gives the formatted delete label with 3,
        // and 0 gives the plain delete label. Select-all becomes deselect-all only when every item
        // in schemes is selected, e.g. 5 of 5, but not 3 of 5.
        viewModel.secondaryCount.observe(this) {
            if (it > 0) {
                viewModel.tertiaryDeleteText.value =
                    LocaleUtils.format2(
                        MainViewModel.viewModel.countriesState.value!!.c_delete_count,
                        it
                    )
            } else {
                viewModel.tertiaryDeleteText.value =
                    MainViewModel.viewModel.countriesState.value!!.c_delete
            }
            if (it > 0) {
                viewModel.tertiarySelectAllText.value =
                    if (it == viewModel.schemes.value?.size) {
                        MainViewModel.viewModel.countriesState.value!!.c_deselect_all
                    } else MainViewModel.viewModel.countriesState.value!!.c_select_all
            } else {
                viewModel.tertiarySelectAllText.value =
                    MainViewModel.viewModel.countriesState.value!!.c_select_all
            }
        }
        // Only the count changes here; the items' selected flags are left as they are. If schemes
        // is still null, selecting all sets the count to null.
        viewModel.secondaryChecked.observe(this) {
            if (it) {
                viewModel.secondaryCount.value =
                    viewModel.schemes.value?.size
            } else {
                viewModel.secondaryCount.value = 0
            }
        }
        // Each list the DAO emits for this videoId and season replaces schemes.
        launch(this) {
            AppDatabase.instance.downloadDao().observeRange(videoId, season)
                .collectLatest { viewModel.schemes.value = it }
        }
    }

    /**
     * In selection mode a tap flips the selected flag of the item at position in schemes and moves
     * the count by one, e.g. from 2 to 1 when a selected item is tapped. The !! calls throw if
     * schemes or the count is null. Outside selection mode the tap opens the player for the item's
     * season and episode.
     */
    private val selectionHandler: (View, DownloadItem?, Int) -> Unit = { _, scheme, position ->
        scheme?.let { schemeItem ->
            if (viewModel.loading.value == true) {
                if (schemeItem.selected) {
                    viewModel.schemes.value?.get(position)!!.selected = false
                    viewModel.secondaryCount.value =
                        viewModel.secondaryCount.value!! - 1
                } else {
                    viewModel.schemes.value?.get(position)!!.selected = true
                    viewModel.secondaryCount.value =
                        viewModel.secondaryCount.value!! + 1
                }
                // The flags were changed on the existing items, so the list is resubmitted and
                // fully redrawn.
                adapter.submitList(viewModel.schemes.value as MutableList<DownloadItem>?)
                adapter.notifyDataSetChanged()
            } else {
                CK.PlayerLauncher.start(
                    this,
                    videoId,
                    schemeItem.season,
                    schemeItem.episode,
                    true
                )
            }
        }
    }

    /**
     * The first back press leaves selection mode. A second press closes the screen.
     */
    override fun onBackPressed() {
        if (viewModel.loading.value == true) {
            viewModel.loading.value = false
            return
        }
        super.onBackPressed()
    }
}
