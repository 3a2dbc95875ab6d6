/*
 * Persists per-user metadata for recordings in an ObjectBox box. save inserts a row on each call,
 * and the other methods look up the first row whose name matches case-insensitively and whose
 * userId equals the current user's. When no BoxStore is available at class load, historyBox is
 * null and every method falls back to a no-op or a default.
 */
package com.bb.aa.recorder;

import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.core.AdShowGate;
import com.bb.aa.util.UserPrefs;
import com.evtator.common.objectbox.RecordHistory;
import com.evtator.common.objectbox.RecordHistory_;
import com.garvalix.data.model.SuraAyah;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

public final class RecordHistoryRepository {
    public static final RecordHistoryRepository instance = new RecordHistoryRepository();
    /**
     * Set once in the static block below; null if BoxStoreHolder has no store.
     */
    public static final Box<RecordHistory> historyBox;

    static {
        BoxStore store = BoxStoreHolder.INSTANCE.getBoxStore();
        historyBox = store != null ? store.boxFor(RecordHistory.class) : null;
    }

    public final void save(SuraAyah suraAyah, int index, String name, long duration) {
        // A new entity is created on each call, so saving the same name twice leaves two rows, and
        // the lookups below return whichever one findFirst picks.
        RecordHistory history = new RecordHistory();
        history.userId = UserPrefs.getUserId();
        history.sura = suraAyah.sura;
        history.ayah = suraAyah.ayah;
        history.index = index;
        history.name = name;
        history.duration = duration;
        Box<RecordHistory> entityBox = historyBox;
        if (entityBox != null) {
            entityBox.put(history);
        }
    }

    public final void delete(String name) {
        Box<RecordHistory> entityBox = historyBox;
        if (entityBox == null) {
            return;
        }
        QueryBuilder<RecordHistory> builder = entityBox.query();
        builder.equal(RecordHistory_.name, name, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        builder.equal(RecordHistory_.userId, UserPrefs.getUserId());
        RecordHistory historyEntity = builder.build().findFirst();
        if (historyEntity != null) {
            entityBox.remove(historyEntity);
        }
    }

    public final boolean isRecentlyRead(String name) {
        Box<RecordHistory> entityBox = historyBox;
        if (entityBox == null) {
            // With no box, this reports true, while getDuration reports 0.
            return true;
        }
        QueryBuilder<RecordHistory> builder = entityBox.query();
        builder.equal(RecordHistory_.name, name, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        builder.equal(RecordHistory_.userId, UserPrefs.getUserId());
        RecordHistory historyEntity = builder.build().findFirst();
        // A missing row gives false without calling AdShowGate.
        return historyEntity != null && AdShowGate.isOpen(historyEntity.readTime);
    }

    public final void markRead(String name) {
        Box<RecordHistory> entityBox = historyBox;
        if (entityBox == null) {
            return;
        }
        QueryBuilder<RecordHistory> builder = entityBox.query();
        builder.equal(RecordHistory_.name, name, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        builder.equal(RecordHistory_.userId, UserPrefs.getUserId());
        RecordHistory historyEntity = builder.build().findFirst();
        if (historyEntity != null) {
            // Stamped in wall-clock milliseconds and written back with put, which updates the
            // existing row because the fetched entity already has an id.
            historyEntity.readTime = System.currentTimeMillis();
            entityBox.put(historyEntity);
        }
    }

    public final long getDuration(String name) {
        Box<RecordHistory> entityBox = historyBox;
        if (entityBox == null) {
            return 0L;
        }
        QueryBuilder<RecordHistory> builder = entityBox.query();
        builder.equal(RecordHistory_.name, name, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        builder.equal(RecordHistory_.userId, UserPrefs.getUserId());
        RecordHistory historyEntity = builder.build().findFirst();
        // Returns 0 for a missing row; RecordListAdapter multiplies the result by 1000, so the
        // stored duration is treated as seconds.
        return historyEntity != null ? historyEntity.duration : 0L;
    }
}
