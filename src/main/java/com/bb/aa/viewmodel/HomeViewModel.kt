/*
 * Holds the home screen's request results as LiveData and starts the requests that fill them. Most
 * loaders build a parameter map, call MainRepository or DeviceDataRt, and post the returned
 * PagedDataState into a result LiveData with postValue, so they may be called off the main thread.
 * Paired switchMap fields then follow the networkState and data inside whichever state object was
 * posted last. loadPlan and loadReaderConfig work through callbacks instead, and mainHandler
 * queues delayed home-refresh events that cancelDelayed can drop.
 */
package com.bb.aa.viewmodel

import android.os.Handler
import android.os.Looper
import com.bb.aa.cache.PlanReminder
import com.bb.aa.ha.JsonCallback
import com.bb.aa.event.PlanService
import org.greenrobot.eventbus.EventBus
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.qg.ReaderConfigManager
import com.app.util.CalculateStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bb.aa.util.DateUtils
import com.bb.aa.util.DeviceUtils
import com.evtator.common.net.response.BaseResponse
import com.garvalix.labs.androidquran.model.plan.PlanListResponse
import com.garvalix.labs.androidquran.voice.model.ReaderConfigResponse
import com.smart.religion.model.CalcParamITem
import com.smart.religion.model.CalculateData
import com.smart.religion.model.CreateCityRequestModel
import com.smart.religion.model.CreateCityResData
import com.smart.religion.model.HomeShowData
import com.smart.religion.model.PrayCalendarItem
import com.smart.religion.model.PrayTimeHomeRequestModel
import com.smart.religion.model.PrayerTimeData
import com.smart.religion.model.event.RefreshHomeData
import com.smart.religion.ui.data.DeviceDataRt
import com.smart.religion.ui.data.MainRepository
import java.util.Date

class HomeViewModel : ViewModel() {

    val prayerTimeResult = MutableLiveData<PagedDataState<PrayerTimeData>>()
    /**
     * The cast holds because switchMap returns a MediatorLiveData, which is a MutableLiveData.
     */
    private val prayerTimeState = Transformations.switchMap(prayerTimeResult) { it.networkState } as MutableLiveData<NetworkState>
    /**
     * Each newly posted PagedDataState makes switchMap drop its subscription to the previous data
     * LiveData and observe the new one, so observers only see the latest request.
     */
    private val prayerTimeData = Transformations.switchMap(prayerTimeResult) { it -> it.data }

    /**
     * Shared by refreshHomeDelayed and cancelDelayed; it runs on the main looper, so queued
     * refresh events are posted from the main thread.
     */
    val mainHandler  = Handler(Looper.getMainLooper())

    val guideResult = MutableLiveData<PagedDataState<HomeShowData>>()
    private val guideState = Transformations.switchMap(guideResult) { it.networkState } as MutableLiveData<NetworkState>
    private val guideData = Transformations.switchMap(guideResult) { it -> it.data }

    val homeResult = MutableLiveData<PagedDataState<HomeShowData>>()
    val homeState = Transformations.switchMap(homeResult) { it.networkState } as MutableLiveData<NetworkState>
    val homeData = Transformations.switchMap(homeResult) { it -> it.data }

    val statusResult = MutableLiveData<PagedDataState<BaseResponse>>()
    private val statusState = Transformations.switchMap(statusResult) { it.networkState } as MutableLiveData<NetworkState>
    private val statusData = Transformations.switchMap(statusResult) { it -> it.data }

    val planResult = MutableLiveData<PlanListResponse>()

    val calculateResult = MutableLiveData<PagedDataState<CalculateData>>()
    val calculateState = Transformations.switchMap(calculateResult) { it.networkState } as MutableLiveData<NetworkState>
    private val calculatedData = Transformations.switchMap(calculateResult) { it -> it.data }

    val submitResult = MutableLiveData<PagedDataState<BaseResponse>>()
    private val submitState = Transformations.switchMap(calculateResult) { it.networkState } as MutableLiveData<NetworkState>
    private val submitData = Transformations.switchMap(calculateResult) { it -> it.data }

    /**
     * These are public, so the UI can observe calendarState and calendarData for loading status
     * and the item list separately.
     */
    val calendarResult = MutableLiveData<PagedDataState<ArrayList<PrayCalendarItem>>>()
    val calendarState = Transformations.switchMap(calendarResult) { it.networkState } as MutableLiveData<NetworkState>
    val calendarData = Transformations.switchMap(calendarResult) { it -> it.data }

    val createCityResult = MutableLiveData<PagedDataState<CreateCityResData>>()
    val createCityState = Transformations.switchMap(createCityResult) { it.networkState } as MutableLiveData<NetworkState>
    private val createCityData = Transformations.switchMap(createCityResult) { it -> it.data }
    

    fun calculate() {
        // An empty map is passed, so the request carries no extra parameters.
        calculateResult.postValue(DeviceDataRt.fetchCalculatorData(HashMap()))
    }

    fun submitCalculation(
        cityId: String?,
        calcParamList: ArrayList<CalcParamITem>?
    ) {
        // When there are no parameters or no city id, the method returns without posting, and
        // submitResult keeps its previous value.
        if (calcParamList.isNullOrEmpty() || DeviceUtils.isEmptyOrNull(cityId)) {
            return
        }
        submitResult.postValue(cityId?.let {
            // The whole list goes under the single key calcParam, while the city id is passed to
            // the repository as its own argument.
            val query = HashMap<String, Any>()
            query["calcParam"] = calcParamList
            MainRepository.commitPrayManualCorrection(
                it, query
            )
        })
    }

    fun createCity(model: CreateCityRequestModel) {
        // The nine model fields are copied unchanged into the request map, keyed by their own
        // names.
        createCityResult.postValue(MainRepository.createCity(HashMap<String, Any>().apply {
            this["latitude"] = model.latitude
            this["longitude"] = model.longitude
            this["countryCode"] = model.countryCode
            this["countryName"] = model.countryName
            this["province"] = model.province
            this["cityCode"] = model.cityCode
            this["city"] = model.city
            this["district"] = model.district
            this["positionMode"] = model.positionMode
        }))
    }


    fun loadPlan() {
        PlanService().getRecommendedPlans(object : JsonCallback<PlanListResponse?>() {
            // The plan list is cached before it is posted, so observers reacting to planResult
            // already find it saved. A null model saves null data and posts null.
            override fun onSuccess(model: PlanListResponse?) {
                PlanReminder.savePlanList(model?.data)
                planResult.postValue(model)
            }

            // Failures are ignored, so planResult stays unchanged and observers get no signal.
            override fun onFailure(
                statusCode: Int,
                errorMsg: String?
            ) {
            }
        })
    }

    fun cancelDelayed() {
        // A null token removes every pending runnable and message on this handler, including every
        // refresh queued by refreshHomeDelayed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun refreshHomeDelayed(delayMillis: Long) {
        // Each call queues its own runnable. Two calls with delays of 1000 and 3000 post two
        // RefreshHomeData events, one after about a second and one after about three, unless
        // cancelDelayed runs first.
        mainHandler.postDelayed(Runnable { EventBus.getDefault().post(RefreshHomeData()) }, delayMillis)
    }

    fun loadCalendar(data: PrayTimeHomeRequestModel) {
        val calculate = CalculateStore.getPrayCalculate()
        // The stored calculation id becomes the calcMethod string, or an empty string when nothing
        // is stored. The check below also turns any value DeviceUtils counts as empty into an
        // empty string.
        var calcMethod = calculate?.id?.toString() ?: ""
        if (DeviceUtils.isEmptyOrNull(calcMethod)) {
            calcMethod = ""
        }
        calendarResult.postValue(MainRepository
            .prayCalendar(HashMap<String, String>().also {
                // Null coordinates are sent as empty strings rather than leaving their keys out of
                // the map.
                it["latitude"] = data.latitude ?: ""
                it["longitude"] = data.longitude ?: ""
                it["countryCode"] = DeviceUtils.nullToEmpty(data.countryCode)
                it["countryName"] = DeviceUtils.nullToEmpty(data.countryName)
                it["province"] = DeviceUtils.nullToEmpty(data.province)
                it["cityCode"] = DeviceUtils.nullToEmpty(data.cityCode)
                it["city"] = DeviceUtils.nullToEmpty(data.city)
                it["positionMode"] = data.positionMode.toString()
                it["prayCityId"] = DeviceUtils.nullToEmpty(data.prayCityId)
                it["calcMethod"] = calcMethod
                // The date is the device's current day as year, month and day digits with no
                // separators, so a result for a different day needs a new call.
                it["date"] = DateUtils.formatDate(Date(), "yyyyMMdd")
                // These three values go into the map without null handling, unlike the location
                // fields above.
                it["timezone"] = data.timezone
                it["juristicMethod"] = data.juristicMethod
                it["adjustingMethod"] = data.adjustingMethod
            }))
    }

    /**
     * Builds the same parameter map as loadCalendar but sends it to prayTimeHome and posts to
     * homeResult, so a change to one key list usually has to be repeated in the other.
     */
    fun loadHome(data: PrayTimeHomeRequestModel) {
        val calculate = CalculateStore.getPrayCalculate()
        var calcMethod = calculate?.id?.toString() ?: ""
        if (DeviceUtils.isEmptyOrNull(calcMethod)) {
            calcMethod = ""
        }
        homeResult.postValue(MainRepository
            .prayTimeHome(HashMap<String, String>().also {
                it["latitude"] = data.latitude ?: ""
                it["longitude"] = data.longitude ?: ""
                it["countryCode"] = DeviceUtils.nullToEmpty(data.countryCode)
                it["countryName"] = DeviceUtils.nullToEmpty(data.countryName)
                it["province"] = DeviceUtils.nullToEmpty(data.province)
                it["cityCode"] = DeviceUtils.nullToEmpty(data.cityCode)
                it["city"] = DeviceUtils.nullToEmpty(data.city)
                it["positionMode"] = data.positionMode.toString()
                it["prayCityId"] = DeviceUtils.nullToEmpty(data.prayCityId)
                it["calcMethod"] = calcMethod
                it["date"] = DateUtils.formatDate(Date(), "yyyyMMdd")
                it["timezone"] = data.timezone
                it["juristicMethod"] = data.juristicMethod
                it["adjustingMethod"] = data.adjustingMethod
            }))
    }

    fun loadReaderConfig() {
        // The reader list goes straight into the ReaderConfigManager instance and is not exposed
        // through any LiveData here. On failure nothing is updated, so the earlier reader list
        // stays in place.
        MainRepository.loadReaderConfig(object : JsonCallback<ReaderConfigResponse>() {

            override fun onSuccess(model: ReaderConfigResponse?) {
                ReaderConfigManager.instance.setReaders(model?.data)
            }

            override fun onFailure(
                statusCode: Int,
                errorMsg: String?
            ) {

            }
        })
    }

    fun clearDeviceData() {
        // This only triggers DeviceDataRt.requestStartup and posts nothing to this view model's
        // LiveData.
        DeviceDataRt.requestStartup()
    }
}
