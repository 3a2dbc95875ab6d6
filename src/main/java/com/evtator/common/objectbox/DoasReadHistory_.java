/*
 * Describes the DoasReadHistory entity to ObjectBox. It holds the names, model entity id, five
 * Property constants, the cursor factory and an id reader. Queries and the cursor both depend on
 * these constants, so their ids must match the stored model.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class DoasReadHistory_ implements EntityInfo<DoasReadHistory> {

    public static final String __DB_NAME = "DoasReadHistory";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "DoasReadHistory";
    public static final Class<DoasReadHistory> __ENTITY_CLASS = DoasReadHistory.class;
    public static final io.objectbox.internal.CursorFactory<DoasReadHistory> __CURSOR_FACTORY = new DoasReadHistoryCursor.CursorFactory();
    public static final IdGetter __ID_GETTER = new IdGetter();
    /**
     * Created before the Property fields because they take it as their owner, and static fields
     * initialize in textual order.
     */
    public static final DoasReadHistory_ __INSTANCE = new DoasReadHistory_();
    public static final Property<DoasReadHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DoasReadHistory> sceneInfoId = new Property<>(__INSTANCE, 1, 2, int.class, "sceneInfoId");
    public static final Property<DoasReadHistory> sceneItemId = new Property<>(__INSTANCE, 2, 3, int.class, "sceneItemId");
    /**
     * Ordinal 3 with model id 6, while createTimeDay has ordinal 4 and model id 5. Ordinals follow
     * the array order, and the model ids identify the columns.
     */
    public static final Property<DoasReadHistory> detailItemId = new Property<>(__INSTANCE, 3, 6, int.class, "detailItemId");
    public static final Property<DoasReadHistory> createTimeDay = new Property<>(__INSTANCE, 4, 5, String.class, "createTimeDay");
    /**
     * Five entries with ordinals 0 to 4. getAllProperties returns this shared array, not a copy.
     */
    public static final Property<DoasReadHistory>[] __ALL_PROPERTIES = new Property[]{id, sceneInfoId, sceneItemId, detailItemId, createTimeDay};
    public static final Property<DoasReadHistory> __ID_PROPERTY = id;

    @Override
    public Property<DoasReadHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DoasReadHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DoasReadHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<DoasReadHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DoasReadHistory> getIdProperty() {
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

    public static final class IdGetter implements io.objectbox.internal.IdGetter<DoasReadHistory> {
        @Override
        public long getId(DoasReadHistory object) {
            // Reads the key directly. Passing null throws NullPointerException.
            return object.id;
        }
    }
}
