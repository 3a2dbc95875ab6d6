/*
 * Describes the VoiceFileCache entity to the ObjectBox store: entity id 3, the id key and the
 * isFull flag, plus the cursor factory and id getter. Each EntityInfo getter returns one static
 * constant, and VoiceFileCacheCursor takes isFullColumn from isFull here. Static fields initialize
 * top to bottom, so the instance, the properties and the array must stay in that order.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * 音频缓存
 */
public final class VoiceFileCache_ implements EntityInfo<VoiceFileCache> {

    public static final String __ENTITY_NAME = "VoiceFileCache";  // 实体类名
    public static final int __ENTITY_ID = 3;                      // 实体类id
    public static final String __DB_NAME = "VoiceFileCache";
    public static final Class<VoiceFileCache> __ENTITY_CLASS = VoiceFileCache.class;
    public static final io.objectbox.internal.CursorFactory<VoiceFileCache> __CURSOR_FACTORY = new VoiceFileCacheCursor.VoiceFileCacheCursorFactory();

    public static final VoiceFileCacheIdGetter __ID_GETTER = new VoiceFileCacheIdGetter();  // 读取id
    /**
     * Built before the Property fields that receive it.
     */
    public static final VoiceFileCache_ __INSTANCE = new VoiceFileCache_();

    /** 实体类id */
    public static final Property<VoiceFileCache> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Property id 2 becomes isFullColumn in the cursor, where the boolean is stored as 1 or 0.
     */
    public static final Property<VoiceFileCache> isFull = new Property<>(__INSTANCE, 1, 2, boolean.class, "isFull");

    /**
     * Holds both properties in position order, with the key first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VoiceFileCache>[] __ALL_PROPERTIES = new Property[]{
            id,
            isFull
    };
    public static final Property<VoiceFileCache> __ID_PROPERTY = id;

    @Override
    public Property<VoiceFileCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VoiceFileCache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<VoiceFileCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<VoiceFileCache> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VoiceFileCache> getEntityClass() {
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
     * 读取 VoiceFileCache 的 id。
     */
    public static final class VoiceFileCacheIdGetter implements io.objectbox.internal.IdGetter<VoiceFileCache> {
        @Override
        public long getId(VoiceFileCache object) {
            // Returns the field as it is; it stays 0 until a put writes back the row id, unless
            // the caller sets it.
            return object.id;
        }
    }
}
