/*
 * Shows a paged list of live channels for the type id and name passed in the launching intent.
 * init requests the first page, wires the adapter's click listener and puts the intent's name into
 * channelName. loadChannelPage keeps the page counter and hands its direction to the result, error
 * and progress handlers, which update the LiveData fields bound to the layout. Tapping a channel
 * opens the player with that channel's id and the same type id and name.
 */
package app.filter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.viewmodel.MainViewModel
import request.launchRequestOnIO
import app.model.DeviceInfo
import app.net.repository.AppServices
import app.net.repository.LiveListContinuation
import app.ui.adapter3.ChannelAdapter
import app.base.BaseViewModel
import app.base.BindingConfig
import app.ui.binding.ToolbarBinding
import app.ui2.BaseBindingDialog
import com.b.R

class ChannelListActivity : BaseBindingDialog<ToolbarBinding, BaseViewModel>(R.layout.activity_channel_list, BaseViewModel::class.java) {
    val channels: MutableLiveData<List<DeviceInfo>> = MutableLiveData()
    val channelName: MutableLiveData<String> = MutableLiveData()
    val adapter = ChannelAdapter()

    val loadingState = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val noMoreData = MutableLiveData(false)
    val hasPreviousPage = MutableLiveData(false)
    /**
     * Starts at 1, one past DEFAULT_PAGE, and loadChannelPage rewrites it before every request.
     */
    private var page = DEFAULT_PAGE + 1

    private val itemClickListener = { _: View, bean: DeviceInfo?, _: Int ->
        if (bean != null) DetailLauncher.PlayerLauncher.start(this, bean.id, source = "live", typeId = intent?.getIntExtra("typeId", 0) ?: 0, name = intent?.getStringExtra("name") ?: "")
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun createBindingConfig(): BindingConfig? {
        val config = BindingConfig(17, this)
        config.add(3, adapter)
        config.add(44, viewModel)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun init(savedInstanceState: Bundle?) {
        loadChannelPage(DEFAULT_PAGE)

        adapter.itemClickListener = itemClickListener
        channelName.setValue(intent?.getStringExtra("name"))
    }

    fun loadChannelPage(direction: Int) {
        // Direction DEFAULT_PAGE resets to page 1, and any other value moves relative to the
        // current page, so from page 3 a direction of 1 asks for page 4 and -1 asks for page 2.
        // The counter changes before the request is sent, so it has already moved even if the
        // request then fails.
        page = if (direction == DEFAULT_PAGE) DEFAULT_PAGE + 1 else page + direction

        launchRequestOnIO({
            // The type id comes from the intent each time and falls back to 0 when the extra is
            // absent.
            AppServices.apiClient.fetchChannelList(LiveListContinuation(intent?.getIntExtra("typeId", 0) ?: 0, 0, page, null))
        }) {
            onResult = ListResultHandler(direction, this@ChannelListActivity)
            onError = LoadErrorHandler(this@ChannelListActivity)
            onProgress = ProgressStateSetter(direction, this@ChannelListActivity)
        }
    }

}
