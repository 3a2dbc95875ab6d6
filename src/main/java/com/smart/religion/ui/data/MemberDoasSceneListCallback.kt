/*
 * Handles the member scene list requested by DoasRepository.memberDoasSceneInfo. A non-null list
 * is posted with success; a null list or a failed call becomes an error state.
 */
package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import androidx.lifecycle.MutableLiveData
import com.smart.religion.R
import com.smart.religion.app.App
import com.smart.religion.model.DoasSceneInfoResponse
import com.smart.religion.model.DoasSceneItemInfo

class MemberDoasSceneListCallback(
    val listLiveData: MutableLiveData<ArrayList<DoasSceneItemInfo>>,
    val networkState: MutableLiveData<NetworkState>
) : JsonCallback<DoasSceneInfoResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        networkState.postValue(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: DoasSceneInfoResponse) {
        // A null list becomes the localized request_error. Unlike the detail and category
        // callbacks, nothing is cached here.
        if (res.data != null) {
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
