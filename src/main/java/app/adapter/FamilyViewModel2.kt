/*
 * Holds screen state for family membership: a localized title, member lists, the stored family
 * info and derived button states. The spots-left text and both button alphas are recomputed from
 * memberCount. The owner flag follows whether the user's isFamily value equals 1. loadFamilyParams
 * fetches parameters in a coroutine owned by this view model and passes success results to
 * SettingsUpdater.
 */
package app.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.model.FamilyInfo
import app.model.FamilyInvite
import app.net.repository.AppServices
import app.net.repository.FetchFamilyParamsRequest
import app.coroutine.CoroutineLauncher
import app.ui3.NonNullLiveData
import app.util.ScreenUtils
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.fenvatra.R

class FamilyViewModel2 : BaseViewModel() {

    val title = LocaleUtils.format2(
        MainViewModel.viewModel.countriesState.value.family_add_member_step_1, 
        ScreenUtils.getString(R.string.app_name)
    )

    val members = MutableLiveData<List<FamilyInvite>>()
    val selectedMember = MutableLiveData<FamilyInvite?>()
    /**
     * Starts from the family info cached in UserPreferences, so a value is present before any
     * fetch completes.
     */
    val familyInfo = MutableLiveData<FamilyInfo?>(UserPreferences.instance.familyParam)
    val owner = MainViewModel.viewModel.userBeanState.map { it.isFamily == 1 }
    val loading = MutableLiveData<Boolean>(false)

    val memberCount = NonNullLiveData(0)

    val spotsLeftText = memberCount.map { count ->
        LocaleUtils.format2(MainViewModel.viewModel.countriesState.value.family_spots_left, count)
    }

    /**
     * Full opacity needs a memberCount above zero and isFamily equal to 1, so a count of 0 gives
     * 0.1 in every case. isFamily is only read, so changing it does not recompute the alpha.
     */
    val addButtonAlpha = memberCount.map { count ->
        if (count > 0 && MainViewModel.viewModel.userBeanState.value.isFamily == 1) 1f else 0.1f
    }

    val inviteButtonAlpha = memberCount.map { count ->
        if (count > 0 && MainViewModel.viewModel.userBeanState.value.isFamily == 1) 1f else 0.4f
    }

    fun loadFamilyParams() {
        CoroutineLauncher.launch(
            owner = this,
            block = { AppServices.apiClient.request(FetchFamilyParamsRequest()) }
        ) {
            onSuccess = SettingsUpdater(this@FamilyViewModel2)
        }
    }
}
