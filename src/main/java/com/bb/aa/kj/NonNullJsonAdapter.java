/*
 * Moshi adapter wrapper that throws JsonDataException on a JSON null while reading and on a null
 * value while writing, and otherwise passes straight through to the delegate. The message includes
 * the reader or writer path, which locates the null.
 */
package com.bb.aa.kj;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Wraps an adapter and rejects {@code null} values when reading and writing.
 */
public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        // Peek does not consume the token, so a non-null value is still there for the delegate to
        // read.
        if (token == JsonReader.Token.NULL) throw new JsonDataException("Unexpected null at " + reader.getPath());
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        return delegate + ".nonNull()";
    }
}
