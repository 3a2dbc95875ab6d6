/*
 * Turns the response to a create request into a true flag followed by the success state. A failure
 * posts only an error state built from the message.
 */
package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import androidx.lifecycle.MutableLiveData
import com.evtator.common.net.response.BaseResponse

class PutDoasCallback(
    val data: MutableLiveData<Boolean>,
    val networkState: MutableLiveData<NetworkState>
): JsonCallback<BaseResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        networkState.postValue(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: BaseResponse) {
        data.postValue(true)
        networkState.postValue(NetworkState.success)
    }

}
