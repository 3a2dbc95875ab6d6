/*
 * Loads one dua scene and fills its items with Quran verse text. A repository state posted into
 * sceneResult is split by two switchMap mappers into networkState and sceneData. When items are
 * already present, a background pass fills them in place and posts the same object straight to
 * sceneData and networkState.
 */
package com.bb.aa.ui

import com.bb.aa.ayah.AyahRange
import com.bb.aa.cache.AyahInfoLoader
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.core.QuranSingletons
import com.blankj.utilcode.util.ThreadUtils
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.ui.data.DoasRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class DoasSceneViewModel: ViewModel() {
	private val sceneResult = MutableLiveData<PagedDataState<DoasSceneItemInfo>>()

	/**
	 * switchMap returns a MediatorLiveData, which is a MutableLiveData subclass, so this cast lets
	 * loadItemDetails post into it directly.
	 */
	val networkState = Transformations.switchMap(sceneResult, SceneStateMapper) as MutableLiveData<NetworkState>

	val sceneData = Transformations.switchMap(sceneResult, SceneDataMapper) as MutableLiveData<DoasSceneItemInfo>

	val ayahRepository = AyahInfoLoader()

	fun loadSceneById(id: Int) {
		sceneResult.postValue(DoasRepository.doasDetailList(id))
	}

	fun loadItemDetails(itemInfo: DoasSceneItemInfo) {
		// Null or empty items mean the detail has not been fetched yet, so the whole scene is
		// requested by id and arrives through sceneResult.
		if (itemInfo.items.isNullOrEmpty()) {
			loadSceneById(itemInfo.id)
			return
		}
		ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
			override fun doInBackground(): Boolean {
				itemInfo.items?.forEachIndexed { index, item ->
					if (index == 0) {
						item.expanded = true
					}
					if (item.sura > 0) {
						// Start and end are the same sura and ayah, and only the first returned
						// ayah is used. Items with sura 0 or less keep their existing text.
						val quranAyahInfo = ayahRepository.loadAyahs(AyahRange(item.sura, item.ayah, item.sura, item.ayah, 1))
								?.getOrNull(0)
						quranAyahInfo?.also {
							item.arabic = quranAyahInfo.arabicText
							item.read = quranAyahInfo.pronText
							item.translation = it.texts.getOrNull(0)?.text?.toString().orEmpty()
							// The reference reads as the sura name, a space, then sura:ayah; sura
							// 2, ayah 255 gives the name followed by 2:255.
							item.refrence = QuranSingletons.instance.getSuraNameFormatter().getSuraName(item.sura) + " " + item.sura + ":" + item.ayah
						}
					}
				}
				return true
			}

			override fun onSuccess(result: Boolean?) {
				sceneData.postValue(itemInfo)
				networkState.postValue(NetworkState.success)
			}
		})
	}

}
