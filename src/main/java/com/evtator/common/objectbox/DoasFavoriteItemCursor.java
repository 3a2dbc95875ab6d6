/*
 * ObjectBox cursor for DoasFavoriteItem that saves the entity in a single collect313311 call,
 * reading its public fields directly instead of through getters. The only string, sceneItemName,
 * is sent with id 0 when it is null. The five int fields and the boolean flag follow as id and
 * value pairs. The returned id is stored back in entity.id.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for {@link DoasFavoriteItem}. Implements methods to interact with the database.
 */
public final class DoasFavoriteItemCursor extends Cursor<DoasFavoriteItem> {
    /**
     * Binds the transaction and native cursor handle to DoasFavoriteItem_'s entity info.
     */
    public DoasFavoriteItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DoasFavoriteItem_.__INSTANCE, boxStore);
    }

    /**
     * A factory to create DoasFavoriteItemCursor instances
     */
    public static final class DoasFavoriteItemCursorFactory implements io.objectbox.internal.CursorFactory<DoasFavoriteItem> {
        public Cursor<DoasFavoriteItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DoasFavoriteItemCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public long getId(DoasFavoriteItem doasfavoriteitem) {
       return idGetter.getId(doasfavoriteitem);
    }

    public static final DoasFavoriteItem_.IdGetter idGetter = DoasFavoriteItem_.__ID_GETTER;

    /**
     * Property ids are read once from DoasFavoriteItem_ and used as the keys for each value in
     * put.
     */
    public final static int itemNumId = DoasFavoriteItem_.itemNum.id;
    public final static int typeListIdId = DoasFavoriteItem_.typeListId.id;
    public final static int sceneInfoIdId = DoasFavoriteItem_.sceneInfoId.id;
    public final static int sceneItemIdId = DoasFavoriteItem_.sceneItemId.id;
    public final static int sceneItemNameId = DoasFavoriteItem_.sceneItemName.id;
    public final static int sceneItemNumId = DoasFavoriteItem_.sceneItemNum.id;
    public final static int firstShowCheckedFlagId = DoasFavoriteItem_.firstShowCheckedFlag.id;

    @Override
    public long put(DoasFavoriteItem entity) {
        // A null sceneItemName is sent with id 0, leaving that slot unused; otherwise it goes
        // under sceneItemNameId.
        String __sceneItemName = entity.sceneItemName;
        int __sceneItemNameOffset;
        if (__sceneItemName != null) {
            __sceneItemNameOffset = sceneItemNameId;
        } else {
            __sceneItemNameOffset = 0;
        }
        // The boolean is passed as 1 or 0 because the slot takes a number, and the remaining
        // string positions are empty 0 and null pairs. The returned id replaces entity.id, so a
        // new item receives its id and a later put updates the same record.
        entity.id = collect313311(this.cursor, entity.id, 3,
                __sceneItemNameOffset, __sceneItemName, 0, null, 0, null, 0, null,
                itemNumId, entity.itemNum,  typeListIdId, entity.typeListId, sceneInfoIdId, entity.sceneInfoId,
                sceneItemIdId, entity.sceneItemId, sceneItemNumId, entity.sceneItemNum,
                firstShowCheckedFlagId, entity.firstShowCheckedFlag ? 1 : 0, 0, 0, 0, 0);
        return entity.id;
    }
}
