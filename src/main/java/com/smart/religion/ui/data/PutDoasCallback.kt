package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import com.bb.aa.t0.r
import com.evtator.common.net.response.BaseResponse

/**
 * The body is ignored, so any response that arrives sets the data to true and the state to
 * SUCCESS.
 */
class PutDoasCallback(
    val data: r<Boolean>,
    val networkState: r<NetworkState>
): JsonCallback<BaseResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        networkState.l(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: BaseResponse) {
        data.l(true)
        networkState.l(NetworkState.SUCCESS)
    }

}
