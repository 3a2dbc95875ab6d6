/*
 * Handles the response for a single dua detail. A non-null payload is cached under the requested
 * id and then published. A null payload or a failed request becomes an error state.
 */
package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import androidx.lifecycle.MutableLiveData
import com.bb.aa.ui.DuaCache
import com.smart.religion.R
import com.smart.religion.app.App
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.model.DoasSceneItemResponse

class DoasDetailCallback(
    val id: Int,
    val detailLiveData: MutableLiveData<DoasSceneItemInfo>,
    val networkState: MutableLiveData<NetworkState>
) : JsonCallback<DoasSceneItemResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        networkState.postValue(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: DoasSceneItemResponse) {
        val data = res.data
        // A response without data is reported as an error with the localized request_error text,
        // so observers never receive a null detail.
        if (data != null) {
            // Cached before it is published so that the offline branch of
            // DoasRepository.doasDetailList can later return this detail for the same id.
            DuaCache.putDuaDetail(id, data)
            detailLiveData.postValue(res.data)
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
