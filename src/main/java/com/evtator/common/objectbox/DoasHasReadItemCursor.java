/*
 * Writes DoasHasReadItem objects into ObjectBox. The factory at the bottom builds one cursor per
 * transaction handle, and put packs every field into a single native collect call, then copies the
 * returned id back onto the object.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class DoasHasReadItemCursor extends Cursor<DoasHasReadItem> {
    public static final DoasHasReadItem_.IdGetter idGetter = DoasHasReadItem_.__ID_GETTER;

    /**
     * Property ids are cached from DoasHasReadItem_ so put can pass plain ints. An id of 0 in a
     * collect slot marks that slot as unused.
     */
    public static final int itemNumId = DoasHasReadItem_.itemNum.id;
    public static final int typeListIdId = DoasHasReadItem_.typeListId.id;
    public static final int sceneInfoIdId = DoasHasReadItem_.sceneInfoId.id;
    public static final int sceneItemIdId = DoasHasReadItem_.sceneItemId.id;
    public static final int sceneItemNameId = DoasHasReadItem_.sceneItemName.id;
    public static final int sceneItemNumId = DoasHasReadItem_.sceneItemNum.id;
    public static final int firstShowCheckedFlagId = DoasHasReadItem_.firstShowCheckedFlag.id;

    public DoasHasReadItemCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor,  DoasHasReadItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DoasHasReadItem object) {
        return idGetter.getId(object);
    }

    @Override
    public final long put(DoasHasReadItem entity) {
        // A null name is stored as absent by passing property id 0 for the slot, not by pairing a
        // real id with a null value.
        int val3 = entity.sceneItemName != null ? sceneItemNameId : 0;

        // Flag 3 combines the first and complete flags, so this one call writes the whole object.
        // The slots are three strings, a byte array, three longs, three ints, a float and a
        // double. That is why itemNum, typeListId and sceneInfoId widen into the long slots, and
        // the boolean is sent as 1 or 0.
        long id = collect313311(this.cursor, entity.id, 3, val3, entity.sceneItemName,
                0, null, 0, null, 0,
                null, itemNumId, entity.itemNum, typeListIdId, entity.typeListId,
                sceneInfoIdId, entity.sceneInfoId, sceneItemIdId, entity.sceneItemId,
                sceneItemNumId, entity.sceneItemNum, firstShowCheckedFlagId, entity.firstShowCheckedFlag ? 1 : 0,
                0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates this row instead of
        // inserting another.
        entity.id = id;
        return id;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DoasHasReadItem> {
        @Override
        public Cursor<DoasHasReadItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DoasHasReadItemCursor(tx, cursor, boxStore);
        }
    }
}
