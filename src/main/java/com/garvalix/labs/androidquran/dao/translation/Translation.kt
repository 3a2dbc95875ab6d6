package com.garvalix.labs.androidquran.dao.translation

/**
 * A translation as the translations list describes it: its file (name, url, folder to save to,
 * download type), its versions, language, translator names and place in the list.
 */
data class Translation(
    val id: Int,
    val minimumVersion: Int,
    val currentVersion: Int,
    val displayName: String,
    val downloadType: String,
    val fileName: String,
    val fileUrl: String,
    val saveTo: String,
    val languageCode: String,
    val translator: String? = null,
    val translatorForeign: String? = null,
    val displayOrder: Int = -1
)
