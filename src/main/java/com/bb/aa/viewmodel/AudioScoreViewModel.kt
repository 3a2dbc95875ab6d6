package com.bb.aa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.AudioScoreItem
import com.smart.religion.ui.data.MainRepository

/**
 * The user's recitation scores: each load hands a new repository result to result, from which
 * networkState and scoreList are both taken.
 */
class AudioScoreViewModel : ViewModel() {
    private val result = MutableLiveData<PagedDataState<ArrayList<AudioScoreItem>>>()

    val networkState: LiveData<NetworkState> = Transformations.switchMap(result) { it.networkState }
    val scoreList: LiveData<ArrayList<AudioScoreItem>> = Transformations.switchMap(result) { it.data }

    fun loadScoreList() {
        result.value = MainRepository.audioScoreList()
    }
}
