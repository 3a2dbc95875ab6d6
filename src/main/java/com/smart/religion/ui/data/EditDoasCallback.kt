package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import com.bb.aa.t0.r
import com.evtator.common.net.response.BaseResponse

/**
 * The body is not inspected, so any response that arrives is treated as a successful edit.
 */
class EditDoasCallback(
    val data: r<Boolean>,
    val networkState: r<NetworkState>
) : JsonCallback<BaseResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        networkState.l(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: BaseResponse) {
        data.l(true)
        networkState.l(NetworkState.SUCCESS)
    }
}
