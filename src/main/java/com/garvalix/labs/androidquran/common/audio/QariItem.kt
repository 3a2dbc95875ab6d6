package com.garvalix.labs.androidquran.common.audio

/**
 * A reciter whose audio the app can play: its id, name, the base url of its files and the local
 * folder they go to. Equal items share one cache entry.
 */
data class QariItem(val id: Int, val name: String, val url: String, val path: String)
