/*
 * Runs a verse search for the input field and shows the matches in a paged list. Typed text is
 * debounced through a delayed task that calls search, while the IME search action and the list's
 * load-more callback call search directly. search builds a query for the suggestion provider
 * registered for SearchActivity, reads the cursor on a background coroutine and passes the rows to
 * updateResults on the main thread. A lifecycle observer sets destroyed on ON_DESTROY, and the
 * delayed task and the coroutine both check that flag before they touch any views. Tapping a row
 * logs an event and reports its sura and ayah to the dialog's listener.
 */
package com.garvalix.labs.androidquran.ui.helpers.search

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bb.aa.util.ColorUtils
import com.garvalix.dialog.QuranGuideDialog
import com.bb.aa.util.KeyboardUtils
import com.bb.aa.search.SearchAdapter
import com.bb.aa.search.SearchResult
import com.bb.aa.core.AppPreferences
import com.bb.aa.util.DeviceUtils
import com.bb.aa.util.EventTracker
import com.bb.aa.util.LogUtils
import com.bb.aa.handler.WebBridgeHost
import com.garvalix.labs.androidquran.R
import com.garvalix.labs.androidquran.ui.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchQuranHelper internal constructor(
    private val searchInput: EditText,
    private val clearButton: View,
    private val resultList: RecyclerView,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    dialog: QuranGuideDialog,
) {

    /**
     * Set only by the lifecycle observer and never reset, so work started before destruction can
     * see it and skip view updates.
     */
    var destroyed = false
        private set
    private val debounceDelay: Long = 500L
    /**
     * Read once during construction, so a theme change made later does not recolor the input text.
     */
    private val isLightTheme = !AppPreferences.getInstance(context).isNightMode
    /**
     * Resolved lazily on first query; if either this or searchableInfo is null,
     * queryForSuggestions returns null and the search shows an empty result.
     */
    private val searchManager: SearchManager? by lazy {
        context.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
    }
    private val searchableInfo: SearchableInfo? by lazy {
        searchManager?.getSearchableInfo(ComponentName(context,
            SearchActivity::class.java))
    }
    private val suggestionAdapter: SearchAdapter = SearchAdapter(context)
    var debouncer: WebBridgeHost = WebBridgeHost()
    private var queryLimit = 10
    /**
     * Filled by fillFromCursor for each cursor; -1 marks a missing column, which makes the getters
     * return 0 or null.
     */
    private var suggestText1Column = -1
    private var suggestText2Column = -1
    private var suggestIntentDataIdColumn = -1
    private var suraColumn = -1
    private var ayahColumn = -1

    init {
        searchInput.addTextChangedListener(SearchTextWatcher(this))
        searchInput.setTextColor(
            ColorUtils.getColor(
                context,
                if (isLightTheme) R.color.color_333333 else R.color.color_7c7c7c
            )
        )
        // Only text longer than two characters is searched, but the search action is reported as
        // handled even when nothing is submitted.
        searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val s = searchInput.text.toString()
                if (!DeviceUtils.isEmptyOrNull(s) && s.length > 2) {
                    search(v.editableText, false)
                    KeyboardUtils.hideKeyboard(v)
                }
                return@setOnEditorActionListener true
            }
            false
        }
        clearButton.setOnClickListener {
            searchInput.setText("")
            suggestionAdapter.setNewData(null)
        }
        resultList.layoutManager = LinearLayoutManager(context)
        resultList.adapter = suggestionAdapter
        suggestionAdapter.setOnItemClickListener { _, _, position ->
            val info = suggestionAdapter.getItem(position)
            val params = Bundle().apply {
                putString("sura", info.sura.toString())
                putString("ayah", info.ayah.toString())
            }
            EventTracker.logEventWithParams(30101, params)
            dialog.listener?.onVerseSelected(info.sura, info.ayah)
        }
        // Each further page reuses the current input text, and search takes the adapter's item
        // count as the start offset.
        suggestionAdapter.loadMoreModule.isAutoLoadMore = true
        suggestionAdapter.loadMoreModule.isEnableLoadMore = true
        suggestionAdapter.loadMoreModule.setOnLoadMoreListener {
            LogUtils.logDebug("db loadMore")
            search(searchInput.text.toString(), true)
        }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event === Lifecycle.Event.ON_DESTROY) {
                onDestroy()
            }
        })
    }

    private fun fillFromCursor(
        c: Cursor?,
        results: ArrayList<SearchResult>,
    ) {
        // A null cursor adds no rows, so the caller gets an empty list.
        if (c == null) {
            return
        }
        try {
            suggestText1Column = c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)
            suggestText2Column = c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)
            suggestIntentDataIdColumn =
                c.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)
            suraColumn = c.getColumnIndex("sura")
            ayahColumn = c.getColumnIndex("ayah")
        } catch (ignored: Exception) {
        }
        // An exception while reading ends the loop but keeps the rows already added; finally
        // closes the cursor in every case, so callers must not use it afterwards.
        try {
            if (c.moveToFirst()) {
                do {
                    val result = SearchResult()
                    result.text = getStringColumn(c, suggestText1Column)
                    val detail = getStringColumn(c, suggestText2Column)
                    val dataId = getIntColumn(c, suggestIntentDataIdColumn)
                    result.sura = getIntColumn(c, suraColumn)
                    result.ayah = getIntColumn(c, ayahColumn)
                    results.add(result)
                } while (c.moveToNext())
            }
        } catch (ignored: Exception) {
        } finally {
            c.close()
        }
    }

    /**
     * A missing column or a failed read gives 0 rather than throwing.
     */
    private fun getIntColumn(cursor: Cursor, column: Int): Int {
        return try {
            if (column == -1) 0 else cursor.getInt(column)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * A missing column or a failed read gives null rather than throwing.
     */
    private fun getStringColumn(cursor: Cursor, column: Int): String? {
        return try {
            if (column == -1) null else cursor.getString(column)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a content URI from the searchable's authority, its optional suggestPath and
     * search_suggest_query. If the searchable defines a selection, the query and start go in as
     * selection arguments; otherwise the query becomes a path segment and start is not sent. For
     * example, with no path or selection, query "mercy" and limit 10 give the path
     * search_suggest_query/mercy with limit=10.
     */
    private fun queryForSuggestions(
        searchable: SearchableInfo?,
        query: String,
        limit: Int,
        start: Int,
    ): Cursor? {
        if (searchable == null) {
            return null
        }
        val authority = searchable.suggestAuthority ?: return null
        val uriBuilder = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(authority)
            .query("")
            .fragment("")
        val basePath = searchable.suggestPath
        if (basePath != null) {
            uriBuilder.appendEncodedPath(basePath)
        }
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
        var selection: String? = null
        var selArgs: Array<String>? = null
        val pathSel = searchable.suggestSelection
        if (pathSel != null) {
            selection = pathSel
            selArgs = arrayOf(query, start.toString())
        } else {
            uriBuilder.appendPath(query)
        }
        // A limit of zero or less adds no limit parameter.
        if (limit > 0) {
            uriBuilder.appendQueryParameter("limit", limit.toString())
        }
        val uri = uriBuilder.build()

        val cr = context.contentResolver
        return cr.query(uri, null, selection, selArgs, null)
    }

    fun showResultViews() {
        clearButton.visibility = View.VISIBLE
        resultList.visibility = View.VISIBLE
    }

    private fun onDestroy() {
        destroyed = true
    }

    /**
     * A page of fewer than 10 rows counts as the last page and turns load-more off. For example, 7
     * rows end paging, while 10 rows mark the load complete and let the next page load.
     */
    private fun updateResults(result: ArrayList<SearchResult>, append: Boolean) {
        if (result.size < 10) {
            suggestionAdapter.loadMoreModule.loadMoreEnd()
            suggestionAdapter.loadMoreModule.isEnableLoadMore = false
        } else {
            suggestionAdapter.loadMoreModule.loadMoreComplete()
            suggestionAdapter.loadMoreModule.isEnableLoadMore = true
        }

        if (append) {
            suggestionAdapter.addData(result)
        } else {
            suggestionAdapter.setNewData(result)
        }
        // An empty result does not hide the list; only search hides it, when the text is empty.
        if (result.isNotEmpty()) {
            resultList.visibility = View.VISIBLE
        }
    }

    private fun queryCursor(keyword: CharSequence?, start: Int): Cursor? {
        var keyword = keyword
        if (keyword == null) keyword = ""
        // The query runs only while the input and its window are visible; otherwise the search
        // gets null and shows no rows.
        if (searchInput.visibility == View.VISIBLE && searchInput.windowVisibility == View.VISIBLE) {
            var c: Cursor? = null
            try {
                c = queryForSuggestions(searchableInfo, keyword.toString(), queryLimit, start)
                // Reading count makes the provider query run inside this try, so a
                // RuntimeException is caught here and the cursor is closed.
                c?.count
                return c
            } catch (ex: RuntimeException) {
                // a failed suggestion query yields no results
                c?.close()
            }
        }
        return null
    }

    /**
     * Empty text hides the list and the clear button. A one-character text logs the event and
     * shows the clear button but runs no query.
     */
    private fun search(txt: CharSequence?, append: Boolean) {
        if (txt == null || txt.isEmpty()) {
            resultList.visibility = View.GONE
            clearButton.visibility = View.GONE
            return
        }
        val params = Bundle().apply {
            putString("txt", txt.toString())
        }
        EventTracker.logEventWithParams(30052, params)
        clearButton.visibility = View.VISIBLE
        if (txt.length < 2) {
            return
        }

        suggestionAdapter.keyword = txt.toString()
        // The flag is checked before and after the switch to Main, because the helper may be
        // destroyed while the query is still running.
        GlobalScope.launch {
            // A fresh search starts at 1; an appended page starts at the number of items already
            // shown.
            val cursor = queryCursor(txt, if (append) suggestionAdapter.itemCount else 1)
            val result = ArrayList<SearchResult>()
            fillFromCursor(cursor, result)
            if (!destroyed) {
                launch(Dispatchers.Main) {
                    if (!destroyed) updateResults(result, append)
                }
            }
        }
    }

    internal class SearchTextWatcher(private val helper: SearchQuranHelper) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Each change to text longer than two characters cancels any pending task and posts a new
         * one after debounceDelay, so only the last edit in a burst runs a search. For example,
         * quickly typing "abcd" posts a task at "abc", replaces it at "d" and searches "abcd"
         * once, 500 ms later. Shorter text cancels the pending task and clears the list.
         */
        override fun afterTextChanged(s: Editable?) {
            val st = s.toString()
            if (!DeviceUtils.isEmptyOrNull(st) && st.length > 2) {
                helper.debouncer.removeCallbacksAndMessages(null)
                helper.debouncer.postDelayed(DebouncedSearchTask(s, this), helper.debounceDelay)
            } else {
                helper.debouncer.removeCallbacksAndMessages(null)
                helper.suggestionAdapter.setNewData(null)
            }
        }

        /**
         * Holds the Editable that was passed to afterTextChanged, so search receives whatever that
         * object contains when the task runs.
         */
        internal class DebouncedSearchTask(
            private val s: Editable?,
            private val watcher: SearchTextWatcher,
        ) : Runnable {
            override fun run() {
                // A task that is still pending at destruction does nothing.
                if (watcher.helper.destroyed) return
                watcher.helper.search(s, false)
            }
        }

    }

}
