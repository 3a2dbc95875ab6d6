/*
 * Reports a delete request as a Boolean flag plus a network state. Only the arrival of a response
 * matters; its body is never read.
 */
package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import androidx.lifecycle.MutableLiveData
import com.evtator.common.net.response.BaseResponse

class DeleteDoasCallback(
    val data: MutableLiveData<Boolean>,
    val networkState: MutableLiveData<NetworkState>
) : JsonCallback<BaseResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        // Only the message is kept; the numeric code is dropped.
        networkState.postValue(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: BaseResponse) {
        data.postValue(true)
        networkState.postValue(NetworkState.success)
    }
}
