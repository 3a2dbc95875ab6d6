/*
 * Writes ReaderConfig objects through ObjectBox. Its six strings are more than one collect call
 * can carry, so put splits them over two calls that must run in order: a first call and then a
 * completing call, whose result becomes the object's id.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class ReaderConfigCursor extends Cursor<ReaderConfig> {

    /**
     * Property ids are cached from ReaderConfig_ when the class loads, so put passes plain ints.
     */
    public static final ReaderConfig_.ReaderConfigIdGetter idGetter = ReaderConfig_.__ID_GETTER;
    public static final int nameId = ReaderConfig_.name.id;
    public static final int portraitId = ReaderConfig_.portrait.id;
    public static final int languageId = ReaderConfig_.language.id;
    public static final int iconId = ReaderConfig_.icon.id;
    public static final int styleId = ReaderConfig_.style.id;
    public static final int statusId = ReaderConfig_.status.id;
    public static final int audioLocationId = ReaderConfig_.audioLocation.id;


    public ReaderConfigCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, ReaderConfig_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ReaderConfig object) {
        return idGetter.getId(object);
    }

    @Override
    public final long put(ReaderConfig entity) {
        String name = entity.name;
        // Each null string gets property id 0, which makes the store skip that slot instead of
        // storing a value.
        int nameType = name != null ? nameId : 0;

        String portrait = entity.portrait;
        int portraitType = portrait != null ? portraitId : 0;

        String language = entity.language;
        int languageType = language != null ? languageId : 0;

        String icon = entity.icon;
        int iconType = icon != null ? iconId : 0;

        String style = entity.style;
        int styleType = style != null ? styleId : 0;

        String audioLocation = entity.audioLocation;
        int audioLocationType = audioLocation != null ? audioLocationId : 0;

        // Flag 1 marks the first part of the write. It carries name, portrait, language and icon
        // with key 0, and its return value is ignored.
        collect400000(cursor, 0, 1, nameType, name, portraitType, portrait, languageType, language, iconType, icon);

        // Flag 2 marks this as the completing call, so it must come last. It carries the real key,
        // style and audioLocation in the string slots and status in the first long slot, and it
        // returns the id that was assigned or kept.
        long id = collect313311(cursor, entity.id, 2, styleType, style,
                audioLocationType, audioLocation, 0, null, 0, null,
                statusId, entity.status, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);

        // Storing the id makes a later put of the same object update this row instead of adding a
        // new one.
        entity.id = id;

        return id;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ReaderConfig> {
        @Override
        public Cursor<ReaderConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReaderConfigCursor(tx, cursor, boxStore);
        }
    }
}
