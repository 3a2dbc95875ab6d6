/*
 * Converts Tag to and from a JSON object keyed "id" and "name", using long and String adapters
 * fetched from Moshi in the constructor. fromJson accepts the keys in any order and ignores
 * unknown ones. It builds a Tag only after the object closes with both keys present. toJson writes
 * id first, then name.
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

public final class TagJsonAdapter
    extends JsonAdapter<Tag> {
  public final JsonAdapter<Long> idAdapter;

  public final JsonAdapter<String> nameAdapter;

  /**
   * selectName returns 0 for "id" and 1 for "name", and the branches in fromJson rely on this
   * order.
   */
  public final JsonReader.Options options;

  public TagJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    JsonReader.Options options = JsonReader.Options.of("id", "name");
    Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"id\", \"name\")");
    this.options = options;

    JsonAdapter<Long> idAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(idAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.idAdapter = idAdapter;

    JsonAdapter<String> nameAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
    Intrinsics.checkNotNullExpressionValue(nameAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
    this.nameAdapter = nameAdapter;
  }

  @Override
  public Tag fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();

    // Both stay null until their key is read, which is how the checks after the loop detect a
    // missing key; a key seen twice keeps its last value.
    Long id = null;

    String name = null;

    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      // An unmatched name (-1) is skipped (skipName, skipValue) instead of ending the parse.
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            continue;
          }
          String nameValue = this.nameAdapter.fromJson(reader);

          // A JSON null for name raises an error that names the field, instead of being stored as
          // absent.
          if (nameValue == null) {
            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"nam…ame\",\n            reader)");
            throw exception;
          }
          name = nameValue;
          continue;
        }
        Long idValue = this.idAdapter.fromJson(reader);

        if (idValue == null) {
          JsonDataException exception = Util.unexpectedNull("id", "id", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"id\", \"id\", reader)");
          throw exception;
        }
        id = Long.valueOf(idValue.longValue());
        continue;
      }
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // When both keys are absent the error reports id, since it is checked first.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"id\", \"id\", reader)");
      throw exception;
    }
    long tagId = id.longValue();

    if (name == null) {
      JsonDataException exception = Util.missingProperty("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"name\", \"name\", reader)");
      throw exception;
    }
    // name is known to be non-null here, which satisfies the null check in the Tag constructor.
    return new Tag(tagId, name);
  }

  @Override
  public void toJson(JsonWriter writer, Tag value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Tag is refused; wrap the adapter with nullSafe() to write nulls.
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();
    writer.name("id");
    this.idAdapter.toJson(writer, Long.valueOf(value.getId()));
    writer.name("name");
    this.nameAdapter.toJson(writer, value.getName());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 25 is the exact result length: 21 for the prefix, 3 for "Tag" and 1 for the closing
    // parenthesis.
    String str = new StringBuilder(25).append("GeneratedJsonAdapter(").append("Tag").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
}
