package com.garvalix.labs.androidquran.dao.bookmark

import com.garvalix.labs.androidquran.dao.RecentPage
import com.garvalix.labs.androidquran.dao.Tag

/**
 * Everything a bookmark backup holds: the tags, the bookmarks and the recently read pages.
 */
data class BookmarkData(
    val tags: List<Tag> = emptyList(),
    val bookmarks: List<Bookmark> = emptyList(),
    val recentPages: List<RecentPage> = emptyList()
)
