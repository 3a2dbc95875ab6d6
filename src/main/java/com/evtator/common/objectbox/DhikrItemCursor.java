/*
 * ObjectBox cursor that writes DhikrItem objects into the store. put sends each string together
 * with its property id, or with 0 when the string is null. The four text fields go in one
 * collect400000 call. The last two strings and every numeric value go in a collect313311 call,
 * which returns the object id, and put stores that id back on the entity. Property ids come from
 * DhikrItem_, and the nested factory is how DhikrItem_ supplies new cursors to ObjectBox.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link DhikrItem}. Implements methods to interact with the database.
 */
public final class DhikrItemCursor extends Cursor<DhikrItem> {
    /**
     * Binds the transaction and native cursor handle to DhikrItem_'s entity info.
     */
    public DhikrItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DhikrItem_.__INSTANCE, boxStore);
    }

    /**
     * A factory to create DhikrItemCursor instances
     */
    public static final class DhikrItemCursorFactory implements io.objectbox.internal.CursorFactory<DhikrItem> {
        /**
         * Creates a cursor bound to the given transaction and native handle.
         */
        public Cursor<DhikrItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DhikrItemCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public long getId(DhikrItem dhikritem) {
       return idGetter.getId(dhikritem);
    }

    public static final DhikrItem_.DhikrItemIdGetter idGetter = DhikrItem_.__ID_GETTER;

    /**
     * Property ids are read once from DhikrItem_ and used as the keys for each value in put; for
     * example, name is declared there with id 3, so nameId is 3.
     */
    public final static int nameId = DhikrItem_.name.id;
    public final static int lapId = DhikrItem_.lap.id;
    public final static int countId = DhikrItem_.count.id;
    public final static int clickId = DhikrItem_.click.id;
    public final static int appTimestampId = DhikrItem_.appTimestamp.id;
    public final static int readingId = DhikrItem_.reading.id;
    public final static int meaningId = DhikrItem_.meaning.id;
    public final static int arabicId = DhikrItem_.arabic.id;
    public final static int timeForShowId = DhikrItem_.timeForShow_pri.id;
    public final static int audioId = DhikrItem_.audio.id;
    public final static int sortIndexId = DhikrItem_.sortIndex.id;
    public final static int totalId = DhikrItem_.total.id;

    @Override
    public long put(DhikrItem entity) {
        // A null string is passed with 0 in place of its property id, which leaves that slot
        // unused so the property stays null; a non-null name is sent under nameId.
        String __name = entity.getName();
        int __nameOffset;
        if (__name != null) {
            __nameOffset = nameId;
        } else {
            __nameOffset = 0;
        }

        String _reading = entity.getReading();
        int _readingOffset;
        if (_reading != null) {
            _readingOffset = readingId;
        } else {
            _readingOffset = 0;
        }
        String _meaning = entity.getMeaning();
        int _meaningOffset;
        if (_meaning != null) {
            _meaningOffset = meaningId;
        } else {
            _meaningOffset = 0;
        }
        String _arabic = entity.getArabic();
        int _arabicOffset;
        if (_arabic != null) {
            _arabicOffset = arabicId;
        } else {
            _arabicOffset = 0;
        }
        // First part of the put: the four string properties
        collect400000(this.cursor, 0, 1, __nameOffset, __name, _readingOffset, _reading,
                _meaningOffset, _meaning, _arabicOffset, _arabic);

        // The second call carries only these two strings, so its other two string positions are
        // passed as empty 0 and null pairs.
        String timeForShow_pri = entity.getTimeForShow_pri();
        int timeForShow_priOffset;
        if (timeForShow_pri != null) {
            timeForShow_priOffset = timeForShowId;
        } else {
            timeForShow_priOffset = 0;
        }
        String __audio = entity.getAudio();
        int __audioOffset;
        if (__audio != null) {
            __audioOffset = audioId;
        } else {
            __audioOffset = 0;
        }

        // Passes the entity's current id, then appTimestamp, lap, count, click, sortIndex and
        // total as property-id and value pairs; trailing 0 pairs fill unused positions. The call
        // returns the id under which the object was stored.
        long id = collect313311(this.cursor,
                entity.getId(), 2, timeForShow_priOffset, timeForShow_pri, __audioOffset, __audio, 0, null, 0, null,
                appTimestampId, entity.getAppTimestamp(), lapId, entity.getLap(),  countId, entity.getCount(),
                clickId, entity.getClick(), sortIndexId, entity.getSortIndex(), totalId, entity.getTotal(),
                0, 0, 0, 0);
        // Writing the returned id back gives a new object its assigned id, so a later put of the
        // same object updates it rather than adding another.
        entity.setId(id);
        return id;
    }
}
