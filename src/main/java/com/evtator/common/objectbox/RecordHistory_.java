/*
 * Describes the RecordHistory entity to the ObjectBox store: its name, entity id 6, eight
 * properties, the key property, and the cursor factory and id getter that RecordHistoryCursor
 * relies on. Each EntityInfo getter returns a static constant. RecordHistoryCursor copies its
 * column ids from the Property fields here, so changing a property id changes where put writes
 * that value. Static fields initialize in textual order, and the declarations below depend on it.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * 用户录制记录表
 */
public final class RecordHistory_ implements EntityInfo<RecordHistory> {

    public static final String __ENTITY_NAME = "RecordHistory";  // 实体类名
    public static final int __ENTITY_ID = 6;                     // 实体类id
    public static final String __DB_NAME = "RecordHistory";
    public static final Class<RecordHistory> __ENTITY_CLASS = RecordHistory.class;
    public static final io.objectbox.internal.CursorFactory<RecordHistory> __CURSOR_FACTORY = new RecordHistoryCursor.RecordHistoryCursorFactory();

    public static final RecordHistoryIdGetter __ID_GETTER = new RecordHistoryIdGetter();  // 读取id
    /**
     * Must be set before the Property fields, which all receive it; if it were placed after them,
     * they would hold a null entity.
     */
    public static final RecordHistory_ __INSTANCE = new RecordHistory_();

    /** 实体类id */
    public static final Property<RecordHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /** 用户id */
    public static final Property<RecordHistory> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");
    /** 章节 */
    public static final Property<RecordHistory> sura = new Property<>(__INSTANCE, 2, 3, int.class, "sura");
    /** 节 */
    public static final Property<RecordHistory> ayah = new Property<>(__INSTANCE, 3, 4, int.class, "ayah");
    /**
     * The third argument is the property id used as the column id; here the ids run 1 to 8 in step
     * with positions 0 to 7.
     */
    public static final Property<RecordHistory> index = new Property<>(__INSTANCE, 4, 5, int.class, "index");
    /** 录制名称 */
    public static final Property<RecordHistory> name = new Property<>(__INSTANCE, 5, 6, String.class, "name");
    /** 录制时长 */
    public static final Property<RecordHistory> duration = new Property<>(__INSTANCE, 6, 7, long.class, "duration");
    /** 录制时间 */
    public static final Property<RecordHistory> readTime = new Property<>(__INSTANCE, 7, 8, long.class, "readTime");

    /**
     * Lists the properties in position order and must follow their declarations, or its elements
     * would be null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RecordHistory>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            sura,
            ayah,
            index,
            name,
            duration,
            readTime
    };
    /**
     * The id field is the key: RecordHistoryIdGetter reads it, and the cursor writes the assigned
     * row id back into it.
     */
    public static final Property<RecordHistory> __ID_PROPERTY = id;

    @Override
    public Property<RecordHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RecordHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<RecordHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<RecordHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RecordHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * 读取 RecordHistory 的 id。
     */
    public static final class RecordHistoryIdGetter implements io.objectbox.internal.IdGetter<RecordHistory> {
        @Override
        public long getId(RecordHistory object) {
            return object.id;
        }
    }
}
