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

public final class RecentPageJsonAdapter
    extends f<RecentPage> {
  public final f<Integer> pageAdapter;

  public final f<Long> timestampAdapter;

  public final JsonReader.Options options;

  public RecentPageJsonAdapter(q moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    // This key order sets the indices used below: 0 is "page" and 1 is "timestamp". Reordering the
    // keys means reordering those branches.
    JsonReader.Options options = JsonReader.Options.of("page", "timestamp");
    Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"page\", \"timestamp\")");
    this.options = options;

    f<Integer> pageAdapter = moshi.f(int.class, SetsKt.emptySet(), "page");
    Intrinsics.checkNotNullExpressionValue(pageAdapter, "moshi.adapter(Int::class.java, emptySet(), \"page\")");
    this.pageAdapter = pageAdapter;

    f<Long> timestampAdapter = moshi.f(long.class, SetsKt.emptySet(), "timestamp");
    Intrinsics.checkNotNullExpressionValue(timestampAdapter, "moshi.adapter(Long::clas…Set(),\n      \"timestamp\")");
    this.timestampAdapter = timestampAdapter;
  }

  @Override
  public RecentPage fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.f();

    Integer page = null;

    Long timestamp = null;

    while (reader.t()) {
      int index = reader.y0(this.options);
      // An index of -1 means neither key matched. Such entries go to C0 and D0 rather than failing
      // the parse.
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            continue;
          }
          Long timestampValue = this.timestampAdapter.fromJson(reader);

          // An explicit JSON null is rejected, because neither field has a default.
          if (timestampValue == null) {
            JsonDataException exception = c.t("timestamp", "timestamp", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"tim…     \"timestamp\", reader)");
            throw exception;
          }
          // A repeated key overwrites the earlier value, so the last one wins.
          timestamp = Long.valueOf(timestampValue.longValue());
          continue;
        }
        Integer pageValue = this.pageAdapter.fromJson(reader);

        if (pageValue == null) {
          JsonDataException exception = c.t("page", "page", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"page\", \"page\", reader)");
          throw exception;
        }
        page = Integer.valueOf(pageValue.intValue());
        continue;
      }
      reader.C0();
      reader.D0();
    }
    reader.j();
    // This is checked after the loop so keys may arrive in any order. If both are absent, the
    // error names page.
    if (page == null) {
      JsonDataException exception = c.l("page", "page", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"page\", \"page\", reader)");
      throw exception;
    }
    int pageNumber = page.intValue();

    if (timestamp == null) {
      JsonDataException exception = c.l("timestamp", "timestamp", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"ti…mp\", \"timestamp\", reader)");
      throw exception;
    }
    long timestampMillis = timestamp.longValue();

    return new RecentPage(pageNumber, timestampMillis);
  }

  @Override
  public void toJson(o writer, RecentPage value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value throws here instead of being written as JSON null.
    Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");

    writer.f();
    writer.I("page");
    this.pageAdapter.toJson(writer, Integer.valueOf(value.getPage()));
    writer.I("timestamp");
    this.timestampAdapter.toJson(writer, Long.valueOf(value.getTimestamp()));
    writer.o();
  }

  @Override
  public String toString() {
    // 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "RecentPage" and 1 for ')'.
    String str = new StringBuilder(32).append("GeneratedJsonAdapter(").append("RecentPage").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
    return str;
  }
}
