/*
 * Publishes the category list and stores it in DuaCache. A null list or a failed request becomes
 * an error state with a message instead.
 */
package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import androidx.lifecycle.MutableLiveData
import com.bb.aa.ui.DuaCache
import com.smart.religion.R
import com.smart.religion.app.App
import com.smart.religion.model.DoasTypeListInfo
import com.smart.religion.model.DoasTypeListResponse

class DoasTypeListCallback(
    val listLiveData: MutableLiveData<ArrayList<DoasTypeListInfo>>,
    val networkState: MutableLiveData<NetworkState>
) : JsonCallback<DoasTypeListResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        networkState.postValue(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: DoasTypeListResponse) {
        val data = res.data
        // Only a non-null list is cached, so a null response leaves any previously cached
        // categories untouched.
        if (data != null) {
            DuaCache.putDuaTypes(data)
            listLiveData.postValue(res.data)
            networkState.postValue(NetworkState.success)
        } else {
            networkState.postValue(
                NetworkState.error(
                    Throwable(App.getInstance2().resources.getString(R.string.request_error))
                )
            )
        }
    }
}
