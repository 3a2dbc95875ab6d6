/*
 * Describes the DoasFavoriteItem entity to ObjectBox. It gives the entity's stored name and model
 * entity id, one Property per persisted field, the cursor factory that reads and writes rows, and
 * how to read an object's id. All of these are static fields built once when the class loads, and
 * each getter only returns one of them. The Property constants also serve as handles for building
 * queries on that field.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class DoasFavoriteItem_ implements EntityInfo<DoasFavoriteItem> {

    public static final String __DB_NAME = "DoasFavoriteItem";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "DoasFavoriteItem";
    public static final Class<DoasFavoriteItem> __ENTITY_CLASS = DoasFavoriteItem.class;
    public static final io.objectbox.internal.CursorFactory<DoasFavoriteItem> __CURSOR_FACTORY = new DoasFavoriteItemCursor.DoasFavoriteItemCursorFactory();
    public static final IdGetter __ID_GETTER = new IdGetter();
    /**
     * __INSTANCE must stay above the Property fields. Static initializers run in textual order, so
     * each Property below receives this already-built instance; placed lower, they would receive
     * null.
     */
    public static final DoasFavoriteItem_ __INSTANCE = new DoasFavoriteItem_();
    /**
     * Arguments are owner, ordinal, model property id, Java type, field name, an id flag and the
     * column name. True marks this field as the primary key that the box uses for get, put and
     * remove.
     */
    public static final Property<DoasFavoriteItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 is the position in __ALL_PROPERTIES, while 7 is the model property id, so the two
     * need not match.
     */
    public static final Property<DoasFavoriteItem> itemNum = new Property<>(__INSTANCE, 1, 7, int.class, "itemNum");
    public static final Property<DoasFavoriteItem> typeListId = new Property<>(__INSTANCE, 2, 2, int.class, "typeListId");
    public static final Property<DoasFavoriteItem> sceneInfoId = new Property<>(__INSTANCE, 3, 3, int.class, "sceneInfoId");
    public static final Property<DoasFavoriteItem> sceneItemId = new Property<>(__INSTANCE, 4, 4, int.class, "sceneItemId");
    public static final Property<DoasFavoriteItem> sceneItemName = new Property<>(__INSTANCE, 5, 8, String.class, "sceneItemName");
    public static final Property<DoasFavoriteItem> sceneItemNum = new Property<>(__INSTANCE, 6, 9, int.class, "sceneItemNum");
    public static final Property<DoasFavoriteItem> firstShowCheckedFlag = new Property<>(__INSTANCE, 7, 10, boolean.class, "firstShowCheckedFlag");
    /**
     * The order follows ordinals 0 to 7. getAllProperties returns this same array rather than a
     * copy, so callers must not change it.
     */
    public static final Property<DoasFavoriteItem>[] __ALL_PROPERTIES = new Property[]{id, itemNum, typeListId, sceneInfoId, sceneItemId, sceneItemName, sceneItemNum, firstShowCheckedFlag};
    public static final Property<DoasFavoriteItem> __ID_PROPERTY = id;

    @Override
    public Property<DoasFavoriteItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DoasFavoriteItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DoasFavoriteItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<DoasFavoriteItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DoasFavoriteItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final class IdGetter implements io.objectbox.internal.IdGetter<DoasFavoriteItem> {
        @Override
        public long getId(DoasFavoriteItem object) {
            // Reads the public id field directly with no null check, so passing null throws
            // NullPointerException.
            return object.id;
        }
    }
}
