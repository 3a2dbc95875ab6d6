/*
 * Wraps several backend calls in one object built on RequestProxy. Most methods follow one
 * pattern. They create a data LiveData and a NetworkState LiveData and bundle them in a
 * PagedDataState. They post running, fire the request and return the state right away, before any
 * response arrives. The JsonCallback then posts either an error or the payload followed by
 * success. Successful responses are also written to local stores such as CalculateStore,
 * LocalPushHelper, UserPrefs and ConfigCache. requestStartup and registerDevice return nothing and
 * report no outcome.
 */
package com.smart.religion.ui.data

import com.bb.aa.ads.AdManager
import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.app.util.CalculateStore
import com.app.util.LocalPushHelper
import com.bb.aa.urlpicker.ApiHostConfig
import com.bb.aa.util.ConfigCache
import com.bb.aa.util.UserPrefs
import com.bb.aa.viewmodel.RequestProxy
import androidx.lifecycle.MutableLiveData
import com.evtator.common.api.model.AccountRs
import com.evtator.common.api.model.Config
import com.evtator.common.api.model.StartThemeResponse
import com.evtator.common.api.model.WbAccountData
import com.evtator.common.net.response.BaseResponse
import com.smart.religion.model.CalculateData
import com.smart.religion.model.CalculateResponse
import com.smart.religion.model.CommonConfigRs
import com.smart.religion.model.LocalPushConfigResponse
import com.smart.religion.model.PushConfigItem
import com.smart.religion.tools.StartViewThemeManager
import com.smart.religion.ui.activity.pray.PersistentNotiService
import java.util.ArrayList
import java.util.HashMap

object DeviceDataRt : RequestProxy() {

    /**
     * Posts params to /pray/time/calculator. On success it publishes the data and, when the data
     * is present, caches its calculator, juristic and adjust lists.
     */
    fun fetchCalculatorData(params: HashMap<String, String>): PagedDataState<CalculateData> {
        val networkLiveData = MutableLiveData<NetworkState>()
        val dataLiveData = MutableLiveData<CalculateData>()
        // An empty block handed to PagedDataState as its third argument, so invoking it has no
        // effect.
        val detailing = {

        }
        val proxy = PagedDataState(dataLiveData, networkLiveData, detailing)
        // postValue hands values to the main thread and keeps only the latest. If running and
        // success are both posted before the main thread runs, observers may see only success.
        networkLiveData.postValue(NetworkState.running)

        postStringParams(ApiHostConfig.getHost() + "/pray/time/calculator", params, object :
                JsonCallback<CalculateResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkLiveData.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(response: CalculateResponse) {
                // The data is posted before the null check, so observers can receive a null
                // payload followed by success.
                dataLiveData.postValue(response.data)
                if (response.data != null) {
                    CalculateStore.saveCalculaterList(response.data.calculators)
                    CalculateStore.saveJuristicsList(response.data.juristics)
                    CalculateStore.saveAdjustsList(response.data.adjusts)
                }
                // Success is posted even when the data was null, so observers need to check the
                // payload themselves.
                networkLiveData.postValue(NetworkState.success)
            }

        })
        return proxy
    }


    /**
     * Posts with no params to /common/push. It publishes the push list and passes it to
     * LocalPushHelper, with no null check here.
     */
    fun fetchLocalPushConfig(): PagedDataState<ArrayList<PushConfigItem>> {
        val networkLiveData = MutableLiveData<NetworkState>()
        val dataLiveData = MutableLiveData<ArrayList<PushConfigItem>>()
        val detailing = {

        }
        val proxy = PagedDataState(dataLiveData, networkLiveData, detailing)
        networkLiveData.postValue(NetworkState.running)

        postStringParams(ApiHostConfig.getHost() + "/common/push", null, object :
                JsonCallback<LocalPushConfigResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkLiveData.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(response: LocalPushConfigResponse) {
                dataLiveData.postValue(response.data)
                LocalPushHelper.saveLocalPushes(response.data)
                networkLiveData.postValue(NetworkState.success)
            }

        })
        return proxy
    }


    /**
     * Sent with putWithParams to /member/inviter/establish. The whole BaseResponse is the result,
     * so success only means the callback reached onSuccess.
     */
    fun establishMemberInviter(params: HashMap<String, Any>): PagedDataState<BaseResponse> {
        val networkLiveData = MutableLiveData<NetworkState>()
        val dataLiveData = MutableLiveData<BaseResponse>()
        val detailing = {

        }
        val proxy = PagedDataState(dataLiveData, networkLiveData, detailing)
        networkLiveData.postValue(NetworkState.running)

        putWithParams(ApiHostConfig.getHost() + "/member/inviter/establish", params, object :
                JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkLiveData.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(response: BaseResponse) {
                dataLiveData.postValue(response)
                networkLiveData.postValue(NetworkState.success)
            }

        })
        return proxy
    }

    /**
     * Nothing is returned and failures are ignored; on success the start theme is stored through
     * StartViewThemeManager.
     */
    fun requestStartup() {
        postStringParams(ApiHostConfig.getHost() + "/common/startup", null, object :
                JsonCallback<StartThemeResponse>() {
            override fun onSuccess(response: StartThemeResponse) {
                StartViewThemeManager.saveStartTheme(response.data)
            }

            override fun onFailure(code: Int, errMessage: String) {

            }
        })
    }

    /**
     * Sent through deleteWithParams to /activation; the account data from the response is the
     * result.
     */
    fun activateWb(params: HashMap<String, Any>): PagedDataState<WbAccountData> {
        val networkLiveData = MutableLiveData<NetworkState>()
        val dataLiveData = MutableLiveData<WbAccountData>()
        val detailing = {

        }
        val proxy = PagedDataState(dataLiveData, networkLiveData, detailing)
        networkLiveData.postValue(NetworkState.running)
        deleteWithParams(ApiHostConfig.getHost() + "/activation", params, object :
                JsonCallback<AccountRs>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkLiveData.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(accountResponse: AccountRs) {
                dataLiveData.postValue(accountResponse.data)
                // When account data is present, the user status is set to 0 and the account is
                // saved, both before success is posted.
                if (accountResponse.data != null) {
                    UserPrefs.setUserStatus(0)
                    UserPrefs.saveAccount(accountResponse.data)
                    val newer = accountResponse.data?.run {
                        this.newer
                    }
                }

                networkLiveData.postValue(NetworkState.success)
            }

        })
        return proxy
    }

    /**
     * Same shape as establishMemberInviter, but sent to /source/branch; the whole response becomes
     * the result.
     */
    fun commitWbBranchData(params: HashMap<String, Any>): PagedDataState<BaseResponse> {
        val networkLiveData = MutableLiveData<NetworkState>()
        val dataLiveData = MutableLiveData<BaseResponse>()
        val detailing = {

        }
        val proxy = PagedDataState(dataLiveData, networkLiveData, detailing)
        networkLiveData.postValue(NetworkState.running)
        // Sent through deleteWithParams, the same call activateWb and registerDevice use.
        deleteWithParams(ApiHostConfig.getHost() + "/source/branch", params, object :
                JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkLiveData.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(response: BaseResponse) {
                dataLiveData.postValue(response)
                networkLiveData.postValue(NetworkState.success)
            }

        })
        return proxy
    }

    /**
     * Posts params to /common/config and publishes the config list.
     */
    fun fetchWbCommonConfig(params: HashMap<String, String>): PagedDataState<ArrayList<Config>> {
        val networkLiveData = MutableLiveData<NetworkState>()
        val dataLiveData = MutableLiveData<ArrayList<Config>>()
        val detailing = {

        }
        val proxy = PagedDataState(dataLiveData, networkLiveData, detailing)
        networkLiveData.postValue(NetworkState.running)

        postStringParams(ApiHostConfig.getHost() + "/common/config", params, object :
                JsonCallback<CommonConfigRs>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkLiveData.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(response: CommonConfigRs) {
                dataLiveData.postValue(response.data)
                // When data is present, the configs are cached first, then
                // PersistentNotiService.firstRun is set and the global ad config is loaded; none
                // of this runs for a null payload.
                if (response.data != null) {
                    ConfigCache.saveConfigs(response.data)
                    PersistentNotiService.firstRun = true
                    AdManager.loadAdGlobalConfig()
                }
                networkLiveData.postValue(NetworkState.success)
            }

        })
        return proxy
    }

    /**
     * Sent through deleteWithParams to /member/device/register. Both callbacks are empty, so
     * callers get no result or error.
     */
    fun registerDevice(params: HashMap<String, Any>) {
        deleteWithParams(ApiHostConfig.getHost() + "/member/device/register", params, object :
                JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {

            }

            override fun onSuccess(response: BaseResponse) {

            }

        })
    }
}
