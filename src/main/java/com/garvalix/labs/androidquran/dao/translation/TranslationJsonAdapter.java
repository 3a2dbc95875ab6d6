/*
 * Converts Translation objects to and from JSON objects with twelve named fields, using Moshi. The
 * constructor resolves one int adapter, two String adapters and a name table whose order fixes the
 * case numbers in fromJson. fromJson reads fields in any order, skips unknown names and rejects
 * explicit nulls on required fields. It then builds the object by reflection through a constructor
 * that also takes a bit mask; the constructor is looked up once and cached in constructorRef.
 * toJson writes all twelve fields back in a fixed order, and toString gives a fixed label.
 */
package com.garvalix.labs.androidquran.dao.translation;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link JsonAdapter Json adapter} for {@link Translation}.
 */
public final class TranslationJsonAdapter extends JsonAdapter<Translation> {
  /**
   * Name table used by selectName; the index of each name is the case number in fromJson, so
   * reordering these names without reordering the cases would send values to the wrong field.
   */
  public final JsonReader.Options options;

  /**
   * Shared by the four integer fields; its result is still null-checked in fromJson before it is
   * used.
   */
  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> stringAdapter;

  /**
   * Built exactly like stringAdapter; the two differ only in use, since null results from this one
   * are kept for translator and translatorForeign, while results from stringAdapter are checked
   * and rejected.
   */
  public final JsonAdapter<String> nullableStringAdapter;

  /**
   * Filled on the first fromJson call; volatile so that a constructor stored by one thread is seen
   * by others, and a thread that still reads null simply repeats the lookup.
   */
  public volatile Constructor<Translation> constructorRef;

  public TranslationJsonAdapter(Moshi moshi) {
    // Fails at once, naming the moshi parameter, if null is passed.
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("id", "minimumVersion", "currentVersion",
        "displayName", "downloadType", "fileName", "fileUrl", "saveTo", "languageCode",
        "translator", "translatorForeign", "displayOrder");
    Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"i\u2026Foreign\", \"displayOrder\")");
    this.options = of;
    // Integer.TYPE is the primitive int class, matching the int parameter types used for the
    // reflective constructor lookup.
    Class cls = Integer.TYPE;
    Set emptySet2 = SetsKt.emptySet();
    JsonAdapter adapter = moshi.adapter(cls, emptySet2, "id");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
    this.intAdapter = adapter;
    Class cls2 = String.class;
    Set emptySet3 = SetsKt.emptySet();
    JsonAdapter adapter2 = moshi.adapter(cls2, emptySet3, "displayName");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl\u2026t(),\n      \"displayName\")");
    this.stringAdapter = adapter2;
    Class cls3 = String.class;
    Set emptySet4 = SetsKt.emptySet();
    JsonAdapter adapter3 = moshi.adapter(cls3, emptySet4, "translator");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(String::cl\u2026emptySet(), \"translator\")");
    this.nullableStringAdapter = adapter3;
  }

  public String toString() {
    // Capacity 33 is exactly the final length: 20 characters for GeneratedJsonAdapter, 2 for the
    // parentheses and 11 for Translation, giving GeneratedJsonAdapter(Translation).
    StringBuilder sb = new StringBuilder(33);
    sb.append("GeneratedJsonAdapter");
    sb.append('(');
    sb.append("Translation");
    sb.append(')');
    String sb2 = sb.toString();
    Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
    return sb2;
  }

  @Override
  public Translation fromJson(JsonReader jsonReader) {
    try {
      Intrinsics.checkNotNullParameter(jsonReader, "reader");
      // Placeholder passed to the constructor when displayOrder is absent; bit 11 then stays set
      // in the mask, marking the value as not read.
      Integer displayOrder = 0;
      jsonReader.beginObject();
      // Each cleared bit marks a parameter that was read, so the constructor skips its default.
      int mask0 = -1;
      // Required fields start as null, so a value still null after the loop means its name never
      // appeared in the object.
      Integer id = null;
      Integer minimumVersion = null;
      Integer currentVersion = null;
      String displayName = null;
      String downloadType = null;
      String fileName = null;
      String fileUrl = null;
      String saveTo = null;
      String languageCode = null;
      String translator = null;
      String translatorForeign = null;
      // Names may arrive in any order; a repeated name overwrites the earlier value.
      while (jsonReader.hasNext()) {
        switch (jsonReader.selectName(this.options)) {
          // -1 means the name is not in options; both the name and its value are skipped, so
          // unknown fields are ignored.
          case -1:
            jsonReader.skipName();
            jsonReader.skipValue();
            continue;
          case 0:
            Integer fromJson = this.intAdapter.fromJson(jsonReader);
            if (fromJson != null) {
              id = Integer.valueOf(fromJson.intValue());
              break;
            } else {
              // An explicit JSON null for a required field throws at once, naming the property and
              // the reader's path, before the rest of the object is read.
              JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "Util.unexpectedNull(\"id\", \"id\", reader)");
              throw unexpectedNull;
            }
          case 1:
            Integer fromJson2 = this.intAdapter.fromJson(jsonReader);
            if (fromJson2 != null) {
              minimumVersion = Integer.valueOf(fromJson2.intValue());
              break;
            } else {
              JsonDataException unexpectedNull2 =
                  Util.unexpectedNull("minimumVersion", "minimumVersion", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "Util.unexpectedNull(\"min\u2026\"minimumVersion\", reader)");
              throw unexpectedNull2;
            }
          case 2:
            Integer fromJson3 = this.intAdapter.fromJson(jsonReader);
            if (fromJson3 != null) {
              currentVersion = Integer.valueOf(fromJson3.intValue());
              break;
            } else {
              JsonDataException unexpectedNull3 =
                  Util.unexpectedNull("currentVersion", "currentVersion", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "Util.unexpectedNull(\"cur\u2026\"currentVersion\", reader)");
              throw unexpectedNull3;
            }
          case 3:
            // displayName through languageCode follow one pattern with stringAdapter: any null
            // result aborts with unexpectedNull.
            displayName = this.stringAdapter.fromJson(jsonReader);
            if (displayName != null) {
              break;
            } else {
              JsonDataException unexpectedNull4 =
                  Util.unexpectedNull("displayName", "displayName", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "Util.unexpectedNull(\"dis\u2026\", \"displayName\", reader)");
              throw unexpectedNull4;
            }
          case 4:
            downloadType = this.stringAdapter.fromJson(jsonReader);
            if (downloadType != null) {
              break;
            } else {
              JsonDataException unexpectedNull5 =
                  Util.unexpectedNull("downloadType", "downloadType", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "Util.unexpectedNull(\"dow\u2026, \"downloadType\", reader)");
              throw unexpectedNull5;
            }
          case 5:
            fileName = this.stringAdapter.fromJson(jsonReader);
            if (fileName != null) {
              break;
            } else {
              JsonDataException unexpectedNull6 =
                  Util.unexpectedNull("fileName", "fileName", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull6, "Util.unexpectedNull(\"fil\u2026      \"fileName\", reader)");
              throw unexpectedNull6;
            }
          case 6:
            fileUrl = this.stringAdapter.fromJson(jsonReader);
            if (fileUrl != null) {
              break;
            } else {
              JsonDataException unexpectedNull7 =
                  Util.unexpectedNull("fileUrl", "fileUrl", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull7, "Util.unexpectedNull(\"fil\u2026       \"fileUrl\", reader)");
              throw unexpectedNull7;
            }
          case 7:
            saveTo = this.stringAdapter.fromJson(jsonReader);
            if (saveTo != null) {
              break;
            } else {
              JsonDataException unexpectedNull8 =
                  Util.unexpectedNull("saveTo", "saveTo", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull8, "Util.unexpectedNull(\"sav\u2026        \"saveTo\", reader)");
              throw unexpectedNull8;
            }
          case 8:
            languageCode = this.stringAdapter.fromJson(jsonReader);
            if (languageCode != null) {
              break;
            } else {
              JsonDataException unexpectedNull9 =
                  Util.unexpectedNull("languageCode", "languageCode", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull9, "Util.unexpectedNull(\"lan\u2026, \"languageCode\", reader)");
              throw unexpectedNull9;
            }
          case 9:
            translator = this.nullableStringAdapter.fromJson(jsonReader);
            // Unlike the required fields, an explicit null is accepted here; clearing the bit
            // still records that the key was present. 4294966783L cast to int is -513, that is
            // ~512, which clears only bit 9, the translator position in the argument array.
            mask0 &= (int) 4294966783L;
            break;
          case 10:
            translatorForeign = this.nullableStringAdapter.fromJson(jsonReader);
            // Same rule for bit 10: cast to int the constant is -1025, that is ~1024.
            mask0 &= (int) 4294966271L;
            break;
          case 11:
            Integer fromJson4 = this.intAdapter.fromJson(jsonReader);
            if (fromJson4 != null) {
              displayOrder = Integer.valueOf(fromJson4.intValue());
              // Cast to int this is -2049, that is ~2048, clearing bit 11 only when a non-null
              // displayOrder was read.
              mask0 &= (int) 4294965247L;
              break;
            } else {
              JsonDataException unexpectedNull10 =
                  Util.unexpectedNull("displayOrder", "displayOrder", jsonReader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull10, "Util.unexpectedNull(\"dis\u2026  \"displayOrder\", reader)");
              throw unexpectedNull10;
            }
          default:
            break;
        }
      }
      // Consumes the closing brace; checks for missing required fields run only after the whole
      // object has been read.
      jsonReader.endObject();
      // Reads the volatile field once into a local, so the rest of the call uses one reference.
      Constructor<Translation> constructor = this.constructorRef;
      if (constructor == null) {
        Class cls = Translation.class;
        // Signature: three ints, eight Strings, an int for displayOrder, an int for the mask, and
        // the marker type; it must match a declared constructor exactly, or getDeclaredConstructor
        // throws NoSuchMethodException, which the catch below rethrows.
        Class<?>[] clsArr = new Class[14];
        Class cls2 = Integer.TYPE;
        clsArr[0] = cls2;
        clsArr[1] = cls2;
        clsArr[2] = cls2;
        Class cls3 = String.class;
        clsArr[3] = cls3;
        clsArr[4] = cls3;
        clsArr[5] = cls3;
        clsArr[6] = cls3;
        clsArr[7] = cls3;
        clsArr[8] = cls3;
        clsArr[9] = cls3;
        clsArr[10] = cls3;
        clsArr[11] = cls2;
        clsArr[12] = cls2;
        clsArr[13] = Util.DEFAULT_CONSTRUCTOR_MARKER;
        constructor = cls.getDeclaredConstructor(clsArr);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "Translation::class.java.…tructorRef =\n        it }");
      }
      // Arguments use the same positions as clsArr. The nested checks test required fields in
      // declaration order, so when several are missing the error names the first; for example,
      // missing id and saveTo reports id.
      Object[] objArr = new Object[14];
      if (id != null) {
        objArr[0] = id;
        if (minimumVersion != null) {
          objArr[1] = minimumVersion;
          if (currentVersion != null) {
            objArr[2] = currentVersion;
            if (displayName != null) {
              objArr[3] = displayName;
              if (downloadType != null) {
                objArr[4] = downloadType;
                if (fileName != null) {
                  objArr[5] = fileName;
                  if (fileUrl != null) {
                    objArr[6] = fileUrl;
                    if (saveTo != null) {
                      objArr[7] = saveTo;
                      if (languageCode != null) {
                        objArr[8] = languageCode;
                        // The nullable fields and displayOrder are passed even when unread; the
                        // mask tells the constructor which of them were actually read.
                        objArr[9] = translator;
                        objArr[10] = translatorForeign;
                        objArr[11] = displayOrder;
                        // The mask goes in slot 12, and slot 13 gets null for the marker
                        // parameter.
                        objArr[12] = Integer.valueOf(mask0);
                        objArr[13] = null;
                        // An exception thrown inside the constructor arrives wrapped in
                        // InvocationTargetException and passes through the catch below unchanged.
                        Translation newInstance = constructor.newInstance(objArr);
                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…mask0,\n        null\n    )");
                        return newInstance;
                      }
                      // Each of these throw blocks is reached only when its field never appeared;
                      // an explicit null would already have thrown inside the loop.
                      JsonDataException missingProperty =
                          Util.missingProperty("languageCode", "languageCode", jsonReader);
                      Intrinsics.checkNotNullExpressionValue(missingProperty, "Util.missingProperty(\"la\u2026, \"languageCode\", reader)");
                      throw missingProperty;
                    }
                    JsonDataException missingProperty2 =
                        Util.missingProperty("saveTo", "saveTo", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty2, "Util.missingProperty(\"saveTo\", \"saveTo\", reader)");
                    throw missingProperty2;
                  }
                  JsonDataException missingProperty3 =
                      Util.missingProperty("fileUrl", "fileUrl", jsonReader);
                  Intrinsics.checkNotNullExpressionValue(missingProperty3, "Util.missingProperty(\"fileUrl\", \"fileUrl\", reader)");
                  throw missingProperty3;
                }
                JsonDataException missingProperty4 =
                    Util.missingProperty("fileName", "fileName", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "Util.missingProperty(\"fi…ame\", \"fileName\", reader)");
                throw missingProperty4;
              }
              JsonDataException missingProperty5 =
                  Util.missingProperty("downloadType", "downloadType", jsonReader);
              Intrinsics.checkNotNullExpressionValue(missingProperty5, "Util.missingProperty(\"do\u2026, \"downloadType\", reader)");
              throw missingProperty5;
            }
            JsonDataException missingProperty6 =
                Util.missingProperty("displayName", "displayName", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty6, "Util.missingProperty(\"di\u2026\", \"displayName\", reader)");
            throw missingProperty6;
          }
          JsonDataException missingProperty7 =
              Util.missingProperty("currentVersion", "currentVersion", jsonReader);
          Intrinsics.checkNotNullExpressionValue(missingProperty7, "Util.missingProperty(\"cu…\"currentVersion\", reader)");
          throw missingProperty7;
        }
        JsonDataException missingProperty8 =
            Util.missingProperty("minimumVersion", "minimumVersion", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty8, "Util.missingProperty(\"mi…\"minimumVersion\", reader)");
        throw missingProperty8;
      }
      JsonDataException missingProperty9 = Util.missingProperty("id", "id", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingProperty9, "Util.missingProperty(\"id\", \"id\", reader)");
      throw missingProperty9;
    } catch (Throwable thrown) {
      // Catches everything, including JsonDataException and IOException from the reader, and
      // rethrows the same object, because this override declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter jsonWriter, Translation translation) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // A null translation fails with NullPointerException carrying this message; wrapping the
    // adapter with nullSafe() is the way to write nulls.
    Objects.requireNonNull(translation,
        "value was null! Wrap in .nullSafe() to write nullable values.");
    // Every key is written in the same order as the options table, including keys whose values are
    // null.
    jsonWriter.beginObject();
    jsonWriter.name("id");
    // Getters return primitive ints, boxed here for intAdapter.
    this.intAdapter.toJson(jsonWriter, Integer.valueOf(translation.getId()));
    jsonWriter.name("minimumVersion");
    this.intAdapter.toJson(jsonWriter, Integer.valueOf(translation.getMinimumVersion()));
    jsonWriter.name("currentVersion");
    this.intAdapter.toJson(jsonWriter, Integer.valueOf(translation.getCurrentVersion()));
    jsonWriter.name("displayName");
    this.stringAdapter.toJson(jsonWriter, translation.getDisplayName());
    jsonWriter.name("downloadType");
    this.stringAdapter.toJson(jsonWriter, translation.getDownloadType());
    jsonWriter.name("fileName");
    this.stringAdapter.toJson(jsonWriter, translation.getFileName());
    jsonWriter.name("fileUrl");
    this.stringAdapter.toJson(jsonWriter, translation.getFileUrl());
    jsonWriter.name("saveTo");
    this.stringAdapter.toJson(jsonWriter, translation.getSaveTo());
    jsonWriter.name("languageCode");
    this.stringAdapter.toJson(jsonWriter, translation.getLanguageCode());
    jsonWriter.name("translator");
    // The two nullable fields go through nullableStringAdapter, so their null values are handed to
    // it directly.
    this.nullableStringAdapter.toJson(jsonWriter, translation.getTranslator());
    jsonWriter.name("translatorForeign");
    this.nullableStringAdapter.toJson(jsonWriter, translation.getTranslatorForeign());
    jsonWriter.name("displayOrder");
    this.intAdapter.toJson(jsonWriter, Integer.valueOf(translation.getDisplayOrder()));
    jsonWriter.endObject();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so checked throwables pass through
    // undeclared; the RuntimeException return type only lets callers write throw before the call,
    // since it never returns normally.
    throw (T) thrown;
  }
}
