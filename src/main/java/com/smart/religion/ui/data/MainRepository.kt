/*
 * Issues the app's backend requests through the inherited RequestProxy helpers and hands each
 * result back as a PagedDataState holding a result LiveData and a NetworkState LiveData. Each
 * state-returning method builds a new pair, posts running, and sends the request to
 * ApiHostConfig.getHost() plus a fixed path. Its JsonCallback then posts either the data followed
 * by success, or an error. createCity, prayCalendar and prayTimeHome also write server values into
 * PrayerManager and CalculateStore, so calling them changes the stored city, calendar and
 * calculation settings. loadReaderConfig instead passes the caller's own callback to the request.
 */
package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.repository.HomeDataHelper
import androidx.lifecycle.MutableLiveData
import com.bb.aa.urlpicker.ApiHostConfig
import com.bb.aa.viewmodel.RequestProxy
import com.app.util.CalculateStore
import com.app.util.PrayerManager
import com.evtator.common.net.response.BaseResponse
import com.garvalix.labs.androidquran.voice.model.ReaderConfigResponse
import com.smart.religion.R
import com.smart.religion.app.App
import com.smart.religion.model.AudioScoreItem
import com.smart.religion.model.AudioScoreListResponse
import com.smart.religion.model.CreateCityResData
import com.smart.religion.model.CreateCityResponse
import com.smart.religion.model.CreateDhikrResponse
import com.smart.religion.model.DhikrDbData
import com.smart.religion.model.DhikrResponse
import com.smart.religion.model.FridayMsgItem
import com.smart.religion.model.FridayMsgResponse
import com.smart.religion.model.HomeShowData
import com.smart.religion.model.PrayCalendarItem
import com.smart.religion.model.PrayCalendarResponse
import com.smart.religion.model.PrayTimeHomeResponse
import com.smart.religion.tools.net.ErrorCodeThrowable
import java.util.ArrayList
import java.util.HashMap

object MainRepository : RequestProxy() {




    /**
     * Sends no parameters (null) to /testing/audio. A success whose data is null is reported as an
     * error carrying the request_api_status_timeout string rather than as an empty list.
     */
    fun audioScoreList
                (
        ): PagedDataState<ArrayList<AudioScoreItem>> {
        // Each call creates its own LiveData pair, so the results of one call never reach
        // observers of another and concurrent requests share nothing.
        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<ArrayList<AudioScoreItem>>()
        val detailing = PagedDataState<ArrayList<AudioScoreItem>>(liveData, networkState) {

        }
        // Posted before the request starts. Since postValue delivers only the latest pending
        // value, a callback that answers before the main thread runs can replace running, and
        // observers then see only the final state.
        networkState.postValue(NetworkState.running)

        postStringParams(ApiHostConfig.getHost() + "/testing/audio",null, object : JsonCallback<AudioScoreListResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                // Only the message is kept here and the numeric code is dropped, unlike in
                // createCity and prayCalendar.
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: AudioScoreListResponse) {
                res?.let {
                    if (res.data!=null){
                        liveData.postValue(res.data!!)
                        // The data is posted before success, so the two main-thread dispatches are
                        // queued in that order and a success observer can already read liveData's
                        // value.
                        networkState.postValue(NetworkState.success)
                    }else{
                        networkState.postValue(NetworkState.error(Throwable(App.getInstance().resources.getString(R.string.request_api_status_timeout))))

                    }
                }
            }
        })

        return detailing
    }

    /**
     * Sends params through deleteWithParams to /duration/time and posts the whole BaseResponse on
     * any callback success. Its contents are not inspected here, so checking any status inside it
     * is left to the observer.
     */
    fun commitPageData
                (
        params:HashMap<String, Any>
        ): PagedDataState<BaseResponse> {
        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<BaseResponse>()
        val detailing = PagedDataState<BaseResponse>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        deleteWithParams(ApiHostConfig.getHost() + "/duration/time",params, object : JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: BaseResponse) {
                res?.let {
                    liveData.postValue(res)
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing
    }

    /**
     * Follows the same flow as commitPageData against /dhikr/verse and returns the full
     * CreateDhikrResponse rather than extracting its data.
     */
    fun commitDhikr(params:HashMap<String, Any>
    ): PagedDataState<CreateDhikrResponse> {

        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<CreateDhikrResponse>()
        val detailing = PagedDataState<CreateDhikrResponse>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        deleteWithParams(ApiHostConfig.getHost() + "/dhikr/verse",params, object : JsonCallback<CreateDhikrResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: CreateDhikrResponse) {
                res?.let {
                    liveData.postValue(res)
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing


    }
    /**
     * Follows the same flow against /dhikr/count, with a plain BaseResponse as the result.
     */
    fun commitDhikrRecord(params:HashMap<String, Any>
    ): PagedDataState<BaseResponse> {

        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<BaseResponse>()
        val detailing = PagedDataState<BaseResponse>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        deleteWithParams(ApiHostConfig.getHost() + "/dhikr/count",params, object : JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: BaseResponse) {
                res?.let {
                    liveData.postValue(res)
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing


    }
    /**
     * prayCityId is spliced into the path, so "42" targets host + /pray/city/42/calc/param. The
     * params are sent through putWithParams and the reply is posted whole.
     */
    fun commitPrayManualCorrection(prayCityId:String,params:HashMap<String, Any>
    ): PagedDataState<BaseResponse> {

        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<BaseResponse>()
        val detailing = PagedDataState<BaseResponse>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        putWithParams(ApiHostConfig.getHost() + "/pray/city/"+prayCityId+"/calc/param",params, object : JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: BaseResponse) {
                res?.let {
                    liveData.postValue(res)
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing


    }

    /**
     * Creates a city from params at /pray/city and posts only the inner data object, not the
     * wrapping response.
     */
    fun createCity(params:HashMap<String, Any>
    ): PagedDataState<CreateCityResData> {

        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<CreateCityResData>()
        val detailing = PagedDataState<CreateCityResData>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        deleteWithParams(ApiHostConfig.getHost() + "/pray/city",params, object : JsonCallback<CreateCityResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                // Failures carry an ErrorCodeThrowable with both the server code and the message,
                // so observers of this call can branch on the code.
                networkState.postValue(NetworkState.error(ErrorCodeThrowable().apply {
                    this.code = code
                    this.message = errMessage
                }))
            }

            override fun onSuccess(res: CreateCityResponse) {
                res?.let {
                    liveData.postValue(res.data)
                    // The new id is stored as a string in PrayerManager after the data post is
                    // queued and before success is posted; for id 15 the saved value is "15".
                    PrayerManager.getInstance().saveCityId(res.data.id.toString())
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing


    }

    /**
     * The id is appended to the path, so 7 targets /dhikr/verse/7. The params go through
     * postWithParams and the reply is posted whole.
     */
    fun deleteDhikr(params:HashMap<String, Any>,id:Long
    ): PagedDataState<BaseResponse> {

        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<BaseResponse>()
        val detailing = PagedDataState<BaseResponse>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        postWithParams(ApiHostConfig.getHost() + "/dhikr/verse/"+id,params, object : JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: BaseResponse) {
                res?.let {
                    liveData.postValue(res)
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing


    }

    /**
     * Fetches the list from /dhikr with string-only params. A null data field becomes the
     * timeout-message error, as in audioScoreList.
     */
    fun dhikrList(params:HashMap<String, String>
    ): PagedDataState<DhikrDbData> {

        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<DhikrDbData>()
        val detailing = PagedDataState<DhikrDbData>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        postStringParams(ApiHostConfig.getHost() + "/dhikr",params, object : JsonCallback<DhikrResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: DhikrResponse) {
                res?.let {
                    if (res.data!=null){
                        // The response list is wrapped in a DhikrDbData with fromDb set to false,
                        // so observers receive that wrapper type rather than the bare list.
                        var list = DhikrDbData()
                        list.fromDb = false
                        list.arrayList = res.data
                        liveData.postValue(list)
                        networkState.postValue(NetworkState.success)
                    }else{
                        networkState.postValue(NetworkState.error(Throwable(App.getInstance().resources.getString(R.string.request_api_status_timeout))))

                    }
                }
            }
        })

        return detailing


    }

    /**
     * Shares the /dhikr/verse/{id} path with deleteDhikr but goes through putWithParams; id 7
     * targets /dhikr/verse/7.
     */
    fun editDhikr(params:HashMap<String, Any>,id:Long
    ): PagedDataState<BaseResponse> {

        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<BaseResponse>()
        val detailing = PagedDataState<BaseResponse>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        putWithParams(ApiHostConfig.getHost() + "/dhikr/verse/"+id,params, object : JsonCallback<BaseResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: BaseResponse) {
                res?.let {
                    liveData.postValue(res)
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing


    }

    /**
     * 获取周五寄语列表
     */
    fun fridayMsgs
                (
        params:HashMap<String, String>
        ): PagedDataState<ArrayList<FridayMsgItem>> {
        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<ArrayList<FridayMsgItem>>()
        val detailing = PagedDataState<ArrayList<FridayMsgItem>>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        // Uses the same null-data handling as audioScoreList: missing data is posted as the
        // timeout-message error and liveData is left unset.
        postStringParams(ApiHostConfig.getHost() + "/friday/message",params, object : JsonCallback<FridayMsgResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: FridayMsgResponse) {
                res?.let {
                    if (res.data!=null){
                        liveData.postValue(res.data!!)
                        networkState.postValue(NetworkState.success)
                    }else{
                        networkState.postValue(NetworkState.error(Throwable(App.getInstance().resources.getString(R.string.request_api_status_timeout))))

                    }
                }
            }
        })

        return detailing
    }


    /**
     * Loads calendar entries from /pray/calendar, caches them in PrayerManager and refreshes the
     * CalculateStore settings from the first entry.
     */
    fun prayCalendar
                (
        params:HashMap<String, String>
    ): PagedDataState<ArrayList<PrayCalendarItem>> {
        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<ArrayList<PrayCalendarItem>>()
        val detailing = PagedDataState<ArrayList<PrayCalendarItem>>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)
        postStringParams(ApiHostConfig.getHost() + "/pray/calendar",params, object : JsonCallback<PrayCalendarResponse>() {
            override fun onFailure(code: Int, errMessage: String) {

                // Keeps the server code alongside the message, as createCity does.
                networkState.postValue(NetworkState.error(ErrorCodeThrowable().apply {
                    this.code = code
                    this.message = errMessage
                }))
            }

            override fun onSuccess(res: PrayCalendarResponse) {
                res?.let {
                    // No null check comes first, so a response without data still ends in success,
                    // with null posted and passed to saveCalendar.
                    liveData.postValue(res.data)

                    //缓存日历数据
                    PrayerManager.getInstance().saveCalendar(res.data)

                    // Only index 0 drives the settings, so with 30 entries, entries 1 to 29 are
                    // ignored here. An empty list, or a first entry without time, skips the
                    // settings but still reaches success.
                    if(res.data!=null && res.data!!.size>0
                        && res.data!![0]!=null && res.data!![0].time!=null){
                        res.data!![0].time?.let {
                            // The calculator id is resolved to an entry through findCalculaterById
                            // before it is saved, while juristics and adjust are set directly by
                            // id; prayTimeHome repeats these three steps.
                            CalculateStore.savePrayCalculate(CalculateStore.findCalculaterById(it.calculator))
                            CalculateStore.setCurrentJuristicsById(it.juristics)
                            CalculateStore.setCurrentAdjustById(it.adjust)
                        }
                    }
                    networkState.postValue(NetworkState.success)
                }
            }
        })

        return detailing
    }

    /**
     * Fetches the home-screen payload, converts it for display, and stores prayer times,
     * corrections and city id before reporting success.
     */
    fun prayTimeHome
                (
        params:HashMap<String, String>
    ): PagedDataState<HomeShowData> {
        val networkState = MutableLiveData<NetworkState?>()
        val liveData = MutableLiveData<HomeShowData>()
        val detailing = PagedDataState<HomeShowData>(liveData, networkState) {

        }
        networkState.postValue(NetworkState.running)

        postStringParams(ApiHostConfig.getHost() + "/pray/time/home",params, object : JsonCallback<PrayTimeHomeResponse>() {
            override fun onFailure(code: Int, errMessage: String) {
                networkState.postValue(NetworkState.error(Throwable(errMessage)))
            }

            override fun onSuccess(res: PrayTimeHomeResponse) {
                res?.let {
                    if (res.data!=null){
                        // HomeDataHelper builds the displayed HomeShowData from the response data,
                        // and the raw data itself is not posted.
                        liveData.postValue(HomeDataHelper.buildHomeShowData(res.data!!))

                        // These store calls run on the callback thread before success is posted,
                        // and each reads a field of the same response.
                        PrayerManager.getInstance().setPrayerData(res.data?.prayTime,true)
                        PrayerManager.getInstance().saveCorrections(res.data?.calcParam)
                        PrayerManager.getInstance().saveCityId(res.data?.prayCityId)

                        // Skipped when prayTime is null. Otherwise it applies the same calculator,
                        // juristics and adjust update as prayCalendar, so CalculateStore reflects
                        // whichever of the two calls answered last.
                        res.data?.prayTime?.let {
                            CalculateStore.savePrayCalculate(CalculateStore.findCalculaterById(it.calculator))
                            CalculateStore.setCurrentJuristicsById(it.juristics)
                            CalculateStore.setCurrentAdjustById(it.adjust)
                        }

                        networkState.postValue(NetworkState.success)
                    }else{
                        networkState.postValue(NetworkState.error(Throwable(App.getInstance().resources.getString(R.string.request_api_status_timeout))))

                    }
                }
            }
        })

        return detailing
    }

    /**
     * Unlike the other methods, this returns nothing and creates no LiveData: the caller's
     * callback receives the /quran/reciter result or failure directly.
     */
    fun loadReaderConfig(callback: JsonCallback<ReaderConfigResponse>) {
        getWithoutParams(ApiHostConfig.getHost() + "/quran/reciter", callback)
    }
}
