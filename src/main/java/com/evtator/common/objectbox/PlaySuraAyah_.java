/*
 * Describes the PlaySuraAyah entity to ObjectBox. It gives the names, model entity id, the two
 * Property constants, the cursor factory and an id reader. Here the id reader returns sura, so the
 * sura number is the key used for get, put and remove.
 */
package com.evtator.common.objectbox;


import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class PlaySuraAyah_ implements EntityInfo<PlaySuraAyah> {
    public static final String __DB_NAME = "PlaySuraAyah";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "PlaySuraAyah";
    public static final Class<PlaySuraAyah> __ENTITY_CLASS = PlaySuraAyah.class;
    public static final io.objectbox.internal.CursorFactory<PlaySuraAyah> __CURSOR_FACTORY = new PlaySuraAyahCursor.CursorFactory();
    public static final IdGetter __ID_GETTER = new IdGetter();
    /**
     * Must come before sura and ayah, which take it as their owner during static initialization.
     */
    public static final PlaySuraAyah_ __INSTANCE = new PlaySuraAyah_();
    /**
     * The true flag makes sura the key property, which is why __ID_PROPERTY below points to it.
     */
    public static final Property<PlaySuraAyah> sura = new Property<>(__INSTANCE, 0, 1, long.class, "sura", true, "sura");
    public static final Property<PlaySuraAyah> ayah = new Property<>(__INSTANCE, 1, 2, int.class, "ayah");
    /**
     * Two entries with ordinals 0 and 1. The array is shared, not copied, by getAllProperties.
     */
    public static final Property<PlaySuraAyah>[] __ALL_PROPERTIES = new Property[]{sura, ayah};
    public static final Property<PlaySuraAyah> __ID_PROPERTY = sura;

    public PlaySuraAyah_() {
    }

    @Override
    public Property<PlaySuraAyah>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PlaySuraAyah> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<PlaySuraAyah> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<PlaySuraAyah> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PlaySuraAyah> getIdProperty() {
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

    public static final class IdGetter implements io.objectbox.internal.IdGetter<PlaySuraAyah> {
        public IdGetter() {
        }

        @Override
        public long getId(PlaySuraAyah object) {
            // Returns sura as the key. It throws NullPointerException on a null object.
            return object.sura;
        }
    }
}
