/*
 * Writes PlaySuraAyah objects through ObjectBox. put sends the caller-chosen sura as the key and
 * ayah as the only value, in one native call, and then writes the returned id back into sura.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PlaySuraAyahCursor extends Cursor<PlaySuraAyah> {
    public static final PlaySuraAyah_.IdGetter idGetter = PlaySuraAyah_.__ID_GETTER;
    public static final int ayahId = PlaySuraAyah_.ayah.id;

    public PlaySuraAyahCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, PlaySuraAyah_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PlaySuraAyah object) {
        return idGetter.getId(object);
    }

    @Override
    public final long put(PlaySuraAyah entity) {
        // collect004000 has only long slots, so the int ayah widens into the first one. Flag 3
        // makes this a single complete write, and sura is passed as the key because the id is
        // assignable.
        long id = collect004000(this.cursor, entity.sura, 3, ayahId, entity.ayah, 0, 0, 0, 0, 0, 0);
        // The id field of this entity is sura, so the returned id is written back there.
        entity.sura = id;
        return id;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<PlaySuraAyah> {
        @Override
        public Cursor<PlaySuraAyah> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlaySuraAyahCursor(tx, cursor, boxStore);
        }
    }
}
