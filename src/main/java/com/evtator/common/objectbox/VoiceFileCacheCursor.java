/*
 * Writes VoiceFileCache objects: the factory wraps a native cursor handle, and put stores the
 * single flag and writes the row id back.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * 音频缓存
 */
public final class VoiceFileCacheCursor extends Cursor<VoiceFileCache> {

    public static final class VoiceFileCacheCursorFactory implements io.objectbox.internal.CursorFactory<VoiceFileCache> {
        @Override
        public Cursor<VoiceFileCache> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new VoiceFileCacheCursor(tx, cursorHandle, boxStore);
        }
    }

    public static final VoiceFileCache_.VoiceFileCacheIdGetter idGetter = VoiceFileCache_.__ID_GETTER;

    public final static int isFullColumn = VoiceFileCache_.isFull.id;


    public VoiceFileCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VoiceFileCache_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VoiceFileCache entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(VoiceFileCache entity) {
        // The flag travels as a long, 1 for true and 0 for false, in the first of four long slots;
        // the other three slots carry column 0 and are unused.
        long rowId = collect004000(this.cursor, entity.id, 3,
                isFullColumn, entity.isFull ? 1L : 0L,0, 0,0, 0, 0, 0);
        entity.id = rowId;
        return rowId;
    }
}
