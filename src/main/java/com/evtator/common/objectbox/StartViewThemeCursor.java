/*
 * Writes StartViewTheme objects to the store. The factory wraps a native cursor handle in this
 * class. put sends the whole entity in one native call, using column ids from StartViewTheme_, and
 * writes the returned row id back to _id.
 */
package com.evtator.common.objectbox;


import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class StartViewThemeCursor extends Cursor<StartViewTheme> {
    public static final class StartViewThemeCursorFactory implements io.objectbox.internal.CursorFactory<StartViewTheme> {
        @Override
        public Cursor<StartViewTheme> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new StartViewThemeCursor(tx, cursorHandle, boxStore);
        }
    }

    public static final StartViewTheme_.StartViewThemeIdGetter idGetter = StartViewTheme_.__ID_GETTER;

    /**
     * Image maps to property id 5 while sura and ayah use 3 and 4, so these constants, not the
     * field order, decide where each value goes.
     */
    public final static int imageColumn = StartViewTheme_.image.id;
    public final static int suraColumn = StartViewTheme_.sura.id;
    public final static int ayahColumn = StartViewTheme_.ayah.id;
    public final static int quranColumn = StartViewTheme_.quran.id;
    public final static int translationColumn = StartViewTheme_.translation.id;
    public final static int styleColumn = StartViewTheme_.style.id;


    public StartViewThemeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StartViewTheme_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StartViewTheme entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(StartViewTheme entity) {
        String image = entity.image;
        int image_col = image != null ? imageColumn : 0;
        String quran = entity.quran;
        int quran_col = quran != null ? quranColumn : 0;
        String translate = entity.translation;
        // The local translation holds a column id and translate holds the text; null text yields
        // column 0, which leaves the slot unused.
        int translation = translate != null ? translationColumn : 0;
        // The three int fields go into the long slots, widened to long; the int, float and double
        // slots carry column 0 and stay unused.
        long rowId = collect313311(this.cursor, entity._id, 3,
                image_col, image, quran_col, quran, translation, translate, 0, null,
                suraColumn, entity.sura,
                ayahColumn, entity.ayah,
                styleColumn, entity.style,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity._id = rowId;
        return rowId;
    }
}
