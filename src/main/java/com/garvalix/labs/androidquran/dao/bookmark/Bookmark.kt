package com.garvalix.labs.androidquran.dao.bookmark

/**
 * A bookmarked page (sura and ayah null) or ayah, with the ids of its tags. BookmarkJsonAdapter
 * builds it through the constructor that fills in the defaults.
 */
data class Bookmark(
    val id: Long,
    val sura: Int?,
    val ayah: Int?,
    val page: Int,
    val timestamp: Long = System.currentTimeMillis(),
    val tags: List<Long> = emptyList(),
    val ayahText: String? = null
)
