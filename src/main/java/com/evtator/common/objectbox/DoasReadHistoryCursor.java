/*
 * Writes DoasReadHistory objects through ObjectBox. put maps the day string and the three int
 * references into one native collect call, then stores the returned id on the object so later puts
 * update the same row.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class DoasReadHistoryCursor extends Cursor<DoasReadHistory> {
    public static final DoasReadHistory_.IdGetter idGetter = DoasReadHistory_.__ID_GETTER;

    public static final int sceneInfoIdId = DoasReadHistory_.sceneInfoId.id;
    public static final int sceneItemIdId = DoasReadHistory_.sceneItemId.id;
    /**
     * Like the other cached ids, this is read from DoasReadHistory_ when the class loads.
     */
    public static final int detailItemIdId = DoasReadHistory_.detailItemId.id;
    public static final int createTimeDayId = DoasReadHistory_.createTimeDay.id;

    public DoasReadHistoryCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor,  DoasReadHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DoasReadHistory object) {
        return idGetter.getId(object);
    }

    @Override
    public final long put(DoasReadHistory entity) {
        // A null createTimeDay is sent with property id 0, so that slot is treated as empty.
        int val3 = entity.createTimeDay != null ? createTimeDayId : 0;

        // Flag 3 marks this as both first and complete, so one call stores the row. The three int
        // fields go into the three long slots, and the int, float and double slots are left as 0
        // ids.
        long id = collect313311(this.cursor, entity.id, 3, val3, entity.createTimeDay,
                0, null, 0, null, 0,
                null, sceneInfoIdId, entity.sceneInfoId, sceneItemIdId, entity.sceneItemId,
                detailItemIdId, entity.detailItemId, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0);
        // The id returned by the store replaces the object's id. For a new object, 0 becomes the
        // newly assigned id.
        entity.id = id;
        return id;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DoasReadHistory> {
        @Override
        public Cursor<DoasReadHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DoasReadHistoryCursor(tx, cursor, boxStore);
        }
    }
}
