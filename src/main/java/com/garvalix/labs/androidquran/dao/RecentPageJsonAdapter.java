/*
 * Converts RecentPage to and from a JSON object with keys "page" and "timestamp", handing each
 * value to int and long adapters obtained from Moshi once in the constructor. Reading gathers both
 * keys in any order into nullable boxes and skips unknown keys. It builds the object only after
 * the closing brace, and only if both keys were seen. Writing emits the two keys in a fixed order,
 * and no state is kept between calls.
 */
package com.garvalix.labs.androidquran.dao;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class RecentPageJsonAdapter
    extends JsonAdapter<RecentPage> {
  public final JsonAdapter<Integer> pageAdapter;

  public final JsonAdapter<Long> timestampAdapter;

  /**
   * Key table used by selectName: index 0 is "page" and index 1 is "timestamp", so this order must
   * match the branches in fromJson.
   */
  public final JsonReader.Options options;

  public RecentPageJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    JsonReader.Options options = JsonReader.Options.of("page", "timestamp");
    Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"page\", \"timestamp\")");
    this.options = options;

    // The empty annotation set means no qualifiers, so Moshi supplies its standard adapter for the
    // type.
    JsonAdapter<Integer> pageAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "page");
    Intrinsics.checkNotNullExpressionValue(pageAdapter, "moshi.adapter(Int::class.java, emptySet(), \"page\")");
    this.pageAdapter = pageAdapter;

    JsonAdapter<Long> timestampAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "timestamp");
    Intrinsics.checkNotNullExpressionValue(timestampAdapter, "moshi.adapter(Long::clas…Set(),\n      \"timestamp\")");
    this.timestampAdapter = timestampAdapter;
  }

  @Override
  public RecentPage fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();

    // Both stay boxed and null until their key is read, which lets the checks after the loop tell
    // a missing key from a present one; a repeated key overwrites the earlier value.
    Integer page = null;

    Long timestamp = null;

    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      // An index of -1 means neither key matched. Such entries are skipped (skipName, skipValue) rather than failing
      // the parse.
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            continue;
          }
          Long timestampValue = this.timestampAdapter.fromJson(reader);

          // A JSON null for a key backed by a primitive field is rejected at once rather than
          // treated as absent.
          if (timestampValue == null) {
            JsonDataException exception = Util.unexpectedNull("timestamp", "timestamp", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"tim…     \"timestamp\", reader)");
            throw exception;
          }
          timestamp = Long.valueOf(timestampValue.longValue());
          continue;
        }
        Integer pageValue = this.pageAdapter.fromJson(reader);

        if (pageValue == null) {
          JsonDataException exception = Util.unexpectedNull("page", "page", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"page\", \"page\", reader)");
          throw exception;
        }
        page = Integer.valueOf(pageValue.intValue());
        continue;
      }
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // Missing keys are checked page first, so an object with neither key reports page.
    if (page == null) {
      JsonDataException exception = Util.missingProperty("page", "page", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"page\", \"page\", reader)");
      throw exception;
    }
    int pageNumber = page.intValue();

    if (timestamp == null) {
      JsonDataException exception = Util.missingProperty("timestamp", "timestamp", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"ti…mp\", \"timestamp\", reader)");
      throw exception;
    }
    long timestampMillis = timestamp.longValue();

    return new RecentPage(pageNumber, timestampMillis);
  }

  @Override
  public void toJson(JsonWriter writer, RecentPage value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null input is refused; callers that need to write null must wrap this adapter with
    // nullSafe().
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();
    writer.name("page");
    this.pageAdapter.toJson(writer, Integer.valueOf(value.getPage()));
    writer.name("timestamp");
    this.timestampAdapter.toJson(writer, Long.valueOf(value.getTimestamp()));
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity of 32 is the exact length: 21 characters of prefix, 10 for the type name and 1
    // for the closing parenthesis.
    String str = new StringBuilder(32).append("GeneratedJsonAdapter(").append("RecentPage").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
}
