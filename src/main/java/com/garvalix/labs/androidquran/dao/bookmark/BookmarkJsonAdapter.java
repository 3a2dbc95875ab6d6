/*
 * Converts a Bookmark to and from a JSON object with the keys id, sura, ayah, page, timestamp,
 * tags and ayahText. fromJson reads the keys in any order and splits them three ways. id and page
 * are required, and the method fails if either is missing or null. sura and ayah may be null or
 * absent, and both then reach the object as null. timestamp, tags and ayahText are tracked in a
 * bitmask so that any key not read takes the default from the reflectively found constructor.
 * toJson writes all seven keys in one fixed order.
 */
package com.garvalix.labs.androidquran.dao.bookmark;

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

public final class BookmarkJsonAdapter extends JsonAdapter<Bookmark> {
   /**
    * The order of names here sets the indices 0 to 6 that the switch in fromJson dispatches on.
    */
   public final JsonReader.Options options;
   /**
    * This one adapter handles both id and timestamp, which share the primitive long type.
    */
   public final JsonAdapter<Long> longAdapter;
   /**
    * This adapter is built for the boxed Integer class and serves both sura and ayah, so both may
    * carry null; page uses the primitive intAdapter instead.
    */
   public final JsonAdapter<Integer> nullableIntAdapter;
   public final JsonAdapter<Integer> intAdapter;
   public final JsonAdapter<List<Long>> listOfLongAdapter;
   public final JsonAdapter<String> stringAdapter;
   /**
    * Filled lazily on the first fromJson call and reused afterwards.
    */
   public volatile Constructor<Bookmark> constructorRef;

   public BookmarkJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("id", "sura", "ayah", "page", "timestamp", "tags", "ayahText");
      Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"i\u2026amp\", \"tags\", \"ayahText\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
      this.longAdapter = adapter;
      adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "sura");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class\u2026      emptySet(), \"sura\")");
      this.nullableIntAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "page");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(), \"page\")");
      this.intAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class), SetsKt.emptySet(), "tags");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP\u2026      emptySet(), \"tags\")");
      this.listOfLongAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "ayahText");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026  emptySet(), \"ayahText\")");
      this.stringAdapter = adapter;
   }

   @Override
   public Bookmark fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         // A primitive placeholder that is passed even when the key was absent; the still-set bit
         // 4 makes the constructor ignore this 0 and use its default.
         long timestamp = 0L;
         reader.beginObject();
         // Each cleared bit tells the synthetic constructor that the value was read and needs no default.
         int mask = -1;
         // id and page have no mask bits and must be read, so staying null here leads to the
         // missingProperty checks after the loop.
         Long id = null;
         Integer sura = null;
         Integer ayah = null;
         Integer page = null;
         List<Long> tags = null;
         String ayahText = null;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // Unknown keys are skipped along with their values, and a repeated key overwrites
               // the earlier value.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  id = this.longAdapter.fromJson(reader);
                  if (id == null) {
                     JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"id\", \"id\", reader)");
                     throw exception;
                  }
                  break;
               case 1:
                  // No null check and no mask bit: a JSON null and an absent key both leave sura
                  // null, and the constructor receives that null as is.
                  sura = this.nullableIntAdapter.fromJson(reader);
                  break;
               case 2:
                  ayah = this.nullableIntAdapter.fromJson(reader);
                  break;
               case 3:
                  page = this.intAdapter.fromJson(reader);
                  if (page == null) {
                     JsonDataException exception = Util.unexpectedNull("page", "page", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"page\", \"page\", reader)");
                     throw exception;
                  }
                  break;
               case 4:
                  Long timestampValue = this.longAdapter.fromJson(reader);
                  if (timestampValue == null) {
                     JsonDataException exception = Util.unexpectedNull("timestamp", "timestamp", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"tim\u2026     \"timestamp\", reader)");
                     throw exception;
                  }

                  timestamp = timestampValue;
                  // Clearing bit 4 (value 16) marks timestamp as supplied: -1 & -17 gives -17.
                  mask &= -17;
                  break;
               case 5:
                  tags = this.listOfLongAdapter.fromJson(reader);
                  if (tags == null) {
                     JsonDataException exception = Util.unexpectedNull("tags", "tags", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"tag\u2026s\",\n              reader)");
                     throw exception;
                  }

                  // Bit 5 (value 32) covers tags; with both timestamp and tags read, the mask is
                  // -1 & -17 & -33 = -49.
                  mask &= -33;
                  break;
               case 6:
                  // ayahText accepts a JSON null, and its bit 6 (value 64) is still cleared, so an
                  // explicit null is kept instead of being replaced by the default.
                  ayahText = this.stringAdapter.fromJson(reader);
                  mask &= -65;
            }
         }

         reader.endObject();
         Constructor localConstructor;
         if (this.constructorRef == null) {
            // The parameter types must line up with the constructor: primitive long for id and
            // timestamp, boxed Integer for sura and ayah, primitive int for page, then the int
            // mask and the marker type.
            localConstructor = Bookmark.class.getDeclaredConstructor(Long.TYPE, Integer.class, Integer.class, Integer.TYPE, Long.TYPE, List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            Intrinsics.checkNotNullExpressionValue(localConstructor, "Bookmark::class.java.get\u2026tructorRef =\n        it }");
         } else {
            localConstructor = this.constructorRef;
         }

         // These checks run after the constructor lookup, so the lookup and caching happen even
         // for input that is then rejected.
         if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"id\", \"id\", reader)");
            throw exception;
         } else if (page == null) {
            JsonDataException exception = Util.missingProperty("page", "page", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"page\", \"page\", reader)");
            throw exception;
         } else {
            // The boxed id and page are unboxed by reflection into their primitive parameters,
            // which is why they had to be non-null first.
            Object instance = localConstructor.newInstance(id, sura, ayah, page, timestamp, tags, ayahText, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
            return (Bookmark)instance;
         }
      } catch (Throwable thrown) {
         // Checked reflection exceptions and JsonDataException both leave fromJson unchanged
         // through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Bookmark value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null Bookmark is refused; writing a JSON null requires the nullSafe wrapper.
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.longAdapter.toJson(writer, value.getId());
         writer.name("sura");
         // A null sura is written as a JSON null by the boxed Integer adapter, which the reader
         // accepts on the way back in.
         this.nullableIntAdapter.toJson(writer, value.getSura());
         writer.name("ayah");
         this.nullableIntAdapter.toJson(writer, value.getAyah());
         writer.name("page");
         this.intAdapter.toJson(writer, value.getPage());
         writer.name("timestamp");
         this.longAdapter.toJson(writer, value.getTimestamp());
         writer.name("tags");
         this.listOfLongAdapter.toJson(writer, value.getTags());
         writer.name("ayahText");
         this.stringAdapter.toJson(writer, value.getAyahText());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity 30 is the exact output length: 21 for "GeneratedJsonAdapter(", 8 for
      // "Bookmark" and 1 for ")".
      StringBuilder builder = new StringBuilder(30);
      builder.append("GeneratedJsonAdapter(");
      builder.append("Bookmark").append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   // Rethrows any exception unchanged, checked ones included.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so this cast never fails at runtime and the original throwable, checked or
      // not, propagates unchanged.
      throw (T) thrown;
   }
}
