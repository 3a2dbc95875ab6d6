/*
 * Turns the /ramadan response into the LiveData pair that RamadanRepository handed out. A body
 * with data is turned into the detail list, its raw data is cached, and then the list and success
 * are published. Any other outcome publishes only an error state.
 */
package com.smart.religion.ui.data

import androidx.lifecycle.MutableLiveData
import com.bb.aa.ha.JsonCallback
import com.bb.aa.network.NetworkState
import com.bb.aa.viewmodel.RamadanHelper
import com.smart.religion.R
import com.smart.religion.app.App
import com.smart.religion.model.RamadanDetailListItem
import com.smart.religion.model.RamadanResponse

/**
 * <p>Ramadan response callback</p>
 */
class RamadanResponseCallback(
        val data: MutableLiveData<ArrayList<RamadanDetailListItem>>,
        val networkState: MutableLiveData<NetworkState>
) : JsonCallback<RamadanResponse>() {

    override fun onSuccess(res: RamadanResponse) {
        if (res.data != null) {
            val detailListItems = RamadanHelper.buildDetailList(res.data)
            RamadanHelper.saveDetailCache(res.data)
            // The list is set before the success state, so an observer that reacts to success
            // already finds the new list in data.
            data.value = detailListItems
            networkState.value = NetworkState.success
        } else {
            // A response without data counts as a failure, using a message from string resources
            // because no server text exists here.
            networkState.value = NetworkState.error(Throwable(App.getInstance().resources.getString(R.string.fail_to_fetch_data)))
        }
    }

    override fun onFailure(code: Int, errMessage: String) {
        // The server's message is passed through unchanged, and data keeps whatever value it held
        // before.
        networkState.value = NetworkState.error(Throwable(errMessage))
    }
}
