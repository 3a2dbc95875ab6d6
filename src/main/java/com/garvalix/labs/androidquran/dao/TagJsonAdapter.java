package com.garvalix.labs.androidquran.dao;

import com.bb.aa.jj.f;
import com.bb.aa.jj.o;
import com.bb.aa.jj.q;
import com.bb.aa.kj.c;
import com.bb.aa.on.k0;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class TagJsonAdapter
    extends f<Tag> {
  public final f<Long> idAdapter;

  public final f<String> nameAdapter;

  public final JsonReader.Options options;

  public TagJsonAdapter(q moshi) {
    super();
    com.bb.aa.yn.q.e(moshi, "moshi");

    // This key order sets the indices below: 0 is "id" and 1 is "name".
    JsonReader.Options options = JsonReader.Options.of("id", "name");
    com.bb.aa.yn.q.d(options, "JsonReader.Options.of(\"id\", \"name\")");
    this.options = options;

    f<Long> idAdapter = moshi.f(long.class, k0.b(), "id");
    com.bb.aa.yn.q.d(idAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.idAdapter = idAdapter;

    f<String> nameAdapter = moshi.f(String.class, k0.b(), "name");
    com.bb.aa.yn.q.d(nameAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
    this.nameAdapter = nameAdapter;
  }

  @Override
  public Tag fromJson(JsonReader reader) throws IOException {
    com.bb.aa.yn.q.e(reader, "reader");
    reader.beginObject();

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

          // A JSON null name is rejected, because both fields are required.
          if (nameValue == null) {
            JsonDataException exception = c.t("name", "name", reader);
            com.bb.aa.yn.q.d(exception, "Util.unexpectedNull(\"nam…ame\",\n            reader)");
            throw exception;
          }
          // A repeated key overwrites the earlier value, so the last one wins.
          name = nameValue;
          continue;
        }
        Long idValue = this.idAdapter.fromJson(reader);

        if (idValue == null) {
          JsonDataException exception = c.t("id", "id", reader);
          com.bb.aa.yn.q.d(exception, "Util.unexpectedNull(\"id\", \"id\", reader)");
          throw exception;
        }
        id = Long.valueOf(idValue.longValue());
        continue;
      }
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // This is checked only after the loop so keys may come in any order. If both are absent, the
    // error names id.
    if (id == null) {
      JsonDataException exception = c.l("id", "id", reader);
      com.bb.aa.yn.q.d(exception, "Util.missingProperty(\"id\", \"id\", reader)");
      throw exception;
    }
    long tagId = id.longValue();

    if (name == null) {
      JsonDataException exception = c.l("name", "name", reader);
      com.bb.aa.yn.q.d(exception, "Util.missingProperty(\"name\", \"name\", reader)");
      throw exception;
    }
    return new Tag(tagId, name);
  }

  @Override
  public void toJson(o writer, Tag value) throws IOException {
    com.bb.aa.yn.q.e(writer, "writer");
    // A null Tag throws here rather than being written as JSON null.
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");

    writer.f();
    writer.I("id");
    this.idAdapter.toJson(writer, Long.valueOf(value.getId()));
    writer.I("name");
    this.nameAdapter.toJson(writer, value.getName());
    writer.o();
  }

  @Override
  public String toString() {
    // 25 is the exact length: 21 for "GeneratedJsonAdapter(", 3 for "Tag" and 1 for ')'.
    String str = new StringBuilder(25).append("GeneratedJsonAdapter(").append("Tag").append(')').toString();
    com.bb.aa.yn.q.d(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
}
