/*
 * Runs app-level requests and exposes their network status as LiveData. Each fetch method builds a
 * parameter map, calls a DeviceDataRt method and posts the returned PagedDataState into a private
 * MutableLiveData. The public state fields switchMap onto the networkState of the state posted
 * last. refreshAccountOrConfig chooses between the device-details request and the config request,
 * depending on whether a user token is stored.
 */
package com.bb.aa.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.blankj.utilcode.util.AppUtils
import com.bb.aa.util.DeviceUtils
import com.app.core.data.EmptyChecker
import com.app.core.prefs.PreferenceStore
import com.bb.aa.util.BrandUtils
import com.bb.aa.util.DeviceInfo
import com.bb.aa.util.UserPrefs
import com.blankj.utilcode.util.NetworkUtils
import com.evtator.common.api.model.Config
import com.evtator.common.api.model.WbAccountData
import com.evtator.common.net.response.BaseResponse
import com.smart.religion.model.PushConfigItem
import com.smart.religion.model.SourceBranchCommitRt
import com.smart.religion.ui.data.DeviceDataRt

/**
 * These keys are read when building the fetchAccount map; a missing value becomes an empty string.
 */
private const val KEY_INVITER_CODE = "INVITER_CODE"
private const val KEY_INVITER_CHANEL = "INVITER_CHANNEL"
private const val KEY_INVITER_AAID = "INVITER_AAID"
/**
 * Written with epoch milliseconds just before each config request from refreshAccountOrConfig.
 */
private const val KEY_REFRESH_COMMON_CONFIG_TIME = "REFRESH_COMMON_CONFIG_TIME"

class AppConfigViewModel : ViewModel() {

  private val accountResult = MutableLiveData<PagedDataState<WbAccountData>>()
  /**
   * switchMap drops the previous source each time a new state is posted, so observers only see the
   * latest request's networkState; the cast holds because switchMap returns a MediatorLiveData.
   */
  val accountState =
    Transformations.switchMap(accountResult) { it.networkState } as MutableLiveData<NetworkState>

  init {
    Transformations.switchMap(accountResult) { it.data }
  }

  private val configResult = MutableLiveData<PagedDataState<ArrayList<Config>>>()
  val configState =
    Transformations.switchMap(configResult) { it.networkState } as MutableLiveData<NetworkState>

  init {
    Transformations.switchMap(configResult) { it.data }
  }

  private val branchResult = MutableLiveData<PagedDataState<BaseResponse>>()
  val branchState =
    Transformations.switchMap(branchResult) { it.networkState } as MutableLiveData<NetworkState>

  init {
    Transformations.switchMap(branchResult) { it.data }
  }

  private val pushConfigResult = MutableLiveData<PagedDataState<ArrayList<PushConfigItem>>>()

  init {
    Transformations.switchMap(pushConfigResult) { it.networkState } as MutableLiveData<NetworkState>
    Transformations.switchMap(pushConfigResult) { it.data }
  }

  /**
   * postValue may be called off the main thread; if several values are posted before dispatch,
   * only the last one reaches observers.
   */
  fun fetchConfig() {
    configResult.postValue(DeviceDataRt.fetchWbCommonConfig(hashMapOf()))
  }

  fun fetchPushConfig() {
    pushConfigResult.postValue(DeviceDataRt.fetchLocalPushConfig())
  }

  /**
   * Device, network and stored inviter details are sent together with the fixed app value
   * "Muslim".
   */
  fun fetchAccount() {
    accountResult.postValue(
      DeviceDataRt.activateWb(
        hashMapOf(
          "deviceId" to DeviceUtils.getAndroidID(),
          "model" to DeviceUtils.getModel(),
          "os" to BrandUtils.getBrand(),
          "version" to DeviceUtils.getVersion(),
          "appVersion" to AppUtils.getAppVersionName(),
          "network" to NetworkUtils.getNetworkType().name,
          "country" to DeviceInfo.getCountry(),
          "mac" to DeviceUtils.getMacAddress(),
          "inviterCode" to PreferenceStore.getInstance().getString(KEY_INVITER_CODE, ""),
          "inviterChannel" to PreferenceStore.getInstance().getString(KEY_INVITER_CHANEL, ""),
          "aaId" to PreferenceStore.getInstance().getString(KEY_INVITER_AAID, ""),
          "app" to "Muslim",
          "gaid" to PreferenceStore.getInstance().getString("GOOGLE_AAID", "")
        )
      )
    )
  }

  fun refreshAccountOrConfig() {
    // With no stored token, device details are sent first; otherwise the refresh time is saved
    // before the config request is posted.
    if (EmptyChecker.isEmpty(UserPrefs.getToken())) {
      fetchAccount()
    } else {
      PreferenceStore.getInstance()
        .putLong(KEY_REFRESH_COMMON_CONFIG_TIME, System.currentTimeMillis())
      fetchConfig()
    }
  }

  /**
   * Copies the request fields one-to-one, adds fixed os and source values, and turns each slash in
   * the Android ID into an underscore, e.g. "ab/cd" becomes "ab_cd".
   */
  fun createBranchLink(request: SourceBranchCommitRt) {
    branchResult.postValue(
      DeviceDataRt.commitWbBranchData(
        hashMapOf(
          "os" to "android",
          "app" to request.app,
          "source" to "branch",
          "creationSource" to request.creationSource,
          "feature" to request.feature,
          "matchGuaranteed" to request.matchGuaranteed,
          "marketing" to request.marketing,
          "clickedBranchLink" to request.clickedBranchLink,
          "oneTimeUse" to request.oneTimeUse,
          "campaign" to request.campaign,
          "isFirstSession" to request.isFirstSession,
          "channel" to request.channel,
          "adPartnerName" to request.adPartnerName,
          "ad" to request.ad,
          "seconds" to request.seconds,
          "gaid" to PreferenceStore.getInstance().getString("GOOGLE_AAID", ""),
          "aid" to DeviceUtils.getAndroidID().replace('/', '_')
        )
      )
    )
  }
}
