/*
 * Static ObjectBox metadata for DhikrItem: entity name and id, one Property per field, the id
 * property, the cursor factory and the id getter. DhikrItemCursor reads its property ids from here
 * and reaches the entity info through __INSTANCE. The EntityInfo methods hand these same static
 * values to the library.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "DhikrItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DhikrItem_ implements EntityInfo<DhikrItem> {

    public static final Class<DhikrItem> __ENTITY_CLASS = DhikrItem.class;
    public static final String __DB_NAME = "DhikrItem";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "DhikrItem";
    public static final io.objectbox.internal.CursorFactory<DhikrItem> __CURSOR_FACTORY = new DhikrItemCursor.DhikrItemCursorFactory();

    public static final DhikrItemIdGetter __ID_GETTER = new DhikrItemIdGetter();

    /**
     * Must stay above the Property fields, because each of them receives __INSTANCE as its owner;
     * static fields are initialised in textual order, so moving this line below them would pass
     * null.
     */
    public static final DhikrItem_ __INSTANCE = new DhikrItem_();

    /**
     * Arguments are the entity info, ordinal, property id, Java type and name, plus for id a
     * primary-key flag and DB name; ordinals run 0 to 12 while the ids are 13, then 3 to 11, then
     * 14, 16 and 17.
     */
    public final static Property<DhikrItem> id = new Property<>(__INSTANCE, 0, 13, long.class, "id", true, "id");

    public final static Property<DhikrItem> name = new Property<>(__INSTANCE, 1, 3, String.class, "name");

    public final static Property<DhikrItem> lap = new Property<>(__INSTANCE, 2, 4, int.class, "lap");

    public final static Property<DhikrItem> count = new Property<>(__INSTANCE, 3, 5, int.class, "count");

    public final static Property<DhikrItem> click = new Property<>(__INSTANCE, 4, 6, int.class, "click");

    public final static Property<DhikrItem> appTimestamp = new Property<>(__INSTANCE, 5, 7, long.class, "appTimestamp");

    public final static Property<DhikrItem> reading = new Property<>(__INSTANCE, 6, 8, String.class, "reading");

    public final static Property<DhikrItem> meaning = new Property<>(__INSTANCE, 7, 9, String.class, "meaning");

    public final static Property<DhikrItem> arabic = new Property<>(__INSTANCE, 8, 10, String.class, "arabic");

    public final static Property<DhikrItem> timeForShow_pri = new Property<>(__INSTANCE, 9, 11, String.class, "timeForShow_pri");

    public final static Property<DhikrItem> audio = new Property<>(__INSTANCE, 10, 14, String.class, "audio");

    public final static Property<DhikrItem> sortIndex = new Property<>(__INSTANCE, 11, 16, int.class, "sortIndex");

    public final static Property<DhikrItem> total = new Property<>(__INSTANCE, 12, 17, int.class, "total");

    /**
     * Listed in ordinal order, so the entry at position i is the property with ordinal i, from id
     * at 0 to total at 12.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DhikrItem>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        lap,
        count,
        click,
        appTimestamp,
        reading,
        meaning,
        arabic,
        timeForShow_pri,
        audio,
        sortIndex,
        total
    };

    public final static Property<DhikrItem> __ID_PROPERTY = id;

    @Override
    public Property<DhikrItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DhikrItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DhikrItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DhikrItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DhikrItem> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Supplies the id that the cursor's getId method returns and that the put writes back.
     */
    public static final class DhikrItemIdGetter implements io.objectbox.internal.IdGetter<DhikrItem> {
        @Override
        public long getId(DhikrItem object) {
            return object.getId();
        }
    }

}
