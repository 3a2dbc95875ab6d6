/*
 * Writes RecordHistory objects to the store. The factory builds a cursor over a native handle
 * inside a transaction, and put packs the entity's fields into one native call keyed by column ids
 * copied from RecordHistory_.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * 用户录制记录表
 */
public final class RecordHistoryCursor extends Cursor<RecordHistory> {
    public static final RecordHistory_.RecordHistoryIdGetter idGetter = RecordHistory_.__ID_GETTER;

    /**
     * The native call places each value by property id, not by position.
     */
    public final static int userIdColumn = RecordHistory_.userId.id;
    public final static int suraColumn = RecordHistory_.sura.id;
    public final static int ayahColumn = RecordHistory_.ayah.id;
    public final static int indexColumn = RecordHistory_.index.id;
    public final static int nameColumn = RecordHistory_.name.id;
    public final static int durationColumn = RecordHistory_.duration.id;
    public final static int readTimeColumn = RecordHistory_.readTime.id;

    public static final class RecordHistoryCursorFactory implements io.objectbox.internal.CursorFactory<RecordHistory> {
        @Override
        public Cursor<RecordHistory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new RecordHistoryCursor(tx, cursorHandle, boxStore);
        }
    }

    public RecordHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecordHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RecordHistory entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(RecordHistory entity) {
        String name = entity.name;
        // A column id of 0 marks the slot unused, like the padding slots below, so a null name is
        // not written.
        int name_col = name != null ? nameColumn : 0;
        long rowId = collect313311(this.cursor, entity.id, 3,
                name_col, name, 0, null, 0, null, 0, null,
                userIdColumn, entity.userId, durationColumn, entity.duration, readTimeColumn, entity.readTime,
                suraColumn, entity.sura, ayahColumn, entity.ayah,
                indexColumn, entity.index,
                0, 0.0F, 0, 0.0D);
        // The store returns the row id, which is newly assigned when entity.id was 0; writing it
        // back makes a later put update this row instead of adding another.
        entity.id = rowId;
        return rowId;
    }
}
