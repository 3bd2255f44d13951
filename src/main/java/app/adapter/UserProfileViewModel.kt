package app.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.MovieInfo
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.common.database.AppDatabase
import com.fenvatra.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserProfileViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)
    val items = MutableLiveData<List<MovieInfo>>(emptyList())
    val refreshing = MutableLiveData(false)

    val errorText = MutableLiveData<String?>()

    // 默认头像
    val avatarResId = MainViewModel.viewModel.vipStateState.map(VipAvatarResolver)
    val vipStatus = MutableLiveData(UserPreferences.instance.isFirstMineShare)

    /*
     * The states under the names the mine screen's binding (HomeFragmentBinding3) reads: the share
     * row's badge and unlock choice follow the first-share flag, the share button shows while the
     * profile loads and reads the error text, the avatar follows the VIP state, and the play record
     * list is the database's played list.
     */
    val showOpen: MutableLiveData<Boolean> get() = vipStatus
    val showButton: MutableLiveData<Boolean> get() = loading
    val iconRes get() = avatarResId
    val buttonText: MutableLiveData<String?> get() = errorText
    val playRecords: MutableLiveData<List<MovieInfo>> get() = items

    val sessionObserver = Observer<Any?> {

    }

    init {
        viewModelScope.launch {
            // collectLatest replaces the list on every database emission. It stops when
            // viewModelScope is cancelled on clear.
            AppDatabase.dao().observeAllPlayed().collectLatest {

                items.value = it
            }
        }
        // observeForever has no lifecycle owner, so this observer must be removed in onCleared.
        MainViewModel.viewModel.userBeanState.observeForever(sessionObserver)
    }

    override fun onCleared() {
        // 移除对用户信息的观察
        MainViewModel.viewModel.userBeanState.removeObserver(sessionObserver)
    }

    fun refresh(firstLoad: Boolean) {
        // The spinner shows only on the first load. The refreshUserInfo callback clears it
        // whatever the result.
        if (firstLoad) loading.value = true
        MainViewModel.viewModel.run {
            loadReminders(
                null,
                true
            )
            loadFeedbackMessages(true)
            refreshUserInfo { result ->
                loading.value = false
            }
            refreshVideoReminderCount(false)
        }
    }

    object VipAvatarResolver : Function1<Boolean?, Int> {
        /**
         * A null VIP state throws here, because of the !! on isVip.
         */
        override fun invoke(isVip: Boolean?): Int =
            if (isVip!!) R.drawable.img_default_vip_avatar else R.drawable.img_default_avatar
    }
}
