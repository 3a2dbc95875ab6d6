/*
 * Exposes paged Ramadan detail results to the UI as two LiveData streams. loadRamadanDetails
 * pushes the repository's PagedDataState into result. switchMap then points networkState and items
 * at that state's own networkState and data LiveData, so observers follow the most recently issued
 * request. Each selector pulls out one field and is shared through a single companion instance.
 */
package com.smart.religion.ui.ramadan

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.smart.religion.model.RamadanDetailListItem
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.smart.religion.ui.data.RamadanRepository

class RamadanViewModel : ViewModel() {

  private val result = MutableLiveData<PagedDataState<ArrayList<RamadanDetailListItem>>>()

  /**
   * switchMap builds a MediatorLiveData, which is a subclass of MutableLiveData, so this cast
   * holds at runtime.
   */
  val networkState = Transformations.switchMap(result, NetworkStateSelector.instance) as MutableLiveData<NetworkState>

  val items: LiveData<ArrayList<RamadanDetailListItem>> = Transformations.switchMap(result, DataSelector.instance)

  class NetworkStateSelector : Function<PagedDataState<ArrayList<RamadanDetailListItem>>, LiveData<NetworkState>> {
    override fun apply(input: PagedDataState<ArrayList<RamadanDetailListItem>>): LiveData<NetworkState> {
      return input.networkState
    }

    companion object {
      val instance = NetworkStateSelector()
    }
  }

  class DataSelector : Function<PagedDataState<ArrayList<RamadanDetailListItem>>, LiveData<ArrayList<RamadanDetailListItem>>> {
    override fun apply(input: PagedDataState<ArrayList<RamadanDetailListItem>>): LiveData<ArrayList<RamadanDetailListItem>> {
      return input.data
    }

    companion object {
      val instance = DataSelector()
    }
  }

  fun loadRamadanDetails(){
    // Each call starts a new fetch with an empty parameter map. Setting value must happen on the
    // main thread, and it makes both switchMap outputs drop the previous request's sources.
    result.value = RamadanRepository.fetchRamadanDetails(HashMap())
  }
}
