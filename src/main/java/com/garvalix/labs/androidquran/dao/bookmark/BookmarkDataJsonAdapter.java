/*
 * Converts BookmarkData to and from a JSON object whose three keys are "tags", "bookmarks" and
 * "recentPages", each holding a list. It hands every list to an element adapter obtained from
 * Moshi in the constructor. fromJson reads the keys in any order and tracks in a bitmask which
 * ones it saw. It then builds the object through a reflectively found constructor that takes that
 * mask, so lists that were never read fall back to their defaults. toJson always writes all three
 * keys in one fixed order.
 */
package com.garvalix.labs.androidquran.dao.bookmark;

import com.garvalix.labs.androidquran.dao.RecentPage;
import com.garvalix.labs.androidquran.dao.Tag;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

public final class BookmarkDataJsonAdapter extends JsonAdapter<BookmarkData> {
   /**
    * The position of each name here is the index that selectName returns, so reordering this list
    * changes which switch case in fromJson handles which key.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<List<Tag>> tagsAdapter;
   public final JsonAdapter<List<Bookmark>> bookmarksAdapter;
   public final JsonAdapter<List<RecentPage>> recentPagesAdapter;
   /**
    * Starts null and is filled on the first fromJson call, so later calls skip the reflective
    * lookup.
    */
   public volatile Constructor<BookmarkData> constructorRef;

   public BookmarkDataJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("tags", "bookmarks", "recentPages");
      Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"t\u2026ks\",\n      \"recentPages\")");
      this.options = options;
      // Each list adapter is requested with no qualifier annotations; the third argument names the
      // property for Moshi's error messages.
      JsonAdapter<List<Tag>> tagsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Tag.class), SetsKt.emptySet(), "tags");
      Intrinsics.checkNotNullExpressionValue(tagsAdapter, "moshi.adapter(Types.newP\u2026emptySet(),\n      \"tags\")");
      this.tagsAdapter = tagsAdapter;
      JsonAdapter<List<Bookmark>> bookmarksAdapter = moshi.adapter(Types.newParameterizedType(List.class, Bookmark.class), SetsKt.emptySet(), "bookmarks");
      Intrinsics.checkNotNullExpressionValue(bookmarksAdapter, "moshi.adapter(Types.newP\u2026Set(),\n      \"bookmarks\")");
      this.bookmarksAdapter = bookmarksAdapter;
      JsonAdapter<List<RecentPage>> recentPagesAdapter = moshi.adapter(Types.newParameterizedType(List.class, RecentPage.class), SetsKt.emptySet(), "recentPages");
      Intrinsics.checkNotNullExpressionValue(recentPagesAdapter, "moshi.adapter(Types.newP\u2026mptySet(), \"recentPages\")");
      this.recentPagesAdapter = recentPagesAdapter;
   }

   @Override
   public BookmarkData fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // A list stays null until its key is read; a null list reaching the constructor only
         // works because its mask bit is still set.
         List<Tag> tags = null;
         List<Bookmark> bookmarks = null;
         List<RecentPage> recentPages = null;
         // Each cleared bit tells the synthetic constructor that the value was read and needs no default.
         int mask = -1;

         while(reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            switch (reader.selectName(this.options)) {
               // A key not in options yields -1, and its name and value are both skipped, so
               // unknown keys are ignored rather than rejected.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  tags = this.tagsAdapter.fromJson(reader);
                  // An explicit JSON null is rejected with a JsonDataException naming the property
                  // instead of being treated as absent.
                  if (tags == null) {
                     JsonDataException exception = Util.unexpectedNull("tags", "tags", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"tag\u2026s\",\n              reader)");
                     throw exception;
                  }

                  // Clearing bit 0 marks tags as supplied; if only "bookmarks" arrives, the mask
                  // goes from -1 to -3, leaving bits 0 and 2 set so tags and recentPages take
                  // their defaults.
                  mask &= -2;
                  break;
               case 1:
                  bookmarks = this.bookmarksAdapter.fromJson(reader);
                  if (bookmarks == null) {
                     JsonDataException exception = Util.unexpectedNull("bookmarks", "bookmarks", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"boo\u2026ks\", \"bookmarks\", reader)");
                     throw exception;
                  }

                  mask &= -3;
                  break;
               case 2:
                  recentPages = this.recentPagesAdapter.fromJson(reader);
                  if (recentPages == null) {
                     JsonDataException exception = Util.unexpectedNull("recentPages", "recentPages", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"rec\u2026\", \"recentPages\", reader)");
                     throw exception;
                  }

                  mask &= -5;
            }
         }

         reader.endObject();
         Constructor localConstructor;
         // Concurrent first calls may each look the constructor up; both store an equivalent
         // constructor, so the result is the same.
         if (this.constructorRef == null) {
            // The parameter list must match the target constructor exactly: the three lists, the
            // int mask, then the marker type, or the lookup throws NoSuchMethodException.
            localConstructor = BookmarkData.class.getDeclaredConstructor(List.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            Intrinsics.checkNotNullExpressionValue(localConstructor, "BookmarkData::class.java\u2026his.constructorRef = it }");
         } else {
            localConstructor = this.constructorRef;
         }

         // The trailing null fills the marker parameter, which exists only to tell this
         // constructor apart from the plain one.
         Object instance = localConstructor.newInstance(tags, bookmarks, recentPages, mask, null);
         Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
         return (BookmarkData)instance;
      } catch (Throwable thrown) {
         // Reflection failures are checked exceptions that fromJson does not declare, so they
         // leave through sneakyThrow unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, BookmarkData value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused here; writing a JSON null requires the nullSafe wrapper.
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // The output order is fixed no matter what order the keys had when they were read.
         writer.beginObject();
         writer.name("tags");
         this.tagsAdapter.toJson(writer, value.getTags());
         writer.name("bookmarks");
         this.bookmarksAdapter.toJson(writer, value.getBookmarks());
         writer.name("recentPages");
         this.recentPagesAdapter.toJson(writer, value.getRecentPages());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity 34 is the exact output length: 21 for "GeneratedJsonAdapter(", 12 for
      // "BookmarkData" and 1 for ")".
      StringBuilder builder = new StringBuilder(34);
      builder.append("GeneratedJsonAdapter(");
      builder.append("BookmarkData").append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   // Rethrows any exception unchanged, checked ones included.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so it never throws ClassCastException;
      // the RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
      // sees the branch end.
      throw (T) thrown;
   }
}
