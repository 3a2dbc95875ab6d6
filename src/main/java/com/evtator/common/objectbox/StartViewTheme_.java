/*
 * Describes the StartViewTheme entity to the ObjectBox store: its name, entity id 5, seven
 * properties keyed by _id, and the cursor factory and id getter. Each EntityInfo getter returns a
 * static constant. StartViewThemeCursor copies its column ids from the Property fields here, so
 * those ids decide where put writes each value. Static fields initialize top to bottom, so the
 * instance must precede the properties, and the array must follow them.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class StartViewTheme_ implements EntityInfo<StartViewTheme> {

    public static final String __ENTITY_NAME = "StartViewTheme";  // 实体类名
    public static final int __ENTITY_ID = 5;                      // 实体类id
    public static final String __DB_NAME = "StartViewTheme";
    public static final Class<StartViewTheme> __ENTITY_CLASS = StartViewTheme.class;
    /**
     * Supplies StartViewThemeCursor, whose put writes this entity's fields using the column ids
     * declared below.
     */
    public static final io.objectbox.internal.CursorFactory<StartViewTheme> __CURSOR_FACTORY = new StartViewThemeCursor.StartViewThemeCursorFactory();

    public static final StartViewThemeIdGetter __ID_GETTER = new StartViewThemeIdGetter();  // 读取id
    /**
     * Built before the Property fields, which each receive it; if it came after them, they would
     * hold null.
     */
    public static final StartViewTheme_ __INSTANCE = new StartViewTheme_();

    /** 实体类id */
    public static final Property<StartViewTheme> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");
    /** 背景图名字 */
    public static final Property<StartViewTheme> image = new Property<>(__INSTANCE, 1, 5, String.class, "image");
    /** 章 */
    public static final Property<StartViewTheme> sura = new Property<>(__INSTANCE, 2, 3, int.class, "sura");
    /** 节 */
    public static final Property<StartViewTheme> ayah = new Property<>(__INSTANCE, 3, 4, int.class, "ayah");
    /** quran text */
    public static final Property<StartViewTheme> quran = new Property<>(__INSTANCE, 4, 6, String.class, "quran");
    /** translation */
    public static final Property<StartViewTheme> translation = new Property<>(__INSTANCE, 5, 7, String.class, "translation");
    /** 样式 */
    public static final Property<StartViewTheme> style = new Property<>(__INSTANCE, 6, 8, int.class, "style");

    /**
     * Positions run 0 to 6 independently of the property ids, which are 1 and 3 to 8; id 2 is not
     * used by this entity.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StartViewTheme>[] __ALL_PROPERTIES = new Property[]{
            _id,
            image,
            sura,
            ayah,
            quran,
            translation,
            style
    };
    /**
     * _id is the key, and the cursor writes the stored row id back into it after each put.
     */
    public static final Property<StartViewTheme> __ID_PROPERTY = _id;

    @Override
    public Property<StartViewTheme>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StartViewTheme> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<StartViewTheme> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<StartViewTheme> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StartViewTheme> getEntityClass() {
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
     * 读取 StartViewTheme 的 _id。
     */
    public static final class StartViewThemeIdGetter implements io.objectbox.internal.IdGetter<StartViewTheme> {
        @Override
        public long getId(StartViewTheme object) {
            // Reads _id rather than id, matching the key property's name.
            return object._id;
        }
    }
}
