package com.bb.aa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.AllahNamesItem
import com.smart.religion.ui.data.NNnamesRepository

/**
 * The 99 names of Allah: each load hands a new repository result to result, from which state and
 * names are both taken.
 */
class AllahNamesViewModel : ViewModel() {
    private val result = MutableLiveData<PagedDataState<ArrayList<AllahNamesItem>>>()

    val state: LiveData<NetworkState> = Transformations.switchMap(result) { it.networkState }
    val names: LiveData<ArrayList<AllahNamesItem>> = Transformations.switchMap(result) { it.data }

    fun loadNames() {
        result.value = NNnamesRepository.requestNNnames()
    }
}
