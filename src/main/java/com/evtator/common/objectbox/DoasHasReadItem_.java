/*
 * Describes the DoasHasReadItem entity to ObjectBox. It holds the entity's names and model entity
 * id, its eight Property constants, the factory that creates DoasHasReadItemCursor, and an id
 * reader. DoasHasReadItemCursor reads the property ids from these constants when it loads, so the
 * values here decide which column each field is written to.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class DoasHasReadItem_ implements EntityInfo<DoasHasReadItem> {

    public static final String __DB_NAME = "DoasHasReadItem";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "DoasHasReadItem";
    public static final Class<DoasHasReadItem> __ENTITY_CLASS = DoasHasReadItem.class;
    /**
     * Store operations use this factory to obtain the cursor that performs put for this entity.
     */
    public static final io.objectbox.internal.CursorFactory<DoasHasReadItem> __CURSOR_FACTORY = new DoasHasReadItemCursor.CursorFactory();
    public static final IdGetter __ID_GETTER = new IdGetter();
    /**
     * Must be created before the Property fields below, because each Property keeps a reference to
     * it and static fields initialize top to bottom.
     */
    public static final DoasHasReadItem_ __INSTANCE = new DoasHasReadItem_();
    /**
     * The true flag makes id the key property. Its model id 1 is also what __ID_PROPERTY exposes.
     */
    public static final Property<DoasHasReadItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 but model id 6. The cursor sends the model id, so changing it moves where itemNum
     * is stored.
     */
    public static final Property<DoasHasReadItem> itemNum = new Property<>(__INSTANCE, 1, 6, int.class, "itemNum");
    public static final Property<DoasHasReadItem> typeListId = new Property<>(__INSTANCE, 2, 2, int.class, "typeListId");
    public static final Property<DoasHasReadItem> sceneInfoId = new Property<>(__INSTANCE, 3, 3, int.class, "sceneInfoId");
    public static final Property<DoasHasReadItem> sceneItemId = new Property<>(__INSTANCE, 4, 4, int.class, "sceneItemId");
    /**
     * sceneItemName is the only String property. The cursor skips it when it is null.
     */
    public static final Property<DoasHasReadItem> sceneItemName = new Property<>(__INSTANCE, 5, 5, String.class, "sceneItemName");
    public static final Property<DoasHasReadItem> sceneItemNum = new Property<>(__INSTANCE, 6, 7, int.class, "sceneItemNum");
    public static final Property<DoasHasReadItem> firstShowCheckedFlag = new Property<>(__INSTANCE, 7, 8, boolean.class, "firstShowCheckedFlag");
    /**
     * Lists every property in ordinal order. getAllProperties hands out this shared array itself.
     */
    public static final Property<DoasHasReadItem>[] __ALL_PROPERTIES = new Property[]{id, itemNum, typeListId, sceneInfoId, sceneItemId, sceneItemName, sceneItemNum, firstShowCheckedFlag};
    public static final Property<DoasHasReadItem> __ID_PROPERTY = id;

    @Override
    public Property<DoasHasReadItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DoasHasReadItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DoasHasReadItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<DoasHasReadItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DoasHasReadItem> getIdProperty() {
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

    public static final class IdGetter implements io.objectbox.internal.IdGetter<DoasHasReadItem> {
        @Override
        public long getId(DoasHasReadItem object) {
            // Returns the key field that the cursor fills after put. It throws
            // NullPointerException on a null object.
            return object.id;
        }
    }
}
