/*
 * Caches the reader configurations and tracks the selected one. The list is held in the static
 * readers field and stored in an ObjectBox box. The selection is held in selected, and its id is
 * saved in key-value storage. When no id is saved, or the saved id is not in the box, a default is
 * chosen: the first element of a given list, or otherwise the first stored reader with status 1.
 */
package com.bb.aa.qg;

import io.objectbox.Box;
import com.bb.aa.database.BoxStoreHolder;
import kotlin.collections.CollectionsKt;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.storage.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;
import com.evtator.common.objectbox.ReaderConfig;
import com.evtator.common.objectbox.ReaderConfig_;
import com.garvalix.labs.androidquran.voice.VoiceManager;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Configs.
 */
public final class ReaderConfigManager {

    public final static ReaderConfigManager instance = new ReaderConfigManager();

    public static final Box<ReaderConfig> box;

    static {
        BoxStore boxStore = BoxStoreHolder.INSTANCE.getBoxStore();
        box = boxStore != null ? boxStore.boxFor(ReaderConfig.class) : null;
    }

    /**
     * restoreSelection sets this and may leave it null when no reader is found.
     */
    public static ReaderConfig selected;
    // saved cache
    public static final ArrayList<ReaderConfig> readers = new ArrayList<>();

    private static final String KEY = "KEY_SELECT_READER_ID";

    public ReaderConfig getSelectedReader() {
        // The first call restores the selection with no list, so the default comes from the
        // database.
        if (selected == null) {
            ensureSelection(this, null, 1, null);
        }
        return selected;
    }

    /**
     * With a null list, queries the box for the first reader whose status is 1, or returns null
     * when there is no box. Otherwise returns the list's first element, or null for an empty list.
     */
    public ReaderConfig findDefaultReader(List<? extends ReaderConfig> list) {
        ReaderConfig value;
        if (list == null) {
            QueryBuilder<ReaderConfig> configQuery = box != null ? box.query() : null;
            if (configQuery != null) {
                configQuery.equal(ReaderConfig_.status, 1L);
            }
            Query<ReaderConfig> query = configQuery != null ? configQuery.build() : null;
            value = query != null ? query.findFirst() : null;
        } else {
            value = CollectionsKt.getOrNull(list, 0);
        }
        return value;
    }

    public static void ensureSelection(ReaderConfigManager manager, List<? extends ReaderConfig> list, int mask, Object marker) {
        // When bit 1 of mask is set, the given list is replaced by null, so the default comes from
        // the database.
        if ((mask & 1) != 0) {
            list = null;
        }

        manager.restoreSelection(list);
    }

    public final ArrayList<ReaderConfig> getReaders() {
        return readers;
    }

    public final void setReaders(List<? extends ReaderConfig> list) {
        readers.clear();
        // A null or empty list reloads the cache from the box and restores the selection from
        // stored data alone.
        if (list == null || list.isEmpty()) {
            // query and set selection
            List<ReaderConfig> datas = box != null ? box.getAll() : null;
            if (datas != null) {
                readers.addAll(datas);
            }
            ensureSelection(this, null, 1, null);
        } else {
            readers.addAll(list);
            if (box != null) {
                // Storing first lets restoreSelection find a saved id that belongs to a reader in
                // this list.
                box.put((List<ReaderConfig>) list);
            }
            restoreSelection(list);
        }
    }

    /**
     * 读取保存的阅读器
     */
    public final void restoreSelection(List<? extends ReaderConfig> list) {
        long saved = KVStorage.openDefaultStorage().getLong(KEY, -1);
        ReaderConfig val;
        // A missing key reads as -1, so with nothing saved the default reader is chosen directly.
        if (saved < 0L) {
            val = this.findDefaultReader(list);
        } else {
            // find in database
            val = box != null ? box.get(saved) : null;
            if (val == null) {
                // default
                val = this.findDefaultReader(list);
            }
        }
        if (val != null) {
            // Writing the chosen id back makes later calls take the saved-id path.
            KVStorage.openDefaultStorage().putLong(KEY, val.id);
        }
        selected = val;
    }

    public void selectReader(ReaderConfig readerConfig) {
        Intrinsics.checkNotNullParameter(readerConfig, "readerConfig");
        // getSelectedReader loads the stored selection first when none is held, so the comparison
        // uses the current reader. Playback is reset only on an actual change.
        if (!Intrinsics.areEqual(readerConfig, this.getSelectedReader())) {

            selected = readerConfig;

            /**
             * Save and persist
             */
            if (this.getSelectedReader() != null) {
                KeyValueStore kv = KVStorage.openDefaultStorage();
                ReaderConfig selected = this.getSelectedReader();
                Intrinsics.checkNotNull(selected);
                kv.putLong(KEY, selected.id);
            }

            VoiceManager.INSTANCE.resetPlayback();
        }
    }

}
