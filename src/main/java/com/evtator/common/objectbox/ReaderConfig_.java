/*
 * Describes the ReaderConfig entity to the ObjectBox store: its name, entity id, eight properties
 * with their positions and property ids, the key property, and the objects that build cursors and
 * read ids. The store reads this through the EntityInfo getters, and each one returns one of the
 * static constants below, so every instance reports the same schema. The Property fields also
 * serve as handles for building queries. Static fields initialize top to bottom, so their order in
 * this class matters.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class ReaderConfig_ implements EntityInfo<ReaderConfig> {

    public static final String __ENTITY_NAME = "ReaderConfig";  // 实体类名
    public static final int __ENTITY_ID = 2;                     // 实体类id
    public static final String __DB_NAME = "ReaderConfig";
    public static final Class<ReaderConfig> __ENTITY_CLASS = ReaderConfig.class;
    public static final io.objectbox.internal.CursorFactory<ReaderConfig> __CURSOR_FACTORY = new ReaderConfigCursor.CursorFactory();

    public static final ReaderConfigIdGetter __ID_GETTER = new ReaderConfigIdGetter();  // 读取id
    /**
     * Created before the properties because each Property constructor receives it; if it were
     * moved below them, they would be built with a null entity.
     */
    public static final ReaderConfig_ __INSTANCE = new ReaderConfig_();

    /** 实体类id */
    public static final Property<ReaderConfig> id = new Property<>(__INSTANCE, 0, 15, long.class, "id", true, "id");
    /** 名称 */
    public static final Property<ReaderConfig> name = new Property<>(__INSTANCE, 1, 8, String.class, "name");
    /**
     * The second argument is the position in the entity and the third is the property id; they
     * differ here, so id uses 15 while the others run 8 to 14, and any code matching columns must
     * use the third value.
     */
    public static final Property<ReaderConfig> portrait = new Property<>(__INSTANCE, 2, 9, String.class, "portrait");
    /** 语言 */
    public static final Property<ReaderConfig> language = new Property<>(__INSTANCE, 3, 10, String.class, "language");
    /** 图标 */
    public static final Property<ReaderConfig> icon = new Property<>(__INSTANCE, 4, 11, String.class, "icon");
    /** 样式 */
    public static final Property<ReaderConfig> style = new Property<>(__INSTANCE, 5, 12, String.class, "style");
    /** 状态 */
    public static final Property<ReaderConfig> status = new Property<>(__INSTANCE, 6, 13, int.class, "status");
    public static final Property<ReaderConfig> audioLocation = new Property<>(__INSTANCE, 7, 14, String.class, "audioLocation");

    /**
     * Array order follows the positions 0 to 7, and the array must come after the properties it
     * lists, or its elements would be null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ReaderConfig>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            portrait,
            language,
            icon,
            style,
            status,
            audioLocation
    };
    public static final Property<ReaderConfig> __ID_PROPERTY = id;

    @Override
    public Property<ReaderConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ReaderConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ReaderConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ReaderConfig> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ReaderConfig> getEntityClass() {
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
     * 读取 ReaderConfig 的 id。
     */
    public static final class ReaderConfigIdGetter implements io.objectbox.internal.IdGetter<ReaderConfig> {
        @Override
        public long getId(ReaderConfig object) {
            // Reads the public field directly; it holds the long default 0 until something assigns
            // it.
            return object.id;
        }
    }
}
