/*
 * Picks the data LiveData out of each posted type-list state, so TypeListViewModel.typeList
 * switches to the newest list source on every load.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasTypeListInfo

object TypeListDataMapper: Function<PagedDataState<ArrayList<DoasTypeListInfo>>, LiveData<ArrayList<DoasTypeListInfo>>> {
	override fun apply(input: PagedDataState<ArrayList<DoasTypeListInfo>>): LiveData<ArrayList<DoasTypeListInfo>> {
		return input.data
	}
}
