/*
 * Turns the outcome of the names request into LiveData updates. A failure becomes an error state.
 * A success publishes the list, stores it through AllahNamesCache and then marks the state as
 * success.
 */
package com.smart.religion.ui.data

import com.app.util.AllahNamesCache
import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import androidx.lifecycle.MutableLiveData
import com.smart.religion.model.AllAhNamesResponse
import com.smart.religion.model.AllahNamesItem
import com.smart.religion.tools.net.ErrorCodeThrowable

class AllahNamesCallback(
    val listData: MutableLiveData<ArrayList<AllahNamesItem>>,
    val networkState: MutableLiveData<NetworkState>,
) : JsonCallback<AllAhNamesResponse>() {

    override fun onFailure(code: Int, errMessage: String) {
        // Carries the numeric code along with the message, so an observer of the error state can
        // tell failures apart by code rather than by text alone.
        val target = ErrorCodeThrowable()
        target.code = code
        target.message = errMessage
        networkState.postValue(NetworkState.error(target))
    }

    override fun onSuccess(res: AllAhNamesResponse) {
        // Posted before the success state, so an observer that reacts to success can find the list
        // already queued for delivery.
        listData.postValue(res.data)
        AllahNamesCache.saveAllahNames(res.data)
        networkState.postValue(NetworkState.success)
    }
}
