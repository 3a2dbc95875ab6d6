package com.garvalix.labs.androidquran.dao;

import com.bb.aa.jj.f;
import kotlin.jvm.internal.Intrinsics;
import com.bb.aa.jj.o;
import com.bb.aa.jj.q;
import com.bb.aa.kj.c;
import kotlin.collections.SetsKt;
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
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    // This key order sets the indices below: 0 is "id" and 1 is "name".
    JsonReader.Options options = JsonReader.Options.of("id", "name");
    Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"id\", \"name\")");
    this.options = options;

    f<Long> idAdapter = moshi.f(long.class, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(idAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.idAdapter = idAdapter;

    f<String> nameAdapter = moshi.f(String.class, SetsKt.emptySet(), "name");
    Intrinsics.checkNotNullExpressionValue(nameAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
    this.nameAdapter = nameAdapter;
  }

  @Override
  public Tag fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.f();

    Long id = null;

    String name = null;

    while (reader.t()) {
      int index = reader.y0(this.options);
      // An unmatched name (-1) is passed to C0 and D0 instead of ending the parse.
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            continue;
          }
          String nameValue = this.nameAdapter.fromJson(reader);

          // A JSON null name is rejected, because both fields are required.
          if (nameValue == null) {
            JsonDataException exception = c.t("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"nam…ame\",\n            reader)");
            throw exception;
          }
          // A repeated key overwrites the earlier value, so the last one wins.
          name = nameValue;
          continue;
        }
        Long idValue = this.idAdapter.fromJson(reader);

        if (idValue == null) {
          JsonDataException exception = c.t("id", "id", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"id\", \"id\", reader)");
          throw exception;
        }
        id = Long.valueOf(idValue.longValue());
        continue;
      }
      reader.C0();
      reader.D0();
    }
    reader.j();
    // This is checked only after the loop so keys may come in any order. If both are absent, the
    // error names id.
    if (id == null) {
      JsonDataException exception = c.l("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"id\", \"id\", reader)");
      throw exception;
    }
    long tagId = id.longValue();

    if (name == null) {
      JsonDataException exception = c.l("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"name\", \"name\", reader)");
      throw exception;
    }
    return new Tag(tagId, name);
  }

  @Override
  public void toJson(o writer, Tag value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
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
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
}
