package com.bb.aa.ui

import androidx.lifecycle.LiveData
import com.bb.aa.m.a
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasSceneItemInfo

object SceneListDataMapper: a<PagedDataState<ArrayList<DoasSceneItemInfo>>, LiveData<ArrayList<DoasSceneItemInfo>>> {
	/**
	 * Returns only the list; the state part is taken by SceneListStateMapper.
	 */
	override fun apply(input: PagedDataState<ArrayList<DoasSceneItemInfo>>): LiveData<ArrayList<DoasSceneItemInfo>> {
		return input.data
	}
}
