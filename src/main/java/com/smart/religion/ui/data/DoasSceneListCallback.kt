package com.smart.religion.ui.data

import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import com.bb.aa.t0.r
import com.smart.religion.R
import com.smart.religion.app.App
import com.smart.religion.model.DoasSceneInfoResponse
import com.smart.religion.model.DoasSceneItemInfo

/**
 * An empty list is still non-null, so it counts as success. Only a null list becomes an error.
 */
class DoasSceneListCallback(
    val listLiveData: r<ArrayList<DoasSceneItemInfo>>,
    val networkState: r<NetworkState>
) : JsonCallback<DoasSceneInfoResponse>() {
    override fun onFailure(code: Int, errMessage: String) {
        networkState.l(NetworkState.error(Throwable(errMessage)))
    }

    override fun onSuccess(res: DoasSceneInfoResponse) {
        if (res.data != null) {
            listLiveData.l(res.data)
            networkState.l(NetworkState.SUCCESS)
        } else {
            // The error uses the generic request_error text because the response carries no
            // message of its own.
            networkState.l(
                NetworkState.error(
                    Throwable(App.getInstance2().resources.getString(R.string.request_error))
                )
            )
        }
    }
}
