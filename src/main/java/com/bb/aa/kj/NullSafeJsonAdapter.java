package com.bb.aa.kj;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Wraps an adapter so that {@code null} is read and written as JSON null
 * without reaching the wrapped adapter.
 */
public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
    /**
     * The wrapped adapter never sees a null, in either direction.
     */
    public final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token, so the reader moves past it.
            return reader.nextNull();
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            // A null value is written here instead of being passed to the wrapped adapter.
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        // Appends ".nullSafe()" to the wrapped adapter's description.
        return delegate + ".nullSafe()";
    }
}
